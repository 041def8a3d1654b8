/*
 * Backs the accounts database with a single `accounts` table on top of Room. createOpenDelegate
 * supplies the callbacks Room runs around opening the file: creating or dropping the table,
 * checking the live schema against the expected column list, and starting change tracking on open.
 * createInvalidationTracker names the one observed table, clearAllTables empties it, and
 * accountsDao lazily builds one shared AccountsDao_Impl bound to this database. The table name
 * "accounts" recurs in the DDL, the validation, the tracker and the clear call, so a rename must
 * touch each of them.
 */
package com.valnotix.wiw.account;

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

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AccountsDatabase_Impl extends AccountsDatabase {
  // Cached DAO. It is volatile so that a value published inside the synchronized block in
  // accountsDao is seen fully built by threads that read it without the lock.
  private volatile AccountsDao _accountsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Passes schema version 5 and two hashes. The first must equal the value createAllTables
    // writes into room_master_table, because Room compares the stored hash with it when opening.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(5, "613ec180ce13c93e29a0c8e1546cccaa", "7585d99288cd1fd7097ef717b2007144") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS makes this harmless on a file that already has the table. The types and
        // NOT NULL flags here must agree with the map built in onValidateSchema; for example,
        // masterPlanId is the only INTEGER id column left nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER NOT NULL, `masterId` INTEGER NOT NULL, `masterPlanId` INTEGER, `countryId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `logo` TEXT NOT NULL, `company` TEXT NOT NULL, `subdomain` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `planId` INTEGER NOT NULL, `planExpires` TEXT, `planType` INTEGER NOT NULL, `features` TEXT NOT NULL, `attendanceExpires` TEXT, `timeZoneId` INTEGER NOT NULL, `billingType` INTEGER NOT NULL, `refEmployees` INTEGER NOT NULL, `settings` TEXT, `attendanceAlertManager` INTEGER NOT NULL, `attendanceAlertEmployee` INTEGER NOT NULL, `industryId` INTEGER NOT NULL, `payrollDate` TEXT NOT NULL, `isDemo` INTEGER NOT NULL, `trialLength` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `convertedAt` TEXT, `isDeactivated` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `timeZoneName` TEXT, `toggles` TEXT NOT NULL, `employeeCount` INTEGER NOT NULL, `userCount` INTEGER NOT NULL, `subscriptions` TEXT NOT NULL, `place` TEXT, `locationCount` INTEGER NOT NULL, `country` TEXT, `referredBy` TEXT, `refStatus` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for id 42 and overwrites any earlier hash instead
        // of failing on the primary key.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '613ec180ce13c93e29a0c8e1546cccaa')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the accounts table is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `accounts`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open, so the tracker built in createInvalidationTracker is initialised on
        // this connection.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any full-text-search sync triggers before migrations change the schema.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Expected shape of `accounts`, with one entry per column (38, matching the capacity
        // hint). Each Column takes the name, the SQL type, a not-null flag, the primary-key
        // position (0 means not in the key), a default value and its origin.
        final Map<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(38);
        // id is the only key column, at position 1, matching PRIMARY KEY(`id`) in the DDL.
        _columnsAccounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("masterId", new TableInfo.Column("masterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here mirrors the missing NOT NULL on masterPlanId in the DDL; changing only one
        // side makes validation fail.
        _columnsAccounts.put("masterPlanId", new TableInfo.Column("masterPlanId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("subdomain", new TableInfo.Column("subdomain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("planId", new TableInfo.Column("planId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("planExpires", new TableInfo.Column("planExpires", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("planType", new TableInfo.Column("planType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("attendanceExpires", new TableInfo.Column("attendanceExpires", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("timeZoneId", new TableInfo.Column("timeZoneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("billingType", new TableInfo.Column("billingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("refEmployees", new TableInfo.Column("refEmployees", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("attendanceAlertManager", new TableInfo.Column("attendanceAlertManager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("attendanceAlertEmployee", new TableInfo.Column("attendanceAlertEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("industryId", new TableInfo.Column("industryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("payrollDate", new TableInfo.Column("payrollDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("isDemo", new TableInfo.Column("isDemo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("trialLength", new TableInfo.Column("trialLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("convertedAt", new TableInfo.Column("convertedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("isDeactivated", new TableInfo.Column("isDeactivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("timeZoneName", new TableInfo.Column("timeZoneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("toggles", new TableInfo.Column("toggles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("employeeCount", new TableInfo.Column("employeeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("userCount", new TableInfo.Column("userCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("locationCount", new TableInfo.Column("locationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("referredBy", new TableInfo.Column("referredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("refStatus", new TableInfo.Column("refStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table declares no foreign keys or indices, so both sets stay empty, and
        // TableInfo.read must report the same for equality to hold.
        final Set<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        // Reads the live table's columns, keys and indices from the open connection for
        // comparison.
        final TableInfo _existingAccounts = TableInfo.read(connection, "accounts");
        if (!_infoAccounts.equals(_existingAccounts)) {
          // A mismatch is returned as an invalid result that carries both the expected and found
          // descriptions, so the differing column can be read from the message.
          return new ValidationResult(false, "accounts(com.valnotix.wiw.account.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        // Reached only when the live table equals the expected one.
        return new ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because nothing here is an FTS shadow table or a view; only `accounts`
    // is tracked.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts");
  }

  @Override
  public void clearAllTables() {
    // Empties the accounts table through the base class; false states that the schema has no
    // foreign keys to take into account while clearing.
    super.performClear(false, "accounts");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation needs, so they can be checked when
    // the database is built.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountsDao.class, AccountsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set on each call: no auto-migration specs are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Likewise empty, so no automatic migrations are contributed for any version step.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AccountsDao accountsDao() {
    // Fast path without locking once the DAO exists.
    if (_accountsDao != null) {
      return _accountsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both pass the first test still create
        // only one AccountsDao_Impl.
        if(_accountsDao == null) {
          _accountsDao = new AccountsDao_Impl(this);
        }
        return _accountsDao;
      }
    }
  }
}
