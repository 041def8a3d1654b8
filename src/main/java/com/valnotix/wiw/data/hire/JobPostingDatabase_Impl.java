/*
 * Creates, opens and checks the SQLite schema for job postings: one table of 26 non-null columns
 * keyed by a text id. Room gets the open delegate from createOpenDelegate. That delegate builds
 * the table and stores the schema hash on first creation, and it compares the live table with the
 * expected columns on later opens. It also starts invalidation tracking once a connection opens.
 * jobPostingDao builds the DAO on first request and shares it afterwards.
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
 * Room database at schema version 1, holding the single table `job_postings`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JobPostingDatabase_Impl extends JobPostingDatabase {
  // Cached DAO. Being volatile lets jobPostingDao read it without the lock and still see a
  // completely constructed object.
  private volatile JobPostingDao _jobPostingDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 with its two identity hashes. The first must equal the hash inserted into
    // room_master_table in createAllTables, since later opens read that row back and compare it
    // with this value.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "37cae0b01810f1f6a0abb57c96e92d6d", "b851be76ff4b7a1abde302ba3c9c8dad") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // All 26 columns are NOT NULL. The four flag and count columns hasQuestions, active, watch
        // and applicationCount are INTEGER, and every other column, list-like ones such as
        // scheduleIds and watchers included, is TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `job_postings` (`id` TEXT NOT NULL, `scheduleIds` TEXT NOT NULL, `positionId` TEXT NOT NULL, `title` TEXT NOT NULL, `jobType` TEXT NOT NULL, `address` TEXT NOT NULL, `placeId` TEXT NOT NULL, `place` TEXT NOT NULL, `description` TEXT NOT NULL, `questions` TEXT NOT NULL, `hasQuestions` INTEGER NOT NULL, `active` INTEGER NOT NULL, `watch` INTEGER NOT NULL, `accountId` TEXT NOT NULL, `accountName` TEXT NOT NULL, `accountSubdomain` TEXT NOT NULL, `url` TEXT NOT NULL, `applicationCount` INTEGER NOT NULL, `userId` TEXT NOT NULL, `watchers` TEXT NOT NULL, `activatedAt` TEXT NOT NULL, `deactivatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `visitedAt` TEXT NOT NULL, `deletedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the schema hash in the single row with id 42. INSERT OR REPLACE
        // overwrites that row instead of adding another if creation runs again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37cae0b01810f1f6a0abb57c96e92d6d')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only job_postings; the master table and its stored hash stay.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `job_postings`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Begins invalidation tracking for this connection so that observers of job_postings can
        // be notified.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text-search sync triggers ahead of any migration; no full-text table is
        // declared here.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected columns, one per column of the CREATE statement, in the order name, SQL type,
        // not-null, primary-key position and default. Every column has the not-null flag set to
        // true, matching the NOT NULL in the DDL.
        final Map<String, TableInfo.Column> _columnsJobPostings = new HashMap<String, TableInfo.Column>(26);
        // Key position 1 on id alone makes it the single-column primary key; all other columns use
        // 0.
        _columnsJobPostings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("scheduleIds", new TableInfo.Column("scheduleIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("positionId", new TableInfo.Column("positionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("jobType", new TableInfo.Column("jobType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("place", new TableInfo.Column("place", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("questions", new TableInfo.Column("questions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("hasQuestions", new TableInfo.Column("hasQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("watch", new TableInfo.Column("watch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("accountSubdomain", new TableInfo.Column("accountSubdomain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("applicationCount", new TableInfo.Column("applicationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("watchers", new TableInfo.Column("watchers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("activatedAt", new TableInfo.Column("activatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("deactivatedAt", new TableInfo.Column("deactivatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("visitedAt", new TableInfo.Column("visitedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostings.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysJobPostings = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesJobPostings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobPostings = new TableInfo("job_postings", _columnsJobPostings, _foreignKeysJobPostings, _indicesJobPostings);
        // Reads the columns, foreign keys and indices that the file actually holds for
        // job_postings.
        final TableInfo _existingJobPostings = TableInfo.read(connection, "job_postings");
        // A mismatch in any column, key or index fails validation. For example, if the file were
        // missing visitedAt, the Found table lacks that entry, the comparison is false, and the
        // message shows both layouts.
        if (!_infoJobPostings.equals(_existingJobPostings)) {
          return new RoomOpenDelegate.ValidationResult(false, "job_postings(com.valnotix.wiw.data.hire.JobPostingEntity).\n"
                  + " Expected:\n" + _infoJobPostings + "\n"
                  + " Found:\n" + _existingJobPostings);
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
    // Only job_postings is tracked; with no shadow tables or views, both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "job_postings");
  }

  @Override
  public void clearAllTables() {
    // false states that no foreign keys have to be dealt with while the table is emptied,
    // consistent with the empty foreign-key set.
    super.performClear(false, "job_postings");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // JobPostingDao maps to an empty list, so it needs no converter classes from the database.
    _typeConvertersMap.put(JobPostingDao.class, new ArrayList<Class<?>>());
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
    // No automatic migrations are declared, so they take no part in moving past version 1.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public JobPostingDao jobPostingDao() {
    // Double-checked locking. Once the DAO is set, callers return without locking, and the
    // re-check under the lock keeps two racing threads from building two DAOs.
    if (_jobPostingDao != null) {
      return _jobPostingDao;
    } else {
      synchronized(this) {
        if(_jobPostingDao == null) {
          _jobPostingDao = new JobPostingDao_Impl(this);
        }
        return _jobPostingDao;
      }
    }
  }
}
