/*
 * Defines the Room database at schema version 1 with one table, scheduled_break, and hands out its
 * DAO. The open delegate creates or drops the table and records an identity string in
 * room_master_table. On open it checks that the live table's columns match the expected shape
 * exactly, and a mismatch yields an invalid result with both shapes in the message. The
 * invalidation tracker watches the one table, and scheduledBreaksDao lazily creates a single DAO
 * shared by all callers.
 */
package com.valnotix.wiw.shiftbreaks;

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
 * Room database at schema version 1, holding the single table `scheduled_break`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduledBreaksDatabase_Impl extends ScheduledBreaksDatabase {
  // Volatile so the unsynchronized first read in scheduledBreaksDao sees a fully constructed DAO
  // once another thread has published it.
  private volatile ScheduledBreaksDao _scheduledBreaksDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1, with the two identity strings that Room checks when opening. The first is the
    // same value written into room_master_table below, so the two must stay in step.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "45b074e43277a972d2358de956083a23", "727f74cce497eec46b1dd9a89a8762d0") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id is the only primary key and is NOT NULL. The time columns are the only nullable ones,
        // matching the null handling in the DAO.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `scheduled_break` (`id` INTEGER NOT NULL, `shift_id` INTEGER NOT NULL, `end_time` TEXT, `start_time` TEXT, `length` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row, even if table creation runs again on
        // an existing file.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45b074e43277a972d2358de956083a23')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the data table. room_master_table is left for Room to manage.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `scheduled_break`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on each open, so observers of scheduled_break are notified after
        // writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration. This database declares no FTS tables, so there are no sync
        // triggers of its own to remove.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The expected shape lists all seven columns with type, NOT NULL flag and primary-key
        // position; only id has position 1. No foreign keys or indices are expected.
        final Map<String, TableInfo.Column> _columnsScheduledBreak = new HashMap<String, TableInfo.Column>(7);
        _columnsScheduledBreak.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledBreak.put("shift_id", new TableInfo.Column("shift_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledBreak.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledBreak.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledBreak.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledBreak.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledBreak.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysScheduledBreak = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesScheduledBreak = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledBreak = new TableInfo("scheduled_break", _columnsScheduledBreak, _foreignKeysScheduledBreak, _indicesScheduledBreak);
        final TableInfo _existingScheduledBreak = TableInfo.read(connection, "scheduled_break");
        // Any difference, including an extra column or a changed nullability, fails validation.
        // The message shows the expected and found table info side by side.
        if (!_infoScheduledBreak.equals(_existingScheduledBreak)) {
          return new RoomOpenDelegate.ValidationResult(false, "scheduled_break(com.valnotix.wiw.shiftbreaks.ScheduledBreakEntity).\n"
                  + " Expected:\n" + _infoScheduledBreak + "\n"
                  + " Found:\n" + _existingScheduledBreak);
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
    // With no shadow tables or views, only direct writes to scheduled_break invalidate observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scheduled_break");
  }

  @Override
  public void clearAllTables() {
    // The false flag says there are no foreign keys to account for while clearing. Only
    // scheduled_break is emptied.
    super.performClear(false, "scheduled_break");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty converter list, since it converts times itself.
    _typeConvertersMap.put(ScheduledBreaksDao.class, ScheduledBreaksDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs exist at version 1, so this set and the migration list below are
    // always empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ScheduledBreaksDao scheduledBreaksDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // check inside the lock stops two threads from each creating one.
    if (_scheduledBreaksDao != null) {
      return _scheduledBreaksDao;
    } else {
      synchronized(this) {
        if(_scheduledBreaksDao == null) {
          _scheduledBreaksDao = new ScheduledBreaksDao_Impl(this);
        }
        return _scheduledBreaksDao;
      }
    }
  }
}
