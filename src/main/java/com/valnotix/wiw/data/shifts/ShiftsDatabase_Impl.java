/*
 * Opens, creates and checks the SQLite file that stores shifts, and hands out its DAO. On first
 * creation the open delegate builds the 29-column shifts table and records the identity hash. On
 * each open it compares the table on disk with the expected columns and reports both schemas on a
 * mismatch. The invalidation tracker watches shifts so that writes through the DAO reach
 * observers. shiftsDao builds one DAO lazily and then keeps returning it. No auto migrations and
 * no auto-migration specs are declared.
 */
package com.valnotix.wiw.data.shifts;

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
 * Room database at schema version 7, holding the single table `shifts`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftsDatabase_Impl extends ShiftsDatabase {
  // Cached DAO. It is volatile so that the unlocked read in shiftsDao sees a fully built instance.
  private volatile ShiftsDao _shiftsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 7. The first hash is the same literal written into room_master_table below,
    // so the two must change together with the table definition.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(7, "10b919b0cb8a8de0f509e06ace2e511b", "4f8b4aa882b394f6c52b1768b1f031d4") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every name, type, NOT NULL flag and the id primary key must agree with onValidateSchema.
        // Boolean-like columns such as published and isOpen are INTEGER NOT NULL, and breakTime is
        // the only REAL column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shifts` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `linkedUsers` TEXT, `locationId` INTEGER NOT NULL, `positionId` INTEGER NOT NULL, `siteId` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `breakTime` REAL NOT NULL, `color` TEXT, `notes` TEXT NOT NULL, `instances` INTEGER NOT NULL, `published` INTEGER NOT NULL, `publishedDate` TEXT, `shiftChainKey` TEXT, `notifiedAt` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `acknowledged` INTEGER NOT NULL, `acknowledgedAt` TEXT, `creatorId` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `isShared` INTEGER NOT NULL, `actionable` INTEGER NOT NULL, `originalStartTime` TEXT, `originalEndTime` TEXT, `openshiftApprovalRequestId` INTEGER, `requiresOpenshiftApproval` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10b919b0cb8a8de0f509e06ace2e511b')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only shifts and leaves room_master_table as it is.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shifts`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up the invalidation tracker on every open, before writes to shifts need to be
        // reported.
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
        // The capacity of 29 matches the 29 columns put below. Each entry gives the name, the
        // declared type, whether the column is NOT NULL, and its place in the primary key, which
        // is 1 for id and 0 for all the rest.
        final Map<String, TableInfo.Column> _columnsShifts = new HashMap<String, TableInfo.Column>(29);
        _columnsShifts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable columns carry false, as linkedUsers does here. Changing one of these flags
        // without changing the CREATE statement makes every freshly created file fail validation.
        _columnsShifts.put("linkedUsers", new TableInfo.Column("linkedUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("positionId", new TableInfo.Column("positionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("siteId", new TableInfo.Column("siteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("breakTime", new TableInfo.Column("breakTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("instances", new TableInfo.Column("instances", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("shiftChainKey", new TableInfo.Column("shiftChainKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("notifiedAt", new TableInfo.Column("notifiedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("acknowledgedAt", new TableInfo.Column("acknowledgedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("actionable", new TableInfo.Column("actionable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("originalStartTime", new TableInfo.Column("originalStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("originalEndTime", new TableInfo.Column("originalEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // openshiftApprovalRequestId is the only nullable INTEGER column.
        // requiresOpenshiftApproval, on the next line, is NOT NULL.
        _columnsShifts.put("openshiftApprovalRequestId", new TableInfo.Column("openshiftApprovalRequestId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("requiresOpenshiftApproval", new TableInfo.Column("requiresOpenshiftApproval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShifts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesShifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShifts = new TableInfo("shifts", _columnsShifts, _foreignKeysShifts, _indicesShifts);
        // Reads the live schema. If the table is missing from the file, the result also compares
        // unequal, and validation fails.
        final TableInfo _existingShifts = TableInfo.read(connection, "shifts");
        if (!_infoShifts.equals(_existingShifts)) {
          // The message names the entity class and prints the expected schema above the one found,
          // so the differing column can be spotted.
          return new RoomOpenDelegate.ValidationResult(false, "shifts(com.valnotix.wiw.data.shifts.ShiftEntity).\n"
                  + " Expected:\n" + _infoShifts + "\n"
                  + " Found:\n" + _existingShifts);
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
    // There are no shadow tables or views, so only shifts is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shifts");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear that there are no foreign keys, so it simply empties shifts.
    super.performClear(false, "shifts");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Asks ShiftsDao_Impl for the converter classes it needs, keyed by the DAO interface.
    _typeConvertersMap.put(ShiftsDao.class, ShiftsDao_Impl.getRequiredConverters());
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
    // Empty, because this database declares no auto migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The outer test skips the lock once the DAO exists, and the inner test
  // stops two racing threads from each building a DAO.
  @Override
  public ShiftsDao shiftsDao() {
    if (_shiftsDao != null) {
      return _shiftsDao;
    } else {
      synchronized(this) {
        if(_shiftsDao == null) {
          _shiftsDao = new ShiftsDao_Impl(this);
        }
        return _shiftsDao;
      }
    }
  }
}
