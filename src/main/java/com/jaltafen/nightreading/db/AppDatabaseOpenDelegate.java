/*
 * Tells Room's open helper how to create, drop and check the book_record table, and what to run
 * when the database file is created or opened. createAllTables also writes an identity hash into
 * room_master_table, and AppDatabase_Impl passes the same hash to the open helper. onOpen hands
 * the live connection back to AppDatabase_Impl before the registered callbacks run.
 * validateMigration compares the table that actually exists with the expected shape.
 */
package com.jaltafen.nightreading.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  private final AppDatabase_Impl database;

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // book_Id is the primary key, so each book has at most one row; chapter and pagePos are
    // non-null integers.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `book_record` (`book_Id` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, PRIMARY KEY(`book_Id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b7feea2d701632109430b6de9fad48bc\")");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL("DROP TABLE IF EXISTS `book_record`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    if (database.callbacks() != null) {
      int _size = database.callbacks().size();
      for (int _i = 0; _i < _size; _i++) {
        (database.callbacks().get(_i)).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // This runs before the callbacks, so a callback that queries the database finds the connection
    // and the invalidation tracker ready.
    database.setOpenedDatabase(_db);
    if (database.callbacks() != null) {
      int _size = database.callbacks().size();
      for (int _i = 0; _i < _size; _i++) {
        (database.callbacks().get(_i)).onOpen(_db);
      }
    }
  }

  @Override
  protected void validateMigration(SupportSQLiteDatabase _db) {
    final HashMap<String, TableInfo.Column> _columnsBookRecord = new HashMap<String, TableInfo.Column>(3);
    _columnsBookRecord.put("book_Id", new TableInfo.Column("book_Id", "TEXT", true, 1));
    _columnsBookRecord.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0));
    _columnsBookRecord.put("pagePos", new TableInfo.Column("pagePos", "INTEGER", true, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBookRecord = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBookRecord = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBookRecord = new TableInfo("book_record", _columnsBookRecord, _foreignKeysBookRecord, _indicesBookRecord);
    final TableInfo _existingBookRecord = TableInfo.read(_db, "book_record");
    // A difference in column names, types, nullability or primary-key position, or any foreign key
    // or index on the table, stops the open; the message shows both table descriptions.
    if (! _infoBookRecord.equals(_existingBookRecord)) {
      throw new IllegalStateException("Migration didn't properly handle book_record(com.jaltafen.nightreading.bean.BookRecordBean).\n"
              + " Expected:\n" + _infoBookRecord + "\n"
              + " Found:\n" + _existingBookRecord);
    }
  }
}
