/*
 * Defines the Room database for the `positions` table and its name index. It creates them on a
 * fresh file, checks on open that the stored structure matches, and hands out one shared
 * PositionsDao. Room drives the open delegate's hooks: table creation, the migrate hooks, schema
 * validation, and invalidation tracking when a connection opens. Validation covers the index too,
 * so a file without index_positions_name fails even when its columns match.
 */
package com.valnotix.wiw.data.position;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database at schema version 1, holding the single table `positions`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionsDatabase_Impl extends PositionsDatabase {
  // volatile so that the DAO published under the lock in positionsDao() is seen fully built by
  // readers outside the lock.
  private volatile PositionsDao _positionsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1, plus the identity strings that Room checks against the one recorded in
    // room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "84ec1d100ffa0e85bff6d8dbd00fd2b3", "a891a053bf3957cd9d42d21da974e04e") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // A single-column INTEGER primary key makes id an alias of the rowid, so inserting a NULL
        // id gets a generated value. Every column except name is nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `positions` (`id` INTEGER, `accountId` INTEGER, `name` TEXT NOT NULL, `color` TEXT, `sort` INTEGER, `tipsTracking` INTEGER, `isDeleted` INTEGER, PRIMARY KEY(`id`))");
        // Non-unique index on name that backs the ORDER BY name queries in PositionsDao_Impl.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_positions_name` ON `positions` (`name`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity string in the fixed row 42; OR REPLACE keeps one such row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84ec1d100ffa0e85bff6d8dbd00fd2b3')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Dropping the table also drops its index; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `positions`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts invalidation tracking so that writes to positions reach observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears FTS sync triggers before migrating; no FTS tables are declared here.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsPositions = new HashMap<String, TableInfo.Column>(7);
        // id has no NOT NULL flag but is primary key position 1, matching the CREATE statement.
        _columnsPositions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositions.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositions.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositions.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositions.put("tipsTracking", new TableInfo.Column("tipsTracking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositions.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPositions = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPositions = new HashSet<TableInfo.Index>(1);
        // Expected index: named index_positions_name, non-unique, on name ascending; it must equal
        // what TableInfo.read finds.
        _indicesPositions.add(new TableInfo.Index("index_positions_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoPositions = new TableInfo("positions", _columnsPositions, _foreignKeysPositions, _indicesPositions);
        final TableInfo _existingPositions = TableInfo.read(connection, "positions");
        // Any mismatch fails validation, and the message carries both the expected and the found
        // structure.
        if (!_infoPositions.equals(_existingPositions)) {
          return new RoomOpenDelegate.ValidationResult(false, "positions(com.valnotix.wiw.data.position.PositionEntity).\n"
                  + " Expected:\n" + _infoPositions + "\n"
                  + " Found:\n" + _existingPositions);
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
    // Only positions is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "positions");
  }

  @Override
  public void clearAllTables() {
    // Empties positions through the base class.
    super.performClear(false, "positions");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PositionsDao_Impl lists no converters for the database to supply.
    _typeConvertersMap.put(PositionsDao.class, PositionsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty because no auto migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Empty because no auto migrations are declared.
    return _autoMigrations;
  }

  @Override
  public PositionsDao positionsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the inner null
    // check stops two threads from each creating one.
    if (_positionsDao != null) {
      return _positionsDao;
    } else {
      synchronized(this) {
        if(_positionsDao == null) {
          _positionsDao = new PositionsDao_Impl(this);
        }
        return _positionsDao;
      }
    }
  }
}
