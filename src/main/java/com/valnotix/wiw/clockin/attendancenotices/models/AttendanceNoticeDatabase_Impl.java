/*
 * Room database implementation for the single attendance_notices table at schema version 3. The
 * open delegate creates, drops and validates that table, and the invalidation tracker watches the
 * same table. noticesDao lazily builds one AttendanceNoticeDao_Impl bound to this database. Room
 * calls createAllTables on a fresh database, onValidateSchema to compare the table on disk with
 * the expected columns, and onOpen to start change tracking. For that reason the table name and
 * column list must stay identical across createAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. No auto-migrations or auto-migration specs are
 * declared.
 */
package com.valnotix.wiw.clockin.attendancenotices.models;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceNoticeDatabase_Impl extends AttendanceNoticeDatabase {
  // Volatile so that the unlocked null check in noticesDao sees a fully published DAO that another
  // thread wrote.
  private volatile AttendanceNoticeDao _attendanceNoticeDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash is the same string that createAllTables stores in room_master_table, so
    // changing the table means both must change together or the identity check fails.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "6a70e63b6756078a7b475356f3fe035a", "5f67efeb1f10714552d67c25af20fd2c") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is NOT NULL and id autoincrements; any change here must be mirrored in
        // onValidateSchema or validation reports a mismatch.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `attendance_notices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `absenceId` INTEGER NOT NULL, `code` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `punchId` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL, `timeId` INTEGER NOT NULL, `title` TEXT NOT NULL, `userId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single identity row, so running this again
        // overwrites it rather than adding a duplicate.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a70e63b6756078a7b475356f3fe035a')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the notices table is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `attendance_notices`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open so that observers of attendance_notices are told about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration step, even though this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected columns: true marks NOT NULL, and the fourth argument is the primary-key
        // position, 1 for id and 0 for the other eight; the map is sized for those nine entries.
        final Map<String, TableInfo.Column> _columnsAttendanceNotices = new HashMap<String, TableInfo.Column>(9);
        _columnsAttendanceNotices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceNotices.put("absenceId", new TableInfo.Column("absenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceNotices.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceNotices.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceNotices.put("punchId", new TableInfo.Column("punchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceNotices.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceNotices.put("timeId", new TableInfo.Column("timeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceNotices.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendanceNotices.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the entity declares no foreign keys or indices.
        final Set<TableInfo.ForeignKey> _foreignKeysAttendanceNotices = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAttendanceNotices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendanceNotices = new TableInfo("attendance_notices", _columnsAttendanceNotices, _foreignKeysAttendanceNotices, _indicesAttendanceNotices);
        // Reads the live table definition from the connection; if it differs from the expected
        // one, the result is invalid and its message prints both definitions for diagnosis.
        final TableInfo _existingAttendanceNotices = TableInfo.read(connection, "attendance_notices");
        if (!_infoAttendanceNotices.equals(_existingAttendanceNotices)) {
          return new RoomOpenDelegate.ValidationResult(false, "attendance_notices(com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeEntity).\n"
                  + " Expected:\n" + _infoAttendanceNotices + "\n"
                  + " Found:\n" + _existingAttendanceNotices);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so attendance_notices
    // is the only table tracked.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "attendance_notices");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear that no foreign keys need handling while it empties the single
    // table.
    super.performClear(false, "attendance_notices");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO implementation reports the type converters it needs, so Room can check that they
    // were supplied when the database was built.
    _typeConvertersMap.put(AttendanceNoticeDao.class, AttendanceNoticeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this database declares no auto-migration specs.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty because no auto-migrations are declared, whatever specs are passed in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AttendanceNoticeDao noticesDao() {
    // Double-checked locking: once the DAO exists the fast path skips the lock, and the second
    // check inside the lock stops two threads from each building one, so every caller gets the
    // same instance.
    if (_attendanceNoticeDao != null) {
      return _attendanceNoticeDao;
    } else {
      synchronized(this) {
        if(_attendanceNoticeDao == null) {
          _attendanceNoticeDao = new AttendanceNoticeDao_Impl(this);
        }
        return _attendanceNoticeDao;
      }
    }
  }
}
