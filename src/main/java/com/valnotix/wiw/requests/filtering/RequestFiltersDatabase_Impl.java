/*
 * Sets up the Room database that holds the requestFilters table and hands out its single DAO. On
 * first use, the open delegate creates the table and Room's master table; it can also drop the
 * table. On each open, it checks that the table on disk matches the expected columns and fails
 * with an expected-versus-found message on any mismatch. The invalidation tracker watches only
 * requestFilters. No type converters, auto-migrations or migration specs are registered.
 * filtersDao builds one RequestFiltersDao_Impl per database lazily and returns that same instance
 * on later calls.
 */
package com.valnotix.wiw.requests.filtering;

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
public final class RequestFiltersDatabase_Impl extends RequestFiltersDatabase {
  private volatile RequestFiltersDao _requestFiltersDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 plus two identity strings; the first one is also written into
    // room_master_table in createAllTables.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "ed285d7b7b95677583c183055f0954c6", "b9bdb354c004d8c33ae10b420615970d") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Must agree with onValidateSchema: id is the autoincrement key, isModified is the only
        // other NOT NULL column, and the seven list columns are nullable TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `requestFilters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedules` TEXT, `timeOffStatus` TEXT, `timeOffTypes` TEXT, `users` TEXT, `shiftStatus` TEXT, `shiftTypes` TEXT, `openShiftStatus` TEXT, `isModified` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the same key even if this statement runs
        // again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed285d7b7b95677583c183055f0954c6')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `requestFilters`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Hooks the invalidation tracker to the opened connection so that writes to requestFilters
        // can be reported to observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs Room's FTS trigger cleanup before any migration step; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected schema with nine columns. Each entry gives the name, the declared type, a
        // not-null flag and the primary-key position: 1 for id and 0 for all the rest.
        final Map<String, TableInfo.Column> _columnsRequestFilters = new HashMap<String, TableInfo.Column>(9);
        _columnsRequestFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestFilters.put("schedules", new TableInfo.Column("schedules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestFilters.put("timeOffStatus", new TableInfo.Column("timeOffStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestFilters.put("timeOffTypes", new TableInfo.Column("timeOffTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestFilters.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestFilters.put("shiftStatus", new TableInfo.Column("shiftStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestFilters.put("shiftTypes", new TableInfo.Column("shiftTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestFilters.put("openShiftStatus", new TableInfo.Column("openShiftStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestFilters.put("isModified", new TableInfo.Column("isModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRequestFilters = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRequestFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestFilters = new TableInfo("requestFilters", _columnsRequestFilters, _foreignKeysRequestFilters, _indicesRequestFilters);
        // The live table is read from the connection and compared as a whole, so an extra column,
        // a changed type or a changed nullability each fails validation.
        final TableInfo _existingRequestFilters = TableInfo.read(connection, "requestFilters");
        if (!_infoRequestFilters.equals(_existingRequestFilters)) {
          // The failure text names the table and entity and prints both schemas, so the difference
          // can be read off directly.
          return new RoomOpenDelegate.ValidationResult(false, "requestFilters(com.valnotix.wiw.requests.filtering.RequestFiltersEntity).\n"
                  + " Expected:\n" + _infoRequestFilters + "\n"
                  + " Found:\n" + _existingRequestFilters);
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
    // Only requestFilters is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "requestFilters");
  }

  @Override
  public void clearAllTables() {
    // false tells Room the schema has no foreign keys, which matches the empty foreign-key set
    // used in validation.
    super.performClear(false, "requestFilters");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to its required converters, which is the empty list the DAO reports.
    _typeConvertersMap.put(RequestFiltersDao.class, RequestFiltersDao_Impl.getRequiredConverters());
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
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RequestFiltersDao filtersDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock once it is set,
    // and the second check inside synchronized stops two threads from each building a DAO.
    if (_requestFiltersDao != null) {
      return _requestFiltersDao;
    } else {
      synchronized(this) {
        if(_requestFiltersDao == null) {
          _requestFiltersDao = new RequestFiltersDao_Impl(this);
        }
        return _requestFiltersDao;
      }
    }
  }
}
