/*
 * Runs the book_record queries for BookRecordDao against a RoomDatabase. getRecord reads on the
 * caller's thread. saveRecords writes through BookRecordInsertionAdapter inside a transaction.
 * observeRecord wraps a bound statement in BookRecordQueryCallable for RxRoom.
 */
package com.jaltafen.nightreading.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.jaltafen.nightreading.bean.BookRecordBean;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public final class BookRecordDaoImpl implements BookRecordDao {
  public BookRecordDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new BookRecordInsertionAdapter(this, database);
    this.deletionAdapter = new BookRecordDeletionAdapter(this, database);
    this.updateAdapter = new BookRecordUpdateAdapter(this, database);
  }

  /**
   * Package-visible so that BookRecordQueryCallable can run its query through the same database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<BookRecordBean> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<BookRecordBean> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<BookRecordBean> updateAdapter;

  @Override
  public BookRecordBean getRecord(String bookId) {
    final String _sql = "SELECT * FROM book_record WHERE book_Id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null ID binds SQL NULL, and NULL == NULL never matches, so the query finds no row and the
    // method returns null.
    if (bookId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, bookId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_Id");
      final int _cursorIndexOfChapter = _cursor.getColumnIndexOrThrow("chapter");
      final int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
      final BookRecordBean _result;
      // book_Id is the primary key, so the first row is the only one; an empty cursor gives null
      // rather than an exception.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveRecords(BookRecordBean... items) {
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
    // whole batch. Each item replaces any existing row that has the same book ID.
    database.beginTransaction();
    try {
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable<BookRecordBean> observeRecord(String bookId) {
    final String _sql = "SELECT * FROM book_record WHERE book_Id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (bookId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, bookId);
    }
    // The statement is not released here, because the callable runs it again each time book_record
    // changes.
    return RxRoom.createFlowable(database, new String[]{"book_record"}, new BookRecordQueryCallable(this, _statement));
  }
}
