package com.jaltafen.nightreading.bean;

/**
 * Minutes read in one book, posted on the RxBus when the online reader closes.
 */
public class ReadTimeBean {
    /**
     * Final fields, so any receiver on the RxBus sees the values as they were posted.
     */
    private final long bookId;
    private final int readTime;

    public ReadTimeBean(long bookId, int readTime) {
        this.bookId = bookId;
        this.readTime = readTime;
    }

    public long getBookId() {
        return bookId;
    }

    /** Minutes. */
    public int getReadTime() {
        return readTime;
    }
}
