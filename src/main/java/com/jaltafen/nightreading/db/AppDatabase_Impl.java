/*
 * Supplies the parts AppDatabase needs at runtime: a BookRecordDao created on first use, an open
 * helper wired to AppDatabaseOpenDelegate at schema version 1, and an invalidation tracker that
 * watches book_record. The delegate calls back into callbacks and setOpenedDatabase when the file
 * opens.
 */
package com.jaltafen.nightreading.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  private volatile BookRecordDao _bookRecordDao;

  @Override
  public BookRecordDao bookRecordDao() {
    // Double-checked locking on the volatile field. The read without a lock serves the common
    // case, and the second check inside the lock stops two threads from each creating a DAO.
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
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 1), "b7feea2d701632109430b6de9fad48bc", "181f23895ed83f7e24cc65d2d7b7eaae");
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _sqHelperBuilder = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(configuration.name)
        .callback(_openCallback);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqHelperBuilder.build());
    return _helper;
  }

  // AppDatabaseOpenDelegate is not a RoomDatabase, so it reaches the protected state through these.
  java.util.List<RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  void setOpenedDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
    // Change tracking on this connection is what lets RxRoom flows run their query again after
    // book_record changes.
    internalInitInvalidationTracker(db);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "book_record");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `book_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint and VACUUM shrink the file. VACUUM is
      // skipped while an outer transaction is still open, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
