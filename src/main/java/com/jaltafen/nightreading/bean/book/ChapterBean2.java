/*
 * One chapter with its book id, title and content_url.
 */
package com.jaltafen.nightreading.bean.book;

/**
 * One chapter; content_url is its text file.
 */
public class ChapterBean2 {
    private long book_id;
    private String chapter_title;
    private String content_url;

    public long getBook_id() {
        return book_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    /**
     * The title is the only settable field. book_id and content_url stay as they were read.
     */
    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getContent_url() {
        return content_url;
    }
}
