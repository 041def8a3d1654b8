/*
 * Describes the `shift_requests` schema to Room and keeps it in step with the file on disk. Room
 * calls createOpenDelegate while opening: createAllTables runs for a new file, onValidateSchema
 * checks the table after a migration, and onOpen starts the change tracking set up by
 * createInvalidationTracker. The identity hash stored in room_master_table equals the one given to
 * the delegate, which lets Room notice a schema change made without a version bump.
 * shiftRequestsDao hands out one shared DAO per database instance.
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
 * Room database at schema version 1, holding the single table `shift_requests`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftRequestsDatabase_Impl extends ShiftRequestsDatabase {
  // Volatile so that a DAO built under the lock in shiftRequestsDao is seen fully by threads that
  // read it without the lock.
  private volatile ShiftRequestsDao _shiftRequestsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Arguments are schema version, identity hash and legacy hash; the identity hash must match
    // the value createAllTables stores.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "192e048c6dc6a430a701b8de5b6424ba", "081da0ea9ebe3b343a74243ad98b0004") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS keeps this from failing on a file that already has the table. The columns
        // must stay in step with onValidateSchema: only completedAt lacks NOT NULL, and id alone
        // is the primary key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shift_requests` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `userStatus` INTEGER NOT NULL, `acceptedId` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `updaterId` INTEGER NOT NULL, `canceledId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `completedAt` TEXT, `actionable` INTEGER NOT NULL, `statuses` TEXT NOT NULL, `allowedStatuses` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row for this id, so running creation again overwrites the
        // hash instead of adding a row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '192e048c6dc6a430a701b8de5b6424ba')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shift_requests`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open so that writes to `shift_requests` reach observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Drops full-text-search sync triggers before migration steps run, so they cannot fire
        // while tables are altered.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected layout, one Column per field: name, SQL type, not-null flag, primary-key
        // position. For example id is ("INTEGER", true, 1), the only key column, while completedAt
        // is ("TEXT", false, 0) since it may hold null. Capacity 18 equals the column count.
        final Map<String, TableInfo.Column> _columnsShiftRequests = new HashMap<String, TableInfo.Column>(18);
        _columnsShiftRequests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("userStatus", new TableInfo.Column("userStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("acceptedId", new TableInfo.Column("acceptedId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("updaterId", new TableInfo.Column("updaterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("canceledId", new TableInfo.Column("canceledId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("completedAt", new TableInfo.Column("completedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("actionable", new TableInfo.Column("actionable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("statuses", new TableInfo.Column("statuses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftRequests.put("allowedStatuses", new TableInfo.Column("allowedStatuses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the table must have no foreign keys and no indices, so adding
        // either in SQL alone fails validation.
        final Set<TableInfo.ForeignKey> _foreignKeysShiftRequests = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesShiftRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShiftRequests = new TableInfo("shift_requests", _columnsShiftRequests, _foreignKeysShiftRequests, _indicesShiftRequests);
        final TableInfo _existingShiftRequests = TableInfo.read(connection, "shift_requests");
        // Any difference, such as a column that became nullable, yields false with the table,
        // entity class and both layouts in the message, and Room fails the open with that text.
        if (!_infoShiftRequests.equals(_existingShiftRequests)) {
          return new RoomOpenDelegate.ValidationResult(false, "shift_requests(com.valnotix.wiw.requests.data.ShiftRequestEntity).\n"
                  + " Expected:\n" + _infoShiftRequests + "\n"
                  + " Found:\n" + _existingShiftRequests);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches only `shift_requests`.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shift_requests");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of `shift_requests`; false means no foreign keys need handling, in line
    // with the empty foreign-key set in validation.
    super.performClear(false, "shift_requests");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO class, listing the converter classes its implementation needs, so Room can
    // match them with converter instances supplied when the database is built.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShiftRequestsDao.class, ShiftRequestsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Fresh empty set: no auto-migration specs are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Fresh empty list: Room gets no automatic migration steps from this database.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ShiftRequestsDao shiftRequestsDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second null check
    // under the lock ensures racing threads still build only one ShiftRequestsDao_Impl per
    // database.
    if (_shiftRequestsDao != null) {
      return _shiftRequestsDao;
    } else {
      synchronized(this) {
        if(_shiftRequestsDao == null) {
          _shiftRequestsDao = new ShiftRequestsDao_Impl(this);
        }
        return _shiftRequestsDao;
      }
    }
  }
}
