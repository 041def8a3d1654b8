/*
 * Defines how the Room database for documents is created, checked and opened at schema version 1.
 * The open delegate builds the `documents` table and Room's bookkeeping table. On each open it
 * checks the live table against the expected columns and reports any mismatch with both
 * descriptions. The invalidation tracker watches the same table so observers of DAO queries learn
 * of writes, and the DAO is created lazily, once per database instance. No migrations,
 * auto-migration specs or type converters are declared.
 */
package com.valnotix.wiw.documents.data;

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
 * Room database at schema version 1, holding the single table `documents`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentsDatabase_Impl extends DocumentsDatabase {
  // Volatile so that a DAO published by one thread is seen fully built by others in the unlocked
  // check in documentsDao.
  private volatile DocumentsDao _documentsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Room compares the stored identity hash with the one given here to decide whether the file
    // matches this schema, so it must equal the value written in createAllTables.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "de7bb05986c1bde85644124adf323a27", "c3da52f1300aa58c53ea873423151e62") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The column types and NOT NULL flags here must agree with the TableInfo built in
        // onValidateSchema, or validation fails on the next open.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `documents` (`id` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `filename` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in a fixed row so that a later open can compare it with the
        // delegate's hash.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de7bb05986c1bde85644124adf323a27')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only `documents` is dropped; the bookkeeping table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `documents`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on each opened connection so that query observers are told of
        // writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each column is given as name, SQL type, not-null flag, position in the primary key (1
        // for id, 0 for the rest) and default value (none).
        final Map<String, TableInfo.Column> _columnsDocuments = new HashMap<String, TableInfo.Column>(6);
        _columnsDocuments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDocuments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocuments = new TableInfo("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
        // Reads the actual columns, foreign keys and indices from the open file; equality needs
        // every part to match.
        final TableInfo _existingDocuments = TableInfo.read(connection, "documents");
        if (!_infoDocuments.equals(_existingDocuments)) {
          // The message names the table and entity and prints the expected and found layouts one
          // after the other, which makes a mismatch easy to spot.
          return new RoomOpenDelegate.ValidationResult(false, "documents(com.valnotix.wiw.documents.data.DocumentEntity).\n"
                  + " Expected:\n" + _infoDocuments + "\n"
                  + " Found:\n" + _existingDocuments);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, only the `documents` table itself is tracked.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "documents");
  }

  @Override
  public void clearAllTables() {
    // The false flag says no foreign keys need handling while every row of `documents` is deleted.
    super.performClear(false, "documents");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter list is empty, so Room has no converter instances to supply.
    _typeConvertersMap.put(DocumentsDao.class, DocumentsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared, matching the empty auto-migration list below.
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
  public DocumentsDao documentsDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (_documentsDao != null) {
      return _documentsDao;
    } else {
      synchronized(this) {
        if(_documentsDao == null) {
          _documentsDao = new DocumentsDao_Impl(this);
        }
        return _documentsDao;
      }
    }
  }
}
