/*
 * Tells Room how to open, build, check and clear the database behind LocationsDatabase, and hands
 * out its only DAO. On open, the delegate built below creates `locations` and the
 * room_master_table identity row when they are missing. It drops the table when Room recreates the
 * schema, and checks the live table against the expected column layout before use. onOpen starts
 * the invalidation tracker, which watches only `locations`. LocationsDao is built on first request
 * and then shared by every caller.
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
 * Room database at schema version 2, holding the single table `locations`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationsDatabase_Impl extends LocationsDatabase {
  // Cached DAO instance; volatile so that the unlocked null check in locationsDao() sees an
  // instance fully published by another thread.
  private volatile LocationsDao _locationsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 2 and two identity hashes; the first is the same literal written into
    // room_master_table in createAllTables, so the two strings must stay equal.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "330fa7222d851ee98604b8c7f043f08c", "c3915b539f3787c9c2616cf9b8b07705") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Only id, name, color, address and sort are NOT NULL; latitude, longitude, coordinates,
        // is_deleted and radius accept NULL. Any change here must be mirrored in onValidateSchema,
        // or validation rejects the table on open.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `locations` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `address` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `coordinates` TEXT, `is_deleted` INTEGER, `radius` REAL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is a single fixed slot; INSERT OR REPLACE overwrites it, so only one identity
        // hash is ever stored.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '330fa7222d851ee98604b8c7f043f08c')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only `locations` is dropped; room_master_table survives, and createAllTables overwrites
        // its row when it runs again.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `locations`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open so the invalidation tracker is set up on this connection before
        // anything observes `locations`.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before migration steps so that leftover FTS sync triggers cannot interfere with
        // table changes.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected layout for each column: the boolean is NOT NULL, and the int is the column's
        // position in the primary key (1 for id, 0 for the rest). For example, if a device table
        // had latitude created NOT NULL, its column would differ here and validation would fail.
        final Map<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(10);
        _columnsLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("radius", new TableInfo.Column("radius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(connection, "locations");
        // Any difference in columns, types, nullability, primary key, foreign keys or indices
        // fails validation, and Room reports the mismatch with both layouts printed.
        if (!_infoLocations.equals(_existingLocations)) {
          return new RoomOpenDelegate.ValidationResult(false, "locations(com.valnotix.wiw.data.location.LocationEntity).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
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
    // Only `locations` is tracked, with no shadow tables and no views mapped onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "locations");
  }

  @Override
  public void clearAllTables() {
    // false means no foreign-key handling is needed, since `locations` declares none; rows are
    // removed and the table stays.
    super.performClear(false, "locations");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocationsDao.class, LocationsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Both this set and the list below are empty: no automatic migrations exist, so no spec
    // instances are required.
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
  public LocationsDao locationsDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // inside synchronized stops two threads that both saw null from building two instances.
    if (_locationsDao != null) {
      return _locationsDao;
    } else {
      synchronized(this) {
        if(_locationsDao == null) {
          _locationsDao = new LocationsDao_Impl(this);
        }
        return _locationsDao;
      }
    }
  }
}
