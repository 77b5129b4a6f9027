/*
 * Binds a BookRecordBean into an update that rewrites all three columns of the row whose book ID
 * matches the bean's own ID.
 */
package com.jaltafen.nightreading.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaltafen.nightreading.bean.BookRecordBean;

class BookRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<BookRecordBean> {
  BookRecordUpdateAdapter(BookRecordDaoImpl owner, RoomDatabase database) {
    super(database);
    this.owner = owner;
  }

  private final BookRecordDaoImpl owner;

  @Override
  public String createQuery() {
    return "UPDATE OR REPLACE `book_record` SET `book_Id` = ?,`chapter` = ?,`pagePos` = ? WHERE `book_Id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BookRecordBean value) {
    // The new values, then the old key that the WHERE clause matches.
    if (value.getBookId() == null) {
      stmt.bindNull(1);
      stmt.bindNull(4);
    } else {
      stmt.bindString(1, value.getBookId());
      stmt.bindString(4, value.getBookId());
    }
    // Indices 2 and 3 are SET values rather than the WHERE key, so they are bound the same way
    // whether or not the ID is null.
    stmt.bindLong(2, value.getChapter());
    stmt.bindLong(3, value.getPagePos());
  }
}
