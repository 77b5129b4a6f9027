/*
 * Holds one chapter's record as plain getters and setters over private fields. It is Serializable,
 * which is how CollBookBean's parcel carries its chapter list: Parcel.writeList stores each
 * element through Java serialization.
 */
package com.jaltafen.nightreading.bean;

import java.io.Serializable;

public class BookChapterBean implements Serializable {
    /**
     * A fixed serialVersionUID stops Java from deriving one from the class shape. Adding or
     * removing fields alone therefore does not make earlier serialized copies fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 56423411313L;
    private String book_id;
    private String chapter_title;
    private String content_url;
    private String id;
    private String taskName;
    private long start;
    private long end;
    private boolean unreadble;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public boolean isUnreadble() {
        return unreadble;
    }

    public void setUnreadble(boolean unreadble) {
        this.unreadble = unreadble;
    }

    /**
     * Static accessor for the serialization constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
