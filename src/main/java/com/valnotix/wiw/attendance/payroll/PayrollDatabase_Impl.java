/*
 * Defines the concrete payroll database with two tables, `payroll` and `payrollHours`, and hands
 * out one DAO that is built on first use. When the database opens, Room calls createOpenDelegate.
 * The delegate creates the tables for a new file, checks an existing file's layout against the
 * expected TableInfo in onValidateSchema, and starts change tracking in onOpen. The same two table
 * names appear in the CREATE and DROP statements, the validation maps, the invalidation tracker
 * and clearAllTables, so renaming or adding a table means editing every one of those places.
 */
package com.valnotix.wiw.attendance.payroll;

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
public final class PayrollDatabase_Impl extends PayrollDatabase {
  // Null until payrollDao() first runs. It is volatile so that, with the double-checked lock,
  // other threads see a fully built DAO once it is set.
  private volatile PayrollDao _payrollDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 4. The first hash is the same string written into room_master_table by
    // createAllTables, and Room compares the stored value against it to tell whether a file
    // matches this schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(4, "662f9c00853c7623faa018d006f1adcb", "9c428fc61ce4c274560fe1633eeb9eed") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id is a plain primary key without AUTOINCREMENT, so callers supply the value. startDate
        // and endDate may be null, while isFinalized and isClosed are non-null integers.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `payroll` (`id` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `isFinalized` INTEGER NOT NULL, `isClosed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // payrollId is an ordinary integer column with no foreign key or index, so the schema
        // itself neither links these rows to a payroll nor removes them when that payroll is
        // deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `payrollHours` (`id` INTEGER NOT NULL, `payrollId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `typeLabel` TEXT NOT NULL, `userId` INTEGER NOT NULL, `positionId` INTEGER NOT NULL, `hours` REAL NOT NULL, `rate` REAL NOT NULL, `total` REAL NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, even if this method
        // runs against a file that already has one.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '662f9c00853c7623faa018d006f1adcb')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the two entity tables. room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `payroll`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `payrollHours`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open, so writes made later through this connection notify observers of
        // payroll or payrollHours.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The expected columns must mirror the CREATE statement exactly. For each column this
        // gives the type, the not-null flag and the primary-key position, which is 1 for id and 0
        // for the others, with no default value.
        final Map<String, TableInfo.Column> _columnsPayroll = new HashMap<String, TableInfo.Column>(5);
        _columnsPayroll.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayroll.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayroll.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayroll.put("isFinalized", new TableInfo.Column("isFinalized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayroll.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPayroll = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPayroll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayroll = new TableInfo("payroll", _columnsPayroll, _foreignKeysPayroll, _indicesPayroll);
        // Reads the table as it actually exists in the opened file, so the comparison below also
        // catches nullability or key differences, not just missing columns.
        final TableInfo _existingPayroll = TableInfo.read(connection, "payroll");
        // Returns on the first mismatch, so payrollHours is not checked when payroll already
        // differs. The message shows both layouts side by side.
        if (!_infoPayroll.equals(_existingPayroll)) {
          return new RoomOpenDelegate.ValidationResult(false, "payroll(com.valnotix.wiw.attendance.payroll.PayrollEntity).\n"
                  + " Expected:\n" + _infoPayroll + "\n"
                  + " Found:\n" + _existingPayroll);
        }
        // Nine columns, all non-null. hours, rate and total are REAL and must stay that way to
        // match the CREATE statement.
        final Map<String, TableInfo.Column> _columnsPayrollHours = new HashMap<String, TableInfo.Column>(9);
        _columnsPayrollHours.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayrollHours.put("payrollId", new TableInfo.Column("payrollId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayrollHours.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayrollHours.put("typeLabel", new TableInfo.Column("typeLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayrollHours.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayrollHours.put("positionId", new TableInfo.Column("positionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayrollHours.put("hours", new TableInfo.Column("hours", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayrollHours.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayrollHours.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPayrollHours = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPayrollHours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayrollHours = new TableInfo("payrollHours", _columnsPayrollHours, _foreignKeysPayrollHours, _indicesPayrollHours);
        final TableInfo _existingPayrollHours = TableInfo.read(connection, "payrollHours");
        if (!_infoPayrollHours.equals(_existingPayrollHours)) {
          return new RoomOpenDelegate.ValidationResult(false, "payrollHours(com.valnotix.wiw.attendance.payroll.PayrollHourEntity).\n"
                  + " Expected:\n" + _infoPayrollHours + "\n"
                  + " Found:\n" + _existingPayrollHours);
        }
        // Both tables matched, so the open continues with no error message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so only the two named tables are observed for
    // changes.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "payroll","payrollHours");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of both tables. This list must stay in step with the tracker's table list.
    super.performClear(false, "payroll", "payrollHours");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers PayrollDao against the converter classes its implementation reports, so the
    // builder can check that they were supplied.
    _typeConvertersMap.put(PayrollDao.class, PayrollDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty set: no auto-migration specs are required.
    return _requiredAutoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so this class contributes no automatic migration steps.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PayrollDao payrollDao() {
    // Fast path without the lock once the DAO exists. The recheck inside the lock makes two
    // threads that race here build only one PayrollDao_Impl.
    if (_payrollDao != null) {
      return _payrollDao;
    } else {
      synchronized(this) {
        if(_payrollDao == null) {
          _payrollDao = new PayrollDao_Impl(this);
        }
        return _payrollDao;
      }
    }
  }
}
