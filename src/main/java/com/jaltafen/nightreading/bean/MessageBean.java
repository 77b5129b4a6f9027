/*
 * A message row that is Serializable, so it can travel in an Intent or Bundle. is_read is an int
 * flag.
 */
package com.jaltafen.nightreading.bean;

import java.io.Serializable;

/**
 * A message to the user; is_read 1 once opened.
 */
public class MessageBean implements Serializable {
    private long id;
    private String title;
    private String content;
    private long create_time;
    private int is_read;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getIs_read() {
        return is_read;
    }

    /**
     * The only setter, so the read flag is the one field the app changes after the message is
     * built.
     */
    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
