/*
 * Creates, opens and checks a store of per-user JSON text at schema version 2: one table of two
 * non-null text columns keyed by userId. The open delegate creates the table and records the
 * schema hash on first creation. On later opens it checks the live table against the expected two
 * columns, and it starts change tracking once the connection is open. The DAO is created on first
 * request and shared afterwards, and its own converter list is reported to the database.
 */
package com.valnotix.wiw.data.identity;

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
 * Room database at schema version 2, holding the single table `launchdarkly_attributes`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IdentityDatabase_Impl extends IdentityDatabase {
  // Cached DAO. volatile lets identityDao return it outside the lock and still see a fully built
  // instance.
  private volatile IdentityDao _identityDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 2 pairs with the first hash, the same value inserted into room_master_table below.
    // Later opens compare the stored hash with this one.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "4cbfeb7c8e707690cc6cabc0555c7a13", "b4d15a69d11627d1706af973a3290e9a") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // userId is the primary key, so the table holds at most one row per user, and jsonData
        // carries that user's data as a single text value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `launchdarkly_attributes` (`userId` TEXT NOT NULL, `jsonData` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the schema hash; INSERT OR REPLACE keeps it to one row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cbfeb7c8e707690cc6cabc0555c7a13')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the data table is dropped; the master table is left as it is.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `launchdarkly_attributes`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts invalidation tracking on each open so observers of the table can be told of
        // changes.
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
        // Two expected columns matching the CREATE statement. userId is at key position 1, and
        // jsonData, at 0, is outside the key.
        final Map<String, TableInfo.Column> _columnsLaunchdarklyAttributes = new HashMap<String, TableInfo.Column>(2);
        _columnsLaunchdarklyAttributes.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLaunchdarklyAttributes.put("jsonData", new TableInfo.Column("jsonData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLaunchdarklyAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLaunchdarklyAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLaunchdarklyAttributes = new TableInfo("launchdarkly_attributes", _columnsLaunchdarklyAttributes, _foreignKeysLaunchdarklyAttributes, _indicesLaunchdarklyAttributes);
        // Reads the table's actual columns, foreign keys and indices from the file.
        final TableInfo _existingLaunchdarklyAttributes = TableInfo.read(connection, "launchdarkly_attributes");
        // Any difference fails the open. For example, if jsonData were nullable in the file, its
        // Column would differ and the message would show the Expected and Found layouts.
        if (!_infoLaunchdarklyAttributes.equals(_existingLaunchdarklyAttributes)) {
          return new RoomOpenDelegate.ValidationResult(false, "launchdarkly_attributes(com.valnotix.wiw.data.identity.LDAttributesEntity).\n"
                  + " Expected:\n" + _infoLaunchdarklyAttributes + "\n"
                  + " Found:\n" + _existingLaunchdarklyAttributes);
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
    // Tracks just the one table; the empty maps mean no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "launchdarkly_attributes");
  }

  @Override
  public void clearAllTables() {
    // false marks that no foreign keys need handling while the table is cleared.
    super.performClear(false, "launchdarkly_attributes");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // This entry takes the list the DAO reports about itself, so Room checks the converters
    // supplied to the database against whatever IdentityDao_Impl names.
    _typeConvertersMap.put(IdentityDao.class, IdentityDao_Impl.getRequiredConverters());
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
    // No automatic migrations are declared here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public IdentityDao identityDao() {
    // Double-checked locking. The unlocked read serves callers once the DAO exists, and the locked
    // re-check stops two threads from both building one.
    if (_identityDao != null) {
      return _identityDao;
    } else {
      synchronized(this) {
        if(_identityDao == null) {
          _identityDao = new IdentityDao_Impl(this);
        }
        return _identityDao;
      }
    }
  }
}
