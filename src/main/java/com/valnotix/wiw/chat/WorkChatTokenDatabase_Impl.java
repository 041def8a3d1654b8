/*
 * Implements the database that holds the workchat_token table. It supplies the open delegate that
 * creates, drops and validates the schema at version 1, an invalidation tracker for that table,
 * and a lazily created DAO. On a fresh file Room calls createAllTables. When an existing file is
 * opened after a migration, onValidateSchema compares the live table with the expected columns,
 * and a mismatch fails with an expected-versus-found message. The identity hash written into
 * room_master_table lets Room check that the stored schema belongs to this class.
 */
package com.valnotix.wiw.chat;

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
public final class WorkChatTokenDatabase_Impl extends WorkChatTokenDatabase {
  private volatile WorkChatTokenDao _workChatTokenDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is schema version 1. The first hash string is the same one written into
    // room_master_table below, so the two must stay equal.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "a05e579b830720b5557f3fe92b3fff16", "ce4ca72563e89153d04dae96d963e4e1") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id is the primary key, which is what makes the DAO's INSERT OR REPLACE overwrite a row
        // with the same id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `workchat_token` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps one row under the fixed id 42, and OR REPLACE overwrites it
        // rather than adding another.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a05e579b830720b5557f3fe92b3fff16')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the data table is dropped here; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `workchat_token`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on each open, so observers of workchat_token are told when it
        // changes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected schema: id is INTEGER NOT NULL at primary-key position 1, and token is TEXT NOT
        // NULL at position 0, which means it is not part of the key.
        final Map<String, TableInfo.Column> _columnsWorkchatToken = new HashMap<String, TableInfo.Column>(2);
        _columnsWorkchatToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkchatToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices, so an existing table that has
        // either fails the comparison.
        final Set<TableInfo.ForeignKey> _foreignKeysWorkchatToken = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWorkchatToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkchatToken = new TableInfo("workchat_token", _columnsWorkchatToken, _foreignKeysWorkchatToken, _indicesWorkchatToken);
        final TableInfo _existingWorkchatToken = TableInfo.read(connection, "workchat_token");
        // TableInfo.read loads the table's actual structure from the connection. Any difference in
        // columns, types, nullability or keys makes equals false and the open fails with both
        // descriptions.
        if (!_infoWorkchatToken.equals(_existingWorkchatToken)) {
          return new RoomOpenDelegate.ValidationResult(false, "workchat_token(com.valnotix.wiw.chat.WorkChatTokenEntity).\n"
                  + " Expected:\n" + _infoWorkchatToken + "\n"
                  + " Found:\n" + _existingWorkchatToken);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so the tracker watches only workchat_token.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "workchat_token");
  }

  @Override
  public void clearAllTables() {
    // The false flag says the table has no foreign keys, so clearing needs no constraint handling.
    super.performClear(false, "workchat_token");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is mapped to its own, empty, converter list.
    _typeConvertersMap.put(WorkChatTokenDao.class, WorkChatTokenDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist for this schema version.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WorkChatTokenDao workChatTokenDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the check
    // inside synchronized makes sure only one instance is ever created.
    if (_workChatTokenDao != null) {
      return _workChatTokenDao;
    } else {
      synchronized(this) {
        if(_workChatTokenDao == null) {
          _workChatTokenDao = new WorkChatTokenDao_Impl(this);
        }
        return _workChatTokenDao;
      }
    }
  }
}
