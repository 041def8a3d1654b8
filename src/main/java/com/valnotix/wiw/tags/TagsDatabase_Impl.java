/*
 * Creates, checks and opens the SQLite file behind TagsDatabase through Room, and hands out its
 * DAO. Room drives the delegate from createOpenDelegate as it opens the file: it builds tables on
 * a new file, calls the migrate hooks around a version change, compares the live tag_entity table
 * with the expected shape, and starts change tracking on open. createInvalidationTracker and
 * clearAllTables both name tag_entity, so observers hear about writes and clears to it. tagsDao
 * builds its DAO once and shares it across threads through a volatile field.
 */
package com.valnotix.wiw.tags;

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
 * Room database at schema version 1, holding the single table `tag_entity`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagsDatabase_Impl extends TagsDatabase {
  // Volatile, so a thread that reads it as non-null outside the lock in tagsDao also sees a fully
  // built object.
  private volatile TagsDao _tagsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 plus two schema hashes; Room compares the first with the hash stored in
    // room_master_table to detect a file from a different schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "4cb7ee002a8e3a113b6b2322706b897c", "89ebb205aecf0b0e9441a4811eb5d918") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id is the TEXT primary key, so a second row with the same id conflicts; accountId and
        // name are both NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tag_entity` (`id` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into one fixed row; OR REPLACE keeps it a single row if this
        // runs on a file that already has it.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cb7ee002a8e3a113b6b2322706b897c')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only tag_entity is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tag_entity`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Hooks the invalidation tracker to each opened connection so that writes to tag_entity
        // reach observers.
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
        // Expected columns: only id has primary-key position 1, the 0s mark non-key columns, and
        // none has a default value.
        final Map<String, TableInfo.Column> _columnsTagEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsTagEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagEntity = new TableInfo("tag_entity", _columnsTagEntity, _foreignKeysTagEntity, _indicesTagEntity);
        // Reads the live table's layout; any difference from the expected description fails
        // validation and blocks the open.
        final TableInfo _existingTagEntity = TableInfo.read(connection, "tag_entity");
        if (!_infoTagEntity.equals(_existingTagEntity)) {
          // The failure message prints both the expected and the found table so the mismatch can
          // be read off directly.
          return new RoomOpenDelegate.ValidationResult(false, "tag_entity(com.valnotix.wiw.tags.TagEntity).\n"
                  + " Expected:\n" + _infoTagEntity + "\n"
                  + " Found:\n" + _existingTagEntity);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views depend on tag_entity.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tag_entity");
  }

  @Override
  public void clearAllTables() {
    // false: no foreign keys need switching off while the table is emptied.
    super.performClear(false, "tag_entity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter classes the DAO needs come from TagsDao_Impl, keyed by the DAO interface.
    _typeConvertersMap.put(TagsDao.class, TagsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so this set and the migration list below stay empty.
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
  public TagsDao tagsDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each building a TagsDao_Impl.
    if (_tagsDao != null) {
      return _tagsDao;
    } else {
      synchronized(this) {
        if(_tagsDao == null) {
          _tagsDao = new TagsDao_Impl(this);
        }
        return _tagsDao;
      }
    }
  }
}
