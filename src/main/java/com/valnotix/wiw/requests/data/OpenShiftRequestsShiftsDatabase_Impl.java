/*
 * Tells Room how to build, check and open a SQLite store at schema version 1 that holds only the
 * openshift_requests_shifts table. Its column layout is the same as the table of that name in
 * OpenShiftRequestsDatabase, and both validate against OpenShiftRequestShiftEntity, so the two
 * CREATE statements and validation maps change together. createOpenDelegate supplies the create,
 * drop, migration, validation and open callbacks. createInvalidationTracker and clearAllTables
 * name the one table, and dao lazily builds a single shared DAO.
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
 * Room database at schema version 1, holding the single table `openshift_requests_shifts`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpenShiftRequestsShiftsDatabase_Impl extends OpenShiftRequestsShiftsDatabase {
  // Holds the one DAO once it is built. It is volatile so that a read outside the lock sees a
  // fully constructed object.
  private volatile OpenShiftRequestsShiftsDao _openShiftRequestsShiftsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 and the two hash strings identify this schema. The first string is also the value
    // written into room_master_table, which Room compares when it opens an existing file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "866fbd92284fdca1206153c1ae00112f", "e513354f296b6be5864f7a8d9a684807") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Twenty-six columns with id as the primary key. linkedUsers, publishedDate, notifiedAt,
        // acknowledgedAt, originalStartTime and originalEndTime are the only nullable ones.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `openshift_requests_shifts` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `linkedUsers` TEXT, `locationId` INTEGER NOT NULL, `positionId` INTEGER NOT NULL, `siteId` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `breakTime` REAL NOT NULL, `color` TEXT NOT NULL, `notes` TEXT NOT NULL, `instances` INTEGER NOT NULL, `requiresApproval` INTEGER NOT NULL, `published` INTEGER NOT NULL, `publishedDate` TEXT, `notifiedAt` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `acknowledged` INTEGER NOT NULL, `acknowledgedAt` TEXT, `isTrimmed` INTEGER NOT NULL, `originalStartTime` TEXT, `originalEndTime` TEXT, `creatorId` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row keyed 42, so a repeated create replaces the stored hash
        // instead of adding a row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '866fbd92284fdca1206153c1ae00112f')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the app table; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `openshift_requests_shifts`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open so that writes to openshift_requests_shifts reach the invalidation
        // tracker.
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
        // Expected layout; the capacity of 26 equals the number of columns put. In each Column,
        // the boolean is the NOT NULL flag and the integer is the primary key position, 1 for id
        // and 0 elsewhere, so the six false flags must stay in step with the six nullable columns
        // in the CREATE statement.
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
        // Empty sets: the table declares no foreign keys and no indices.
        final Set<TableInfo.ForeignKey> _foreignKeysOpenshiftRequestsShifts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOpenshiftRequestsShifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenshiftRequestsShifts = new TableInfo("openshift_requests_shifts", _columnsOpenshiftRequestsShifts, _foreignKeysOpenshiftRequestsShifts, _indicesOpenshiftRequestsShifts);
        // Reads the columns, keys and indices the open file really has for this table.
        final TableInfo _existingOpenshiftRequestsShifts = TableInfo.read(connection, "openshift_requests_shifts");
        // A mismatch, such as notes found nullable or isOpen missing, yields a failed result whose
        // message names the entity and prints the expected and found layouts.
        if (!_infoOpenshiftRequestsShifts.equals(_existingOpenshiftRequestsShifts)) {
          return new RoomOpenDelegate.ValidationResult(false, "openshift_requests_shifts(com.valnotix.wiw.requests.data.OpenShiftRequestShiftEntity).\n"
                  + " Expected:\n" + _infoOpenshiftRequestsShifts + "\n"
                  + " Found:\n" + _existingOpenshiftRequestsShifts);
        }
        // Reached only when the table matches.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no full-text-search shadow tables or views depend on this table.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers hear about changes to this one table only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "openshift_requests_shifts");
  }

  @Override
  public void clearAllTables() {
    // false matches the empty foreign key set declared for the table.
    super.performClear(false, "openshift_requests_shifts");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO to the converter classes that OpenShiftRequestsShiftsDao_Impl reports it needs.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OpenShiftRequestsShiftsDao.class, OpenShiftRequestsShiftsDao_Impl.getRequiredConverters());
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
  public OpenShiftRequestsShiftsDao dao() {
    // Fast path that skips the lock once the DAO exists.
    if (_openShiftRequestsShiftsDao != null) {
      return _openShiftRequestsShiftsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that threads racing past the first check build only one
        // DAO, and every caller returns that instance.
        if(_openShiftRequestsShiftsDao == null) {
          _openShiftRequestsShiftsDao = new OpenShiftRequestsShiftsDao_Impl(this);
        }
        return _openShiftRequestsShiftsDao;
      }
    }
  }
}
