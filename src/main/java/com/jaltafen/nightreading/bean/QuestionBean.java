package com.jaltafen.nightreading.bean;

import java.io.Serializable;

/**
 * A common question with its answer, or the user's own feedback (with its time, picture and
 * whether it was answered).
 */
public class QuestionBean implements Serializable {
    /**
     * Serves both the FAQ and the user's feedback; fields an answer lacks stay at 0 or null, as
     * Gson leaves them.
     */
    private long id;
    private String question;
    private String answer;
    private long create_time;
    private String picture_url;
    /**
     * An int flag from the server, not a boolean.
     */
    private int is_answer;

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public int getIs_answer() {
        return is_answer;
    }
}
