/*
 * Binds a BookRecordBean's book ID into a delete that removes that book's row from book_record.
 */
package com.jaltafen.nightreading.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaltafen.nightreading.bean.BookRecordBean;

class BookRecordDeletionAdapter extends EntityDeletionOrUpdateAdapter<BookRecordBean> {
  BookRecordDeletionAdapter(BookRecordDaoImpl owner, RoomDatabase database) {
    super(database);
    this.owner = owner;
  }

  private final BookRecordDaoImpl owner;

  @Override
  public String createQuery() {
    return "DELETE FROM `book_record` WHERE `book_Id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BookRecordBean value) {
    // A null ID binds SQL NULL, and = never matches NULL, so the delete then removes nothing.
    if (value.getBookId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getBookId());
    }
  }
}
