/*
 * Turns a BookRecordBean into an insert into book_record. Because of OR REPLACE, an ID that
 * already has a row replaces that row, so saveRecords acts as an upsert.
 */
package com.jaltafen.nightreading.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaltafen.nightreading.bean.BookRecordBean;

class BookRecordInsertionAdapter extends EntityInsertionAdapter<BookRecordBean> {
  BookRecordInsertionAdapter(BookRecordDaoImpl owner, RoomDatabase database) {
    super(database);
    this.owner = owner;
  }

  private final BookRecordDaoImpl owner;

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `book_record`(`book_Id`,`chapter`,`pagePos`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BookRecordBean value) {
    if (value.getBookId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getBookId());
    }
    // Parameters 1 to 3 follow the column order in the query: ID, chapter, page position.
    stmt.bindLong(2, value.getChapter());
    stmt.bindLong(3, value.getPagePos());
  }
}
