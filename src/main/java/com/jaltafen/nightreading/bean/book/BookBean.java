/*
 * A read-only search result. Its fields are the same as YouLikeBean's, so code that handles both
 * needs separate paths for each type.
 */
package com.jaltafen.nightreading.bean.book;

/**
 * A search result.
 */
public class BookBean {
    private long id;
    private String book_name;
    private String author;
    private String book_picture_url;
    private String book_resource_url;
    /**
     * An int flag, not a boolean.
     */
    private int is_finished;

    public long getId() {
        return id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getBook_picture_url() {
        return book_picture_url;
    }

    public String getBook_resource_url() {
        return book_resource_url;
    }

    public int getIs_finished() {
        return is_finished;
    }
}
