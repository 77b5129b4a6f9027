/*
 * Bundles the search filters that PagedPresenter unpacks getter by getter, in field order, into
 * the positional arguments of searchBook and guessYouLike. Because it is Serializable, it can
 * travel inside an Intent or Bundle between screens.
 */
package com.jaltafen.nightreading.bean.book;

import java.io.Serializable;

/**
 * Filters of searchBook; 0 and null mean no filter.
 */
public class SearchParam implements Serializable {
    private long dict_id_1;
    private long dict_id_2;
    /**
     * Passed on as is, so an empty string goes to the server rather than being treated like null.
     */
    private String book_name_author;
    /**
     * Each is_* flag is an int that the shown code passes on untouched, so any non-zero value
     * reaches the server.
     */
    private int is_sexy;
    private int is_featured;
    private int is_man;
    private int is_woman;
    /**
     * This field, like is_vip, is_up_already, is_hot and order_by, has a getter but no setter
     * here. It keeps its default (0, or null for order_by) unless it is set through
     * deserialization.
     */
    private int is_day_update;
    private int is_vip;
    private int is_up_already;
    private int is_hot;
    private int is_finished;
    private String order_by;

    public long getDict_id_1() {
        return dict_id_1;
    }

    public void setDict_id_1(long dict_id_1) {
        this.dict_id_1 = dict_id_1;
    }

    public long getDict_id_2() {
        return dict_id_2;
    }

    public void setDict_id_2(long dict_id_2) {
        this.dict_id_2 = dict_id_2;
    }

    public String getBook_name_author() {
        return book_name_author;
    }

    public void setBook_name_author(String book_name_author) {
        this.book_name_author = book_name_author;
    }

    public int getIs_sexy() {
        return is_sexy;
    }

    public void setIs_sexy(int is_sexy) {
        this.is_sexy = is_sexy;
    }

    public int getIs_featured() {
        return is_featured;
    }

    public void setIs_featured(int is_featured) {
        this.is_featured = is_featured;
    }

    public int getIs_man() {
        return is_man;
    }

    public void setIs_man(int is_man) {
        this.is_man = is_man;
    }

    public int getIs_woman() {
        return is_woman;
    }

    public void setIs_woman(int is_woman) {
        this.is_woman = is_woman;
    }

    public int getIs_day_update() {
        return is_day_update;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_up_already() {
        return is_up_already;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_finished() {
        return is_finished;
    }

    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }

    public String getOrder_by() {
        return order_by;
    }
}
