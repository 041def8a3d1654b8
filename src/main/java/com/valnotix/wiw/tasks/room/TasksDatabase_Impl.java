/*
 * Defines how Room creates, checks and tracks the two task tables, and hands out the single
 * TasksDao for this database. The open delegate creates both tables and records the identity hash
 * in room_master_table. Room uses that hash and onValidateSchema to confirm the file matches this
 * layout, with onValidateSchema rebuilding the expected columns and comparing them with what
 * SQLite reports. The invalidation tracker watches both tables so observers learn of writes. The
 * remaining overrides report that no type converters, auto-migration specs or auto-migrations are
 * needed.
 */
package com.valnotix.wiw.tasks.room;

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
 * Room database at schema version 1, holding the tables `TaskListEntity`, `TaskEntity`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TasksDatabase_Impl extends TasksDatabase {
  // Created lazily by tasksDao; volatile so that a DAO published by one thread is seen fully built
  // by the others.
  private volatile TasksDao _tasksDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The version 1 and the two hashes identify the schema. The first hash is also written into
    // room_master_table below, so the two must change together with the table layout.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "ba4713eff14eda1111553426598e983a", "7561650231d8772311eef39d1769418a") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // These column types, NOT NULL flags and primary keys must match the TableInfo built in
        // onValidateSchema, or validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TaskListEntity` (`accountId` TEXT, `type` INTEGER NOT NULL, `shiftTemplates` TEXT, `createdAt` TEXT, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `updatedAt` TEXT, `rrule` TEXT, `locations` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TaskEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `taskListId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keeps the identity hash in a single row with id 42, which Room reads on open to check
        // that the file belongs to this schema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba4713eff14eda1111553426598e983a')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the two entity tables; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TaskListEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TaskEntity`");
      }

      // No extra setup is needed after the tables are created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on each opened connection so writes to the two tables reach
        // observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any FTS content-sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Fails on the first table whose layout differs, giving the expected and found descriptions;
      // it succeeds only when both tables match.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsTaskListEntity = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are name, SQL type, NOT NULL, position in the primary key (0 means
        // not part of it), default value and origin; only id has position 1.
        _columnsTaskListEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskListEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskListEntity.put("shiftTemplates", new TableInfo.Column("shiftTemplates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskListEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskListEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskListEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskListEntity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskListEntity.put("rrule", new TableInfo.Column("rrule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskListEntity.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final Set<TableInfo.ForeignKey> _foreignKeysTaskListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTaskListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskListEntity = new TableInfo("TaskListEntity", _columnsTaskListEntity, _foreignKeysTaskListEntity, _indicesTaskListEntity);
        // Reads the table's live layout from SQLite to compare with the expected one.
        final TableInfo _existingTaskListEntity = TableInfo.read(connection, "TaskListEntity");
        if (!_infoTaskListEntity.equals(_existingTaskListEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "TaskListEntity(com.valnotix.wiw.tasks.room.TaskListEntity).\n"
                  + " Expected:\n" + _infoTaskListEntity + "\n"
                  + " Found:\n" + _existingTaskListEntity);
        }
        final Map<String, TableInfo.Column> _columnsTaskEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsTaskEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskEntity.put("taskListId", new TableInfo.Column("taskListId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTaskEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTaskEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskEntity = new TableInfo("TaskEntity", _columnsTaskEntity, _foreignKeysTaskEntity, _indicesTaskEntity);
        final TableInfo _existingTaskEntity = TableInfo.read(connection, "TaskEntity");
        if (!_infoTaskEntity.equals(_existingTaskEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "TaskEntity(com.valnotix.wiw.tasks.room.TaskEntity).\n"
                  + " Expected:\n" + _infoTaskEntity + "\n"
                  + " Found:\n" + _existingTaskEntity);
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
    // Watches both tables; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TaskListEntity","TaskEntity");
  }

  @Override
  public void clearAllTables() {
    // false tells Room there are no foreign keys to suspend while it empties both tables.
    super.performClear(false, "TaskListEntity","TaskEntity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO lists no converter classes, so none have to be supplied when the database is built.
    _typeConvertersMap.put(TasksDao.class, TasksDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no auto-migration spec instances are required.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist at schema version 1.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked locking. The unsynchronized read serves the common case, and the second
  // check inside the lock ensures only one TasksDao_Impl is ever built per database.
  @Override
  public TasksDao tasksDao() {
    if (_tasksDao != null) {
      return _tasksDao;
    } else {
      synchronized(this) {
        if(_tasksDao == null) {
          _tasksDao = new TasksDao_Impl(this);
        }
        return _tasksDao;
      }
    }
  }
}
