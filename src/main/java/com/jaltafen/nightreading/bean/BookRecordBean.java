/*
 * Holds one reading position as a book id, a chapter and a page position, with plain getters and
 * setters.
 */
package com.jaltafen.nightreading.bean;

/**
 * Saved reading position of one book (Room table book_record).
 */
public class BookRecordBean {
    private String bookId;
    private int chapter;
    /**
     * Neither number is checked, so values outside the book's range are stored exactly as given.
     */
    private int pagePos;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
