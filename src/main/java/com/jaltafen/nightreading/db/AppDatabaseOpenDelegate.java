package com.jaltafen.nightreading.db;

import androidx.room.RoomOpenHelper;
import androidx.room.b.a_2;

import java.util.HashMap;
import java.util.HashSet;

class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  private final AppDatabase_Impl database;

  @Override
  public void a(b.f.a.b_2 _db) {
    // book_Id is the primary key, so each book keeps at most one reading position row.
    _db.b("CREATE TABLE IF NOT EXISTS `book_record` (`book_Id` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, PRIMARY KEY(`book_Id`))");
    _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row id 42 holds the schema identity hash; it must match the hash given to the open helper.
    _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b7feea2d701632109430b6de9fad48bc\")");
  }

  @Override
  public void b(b.f.a.b_2 _db) {
    // Drops all saved reading positions; only the book_record table is removed.
    _db.b("DROP TABLE IF EXISTS `book_record`");
  }

  @Override
  protected void c(b.f.a.b_2 _db) {
    if (database.g != null) {
      int _size = database.g.size();
      for (int _i = 0; _i < _size; _i++) {
        (database.g.get(_i)).a(_db);
      }
    }
  }

  @Override
  public void d(b.f.a.b_2 _db) {
    // The opened connection is stored on the database before callbacks run, so callbacks can
    // already use it.
    database.a = _db;
    database.a(_db);
    if (database.g != null) {
      int _size = database.g.size();
      for (int _i = 0; _i < _size; _i++) {
        (database.g.get(_i)).b(_db);
      }
    }
  }

  /**
   * Validates the on-disk table against the expected three columns with no foreign keys or
   * indices; any difference aborts opening with both schemas in the message.
   */
  @Override
  protected void e(b.f.a.b_2 _db) {
    final HashMap<String, a_2.a_3> _columnsBookRecord = new HashMap<String, a_2.a_3>(3);
    // The trailing 1 marks book_Id as primary key position; the 0s mark chapter and pagePos as
    // non-key columns.
    _columnsBookRecord.put("book_Id", new a_2.a_3("book_Id", "TEXT", true, 1));
    _columnsBookRecord.put("chapter", new a_2.a_3("chapter", "INTEGER", true, 0));
    _columnsBookRecord.put("pagePos", new a_2.a_3("pagePos", "INTEGER", true, 0));
    final HashSet<a_2.b_2> _foreignKeysBookRecord = new HashSet<a_2.b_2>(0);
    final HashSet<a_2.d_2> _indicesBookRecord = new HashSet<a_2.d_2>(0);
    final a_2 _infoBookRecord = new a_2("book_record", _columnsBookRecord, _foreignKeysBookRecord, _indicesBookRecord);
    final a_2 _existingBookRecord = a_2.a(_db, "book_record");
    if (! _infoBookRecord.equals(_existingBookRecord)) {
      throw new IllegalStateException("Migration didn't properly handle book_record(com.jaltafen.nightreading.bean.BookRecordBean).\n"
              + " Expected:\n" + _infoBookRecord + "\n"
              + " Found:\n" + _existingBookRecord);
    }
  }
}
