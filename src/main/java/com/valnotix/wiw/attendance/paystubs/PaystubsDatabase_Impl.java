/*
 * Creates, checks and clears the single paystubs table for Room, and hands out one shared DAO. On
 * open, Room uses the delegate's version and identity hash to decide whether to create, migrate or
 * validate. Validation compares the live table with the expected twenty columns. The invalidation
 * tracker watches that one table, clearAllTables empties it, and paystubsDao builds its DAO once,
 * lazily, on the first call.
 */
package com.valnotix.wiw.attendance.paystubs;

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
 * Room database at schema version 4, holding the single table `paystubs`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaystubsDatabase_Impl extends PaystubsDatabase {
  // The field is volatile so that a DAO published by one thread is seen fully built by other
  // threads during paystubsDao's unlocked first check.
  private volatile PaystubsDao _paystubsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 4 and the first hash must match what createAllTables writes. If the stored hash
    // differs, Room refuses to open the file rather than read a changed schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(4, "b08939d9e258bb2eb3e749e9ca0b2a2d", "c809da00b908088f77195c8c063177b9") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // All 20 columns are NOT NULL and checkPayrollId alone is the key, so inserting a paystub
        // with an existing checkPayrollId conflicts with the stored row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `paystubs` (`checkPayrollId` TEXT NOT NULL, `payPeriodId` INTEGER NOT NULL, `checkEmployeeId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `payDate` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `grossPay` REAL NOT NULL, `netPay` REAL NOT NULL, `hasPreviewError` INTEGER NOT NULL, `hoursWorked` REAL NOT NULL, `hoursRemaining` REAL NOT NULL, `isPending` INTEGER NOT NULL, `isCurrentPayroll` INTEGER NOT NULL, `noCheckData` INTEGER NOT NULL, `paymentMethod` TEXT NOT NULL, `reimbursements` REAL NOT NULL, `deductions` REAL NOT NULL, `taxes` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`checkPayrollId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the same identity hash that was passed to the delegate; OR REPLACE keeps it a
        // single row if this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b08939d9e258bb2eb3e749e9ca0b2a2d')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the entity table and leaves room_master_table in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `paystubs`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on each open so that change notifications for paystubs start working for that
        // connection.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before migrations and removes full-text-search sync triggers; this schema declares
        // no FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The expected schema is rebuilt by hand here. It must match the CREATE statement column
        // for column, or validation fails on every open.
        final Map<String, TableInfo.Column> _columnsPaystubs = new HashMap<String, TableInfo.Column>(20);
        // The arguments are name, SQL type, NOT NULL, primary key position and default. A position
        // of 1 marks checkPayrollId as the first key column, and 0 marks a non-key column.
        _columnsPaystubs.put("checkPayrollId", new TableInfo.Column("checkPayrollId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("payPeriodId", new TableInfo.Column("payPeriodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("checkEmployeeId", new TableInfo.Column("checkEmployeeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("payDate", new TableInfo.Column("payDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("grossPay", new TableInfo.Column("grossPay", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("netPay", new TableInfo.Column("netPay", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("hasPreviewError", new TableInfo.Column("hasPreviewError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("hoursWorked", new TableInfo.Column("hoursWorked", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("hoursRemaining", new TableInfo.Column("hoursRemaining", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("isCurrentPayroll", new TableInfo.Column("isCurrentPayroll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("noCheckData", new TableInfo.Column("noCheckData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("reimbursements", new TableInfo.Column("reimbursements", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("deductions", new TableInfo.Column("deductions", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("taxes", new TableInfo.Column("taxes", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaystubs.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added only to the live table would
        // fail validation.
        final Set<TableInfo.ForeignKey> _foreignKeysPaystubs = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPaystubs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaystubs = new TableInfo("paystubs", _columnsPaystubs, _foreignKeysPaystubs, _indicesPaystubs);
        // Reads the table as it exists in the file; equals then compares its name, columns,
        // foreign keys and indices.
        final TableInfo _existingPaystubs = TableInfo.read(connection, "paystubs");
        if (!_infoPaystubs.equals(_existingPaystubs)) {
          // The message names the entity class and prints both schemas, and Room reports it when
          // it rejects the database.
          return new RoomOpenDelegate.ValidationResult(false, "paystubs(com.valnotix.wiw.attendance.paystubs.PaystubEntity).\n"
                  + " Expected:\n" + _infoPaystubs + "\n"
                  + " Found:\n" + _existingPaystubs);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only writes to paystubs trigger invalidation.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "paystubs");
  }

  @Override
  public void clearAllTables() {
    // Passes false because the table has no foreign keys, so no foreign key checks need deferring
    // while it is emptied.
    super.performClear(false, "paystubs");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO needs, keyed by DAO class, so Room can check them against the
    // converters supplied when the database was built.
    _typeConvertersMap.put(PaystubsDao.class, PaystubsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, because no auto-migration specs or auto-migrations are declared.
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
  public PaystubsDao paystubsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_paystubsDao != null) {
      return _paystubsDao;
    } else {
      synchronized(this) {
        if(_paystubsDao == null) {
          _paystubsDao = new PaystubsDao_Impl(this);
        }
        return _paystubsDao;
      }
    }
  }
}
