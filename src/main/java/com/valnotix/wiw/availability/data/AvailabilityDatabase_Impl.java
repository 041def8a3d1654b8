/*
 * Builds and checks the single-table SQLite schema behind AvailabilityDatabase and hands out its
 * DAO. On first open, the open delegate creates the availability table and a bookkeeping table
 * that holds the schema identity string. On every open it compares the live table with the
 * expected columns and starts invalidation tracking. The invalidation tracker and clearAllTables
 * name the same availability table, so a new table has to be added to the create, drop, validate,
 * tracker and clear steps together. The DAO is built lazily, once per database instance.
 */
package com.valnotix.wiw.availability.data;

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

@SuppressWarnings("unchecked")
public final class AvailabilityDatabase_Impl extends AvailabilityDatabase {
  /**
   * Cached DAO; volatile so that a value written inside the synchronized block of availabilityDao
   * is visible to threads that read it without taking the lock.
   */
  private volatile AvailabilityDao _availabilityDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1; the first string is the same value that createAllTables writes into
    // room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "6754ecf555028832551accbb19b0e936", "b86df111436f7768caf2c59c3ef3199c") {
      @Override
      public void createAllTables(SQLiteConnection connection) {
        // The column types and NOT NULL flags here must match the columns expected in
        // onValidateSchema, or a freshly created file would fail validation on open.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `availability` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `loginId` TEXT NOT NULL, `type` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `allDay` INTEGER NOT NULL, `notes` TEXT, `recurrence` TEXT, `recurrenceEnd` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with INSERT OR REPLACE keeps exactly one identity row however many
        // times this runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6754ecf555028832551accbb19b0e936')");
      }

      @Override
      public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `availability`");
      }

      @Override
      public void onCreate(SQLiteConnection connection) {
      }

      @Override
      public void onOpen(SQLiteConnection connection) {
        // Starts change tracking on each open so that observers of the availability table are told
        // about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(SQLiteConnection connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Expected shape of the availability table: id is the only primary-key column (position
        // 1), notes, recurrence and recurrenceEnd are the only nullable columns, and no foreign
        // keys or indices are expected.
        final Map<String, TableInfo.Column> _columnsAvailability = new HashMap<String, TableInfo.Column>(14);
        _columnsAvailability.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("loginId", new TableInfo.Column("loginId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("allDay", new TableInfo.Column("allDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("recurrence", new TableInfo.Column("recurrence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("recurrenceEnd", new TableInfo.Column("recurrenceEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailability.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAvailability = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAvailability = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailability = new TableInfo("availability", _columnsAvailability, _foreignKeysAvailability, _indicesAvailability);
        // Reads the real table from the open file; any difference in columns, keys or indices
        // makes the result invalid, and the message prints both shapes side by side.
        final TableInfo _existingAvailability = TableInfo.read(connection, "availability");
        if (!_infoAvailability.equals(_existingAvailability)) {
          return new RoomOpenDelegate.ValidationResult(false, "availability(com.valnotix.wiw.availability.data.AvailabilityEventEntity).\n"
                  + " Expected:\n" + _infoAvailability + "\n"
                  + " Found:\n" + _existingAvailability);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the availability table itself is observed.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "availability");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows from the availability table, the same single table that the tracker
    // watches.
    super.performClear(false, "availability");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists, for each DAO, the converter classes that DAO needs.
    _typeConvertersMap.put(AvailabilityDao.class, AvailabilityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist for schema version 1, so this set and the list below stay
    // empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AvailabilityDao availabilityDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads from each building a DAO.
    if (_availabilityDao != null) {
      return _availabilityDao;
    } else {
      synchronized(this) {
        if(_availabilityDao == null) {
          _availabilityDao = new AvailabilityDao_Impl(this);
        }
        return _availabilityDao;
      }
    }
  }
}
