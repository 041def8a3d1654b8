/*
 * Describes the users_lite table to Room and hands out its DAO. The delegate returned by
 * createOpenDelegate creates or drops the table, starts invalidation tracking on each open, and
 * checks that an existing table matches the expected columns. createInvalidationTracker and
 * clearAllTables act on that same single table. usersLiteDao lazily builds one UsersLiteDao_Impl,
 * and every later call returns that same instance.
 */
package com.valnotix.wiw.data.user;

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
 * Room database at schema version 1, holding the single table `users_lite`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersLiteDatabase_Impl extends UsersLiteDatabase {
  // Built at most once by usersLiteDao; volatile so that the unlocked first read sees a fully
  // constructed instance.
  private volatile UsersLiteDao _usersLiteDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 plus the identity hash that createAllTables also writes into room_master_table.
    // The CREATE statement and onValidateSchema must describe the same columns, or opening the
    // database fails validation.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "1d1c077179fdc9ba37172b414f1eb39b", "87af26909391ee5589b86d53af857ce9") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Nullability here must match the notNull flags in onValidateSchema. avatarUrl,
        // avatarCacheUrl and avatarSize are the only nullable columns, and id is the primary key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `users_lite` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `type` INTEGER NOT NULL, `locations` TEXT NOT NULL, `positions` TEXT NOT NULL, `avatarUrl` TEXT, `avatarCacheUrl` TEXT, `avatarSize` TEXT, `timeZoneName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id is the primary key, so INSERT OR REPLACE overwrites the single hash row instead of
        // adding another one when creation runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d1c077179fdc9ba37172b414f1eb39b')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only users_lite and leaves room_master_table in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `users_lite`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up invalidation tracking on the connection each time the database is opened.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration step and removes FTS sync triggers from the file.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape of users_lite. Each Column takes a name, a type affinity, notNull, a
        // primary-key position (1 for id, 0 for the rest), a default value (none here) and its
        // origin.
        final Map<String, TableInfo.Column> _columnsUsersLite = new HashMap<String, TableInfo.Column>(10);
        _columnsUsersLite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersLite.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersLite.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersLite.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersLite.put("locations", new TableInfo.Column("locations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersLite.put("positions", new TableInfo.Column("positions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersLite.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersLite.put("avatarCacheUrl", new TableInfo.Column("avatarCacheUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersLite.put("avatarSize", new TableInfo.Column("avatarSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersLite.put("timeZoneName", new TableInfo.Column("timeZoneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected table has no foreign keys and no indices.
        final Set<TableInfo.ForeignKey> _foreignKeysUsersLite = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUsersLite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersLite = new TableInfo("users_lite", _columnsUsersLite, _foreignKeysUsersLite, _indicesUsersLite);
        // Reads the actual columns, keys and indices from the file. If the table is absent, the
        // result has no columns and cannot equal the expected description, so validation fails as
        // well.
        final TableInfo _existingUsersLite = TableInfo.read(connection, "users_lite");
        if (!_infoUsersLite.equals(_existingUsersLite)) {
          // The message names the entity class and prints both descriptions, so a mismatch such as
          // a column whose notNull flag differs shows up side by side.
          return new RoomOpenDelegate.ValidationResult(false, "users_lite(com.valnotix.wiw.data.user.UserLiteEntity).\n"
                  + " Expected:\n" + _infoUsersLite + "\n"
                  + " Found:\n" + _existingUsersLite);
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
    // Only users_lite is observed; with no shadow tables and no views, both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users_lite");
  }

  @Override
  public void clearAllTables() {
    // Passes false for foreign keys, matching the empty foreign-key set validated for users_lite.
    super.performClear(false, "users_lite");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter classes the DAO needs come from UsersLiteDao_Impl, keyed by the DAO interface.
    _typeConvertersMap.put(UsersLiteDao.class, UsersLiteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no auto-migration specs. getAutoMigrations likewise returns an empty
    // list and ignores the specs map it is given.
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
  public UsersLiteDao usersLiteDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second null
    // check inside synchronized stops two racing threads from each building their own instance.
    if (_usersLiteDao != null) {
      return _usersLiteDao;
    } else {
      synchronized(this) {
        if(_usersLiteDao == null) {
          _usersLiteDao = new UsersLiteDao_Impl(this);
        }
        return _usersLiteDao;
      }
    }
  }
}
