/*
 * Holds one reading bookmark: the user, book and chapter it belongs to, the page within that
 * chapter, the font size in use, when it was added, and paging values. It is a plain bean whose
 * getters and setters perform no checks. Unlike the book classes here, it does not implement
 * Parcelable.
 */
package com.jaltafen.nightreading.bean.book;

/**
 * @description：BookMarkBean 图书阅读的书签
 */
public class BookMarkBean {
    /**
     * 当前请求页码
     */
    private int pageNo;
    /**
     * 每页请求记录条数
     */
    private int pageSize;
    /**
     * 当前处于第几页
     */
    private int sizeNow;
    /**
     * 书签id
     */
    private int id;
    /**
     * 添加时间
     */
    private long add_time;
    /**
     * 当前阅读章节id
     */
    private long chapter_id;
    /**
     * 书籍id
     */
    private long book_id;
    /**
     * 当前阅读的字体大小
     */
    private int font_size;
    /**
     * 当前阅读章节的哪一页
     */
    private int page_index;
    /**
     * 用户id
     */
    private long user_id;

    public long getAdd_time() {
        return add_time;
    }

    public long getBook_id() {
        return book_id;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    /**
     * Stored next to page_index. Nothing here recomputes page_index when font_size changes.
     */
    public int getFont_size() {
        return font_size;
    }

    /**
     * The bookmark's own id is an int, while chapter_id, book_id and user_id are longs.
     */
    public int getId() {
        return id;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * page_index counts pages inside the chapter named by chapter_id, not across the whole book.
     */
    public int getPage_index() {
        return page_index;
    }

    public int getSizeNow() {
        return sizeNow;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setSizeNow(int sizeNow) {
        this.sizeNow = sizeNow;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
