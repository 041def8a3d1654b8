/*
 * Creates and checks the SQLite schema for the one-table filters database and hands out its DAO.
 * Room drives the open delegate: createAllTables on a fresh file, the migrate hooks around
 * upgrades, onValidateSchema to compare the live table with the expected columns, and onOpen to
 * start change tracking. The invalidation tracker watches only filters, so change notices cover
 * writes to that table. filtersDao creates the DAO lazily and returns the same one to every caller
 * of this database.
 */
package com.valnotix.wiw.scheduler.filters;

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
public final class SchedulerFiltersDatabase_Impl extends SchedulerFiltersDatabase {
  private volatile SchedulerFiltersDao _schedulerFiltersDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 and the two hashes identify this schema; the first hash is also the one
    // written into room_master_table during creation.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "d17757d6514b5ca625895b7553dbb68c", "4ba7efdf8f1f7cea4576045bfebebddc") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // These column definitions and the expected TableInfo in onValidateSchema must describe
        // the same table, or validation fails on every open.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employees` TEXT, `positions` TEXT, `sites` TEXT, `locations` TEXT, `tags` TEXT, `isModified` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash in the bookkeeping table; OR REPLACE keeps a single
        // row even if this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd17757d6514b5ca625895b7553dbb68c')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the entity table; the bookkeeping table is left alone here.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `filters`");
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text-search sync triggers before a migration, although this schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts the invalidation tracker on this connection, and change notifications for filters
        // depend on it.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The expected columns give the type, the not-null flag and the primary-key position (1
        // for id, 0 for the rest), matching the CREATE TABLE above; id and isModified are the only
        // NOT NULL columns.
        final Map<String, TableInfo.Column> _columnsFilters = new HashMap<String, TableInfo.Column>(7);
        _columnsFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilters.put("employees", new TableInfo.Column("employees", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilters.put("positions", new TableInfo.Column("positions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilters.put("sites", new TableInfo.Column("sites", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilters.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilters.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilters.put("isModified", new TableInfo.Column("isModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFilters = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilters = new TableInfo("filters", _columnsFilters, _foreignKeysFilters, _indicesFilters);
        final TableInfo _existingFilters = TableInfo.read(connection, "filters");
        // Any difference, such as a missing column or a changed type, returns a failed result
        // whose message prints both descriptions, and Room reports that as an error when opening.
        if (!_infoFilters.equals(_existingFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "filters(com.valnotix.wiw.scheduler.filters.SchedulerFiltersEntity).\n"
                  + " Expected:\n" + _infoFilters + "\n"
                  + " Found:\n" + _existingFilters);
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
    // No shadow tables or views are declared, so only direct writes to filters are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "filters");
  }

  @Override
  public void clearAllTables() {
    // Empties the filters table through the base class.
    super.performClear(false, "filters");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SchedulerFiltersDao.class, SchedulerFiltersDao_Impl.getRequiredConverters());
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
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SchedulerFiltersDao filtersDao() {
    // Double-checked locking on this database: the volatile read skips the lock once the DAO
    // exists, and the second check inside the lock stops two threads from each building one.
    if (_schedulerFiltersDao != null) {
      return _schedulerFiltersDao;
    } else {
      synchronized(this) {
        if(_schedulerFiltersDao == null) {
          _schedulerFiltersDao = new SchedulerFiltersDao_Impl(this);
        }
        return _schedulerFiltersDao;
      }
    }
  }
}
