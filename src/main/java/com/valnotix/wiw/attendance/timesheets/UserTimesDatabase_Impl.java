/*
 * Creates, drops and validates the `times` table through a RoomOpenDelegate, registers that table
 * with an invalidation tracker, and hands out one lazily built UserTimesDao. Room calls the
 * delegate's hooks while it opens a connection: createAllTables for a new file, onValidateSchema
 * to compare the table on disk with the expected layout, and onOpen to start change tracking. The
 * name `times` appears in the create, drop, validation, tracker and clear steps, so renaming the
 * table means changing all five. No migrations or auto-migration specs are supplied.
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
 * Room database at schema version 1, holding the single table `times`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTimesDatabase_Impl extends UserTimesDatabase {
  // Stays null until userTimesDao first runs. It is volatile so that threads reading it on the
  // unlocked fast path see a DAO that was stored under the lock.
  private volatile UserTimesDao _userTimesDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash literal is the same one that createAllTables writes into room_master_table,
    // so the two must be changed together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "b75a583a8bfca705f25ed6734a494801", "e6b40e8b43d28e47fabc0674c3c82cb4") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The column list must agree with onValidateSchema column for column, and `id` is the only
        // primary key. For example, positionId has no NOT NULL here, so the validation map
        // declares it with notNull false.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `times` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `positionId` INTEGER, `locationId` INTEGER, `siteId` INTEGER, `shiftId` INTEGER, `startTime` TEXT, `endTime` TEXT, `notes` TEXT, `length` REAL NOT NULL, `roundedLength` REAL, `hourlyRate` REAL NOT NULL, `alertType` INTEGER NOT NULL, `isApproved` INTEGER NOT NULL, `modifiedBy` INTEGER NOT NULL, `cashTips` TEXT, `updatedAt` TEXT, `createdAt` TEXT, `splitTime` TEXT, `isAlerted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at key 42, so running this step again overwrites
        // the stored hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b75a583a8bfca705f25ed6734a494801')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only `times` is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `times`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open, not just the first, and ties invalidation tracking to this
        // connection so that writes to `times` are noticed.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Describes the expected layout of `times`: 22 columns, which is also the map's initial
        // capacity. Each Column gives the name, the SQL type, whether the column is NOT NULL, its
        // primary-key position (1 for id, 0 for all others) and no default value.
        final Map<String, TableInfo.Column> _columnsTimes = new HashMap<String, TableInfo.Column>(22);
        _columnsTimes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("positionId", new TableInfo.Column("positionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("length", new TableInfo.Column("length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("roundedLength", new TableInfo.Column("roundedLength", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("hourlyRate", new TableInfo.Column("hourlyRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("alertType", new TableInfo.Column("alertType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("isApproved", new TableInfo.Column("isApproved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("modifiedBy", new TableInfo.Column("modifiedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("cashTips", new TableInfo.Column("cashTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("splitTime", new TableInfo.Column("splitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("isAlerted", new TableInfo.Column("isAlerted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected table has neither foreign keys nor indices.
        final Set<TableInfo.ForeignKey> _foreignKeysTimes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTimes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimes = new TableInfo("times", _columnsTimes, _foreignKeysTimes, _indicesTimes);
        final TableInfo _existingTimes = TableInfo.read(connection, "times");
        // Any difference fails validation. For instance, a stored `times` without isAlerted, or
        // with notes declared NOT NULL, yields a false result whose message prints the expected
        // layout followed by the one found.
        if (!_infoTimes.equals(_existingTimes)) {
          return new RoomOpenDelegate.ValidationResult(false, "times(com.valnotix.wiw.attendance.timesheets.UserTimeEntity).\n"
                  + " Expected:\n" + _infoTimes + "\n"
                  + " Found:\n" + _existingTimes);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and `times` is the only tracked
    // table.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "times");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of `times`; false means no foreign-key handling is needed, which matches
    // the empty foreign-key set above.
    super.performClear(false, "times");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes its implementation reports; this is the only
    // entry.
    _typeConvertersMap.put(UserTimesDao.class, UserTimesDao_Impl.getRequiredConverters());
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
    // There are no auto-migration specs or automatic migrations, so both results are empty and the
    // incoming spec map is not read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserTimesDao userTimesDao() {
    if (_userTimesDao != null) {
      return _userTimesDao;
    } else {
      // This is a double-checked lock: the second null test stops two threads that both missed the
      // fast path from each building a DAO, so every caller gets one shared instance.
      synchronized(this) {
        if(_userTimesDao == null) {
          _userTimesDao = new UserTimesDao_Impl(this);
        }
        return _userTimesDao;
      }
    }
  }
}
