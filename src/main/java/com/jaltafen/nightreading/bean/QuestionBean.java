package com.jaltafen.nightreading.bean;

import java.io.Serializable;

/**
 * A common question with its answer.
 */
public class QuestionBean implements Serializable {
    private long id;
    private String question;
    private String answer;

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
