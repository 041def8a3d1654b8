/*
 * Room database class for AutoImportDatabase at schema version 1, holding the one table
 * `autoimport`. The open delegate creates the table and Room's master table, starts change
 * tracking on every open, and compares the table on disk with the expected two columns before use.
 * No migrations or auto-migrations are defined. The DAO is built lazily once and then shared.
 */
package com.valnotix.wiw.data.autoimport;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database at schema version 1, holding the single table `autoimport`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoImportDatabase_Impl extends AutoImportDatabase {
  // Volatile so the lazily created DAO is safely visible to threads reading it outside the lock.
  private volatile AutoImportDao _autoImportDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first string is stored in room_master_table below and must stay equal to it, since Room
    // compares the two on open.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "a967da60365e265e2fd3b2867a929909", "4df8de85a536185f7b8c4fa1cda096f9") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // AUTOINCREMENT makes SQLite assign ids that are never reused. It works together with the
        // DAO's nullif(?, 0), which turns id 0 into an assigned id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `autoimport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonData` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same first string passed to the delegate so later opens can compare it.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a967da60365e265e2fd3b2867a929909')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `autoimport`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts tracking writes to `autoimport` each time the database opens.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsAutoimport = new HashMap<String, TableInfo.Column>(2);
        // id is NOT NULL and first in the primary key; jsonData is NOT NULL with no key position.
        _columnsAutoimport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoimport.put("jsonData", new TableInfo.Column("jsonData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAutoimport = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAutoimport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoimport = new TableInfo("autoimport", _columnsAutoimport, _foreignKeysAutoimport, _indicesAutoimport);
        final TableInfo _existingAutoimport = TableInfo.read(connection, "autoimport");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // shows both the expected and the found schema.
        if (!_infoAutoimport.equals(_existingAutoimport)) {
          return new RoomOpenDelegate.ValidationResult(false, "autoimport(com.valnotix.wiw.data.autoimport.AutoImportDataEntity).\n"
                  + " Expected:\n" + _infoAutoimport + "\n"
                  + " Found:\n" + _existingAutoimport);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so only `autoimport` is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "autoimport");
  }

  @Override
  public void clearAllTables() {
    // Empties `autoimport`; false because the schema declares no foreign keys.
    super.performClear(false, "autoimport");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AutoImportDao.class, AutoImportDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so the returned list is always empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AutoImportDao autoImportDao() {
    // Double-checked locking: the lock is taken only while the DAO is still null, and the inner
    // check stops a second instance from being created.
    if (_autoImportDao != null) {
      return _autoImportDao;
    } else {
      synchronized(this) {
        if(_autoImportDao == null) {
          _autoImportDao = new AutoImportDao_Impl(this);
        }
        return _autoImportDao;
      }
    }
  }
}
