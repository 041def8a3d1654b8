/*
 * Backs the time-off requests database with two tables, time_off_requests and request_types, and
 * tells the Room runtime how to create, drop, validate and watch them. The open delegate built in
 * createOpenDelegate is driven by Room when a connection opens. It creates the tables on a fresh
 * file, runs the migration hooks, then checks the live schema against the expected column lists
 * before the database is used. The invalidation tracker, clearAllTables and dropAllTables each
 * name the same two tables, so a new table has to be added to every one of them as well as to the
 * CREATE statements and the validation block. DAO access goes through a single lazily built,
 * cached instance.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeOffRequestsDatabase_Impl extends TimeOffRequestsDatabase {
  // Cached DAO, built at most once per database object by timeOffRequestsDao. It is volatile so
  // that a thread which sees a non-null value also sees the fully constructed object.
  private volatile TimeOffRequestsDao _timeOffRequestsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash string is the same one written into room_master_table in createAllTables.
    // Room compares the stored value against it on open to tell whether the file was built for
    // this schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(6, "f2f16d0ad0b67fafb5f22b71d23c01b7", "bf158b4709d41c1d397904d5d1ede044") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is NOT NULL, with id as the sole primary key, so an insert must supply all
        // nineteen values. IF NOT EXISTS keeps a repeat call from failing on a table that already
        // exists.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `time_off_requests` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `updaterId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `hours` REAL NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `canceledBy` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `userStatus` INTEGER NOT NULL, `allowedStatuses` TEXT NOT NULL, `isAllDay` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // deletedAt is the only column here that may hold NULL; the other ten are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `request_types` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT NOT NULL, `builtIn` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `allowPaid` INTEGER NOT NULL, `allowUnpaid` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))");
        // The bookkeeping table keeps a single row with key 42 whose identity_hash equals the hash
        // given to the delegate. INSERT OR REPLACE overwrites that row instead of adding a second
        // one when the tables are created again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2f16d0ad0b67fafb5f22b71d23c01b7')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the two entity tables are dropped and room_master_table is left in place. Its row
        // is rewritten when createAllTables rebuilds the schema.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `time_off_requests`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `request_types`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts table-change tracking on each opened connection, so observers of the two tables
        // can be told when their contents change.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Drops any full-text-search sync triggers on the connection before the migration steps
        // run.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected layout of time_off_requests. In each Column the third argument marks NOT NULL,
        // and the fourth is the position in the primary key: 1 for id and 0 for every other
        // column. The map is sized for the nineteen entries put below.
        final Map<String, TableInfo.Column> _columnsTimeOffRequests = new HashMap<String, TableInfo.Column>(19);
        _columnsTimeOffRequests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("updaterId", new TableInfo.Column("updaterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("hours", new TableInfo.Column("hours", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("canceledBy", new TableInfo.Column("canceledBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("userStatus", new TableInfo.Column("userStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("allowedStatuses", new TableInfo.Column("allowedStatuses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("isAllDay", new TableInfo.Column("isAllDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffRequests.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the table is expected to have no foreign keys and no indices.
        final Set<TableInfo.ForeignKey> _foreignKeysTimeOffRequests = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTimeOffRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeOffRequests = new TableInfo("time_off_requests", _columnsTimeOffRequests, _foreignKeysTimeOffRequests, _indicesTimeOffRequests);
        // Reads what the open file actually has for this table, so it can be compared with the
        // expected description.
        final TableInfo _existingTimeOffRequests = TableInfo.read(connection, "time_off_requests");
        // On a mismatch the method returns at once with both descriptions in the message. As a
        // result, request_types is only checked when time_off_requests already matches.
        if (!_infoTimeOffRequests.equals(_existingTimeOffRequests)) {
          return new RoomOpenDelegate.ValidationResult(false, "time_off_requests(com.valnotix.wiw.requests.data.TimeOffRequestEntity).\n"
                  + " Expected:\n" + _infoTimeOffRequests + "\n"
                  + " Found:\n" + _existingTimeOffRequests);
        }
        // Same check for request_types. Here deletedAt is built with false as its third argument,
        // so the live column must also allow NULL for equals to hold.
        final Map<String, TableInfo.Column> _columnsRequestTypes = new HashMap<String, TableInfo.Column>(11);
        _columnsRequestTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("builtIn", new TableInfo.Column("builtIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("allowPaid", new TableInfo.Column("allowPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("allowUnpaid", new TableInfo.Column("allowUnpaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTypes.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRequestTypes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRequestTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestTypes = new TableInfo("request_types", _columnsRequestTypes, _foreignKeysRequestTypes, _indicesRequestTypes);
        final TableInfo _existingRequestTypes = TableInfo.read(connection, "request_types");
        if (!_infoRequestTypes.equals(_existingRequestTypes)) {
          return new RoomOpenDelegate.ValidationResult(false, "request_types(com.valnotix.wiw.requests.data.TimeOffRequestTypeEntity).\n"
                  + " Expected:\n" + _infoRequestTypes + "\n"
                  + " Found:\n" + _existingRequestTypes);
        }
        // Reached only when both tables match; a valid result carries a null message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so both maps stay empty and the tracker watches only the
    // two named tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "time_off_requests","request_types");
  }

  @Override
  public void clearAllTables() {
    // The false argument tells Room the schema has no foreign keys, which agrees with the empty
    // foreign-key sets checked in validation.
    super.performClear(false, "time_off_requests", "request_types");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO class, with the converter list taken from the DAO implementation itself.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TimeOffRequestsDao.class, TimeOffRequestsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on every call, because no auto-migration specs are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The argument is not read; a new empty list is returned on each call.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TimeOffRequestsDao timeOffRequestsDao() {
    // Double-checked lazy creation. The unlocked read serves the common case once the DAO exists.
    // The second null test inside the lock stops two threads that both saw null from building two
    // DAOs.
    if (_timeOffRequestsDao != null) {
      return _timeOffRequestsDao;
    } else {
      synchronized(this) {
        if(_timeOffRequestsDao == null) {
          _timeOffRequestsDao = new TimeOffRequestsDao_Impl(this);
        }
        return _timeOffRequestsDao;
      }
    }
  }
}
