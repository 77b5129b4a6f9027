/*
 * Static shortcut that gets the shared database from a Context and returns the flow of one book's
 * record.
 */
package com.jaltafen.nightreading.db;

import android.content.Context;

import com.jaltafen.nightreading.bean.BookRecordBean;

import io.reactivex.Flowable;

public class BookRecordFlows {
    public static Flowable<BookRecordBean> observeRecord(Context context,String bookId) {
        return AppDatabase.getInstance(context).bookRecordDao().observeRecord(bookId);
    }
}
