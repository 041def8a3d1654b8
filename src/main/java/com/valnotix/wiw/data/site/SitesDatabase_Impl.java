/*
 * Defines the Room database for site records at schema version 2, with one table, sites. When Room
 * opens the file it calls createOpenDelegate: createAllTables builds the schema on a fresh
 * database, onValidateSchema checks an existing one against the expected column layout, and onOpen
 * starts change tracking for the table named in createInvalidationTracker. The table name sites
 * must match across createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables. sitesDao hands out one shared DAO per database instance.
 */
package com.valnotix.wiw.data.site;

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
 * Room database at schema version 2, holding the single table `sites`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SitesDatabase_Impl extends SitesDatabase {
  // Volatile so that a DAO built under the lock in sitesDao is visible to threads that read it
  // without locking.
  private volatile SitesDao _sitesDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The version 2 and the first hash string go together with the hash that createAllTables
    // writes into room_master_table, so a schema change means changing all of them in step.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "4b6d434832c232129e8b900b9fae8099", "52a58248ab31012e782eb48feb89588f") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The nullable columns here (latitude, longitude, coordinates) must be declared notNull
        // false in onValidateSchema, and every other column must be NOT NULL there too. Any drift
        // between the two makes validation fail on an existing file.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sites` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `description` TEXT NOT NULL, `coordinates` TEXT, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash, and INSERT OR REPLACE keeps a single row even if this
        // runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b6d434832c232129e8b900b9fae8099')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sites`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Registers the connection with the invalidation tracker so that queries observing sites
        // are told about writes.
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
        // Capacity 11 is the column count. Each Column takes a name, a type, notNull and a
        // primary-key position: only id has position 1 and all others have 0, which matches
        // PRIMARY KEY(`id`).
        final Map<String, TableInfo.Column> _columnsSites = new HashMap<String, TableInfo.Column>(11);
        _columnsSites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSites.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSites = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSites = new TableInfo("sites", _columnsSites, _foreignKeysSites, _indicesSites);
        // Reads the live layout of sites. For example, if an old file lacked the coordinates
        // column, the two TableInfo objects differ and the result carries both descriptions in its
        // message.
        final TableInfo _existingSites = TableInfo.read(connection, "sites");
        if (!_infoSites.equals(_existingSites)) {
          return new RoomOpenDelegate.ValidationResult(false, "sites(com.valnotix.wiw.data.site.SiteEntity).\n"
                  + " Expected:\n" + _infoSites + "\n"
                  + " Found:\n" + _existingSites);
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sites");
  }

  @Override
  public void clearAllTables() {
    // Clears only sites, the same single table the tracker watches.
    super.performClear(false, "sites");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SitesDao.class, SitesDao_Impl.getRequiredConverters());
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
  public SitesDao sitesDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads that both saw null from each building a SitesDao_Impl.
    if (_sitesDao != null) {
      return _sitesDao;
    } else {
      synchronized(this) {
        if(_sitesDao == null) {
          _sitesDao = new SitesDao_Impl(this);
        }
        return _sitesDao;
      }
    }
  }
}
