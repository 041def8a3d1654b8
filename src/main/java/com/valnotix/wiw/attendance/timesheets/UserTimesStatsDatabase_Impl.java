/*
 * Creates, drops and checks the `time_stats` table through a RoomOpenDelegate, has an invalidation
 * tracker watch that table, and hands out one UserTimesStatsDao that is built on first use. While
 * opening a connection, Room calls createAllTables for a new file, onValidateSchema to compare the
 * existing table with the expected one, and onOpen to begin tracking. No migrations or
 * auto-migration specs are provided.
 */
package com.valnotix.wiw.attendance.timesheets;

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
 * Room database at schema version 1, holding the single table `time_stats`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTimesStatsDatabase_Impl extends UserTimesStatsDatabase {
  // Stays null until userTimesStatsDao first runs. It is volatile so the unlocked read sees a DAO
  // that was stored under the lock.
  private volatile UserTimesStatsDao _userTimesStatsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash literal matches the value that createAllTables stores in room_master_table,
    // so change both together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "2efc33d1ad17ec39a72c8b5bb1b5dabd", "f08f325ab792e3380d7a5dc800d7cfc1") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Each column's NOT NULL must agree with its notNull flag in onValidateSchema. For
        // example, start is NOT NULL here and end is not, so start is declared with true and end
        // with false. The backticks let the keyword end serve as a column name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `time_stats` (`id` INTEGER NOT NULL, `start` TEXT NOT NULL, `end` TEXT, `userId` INTEGER NOT NULL, `positionId` INTEGER, `locationId` INTEGER, `siteId` INTEGER, `regular` REAL NOT NULL, `dailyOt` REAL NOT NULL, `weeklyOt` REAL NOT NULL, `dailyDoubleOt` REAL NOT NULL, `breakTime` INTEGER NOT NULL, `hourlyRate` REAL, `otRate` REAL, `doubleOtRate` REAL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on key 42 leaves exactly one hash row, however many times this runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2efc33d1ad17ec39a72c8b5bb1b5dabd')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only `time_stats` is removed; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `time_stats`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open and attaches the invalidation tracker to this connection.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears full-text-search sync triggers before any migration.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Lists fifteen expected columns, the same number as the map's initial capacity. Only id
        // has a primary-key position (1); every other column has 0 and no default value. breakTime
        // is INTEGER while regular, dailyOt, weeklyOt and dailyDoubleOt are REAL, and these types
        // must match the CREATE statement exactly.
        final Map<String, TableInfo.Column> _columnsTimeStats = new HashMap<String, TableInfo.Column>(15);
        _columnsTimeStats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("positionId", new TableInfo.Column("positionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("regular", new TableInfo.Column("regular", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("dailyOt", new TableInfo.Column("dailyOt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("weeklyOt", new TableInfo.Column("weeklyOt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("dailyDoubleOt", new TableInfo.Column("dailyDoubleOt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("breakTime", new TableInfo.Column("breakTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("hourlyRate", new TableInfo.Column("hourlyRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("otRate", new TableInfo.Column("otRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStats.put("doubleOtRate", new TableInfo.Column("doubleOtRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTimeStats = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTimeStats = new HashSet<TableInfo.Index>(0);
        // The expected table has no foreign keys and no indices.
        final TableInfo _infoTimeStats = new TableInfo("time_stats", _columnsTimeStats, _foreignKeysTimeStats, _indicesTimeStats);
        final TableInfo _existingTimeStats = TableInfo.read(connection, "time_stats");
        // Any mismatch yields a failed result. For example, if the stored time_stats declared
        // hourlyRate NOT NULL, the notNull flags would differ and the message would list the
        // expected layout followed by the one found.
        if (!_infoTimeStats.equals(_existingTimeStats)) {
          return new RoomOpenDelegate.ValidationResult(false, "time_stats(com.valnotix.wiw.attendance.timesheets.UserTimesStatsEntity).\n"
                  + " Expected:\n" + _infoTimeStats + "\n"
                  + " Found:\n" + _existingTimeStats);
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
    // The shadow-table and view maps are empty, so `time_stats` is the only tracked table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "time_stats");
  }

  @Override
  public void clearAllTables() {
    // Empties `time_stats`; false means no foreign keys need handling, which matches the empty
    // foreign-key set.
    super.performClear(false, "time_stats");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The only converter entry is the list the DAO implementation reports.
    _typeConvertersMap.put(UserTimesStatsDao.class, UserTimesStatsDao_Impl.getRequiredConverters());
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
    // No auto-migration specs or automatic migrations exist, so both results are empty and the
    // spec map argument is not used.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserTimesStatsDao userTimesStatsDao() {
    if (_userTimesStatsDao != null) {
      return _userTimesStatsDao;
    } else {
      // The check is repeated under the lock so that concurrent first callers share one DAO
      // instead of each creating their own.
      synchronized(this) {
        if(_userTimesStatsDao == null) {
          _userTimesStatsDao = new UserTimesStatsDao_Impl(this);
        }
        return _userTimesStatsDao;
      }
    }
  }
}
