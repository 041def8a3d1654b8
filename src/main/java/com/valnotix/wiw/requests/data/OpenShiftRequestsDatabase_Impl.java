/*
 * Tells Room how to build, check and open the SQLite store for open shift requests at schema
 * version 6, with the tables openshift_requests and openshift_requests_shifts. createOpenDelegate
 * returns the callbacks Room runs on a connection: createAllTables for a new file, dropAllTables,
 * onPreMigrate before migrations, onValidateSchema to compare the live tables with the expected
 * column sets, and onOpen to start change tracking. createInvalidationTracker and clearAllTables
 * name the same two tables, and openShiftRequestsDao lazily builds one DAO that all callers share.
 * Table names, columns and nullability have to agree across the CREATE statements, the validation
 * maps and the entities named in the error messages.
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
 * Room database at schema version 6, holding the tables `openshift_requests`, `openshift_requests_shifts`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpenShiftRequestsDatabase_Impl extends OpenShiftRequestsDatabase {
  // Holds the single DAO once it is built. It is volatile so that a thread reading it outside the
  // lock sees a fully constructed object.
  private volatile OpenShiftRequestsDao _openShiftRequestsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 6 and the two hash strings identify this schema. The first string is also the value
    // stored in room_master_table, which Room checks when it opens an existing file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(6, "7a53b6880af15883a2c109b31a44126f", "7577fbca462716fc4d5b6f1a69a56f13") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Ten columns with id as the primary key, all NOT NULL, which the true flags in the
        // openshift_requests validation map must mirror.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `openshift_requests` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `updaterId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isShared` INTEGER NOT NULL, `userRequests` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Twenty-six columns, six of them nullable: linkedUsers, publishedDate, notifiedAt,
        // acknowledgedAt, originalStartTime and originalEndTime. The false flags in the shifts
        // validation map are those same six.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `openshift_requests_shifts` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `linkedUsers` TEXT, `locationId` INTEGER NOT NULL, `positionId` INTEGER NOT NULL, `siteId` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `breakTime` REAL NOT NULL, `color` TEXT NOT NULL, `notes` TEXT NOT NULL, `instances` INTEGER NOT NULL, `requiresApproval` INTEGER NOT NULL, `published` INTEGER NOT NULL, `publishedDate` TEXT, `notifiedAt` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `acknowledged` INTEGER NOT NULL, `acknowledgedAt` TEXT, `isTrimmed` INTEGER NOT NULL, `originalStartTime` TEXT, `originalEndTime` TEXT, `creatorId` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row keyed 42, so creating the tables again overwrites
        // the stored hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a53b6880af15883a2c109b31a44126f')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the two app tables and leaves room_master_table in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `openshift_requests`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `openshift_requests_shifts`");
      }

      // Nothing further runs after createAllTables on a new database.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open so that the invalidation tracker can report writes to
        // openshift_requests and openshift_requests_shifts.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any full-text-search sync triggers before the migrations alter tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected layout of openshift_requests; the capacity of 10 equals the number of columns
        // put. Each Column gives the name, SQL type, NOT NULL flag and primary key position, where
        // 1 marks the only key column, id, and 0 marks every other column.
        final Map<String, TableInfo.Column> _columnsOpenshiftRequests = new HashMap<String, TableInfo.Column>(10);
        _columnsOpenshiftRequests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequests.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequests.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequests.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequests.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequests.put("updaterId", new TableInfo.Column("updaterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequests.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequests.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequests.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequests.put("userRequests", new TableInfo.Column("userRequests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the expected table has no foreign keys and no indices, which matches its
        // CREATE statement.
        final Set<TableInfo.ForeignKey> _foreignKeysOpenshiftRequests = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOpenshiftRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenshiftRequests = new TableInfo("openshift_requests", _columnsOpenshiftRequests, _foreignKeysOpenshiftRequests, _indicesOpenshiftRequests);
        // Reads the columns, keys and indices that the open file actually has for this table.
        final TableInfo _existingOpenshiftRequests = TableInfo.read(connection, "openshift_requests");
        // Any difference, such as userRequests found nullable or a column missing, returns a
        // failed result whose message prints both the expected and the found layout. The shifts
        // table is then not checked at all.
        if (!_infoOpenshiftRequests.equals(_existingOpenshiftRequests)) {
          return new RoomOpenDelegate.ValidationResult(false, "openshift_requests(com.valnotix.wiw.requests.data.OpenShiftRequestEntity).\n"
                  + " Expected:\n" + _infoOpenshiftRequests + "\n"
                  + " Found:\n" + _existingOpenshiftRequests);
        }
        // Same check for openshift_requests_shifts. The capacity of 26 equals its column count,
        // and its six false flags are its nullable columns.
        final Map<String, TableInfo.Column> _columnsOpenshiftRequestsShifts = new HashMap<String, TableInfo.Column>(26);
        _columnsOpenshiftRequestsShifts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("linkedUsers", new TableInfo.Column("linkedUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("positionId", new TableInfo.Column("positionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("siteId", new TableInfo.Column("siteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // breakTime is the only REAL column, matching its REAL NOT NULL declaration.
        _columnsOpenshiftRequestsShifts.put("breakTime", new TableInfo.Column("breakTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("instances", new TableInfo.Column("instances", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("requiresApproval", new TableInfo.Column("requiresApproval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("notifiedAt", new TableInfo.Column("notifiedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("acknowledgedAt", new TableInfo.Column("acknowledgedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("isTrimmed", new TableInfo.Column("isTrimmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("originalStartTime", new TableInfo.Column("originalStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("originalEndTime", new TableInfo.Column("originalEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenshiftRequestsShifts.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOpenshiftRequestsShifts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOpenshiftRequestsShifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenshiftRequestsShifts = new TableInfo("openshift_requests_shifts", _columnsOpenshiftRequestsShifts, _foreignKeysOpenshiftRequestsShifts, _indicesOpenshiftRequestsShifts);
        final TableInfo _existingOpenshiftRequestsShifts = TableInfo.read(connection, "openshift_requests_shifts");
        if (!_infoOpenshiftRequestsShifts.equals(_existingOpenshiftRequestsShifts)) {
          return new RoomOpenDelegate.ValidationResult(false, "openshift_requests_shifts(com.valnotix.wiw.requests.data.OpenShiftRequestShiftEntity).\n"
                  + " Expected:\n" + _infoOpenshiftRequestsShifts + "\n"
                  + " Found:\n" + _existingOpenshiftRequestsShifts);
        }
        // Reached only when both tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text-search shadow tables and no views depend on these
    // tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are told about changes to these two tables only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "openshift_requests","openshift_requests_shifts");
  }

  @Override
  public void clearAllTables() {
    // false matches the empty foreign key sets declared for both tables.
    super.performClear(false, "openshift_requests","openshift_requests_shifts");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO to the converter classes its implementation asks for, as reported by
    // OpenShiftRequestsDao_Impl.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OpenShiftRequestsDao.class, OpenShiftRequestsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so this set and the list below are
    // empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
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
  public OpenShiftRequestsDao openShiftRequestsDao() {
    // Fast path that skips the lock once the DAO exists.
    if (_openShiftRequestsDao != null) {
      return _openShiftRequestsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads which both saw null build only one DAO;
        // every caller then gets that same instance.
        if(_openShiftRequestsDao == null) {
          _openShiftRequestsDao = new OpenShiftRequestsDao_Impl(this);
        }
        return _openShiftRequestsDao;
      }
    }
  }
}
