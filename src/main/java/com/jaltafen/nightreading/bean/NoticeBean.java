/*
 * A read-only, Serializable notice with an id, a title, content and create_time as a long; it has
 * no read flag.
 */
package com.jaltafen.nightreading.bean;

import java.io.Serializable;

/**
 * A notice from the server.
 */
public class NoticeBean implements Serializable {
    private long id;
    private String title;
    private String content;
    private long create_time;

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
}
