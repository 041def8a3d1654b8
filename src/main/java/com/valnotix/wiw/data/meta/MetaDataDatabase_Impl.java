/*
 * Tells Room how to open, check, clear and track the version 1 database behind MetaDataDatabase,
 * whose only table is `metadata`. On first creation the open delegate builds the table with an
 * autoincrementing id and a NOT NULL user text column, and writes the identity hash to
 * room_master_table. On every later open it validates the live table against the expected two
 * columns. The invalidation tracker watches just `metadata`, and metaDataDao() lazily creates one
 * MetaDataDao_Impl that every caller shares.
 */
package com.valnotix.wiw.data.meta;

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
 * Room database at schema version 1, holding the single table `metadata`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MetaDataDatabase_Impl extends MetaDataDatabase {
  // Shared DAO; volatile so the unsynchronized read in metaDataDao() never sees a half-built
  // object.
  private volatile MetaDataDao _metaDataDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 with its identity hashes; the first string must equal the one inserted into
    // room_master_table below.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "f3653e8da0132a385d613a9027864858", "e700a8cf2b64ce80ac332d50e45d5856") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // AUTOINCREMENT means an inserted NULL id receives a new number that is never reused from
        // deleted rows; user is required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single identity slot, replaced in place by OR REPLACE.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3653e8da0132a385d613a9027864858')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the data table; the identity row is rewritten when the tables are recreated.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `metadata`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts invalidation tracking on each open connection, so that observers learn of writes
        // to `metadata`.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS sync triggers before migration runs, so they cannot interfere with the
        // schema change.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsMetadata = new HashMap<String, TableInfo.Column>(2);
        // id is nullable (false) and is primary-key position 1; user is NOT NULL and not part of
        // the key. These flags must match the CREATE TABLE statement.
        _columnsMetadata.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetadata = new TableInfo("metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata);
        final TableInfo _existingMetadata = TableInfo.read(connection, "metadata");
        // Any difference fails validation, with both the expected and the found table layouts
        // included in the message.
        if (!_infoMetadata.equals(_existingMetadata)) {
          return new RoomOpenDelegate.ValidationResult(false, "metadata(com.valnotix.wiw.data.meta.MetaDataEntity).\n"
                  + " Expected:\n" + _infoMetadata + "\n"
                  + " Found:\n" + _existingMetadata);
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
    // Only `metadata` is observed; no shadow tables or views take part.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "metadata");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows without foreign-key handling, since the table declares no foreign keys.
    super.performClear(false, "metadata");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MetaDataDao.class, MetaDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, and no auto-migrations are returned below.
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
  public MetaDataDao metaDataDao() {
    // Fast path without a lock once created; the second null check under synchronized prevents a
    // duplicate DAO when two threads race.
    if (_metaDataDao != null) {
      return _metaDataDao;
    } else {
      synchronized(this) {
        if(_metaDataDao == null) {
          _metaDataDao = new MetaDataDao_Impl(this);
        }
        return _metaDataDao;
      }
    }
  }
}
