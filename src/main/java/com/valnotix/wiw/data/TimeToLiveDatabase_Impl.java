/*
 * Sets up a Room database with one table, ttl, keyed by tableName and with a lastRefresh text
 * column. The open delegate creates or drops that table, records a schema identity in Room's
 * master table, and starts invalidation tracking on each open. On validation it compares the live
 * table's shape with the expected one and fails with an expected/found message when they differ.
 * The DAO is built lazily once per database object and then shared. No type converters,
 * auto-migration specs or auto-migrations are registered.
 */
package com.valnotix.wiw.data;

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
 * Room database at schema version 1, holding the single table `ttl`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeToLiveDatabase_Impl extends TimeToLiveDatabase {
  // volatile so that a DAO published by one thread is seen fully built by others on the
  // unsynchronized fast path in timeToLiveDao.
  private volatile TimeToLiveDao _timeToLiveDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 plus two identity strings. Room compares the identity recorded in the database
    // file against these to tell whether the stored schema matches.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "b84f934d8a01303d7430c5a942597792", "025399e3a13f4072ef45af93795b354d") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Both columns are NOT NULL and tableName is the primary key, which is what makes the
        // DAO's INSERT OR REPLACE act as one row per table name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ttl` (`tableName` TEXT NOT NULL, `lastRefresh` TEXT NOT NULL, PRIMARY KEY(`tableName`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the same identity string given to the delegate, so a later open can check that
        // the file holds this schema.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b84f934d8a01303d7430c5a942597792')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only ttl is dropped; Room's master table is not touched here.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ttl`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts tracking ttl changes on every open, so observers of the table are told when it is
        // written.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes Room's FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Builds the expected shape of ttl so it can be compared with what is actually in the
        // file.
        final Map<String, TableInfo.Column> _columnsTtl = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, SQL type, NOT NULL, and primary-key position, where 1 marks
        // tableName as the first key column and 0 marks lastRefresh as outside the key.
        _columnsTtl.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtl.put("lastRefresh", new TableInfo.Column("lastRefresh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTtl = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTtl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTtl = new TableInfo("ttl", _columnsTtl, _foreignKeysTtl, _indicesTtl);
        final TableInfo _existingTtl = TableInfo.read(connection, "ttl");
        // Any difference in columns, nullability, keys or indices fails validation. For example, a
        // file whose lastRefresh allowed NULL would return false with both shapes in the message.
        if (!_infoTtl.equals(_existingTtl)) {
          return new RoomOpenDelegate.ValidationResult(false, "ttl(com.valnotix.wiw.data.TimeToLiveEntity).\n"
                  + " Expected:\n" + _infoTtl + "\n"
                  + " Found:\n" + _existingTtl);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: ttl has no shadow tables and no views depend on it.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ttl is observed for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ttl");
  }

  @Override
  public void clearAllTables() {
    // Empties ttl through Room's shared clear routine.
    super.performClear(false, "ttl");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no required converters, so its entry maps to an empty list.
    _typeConvertersMap.put(TimeToLiveDao.class, TimeToLiveDao_Impl.getRequiredConverters());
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
  public TimeToLiveDao timeToLiveDao() {
    // The fast path returns without locking once the DAO exists. Inside the lock the second null
    // check stops two threads that both saw null from each building a DAO.
    if (_timeToLiveDao != null) {
      return _timeToLiveDao;
    } else {
      synchronized(this) {
        if(_timeToLiveDao == null) {
          _timeToLiveDao = new TimeToLiveDao_Impl(this);
        }
        return _timeToLiveDao;
      }
    }
  }
}
