/*
 * Creates, opens and checks the SQLite schema for hire applications: one table of 26 non-null
 * columns keyed by a text id. When Room opens the database it uses the delegate from
 * createOpenDelegate. On first creation the delegate builds the table and records the schema hash.
 * On every later open it compares the live table with the expected column list, and once the
 * connection is open it starts change tracking. The DAO is built from this database on first
 * request and then shared by every caller.
 */
package com.valnotix.wiw.data.hire;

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
 * Room database at schema version 1, holding the single table `hire_applications`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HireApplicationDatabase_Impl extends HireApplicationDatabase {
  // Cached DAO. It is volatile so that a thread reading it outside the lock in hireApplicationDao
  // sees a fully built instance once another thread has set it.
  private volatile HireApplicationDao _hireApplicationDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 plus two identity hashes that Room checks against the file. The first hash
    // must stay equal to the value that createAllTables writes into room_master_table, because
    // later opens compare the stored value with it.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "1050b108505ed572e2f59f0551b3a794", "9fe044461abe2ed6b1c631ff61dfd01e") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column is NOT NULL, the timestamp texts included, so a row with any missing value
        // is refused. Order is quoted with backquotes because it is an SQL keyword.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hire_applications` (`id` TEXT NOT NULL, `personId` TEXT NOT NULL, `postingId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `details` TEXT NOT NULL, `workHistory` TEXT NOT NULL, `availability` TEXT NOT NULL, `stageId` TEXT NOT NULL, `order` TEXT NOT NULL, `rating` INTEGER NOT NULL, `appliedAt` TEXT NOT NULL, `startDate` TEXT NOT NULL, `questions` TEXT NOT NULL, `isManual` INTEGER NOT NULL, `source` TEXT NOT NULL, `files` TEXT NOT NULL, `notes` TEXT NOT NULL, `previousStageId` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table holds one row, id 42, carrying the schema hash. INSERT OR REPLACE keeps
        // it to that single row however many times creation runs.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1050b108505ed572e2f59f0551b3a794')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Removes only the data table and leaves room_master_table in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `hire_applications`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts invalidation tracking on each open, so observers of hire_applications can be told
        // when it changes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears full-text-search sync triggers before a migration runs; this schema declares no
        // full-text tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The expected shape of the table, one entry per column of the CREATE statement; the
        // capacity of 26 matches that column count. Each Column takes the name, SQL type, not-null
        // flag, position in the primary key (0 when outside it) and default value.
        final Map<String, TableInfo.Column> _columnsHireApplications = new HashMap<String, TableInfo.Column>(26);
        // id is the only column with key position 1, which makes it the sole primary-key column.
        _columnsHireApplications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("personId", new TableInfo.Column("personId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("postingId", new TableInfo.Column("postingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("workHistory", new TableInfo.Column("workHistory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("availability", new TableInfo.Column("availability", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("stageId", new TableInfo.Column("stageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("appliedAt", new TableInfo.Column("appliedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("questions", new TableInfo.Column("questions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("isManual", new TableInfo.Column("isManual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("previousStageId", new TableInfo.Column("previousStageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHireApplications.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHireApplications = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHireApplications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHireApplications = new TableInfo("hire_applications", _columnsHireApplications, _foreignKeysHireApplications, _indicesHireApplications);
        // Reads the live table's columns, foreign keys and indices over the open connection.
        final TableInfo _existingHireApplications = TableInfo.read(connection, "hire_applications");
        // Any difference fails the open. For example, if the entity made phone nullable while the
        // file still holds NOT NULL, the two phone Columns differ, and the message prints both the
        // Expected and the Found table.
        if (!_infoHireApplications.equals(_existingHireApplications)) {
          return new RoomOpenDelegate.ValidationResult(false, "hire_applications(com.valnotix.wiw.data.hire.HireApplicationEntity).\n"
                  + " Expected:\n" + _infoHireApplications + "\n"
                  + " Found:\n" + _existingHireApplications);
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
    // Tracks only hire_applications. The empty maps mean there are no shadow tables or views to
    // route onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hire_applications");
  }

  @Override
  public void clearAllTables() {
    // Passing false marks the table as having no foreign keys to handle while clearing, which fits
    // the empty foreign-key set declared above.
    super.performClear(false, "hire_applications");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with an empty converter list, so the database is asked to supply no
    // converter classes for it.
    _typeConvertersMap.put(HireApplicationDao.class, new ArrayList<Class<?>>());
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
    // Empty, so none of the path for upgrading past version 1 comes from automatic migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HireApplicationDao hireApplicationDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads that both saw null from each building a DAO.
    if (_hireApplicationDao != null) {
      return _hireApplicationDao;
    } else {
      synchronized(this) {
        if(_hireApplicationDao == null) {
          _hireApplicationDao = new HireApplicationDao_Impl(this);
        }
        return _hireApplicationDao;
      }
    }
  }
}
