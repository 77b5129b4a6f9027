package com.jaltafen.nightreading.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  private volatile BookRecordDao _bookRecordDao;

  @Override
  public BookRecordDao bookRecordDao() {
    // Double-checked creation: the volatile field lets the fast path skip locking, and the second
    // check inside the lock stops two threads each building a DAO.
    if (_bookRecordDao != null) {
      return _bookRecordDao;
    } else {
      synchronized(this) {
        if(_bookRecordDao == null) {
          _bookRecordDao = new BookRecordDaoImpl(this);
        }
        return _bookRecordDao;
      }
    }
  }

  @Override
  protected b.f.a.c_2 createOpenHelper(DatabaseConfiguration configuration) {
    // The hash passed here must match the one stored in room_master_table by the create callback,
    // or opening fails.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 1), "b7feea2d701632109430b6de9fad48bc", "181f23895ed83f7e24cc65d2d7b7eaae");
    final Context _context = configuration.b;
    final b.f.a.c_2.b_2.a_2 _sqHelperBuilder = b.f.a.c_2.b_2.a(_context)
        .a(configuration.c)
        .a(_openCallback);
    final b.f.a.c_2 _helper = configuration.a.a(_sqHelperBuilder.a());
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Queries observing "book_record" are re-run when this tracker sees that table change.
    return new InvalidationTracker(this, "book_record");
  }
}
