/*
 * Gives Room the `shift_requests_shifts` schema and checks it against the file. The open delegate
 * creates or drops the table and validates it after a migration, the invalidation tracker reports
 * writes to it, and dao hands out one DAO per database instance. The identity hash written by
 * createAllTables equals the one passed to the delegate, so Room can tell when the schema changed
 * while the version stayed at 1. A column change has to be made in the CREATE statement and in the
 * expected columns of onValidateSchema alike.
 */
package com.valnotix.wiw.requests.data;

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
 * Room database at schema version 1, holding the single table `shift_requests_shifts`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftRequestsShiftsDatabase_Impl extends ShiftRequestsShiftsDatabase {
  // Volatile so that the DAO built inside the lock in dao is fully visible to threads that read it
  // without locking.
  private volatile ShiftRequestsShiftsDao _shiftRequestsShiftsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1, then identity hash and legacy hash; the identity hash equals the string
    // inserted into room_master_table below.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "22e3690ee9b486ad9ec7f19c3f1e67c6", "4de9d4c683383570d05b41dca60c2865") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS lets this run on a file that already has the table. Nullability here must
        // match onValidateSchema: linkedUsers, publishedDate, notifiedAt and acknowledgedAt are
        // the only columns without NOT NULL, breakTime is the only REAL column, and id is the sole
        // primary key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shift_requests_shifts` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `linkedUsers` TEXT, `locationId` INTEGER NOT NULL, `positionId` INTEGER NOT NULL, `siteId` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `breakTime` REAL NOT NULL, `color` TEXT NOT NULL, `notes` TEXT NOT NULL, `instances` INTEGER NOT NULL, `requiresApproval` INTEGER NOT NULL, `published` INTEGER NOT NULL, `publishedDate` TEXT, `notifiedAt` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `acknowledged` INTEGER NOT NULL, `acknowledgedAt` TEXT, `creatorId` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE leaves a single row for this id, so repeating creation rewrites the
        // hash rather than adding a row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22e3690ee9b486ad9ec7f19c3f1e67c6')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only this entity table; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shift_requests_shifts`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on each open, so observers hear about writes to
        // `shift_requests_shifts`.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text-search sync triggers before migration steps run, so they do not fire
        // while tables change.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected layout with 23 columns, matching the capacity. Each Column is name, SQL type,
        // not-null flag and primary-key position: breakTime ("REAL", true, 0) must be a NOT NULL
        // REAL outside the key, while notifiedAt ("TEXT", false, 0) may hold null; id alone has
        // position 1.
        final Map<String, TableInfo.Column> _columnsShiftRequestsShifts = new HashMap<String, TableInfo.Column>(23);
        _columnsShiftRequestsShifts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("linkedUsers", new TableInfo.Column("linkedUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("positionId", new TableInfo.Column("positionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("siteId", new TableInfo.Column("siteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("breakTime", new TableInfo.Column("breakTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("instances", new TableInfo.Column("instances", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("requiresApproval", new TableInfo.Column("requiresApproval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("notifiedAt", new TableInfo.Column("notifiedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("acknowledgedAt", new TableInfo.Column("acknowledgedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequestsShifts.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table must have no foreign keys and no indices; an index added in SQL alone makes
        // validation fail.
        final Set<TableInfo.ForeignKey> _foreignKeysShiftRequestsShifts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesShiftRequestsShifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShiftRequestsShifts = new TableInfo("shift_requests_shifts", _columnsShiftRequestsShifts, _foreignKeysShiftRequestsShifts, _indicesShiftRequestsShifts);
        // Reads the columns, foreign keys and indices the file actually has for this table.
        final TableInfo _existingShiftRequestsShifts = TableInfo.read(connection, "shift_requests_shifts");
        // A mismatch, for example breakTime stored as INTEGER after a migration, yields false with
        // the entity class and both layouts, and Room fails the open with that message.
        if (!_infoShiftRequestsShifts.equals(_existingShiftRequestsShifts)) {
          return new RoomOpenDelegate.ValidationResult(false, "shift_requests_shifts(com.valnotix.wiw.requests.data.ShiftRequestShiftEntity).\n"
                  + " Expected:\n" + _infoShiftRequestsShifts + "\n"
                  + " Found:\n" + _existingShiftRequestsShifts);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so only `shift_requests_shifts` is observed.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shift_requests_shifts");
  }

  @Override
  public void clearAllTables() {
    // Empties `shift_requests_shifts`; false says there are no foreign keys to handle, as
    // validation expects.
    super.performClear(false, "shift_requests_shifts");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes its implementation requires, so Room can pair
    // them with instances supplied at build time.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShiftRequestsShiftsDao.class, ShiftRequestsShiftsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Fresh empty set: this database declares no auto-migration specs.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Fresh empty list: no automatic migration steps come from here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ShiftRequestsShiftsDao dao() {
    // Double-checked locking: most calls return after the unlocked read; the second null check
    // under the lock keeps two racing threads from building two ShiftRequestsShiftsDao_Impl
    // objects for one database.
    if (_shiftRequestsShiftsDao != null) {
      return _shiftRequestsShiftsDao;
    } else {
      synchronized(this) {
        if(_shiftRequestsShiftsDao == null) {
          _shiftRequestsShiftsDao = new ShiftRequestsShiftsDao_Impl(this);
        }
        return _shiftRequestsShiftsDao;
      }
    }
  }
}
