package com.valnotix.wiw.timeoff;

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
 * Room database at schema version 1, holding the single table `TimeOffBalanceEntity`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeOffBalancesDatabase_Impl extends TimeOffBalancesDatabase {
  private volatile TimeOffBalancesDao _timeOffBalancesDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "b0aadc6578d5a730c5d4f464dc39083d", "756c419a07e46ede47f54300cc655936") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TimeOffBalanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `requestTypeId` TEXT NOT NULL, `balance` REAL NOT NULL, `availableBalance` REAL NOT NULL, `pendingRequests` INTEGER NOT NULL, `isCapped` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0aadc6578d5a730c5d4f464dc39083d')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TimeOffBalanceEntity`");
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
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsTimeOffBalanceEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsTimeOffBalanceEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffBalanceEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffBalanceEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffBalanceEntity.put("requestTypeId", new TableInfo.Column("requestTypeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffBalanceEntity.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffBalanceEntity.put("availableBalance", new TableInfo.Column("availableBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffBalanceEntity.put("pendingRequests", new TableInfo.Column("pendingRequests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffBalanceEntity.put("isCapped", new TableInfo.Column("isCapped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeOffBalanceEntity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTimeOffBalanceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTimeOffBalanceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeOffBalanceEntity = new TableInfo("TimeOffBalanceEntity", _columnsTimeOffBalanceEntity, _foreignKeysTimeOffBalanceEntity, _indicesTimeOffBalanceEntity);
        final TableInfo _existingTimeOffBalanceEntity = TableInfo.read(connection, "TimeOffBalanceEntity");
        if (!_infoTimeOffBalanceEntity.equals(_existingTimeOffBalanceEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "TimeOffBalanceEntity(com.valnotix.wiw.timeoff.TimeOffBalanceEntity).\n"
                  + " Expected:\n" + _infoTimeOffBalanceEntity + "\n"
                  + " Found:\n" + _existingTimeOffBalanceEntity);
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TimeOffBalanceEntity");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "TimeOffBalanceEntity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TimeOffBalancesDao.class, TimeOffBalancesDao_Impl.getRequiredConverters());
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
  public TimeOffBalancesDao balancesDao() {
    if (_timeOffBalancesDao != null) {
      return _timeOffBalancesDao;
    } else {
      synchronized(this) {
        if(_timeOffBalancesDao == null) {
          _timeOffBalancesDao = new TimeOffBalancesDao_Impl(this);
        }
        return _timeOffBalancesDao;
      }
    }
  }
}
