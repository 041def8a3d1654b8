/*
 * Defines the Room database at schema version 1 for the login_token table: how to create, drop and
 * validate it, how to track changes to it, and how to hand out its DAO. Room calls
 * createOpenDelegate when opening the file. The delegate creates the tables, records the identity
 * hash in room_master_table, and compares the stored login_token layout with the expected one.
 * loginTokenDao lazily builds one shared LoginTokenDao_Impl bound to this database.
 */
package com.valnotix.wiw.login.logintoken.data;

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
 * Room database at schema version 1, holding the single table `login_token`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginTokenDatabase_Impl extends LoginTokenDatabase {
  // Declared volatile so that a DAO set under the lock in loginTokenDao is seen by threads that
  // take the unlocked fast path.
  private volatile LoginTokenDao _loginTokenDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version. The two strings are the identity hashes Room
    // compares against what room_master_table holds to detect a schema change.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "7d34045c8387a3b44429058af6511a77", "e6826fff084aa18fc5e568e77aee4dda") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `login_token` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash equals the first hash given to the delegate, so the next open finds the
        // schema unchanged.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d34045c8387a3b44429058af6511a77')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only login_token is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `login_token`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsLoginToken = new HashMap<String, TableInfo.Column>(2);
        // Both columns are NOT NULL. id has primary key position 1, while token has 0, meaning it
        // is not part of the key.
        _columnsLoginToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLoginToken = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLoginToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginToken = new TableInfo("login_token", _columnsLoginToken, _foreignKeysLoginToken, _indicesLoginToken);
        final TableInfo _existingLoginToken = TableInfo.read(connection, "login_token");
        // Any difference in columns, types, nullability, keys or indices fails validation. The
        // message lists the expected layout next to the one found.
        if (!_infoLoginToken.equals(_existingLoginToken)) {
          return new RoomOpenDelegate.ValidationResult(false, "login_token(com.valnotix.wiw.login.logintoken.data.LoginTokenEntity).\n"
                  + " Expected:\n" + _infoLoginToken + "\n"
                  + " Found:\n" + _existingLoginToken);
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
    // There are no shadow tables or views, so only login_token is observed for invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "login_token");
  }

  @Override
  public void clearAllTables() {
    // The false flag tells Room that no foreign keys need handling while login_token is emptied.
    super.performClear(false, "login_token");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoginTokenDao.class, LoginTokenDao_Impl.getRequiredConverters());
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
  public LoginTokenDao loginTokenDao() {
    // Double-checked locking: the unsynchronized read avoids locking once the DAO exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (_loginTokenDao != null) {
      return _loginTokenDao;
    } else {
      synchronized(this) {
        if(_loginTokenDao == null) {
          _loginTokenDao = new LoginTokenDao_Impl(this);
        }
        return _loginTokenDao;
      }
    }
  }
}
