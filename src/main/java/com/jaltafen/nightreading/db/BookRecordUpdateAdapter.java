package com.jaltafen.nightreading.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.jaltafen.nightreading.bean.BookRecordBean;

class BookRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<BookRecordBean> {
  BookRecordUpdateAdapter(BookRecordDaoImpl owner, RoomDatabase database) {
    super(database);
    this.owner = owner;
  }

  private final BookRecordDaoImpl owner;

  @Override
  public String createQuery() {
    // OR REPLACE lets a changed book_Id overwrite a row already holding that id instead of failing
    // on the key conflict.
    return "UPDATE OR REPLACE `book_record` SET `book_Id` = ?,`chapter` = ?,`pagePos` = ? WHERE `book_Id` = ?";
  }
}
