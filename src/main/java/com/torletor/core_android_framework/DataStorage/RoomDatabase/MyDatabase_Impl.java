/*
 * Supplies the Room database behind MyDatabase, backed by a single LogTable of request and error
 * records. createOpenHelper wraps a delegate in RoomOpenHelper. That helper calls createAllTables
 * on a fresh database, validateMigration after an upgrade to check the table's shape, and onOpen
 * to hand the connection to the base class and start invalidation tracking.
 * createInvalidationTracker registers LogTable so that observers of it can be told about changes.
 * clearAllTables empties that table inside one transaction.
 */
package com.torletor.core_android_framework.DataStorage.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2 is given to the delegate. The two strings after the delegate are identity
    // hashes that RoomOpenHelper checks against the one stored in the database, so the first must
    // stay equal to the value written into room_master_table below.
    final RoomOpenHelper _openDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase connection) {
        // Id is the only autoincrementing key and Type is the only non-null value column; every
        // other column accepts null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LogTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RequestName` TEXT, `RequestParam` TEXT, `RequestBody` TEXT, `RequestDescription` TEXT, `RequestResponse` TEXT, `RequestErrorResponse` TEXT, `RequestController` TEXT, `ErrorStackTree` TEXT, `CreatedAt` TEXT, `Type` INTEGER NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, so running creation again overwrites it
        // rather than adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5624f294e91489e485ea8e529f297303\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase connection) {
        // Only LogTable is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `LogTable`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase connection) {
        // mCallbacks is null when no callbacks were registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(connection);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase connection) {
        // The connection is stored before the tracker is set up and before the callbacks run, so
        // both see an open database.
        mDatabase = connection;
        internalInitInvalidationTracker(connection);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(connection);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase connection) {
        // Builds the expected shape of LogTable. Id is INTEGER, not null and first in the primary
        // key; Type is INTEGER and not null; the nine text columns allow null and are outside the
        // key.
        final HashMap<String, TableInfo.Column> _columnsLogTable = new HashMap<String, TableInfo.Column>(11);
        _columnsLogTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsLogTable.put("RequestName", new TableInfo.Column("RequestName", "TEXT", false, 0));
        _columnsLogTable.put("RequestParam", new TableInfo.Column("RequestParam", "TEXT", false, 0));
        _columnsLogTable.put("RequestBody", new TableInfo.Column("RequestBody", "TEXT", false, 0));
        _columnsLogTable.put("RequestDescription", new TableInfo.Column("RequestDescription", "TEXT", false, 0));
        _columnsLogTable.put("RequestResponse", new TableInfo.Column("RequestResponse", "TEXT", false, 0));
        _columnsLogTable.put("RequestErrorResponse", new TableInfo.Column("RequestErrorResponse", "TEXT", false, 0));
        _columnsLogTable.put("RequestController", new TableInfo.Column("RequestController", "TEXT", false, 0));
        _columnsLogTable.put("ErrorStackTree", new TableInfo.Column("ErrorStackTree", "TEXT", false, 0));
        _columnsLogTable.put("CreatedAt", new TableInfo.Column("CreatedAt", "TEXT", false, 0));
        _columnsLogTable.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogTable = new TableInfo("LogTable", _columnsLogTable, _foreignKeysLogTable, _indicesLogTable);
        final TableInfo _existingLogTable = TableInfo.read(connection, "LogTable");
        // Any difference in columns, foreign keys or indices from the table read from disk fails
        // the open, with both shapes in the message, instead of running against a mismatched
        // schema.
        if (!_infoLogTable.equals(_existingLogTable)) {
          throw new IllegalStateException("Migration didn't properly handle LogTable(com.torletor.core_android_framework.DataStorage.RoomDatabase.DB_LogTable).\n"
                  + " Expected:\n" + _infoLogTable + "\n"
                  + " Found:\n" + _existingLogTable);
        }
      }
    }, "5624f294e91489e485ea8e529f297303", "d354d5a7952b56ba49f296c3e382e5a7");
    // The database file name comes from the configuration, and the delegate is installed as the
    // callback so its hooks run on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openDelegate).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only LogTable itself is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogTable");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks on disk work, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction. If it throws, setTransactionSuccessful is skipped and
      // endTransaction in the finally block rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LogTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
