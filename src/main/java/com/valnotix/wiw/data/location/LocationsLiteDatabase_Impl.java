/*
 * Tells Room how to create, validate, clear and migrate the database behind LocationsLiteDatabase,
 * whose only table is `locations_lite`. On first open the delegate creates the table and records
 * an identity hash in room_master_table. On later opens it compares the live table with the
 * expected four-column layout. The invalidation tracker watches just this table, so changes made
 * through LocationsLiteDao reach any observers. A single LocationsLiteDao_Impl is created lazily
 * and shared.
 */
package com.valnotix.wiw.data.location;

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
 * Room database at schema version 2, holding the single table `locations_lite`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationsLiteDatabase_Impl extends LocationsLiteDatabase {
  // Holds the shared DAO; volatile so that a reader outside the lock sees a fully constructed
  // object.
  private volatile LocationsLiteDao _locationsLiteDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 2 with its identity hashes; the first literal reappears in the room_master_table
    // insert below, and the two must match.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "fcdb529c153f645d92b66fd25d3cbb43", "60af7918a8b33ab51826a43bb015ed89") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Four columns: id is the primary key, name and deleted are NOT NULL, and address alone
        // may be NULL. deleted stores a Boolean as an INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `locations_lite` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 plus OR REPLACE keep exactly one identity row, whose hash is
        // replaced on each table creation.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcdb529c153f645d92b66fd25d3cbb43')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // room_master_table is left in place here; only the data table is removed.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `locations_lite`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up change tracking on each newly opened connection; without it, observers of
        // `locations_lite` would not be notified.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears any FTS sync triggers before migration code changes tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Must mirror the CREATE TABLE statement exactly. For example, a live `deleted` column
        // that allows NULL would differ from the NOT NULL expectation here and fail validation.
        final Map<String, TableInfo.Column> _columnsLocationsLite = new HashMap<String, TableInfo.Column>(4);
        _columnsLocationsLite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationsLite.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationsLite.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationsLite.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocationsLite = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLocationsLite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationsLite = new TableInfo("locations_lite", _columnsLocationsLite, _foreignKeysLocationsLite, _indicesLocationsLite);
        final TableInfo _existingLocationsLite = TableInfo.read(connection, "locations_lite");
        // A mismatch fails validation, with a message naming the entity class and showing both the
        // expected and the found layout.
        if (!_infoLocationsLite.equals(_existingLocationsLite)) {
          return new RoomOpenDelegate.ValidationResult(false, "locations_lite(com.valnotix.wiw.data.location.LocationLiteEntity).\n"
                  + " Expected:\n" + _infoLocationsLite + "\n"
                  + " Found:\n" + _existingLocationsLite);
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
    // Tracks only `locations_lite`; the empty maps mean no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "locations_lite");
  }

  @Override
  public void clearAllTables() {
    // false means no foreign keys need handling during the clear; the rows go and the table stays.
    super.performClear(false, "locations_lite");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocationsLiteDao.class, LocationsLiteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, and the list below holds no auto-migrations.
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
  public LocationsLiteDao locationsLiteDao() {
    // Lock-free fast path once the DAO exists; the re-check under the lock makes sure only one
    // instance is ever assigned.
    if (_locationsLiteDao != null) {
      return _locationsLiteDao;
    } else {
      synchronized(this) {
        if(_locationsLiteDao == null) {
          _locationsLiteDao = new LocationsLiteDao_Impl(this);
        }
        return _locationsLiteDao;
      }
    }
  }
}
