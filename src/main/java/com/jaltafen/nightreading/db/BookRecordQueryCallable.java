/*
 * Runs the single-book query for observeRecord each time RxRoom calls it, and maps the first row
 * to a BookRecordBean, or to null when the book has no row. The same bound statement is reused on
 * every call and is released only when this object is finalized.
 */
package com.jaltafen.nightreading.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.jaltafen.nightreading.bean.BookRecordBean;

import java.util.concurrent.Callable;

class BookRecordQueryCallable implements Callable<BookRecordBean> {
  BookRecordQueryCallable(BookRecordDaoImpl owner, RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  final BookRecordDaoImpl owner;

  final RoomSQLiteQuery statement;

  @Override
  protected void finalize() {
    statement.release();
  }

  @Override
  public BookRecordBean call() throws Exception {
    final Cursor _cursor = owner.database.query(statement);
    try {
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_Id");
      final int _cursorIndexOfChapter = _cursor.getColumnIndexOrThrow("chapter");
      final int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
      final BookRecordBean _result;
      if(_cursor.moveToFirst()) {
        _result = new BookRecordBean();
        _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _result.setChapter(_cursor.getInt(_cursorIndexOfChapter));
        _result.setPagePos(_cursor.getInt(_cursorIndexOfPagePos));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the statement has to stay bound for the next call.
      _cursor.close();
    }
  }
}
