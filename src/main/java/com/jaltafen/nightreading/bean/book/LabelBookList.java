/*
 * Holds one book entry of a show-label list in private fields with getters only. Nothing in this
 * class sets them, so they keep Java defaults (0 or null) unless they are filled from outside.
 */
package com.jaltafen.nightreading.bean.book;

/**
 * A book under one show label.
 */
public class LabelBookList {
    private long id;
    private String book_name;
    private String author;
    private String book_picture_url;
    private String book_resource_url;
    private String introduction;
    private String dict_name_1;
    private int read_times;
    /**
     * An int rather than a boolean; the shown code reads it but never tests its values.
     */
    private int is_finished;
    private long dict_id_1;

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

    public String getIntroduction() {
        return introduction;
    }

    public String getDict_name_1() {
        return dict_name_1;
    }

    public int getRead_times() {
        return read_times;
    }

    public int getIs_finished() {
        return is_finished;
    }

    public long getDict_id_1() {
        return dict_id_1;
    }
}
