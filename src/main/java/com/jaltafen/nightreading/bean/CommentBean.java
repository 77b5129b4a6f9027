/*
 * A read-only comment: the author's nickname and picture, the text, and create_time as a long.
 */
package com.jaltafen.nightreading.bean;

/**
 * One comment on a book.
 */
public class CommentBean {
    private long create_time;
    private String ico_picture;
    private String user_nick_name;
    private String content;

    public long getCreate_time() {
        return create_time;
    }

    public String getIco_picture() {
        return ico_picture;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getContent() {
        return content;
    }
}
