/*
 * Opens, creates and checks the SQLite file that stores shift chains, and hands out its DAO. On
 * first creation the open delegate builds the shift_chains table and records an identity hash in
 * room_master_table. On each open it compares the table on disk, column by column, with the
 * expected schema and reports both schemas on a mismatch. The invalidation tracker watches
 * shift_chains so that writes made through the DAO reach observers. shiftChainDao builds one DAO
 * lazily on its first call and returns that same instance afterwards.
 */
package com.valnotix.wiw.data.shifts;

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
 * Room database at schema version 1, holding the single table `shift_chains`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftChainsDatabase_Impl extends ShiftChainsDatabase {
  // Cached DAO. It is volatile so that a thread which skips the lock in shiftChainDao still sees a
  // fully built instance.
  private volatile ShiftchainsDao _shiftchainsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 and two hashes. The first hash is the same literal written into
    // room_master_table in createAllTables, so the two must always change together with the table
    // definition.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "8d97e032242770da0195d21a66d6e9ec", "bcfe4d4bc470df971113868ac3f2705d") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The column names, types, NOT NULL flags and the key primary key must agree with the
        // column set built in onValidateSchema, or a freshly created file fails validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shift_chains` (`key` TEXT NOT NULL, `rrule` TEXT, `until` TEXT NOT NULL, `week` INTEGER NOT NULL, `weekdays` INTEGER, `timezone_id` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d97e032242770da0195d21a66d6e9ec')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shift_chains`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open, so the tracker is set up on the connection before any write to
        // shift_chains has to be reported.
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
        // Expected schema. In each entry the boolean marks NOT NULL and the integer gives the
        // column's place in the primary key, so key has 1 and every other column has 0; rrule, for
        // example, is nullable TEXT, as in the CREATE statement.
        final Map<String, TableInfo.Column> _columnsShiftChains = new HashMap<String, TableInfo.Column>(7);
        _columnsShiftChains.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftChains.put("rrule", new TableInfo.Column("rrule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftChains.put("until", new TableInfo.Column("until", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftChains.put("week", new TableInfo.Column("week", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftChains.put("weekdays", new TableInfo.Column("weekdays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftChains.put("timezone_id", new TableInfo.Column("timezone_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShiftChains.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShiftChains = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesShiftChains = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShiftChains = new TableInfo("shift_chains", _columnsShiftChains, _foreignKeysShiftChains, _indicesShiftChains);
        // Reads the columns, foreign keys and indices actually on disk. Any difference, such as a
        // missing count column or until becoming nullable, gives a failed result whose message
        // prints both schemas.
        final TableInfo _existingShiftChains = TableInfo.read(connection, "shift_chains");
        if (!_infoShiftChains.equals(_existingShiftChains)) {
          return new RoomOpenDelegate.ValidationResult(false, "shift_chains(com.valnotix.wiw.data.shifts.ShiftchainEntity).\n"
                  + " Expected:\n" + _infoShiftChains + "\n"
                  + " Found:\n" + _existingShiftChains);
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
    // There are no shadow tables or views, so only shift_chains itself is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shift_chains");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear that the schema has no foreign keys, so it simply empties
    // shift_chains.
    super.performClear(false, "shift_chains");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO reports an empty list, so no type converter has to be supplied from outside for it.
    _typeConvertersMap.put(ShiftchainsDao.class, ShiftchainsDao_Impl.getRequiredConverters());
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

  // Double-checked locking. The first null test avoids the lock once the DAO exists; the second
  // test, inside the lock, stops two threads that both saw null from building two DAOs.
  @Override
  public ShiftchainsDao shiftChainDao() {
    if (_shiftchainsDao != null) {
      return _shiftchainsDao;
    } else {
      synchronized(this) {
        if(_shiftchainsDao == null) {
          _shiftchainsDao = new ShiftchainsDao_Impl(this);
        }
        return _shiftchainsDao;
      }
    }
  }
}
