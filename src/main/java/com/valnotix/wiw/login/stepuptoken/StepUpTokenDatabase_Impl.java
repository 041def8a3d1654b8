/*
 * Describes to Room how the version 1 step-up token store is created, dropped, checked and opened,
 * and hands out its one DAO. createOpenDelegate bundles the table DDL, a schema check that
 * compares the live table with the expected columns, and an open hook that starts invalidation
 * tracking for StepUpTokenEntity. stepUpTokenDao builds a StepUpTokenDao_Impl on first use and
 * returns that same object to every later caller.
 */
package com.valnotix.wiw.login.stepuptoken;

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
 * Room database at schema version 1, holding the single table `StepUpTokenEntity`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StepUpTokenDatabase_Impl extends StepUpTokenDatabase {
  // volatile lets the unlocked first check in stepUpTokenDao see a DAO fully built by another
  // thread.
  private volatile StepUpTokenDao _stepUpTokenDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first string is the same literal that createAllTables writes into room_master_table, so
    // the two must change together along with the version.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "899465ee66f717d464d704f70753eea4", "6487b38e33ad298dc3a49a00e2a42cf4") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id alone is the primary key, so together with the DAO's INSERT OR REPLACE the table
        // holds at most one row per id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `StepUpTokenEntity` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '899465ee66f717d464d704f70753eea4')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the entity table is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `StepUpTokenEntity`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open, not only on creation, so tracking is also set up for files that
        // already existed.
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
        final Map<String, TableInfo.Column> _columnsStepUpTokenEntity = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the primary-key position: 1 makes id the sole key column, and 0
        // on token keeps it out of the key.
        _columnsStepUpTokenEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpTokenEntity.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStepUpTokenEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStepUpTokenEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepUpTokenEntity = new TableInfo("StepUpTokenEntity", _columnsStepUpTokenEntity, _foreignKeysStepUpTokenEntity, _indicesStepUpTokenEntity);
        final TableInfo _existingStepUpTokenEntity = TableInfo.read(connection, "StepUpTokenEntity");
        // Any mismatch in columns, types, nullability, key, foreign keys or indices fails the
        // check, and the message prints the expected and found shapes side by side.
        if (!_infoStepUpTokenEntity.equals(_existingStepUpTokenEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "StepUpTokenEntity(com.valnotix.wiw.login.stepuptoken.StepUpTokenEntity).\n"
                  + " Expected:\n" + _infoStepUpTokenEntity + "\n"
                  + " Found:\n" + _existingStepUpTokenEntity);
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StepUpTokenEntity");
  }

  @Override
  public void clearAllTables() {
    // false states that no foreign keys are involved, matching the empty foreign-key set used in
    // validation.
    super.performClear(false, "StepUpTokenEntity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StepUpTokenDao.class, StepUpTokenDao_Impl.getRequiredConverters());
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
    // Empty: version 1 declares no automatic migrations.
    return _autoMigrations;
  }

  @Override
  public StepUpTokenDao stepUpTokenDao() {
    if (_stepUpTokenDao != null) {
      return _stepUpTokenDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // DAO.
        if(_stepUpTokenDao == null) {
          _stepUpTokenDao = new StepUpTokenDao_Impl(this);
        }
        return _stepUpTokenDao;
      }
    }
  }
}
