package com.jaltafen.nightreading.db;

import com.jaltafen.nightreading.bean.BookRecordBean;

import io.reactivex.Flowable;

public interface BookRecordDao {
    BookRecordBean getRecord(String bookId);

    /**
     * Existing rows with the same book id are replaced rather than duplicated.
     */
    void saveRecords(BookRecordBean ... items);

    /**
     * Emits the record for bookId and again whenever book_record changes.
     */
    Flowable<BookRecordBean> observeRecord(String bookId);
}
