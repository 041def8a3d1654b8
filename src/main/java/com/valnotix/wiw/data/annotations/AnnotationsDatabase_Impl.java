/*
 * Room database class for AnnotationsDatabase at schema version 1, holding the one table
 * `annotations`. The open delegate creates the table and Room's master table on a fresh file. On
 * each open it sets up change tracking, and it checks that the table on disk matches the expected
 * columns before the database is used. There are no migrations and no auto-migrations, so the only
 * version this code accepts is 1. The DAO is created lazily on first request and then reused.
 */
package com.valnotix.wiw.data.annotations;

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
 * Room database at schema version 1, holding the single table `annotations`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnotationsDatabase_Impl extends AnnotationsDatabase {
  // Volatile so a DAO published by one thread is fully visible to others reading it without the
  // lock in annotationsDao.
  private volatile AnnotationsDao _annotationsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 plus two fixed strings that Room compares with what is stored on disk. The first
    // string is also the value written into room_master_table below, so the two must stay equal.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "5b0c496bed0ac5578d254f6f83183ca5", "56d4d508a1c1950dc22b02831300904b") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Column types and NOT NULL flags here must agree with onValidateSchema, or a newly
        // created database would fail its own check.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `annotations` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `allLocations` INTEGER NOT NULL, `locations` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT, `color` TEXT NOT NULL, `businessClosed` INTEGER NOT NULL, `noTimeOff` INTEGER NOT NULL, `announcement` INTEGER NOT NULL, `isCopy` INTEGER NOT NULL, `copyCount` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the first string passed to the delegate so later opens can compare it with the
        // stored value.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0c496bed0ac5578d254f6f83183ca5')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `annotations`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open and starts tracking writes to `annotations`, so observers can be told
        // when the table changes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration step; with no migrations supplied, version 1 is the only
        // schema this code opens.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape of the table. In each column the boolean is the NOT NULL flag and the
        // number is the position in the primary key, so only id has 1. locations and message are
        // the only nullable columns, matching the CREATE statement.
        final Map<String, TableInfo.Column> _columnsAnnotations = new HashMap<String, TableInfo.Column>(17);
        _columnsAnnotations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("allLocations", new TableInfo.Column("allLocations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("businessClosed", new TableInfo.Column("businessClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("noTimeOff", new TableInfo.Column("noTimeOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("announcement", new TableInfo.Column("announcement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("isCopy", new TableInfo.Column("isCopy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("copyCount", new TableInfo.Column("copyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnotations.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAnnotations = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAnnotations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnotations = new TableInfo("annotations", _columnsAnnotations, _foreignKeysAnnotations, _indicesAnnotations);
        final TableInfo _existingAnnotations = TableInfo.read(connection, "annotations");
        // TableInfo equality compares columns, foreign keys and indices. Any difference, such as a
        // column that has become nullable, produces a failed result that shows both the expected
        // and the found schema.
        if (!_infoAnnotations.equals(_existingAnnotations)) {
          return new RoomOpenDelegate.ValidationResult(false, "annotations(com.valnotix.wiw.data.annotations.AnnotationEntity).\n"
                  + " Expected:\n" + _infoAnnotations + "\n"
                  + " Found:\n" + _existingAnnotations);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps because the schema has no shadow tables and no views; only `annotations` is
    // tracked.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "annotations");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows from `annotations`; the false argument reflects that the schema declares no
    // foreign keys.
    super.performClear(false, "annotations");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the DAO interface to the converter list the DAO reports, which is empty.
    _typeConvertersMap.put(AnnotationsDao.class, AnnotationsDao_Impl.getRequiredConverters());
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
    // No auto-migrations exist, so the list is empty whatever specs are passed in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AnnotationsDao annotationsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock keeps two threads from each creating one.
    if (_annotationsDao != null) {
      return _annotationsDao;
    } else {
      synchronized(this) {
        if(_annotationsDao == null) {
          _annotationsDao = new AnnotationsDao_Impl(this);
        }
        return _annotationsDao;
      }
    }
  }
}
