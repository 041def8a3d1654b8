/*
 * Tells Room how to open the participant filters database: the open delegate creates, drops and
 * checks the single `filters` table, and the database hands out one shared DAO. On open, the
 * delegate starts the invalidation tracker, which watches only `filters`, so observers hear about
 * writes to it. Schema validation compares the table found on disk with the expected columns and
 * fails with both descriptions when they differ. No migrations or auto-migrations are declared,
 * and the DAO needs no supplied type converters.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter.repository;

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
public final class ParticipantFiltersDatabase_Impl extends ParticipantFiltersDatabase {
  // Volatile, so threads that read it without the lock see a DAO that was fully built under the
  // lock in filtersDao.
  private volatile ParticipantFiltersDao _participantFiltersDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash is also what createAllTables stores in room_master_table,
    // and Room reads it back on later opens to check the schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "4b36a0af29464b5dbe4dc2e9de6dba52", "d8da5ce5ffca7f4cba22352b49f83fbe") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // These three columns must match what onValidateSchema expects, or validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locations` TEXT, `positions` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at key 42, even if the tables are created again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b36a0af29464b5dbe4dc2e9de6dba52')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only `filters` is dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `filters`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up change tracking on this connection before any DAO query runs on it.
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
        final Map<String, TableInfo.Column> _columnsFilters = new HashMap<String, TableInfo.Column>(3);
        // id is the only not-null column and holds primary key position 1; the other two columns
        // take 0, so they are not part of the key.
        _columnsFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilters.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilters.put("positions", new TableInfo.Column("positions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFilters = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilters = new TableInfo("filters", _columnsFilters, _foreignKeysFilters, _indicesFilters);
        // Reads the live table's columns, foreign keys and indices from the open connection.
        final TableInfo _existingFilters = TableInfo.read(connection, "filters");
        // Any difference in name, type, nullability or key position counts as a mismatch, and the
        // result carries both descriptions for the error message.
        if (!_infoFilters.equals(_existingFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "filters(com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFiltersEntity).\n"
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
    // The shadow-table and view maps are empty, so only the real `filters` table is watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "filters");
  }

  @Override
  public void clearAllTables() {
    // false says there are no foreign keys to suspend while clearing, which matches the empty
    // foreign key set in validation.
    super.performClear(false, "filters");
  }

  @Override
  @NonNull
  protected Map<java.lang.Class<?>, java.util.List<java.lang.Class<?>>> getRequiredTypeConverters() {
    final Map<java.lang.Class<?>, java.util.List<java.lang.Class<?>>> _typeConvertersMap = new HashMap<java.lang.Class<?>, java.util.List<java.lang.Class<?>>>();
    // Lists, for each DAO, the converter classes that the builder must be given; here the list is
    // empty.
    _typeConvertersMap.put(ParticipantFiltersDao.class, ParticipantFiltersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<java.lang.Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<java.lang.Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<java.lang.Class<? extends AutoMigrationSpec>>();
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
  public ParticipantFiltersDao filtersDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each building a DAO.
    if (_participantFiltersDao != null) {
      return _participantFiltersDao;
    } else {
      synchronized(this) {
        if(_participantFiltersDao == null) {
          _participantFiltersDao = new ParticipantFiltersDao_Impl(this);
        }
        return _participantFiltersDao;
      }
    }
  }
}
