/*
 * Defines how the absences database file is created, checked and opened, and hands out its single
 * DAO. createOpenDelegate supplies the callbacks used when opening: creating the absences table
 * and the identity row on first use, dropping the table when it must be rebuilt, comparing the
 * table on disk with the expected columns, and starting the invalidation tracker on open. The
 * invalidation tracker and clearAllTables both name absences, the only table here. absencesDao
 * builds one AbsencesDao_Impl on first use and returns that same instance afterwards.
 */
package com.valnotix.wiw.absences.data;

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
public final class AbsencesDatabase_Impl extends AbsencesDatabase {
  // volatile lets a DAO built under the lock in absencesDao be seen by threads that read the field
  // without taking the lock.
  private volatile AbsencesDao _absencesDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash string must equal the identity_hash value written in createAllTables; the
    // delegate is built with schema version 2.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "c3d735ae16f73969d5cdb5e0256690e5", "4e1bc46e7b64fd6965e407cf50c009f2") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Column types and NOT NULL flags here must agree with the expected map in
        // onValidateSchema, or a freshly created file fails its own validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `absences` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL, `shiftStartTime` TEXT NOT NULL, `shiftEndTime` TEXT NOT NULL, `siteId` INTEGER, `positionId` INTEGER, `creatorId` INTEGER NOT NULL, `notes` TEXT, `actions` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedBy` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so running this again
        // overwrites it instead of adding a duplicate.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3d735ae16f73969d5cdb5e0256690e5')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the absences table is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `absences`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on every open, so observers of the absences table receive change
        // notifications.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration so leftover full-text sync triggers cannot interfere with the
        // schema changes.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Capacity 15 matches the number of columns in the CREATE TABLE statement.
        final Map<String, TableInfo.Column> _columnsAbsences = new HashMap<String, TableInfo.Column>(15);
        // The fourth argument is the primary-key position: 1 for id and 0 for every other column,
        // matching PRIMARY KEY(`id`).
        _columnsAbsences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("shiftStartTime", new TableInfo.Column("shiftStartTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("shiftEndTime", new TableInfo.Column("shiftEndTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false only for siteId, positionId and notes, the three nullable columns.
        _columnsAbsences.put("siteId", new TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("positionId", new TableInfo.Column("positionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("actions", new TableInfo.Column("actions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("updatedBy", new TableInfo.Column("updatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbsences.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the table on disk must also have no foreign keys or indices to
        // compare as equal.
        final Set<TableInfo.ForeignKey> _foreignKeysAbsences = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAbsences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbsences = new TableInfo("absences", _columnsAbsences, _foreignKeysAbsences, _indicesAbsences);
        // Reads the real table from the file; on mismatch the result carries both descriptions so
        // the difference can be seen in the error.
        final TableInfo _existingAbsences = TableInfo.read(connection, "absences");
        if (!_infoAbsences.equals(_existingAbsences)) {
          return new RoomOpenDelegate.ValidationResult(false, "absences(com.valnotix.wiw.absences.data.AbsenceEntity).\n"
                  + " Expected:\n" + _infoAbsences + "\n"
                  + " Found:\n" + _existingAbsences);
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
    // The empty maps mean there are no full-text shadow tables or views, so only the absences
    // table itself is observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "absences");
  }

  @Override
  public void clearAllTables() {
    // Clears absences, the only table this database lists.
    super.performClear(false, "absences");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter list it requires, which is empty.
    _typeConvertersMap.put(AbsencesDao.class, AbsencesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set is empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared; an empty list is returned on every call.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AbsencesDao absencesDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check under the lock stops two threads from each building one.
    if (_absencesDao != null) {
      return _absencesDao;
    } else {
      synchronized(this) {
        if(_absencesDao == null) {
          _absencesDao = new AbsencesDao_Impl(this);
        }
        return _absencesDao;
      }
    }
  }
}
