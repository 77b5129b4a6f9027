package com.jaltafen.nightreading.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.jaltafen.nightreading.bean.BookRecordBean;

class BookRecordInsertionAdapter extends EntityInsertionAdapter<BookRecordBean> {
  BookRecordInsertionAdapter(BookRecordDaoImpl owner, RoomDatabase database) {
    super(database);
    this.owner = owner;
  }

  private final BookRecordDaoImpl owner;

  @Override
  public String createQuery() {
    // OR REPLACE makes saving a record for an existing book overwrite its chapter and page.
    return "INSERT OR REPLACE INTO `book_record`(`book_Id`,`chapter`,`pagePos`) VALUES (?,?,?)";
  }

  @Override
  public void bind(b.f.a.f_2 stmt, BookRecordBean value) {
    // A null book id is bound as SQL NULL; the NOT NULL column makes such an insert fail.
    if (value.getBookId() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getBookId());
    }
    stmt.a(2, value.getChapter());
    stmt.a(3, value.getPagePos());
  }
}
