/*
 * Defines the Room database for the `People` table. It creates and drops the table, checks on open
 * that the stored structure matches the entity, and hands out one shared PeopleDao. Room drives
 * the open delegate's hooks while opening the file: table creation on a fresh file, the migrate
 * hooks, schema validation, and onOpen to start invalidation tracking. The DAO is built on first
 * request and reused for the life of this database object.
 */
package com.valnotix.wiw.data.people;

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
 * Room database at schema version 1, holding the single table `People`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PeopleDatabase_Impl extends PeopleDatabase {
  // volatile so that a DAO assigned under the lock in peopleDao() is seen fully built by threads
  // that read it without the lock.
  private volatile PeopleDao _peopleDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1, plus the identity strings that Room checks against the one recorded in
    // room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "e8e576b05df6878bcb3d02bcc61d22ba", "4bfb0357dc5055772fb39bef42e0aea3") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // person_id is the text primary key; person_token and person_mfaStatus are the only
        // nullable columns, matching the converters that may return null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `People` (`person_id` TEXT NOT NULL, `person_email` TEXT NOT NULL, `person_first_name` TEXT NOT NULL, `person_last_name` TEXT NOT NULL, `person_phone` TEXT NOT NULL, `person_token` TEXT, `person_mfaStatus` TEXT, PRIMARY KEY(`person_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity string in the fixed row 42; OR REPLACE keeps exactly one such row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8e576b05df6878bcb3d02bcc61d22ba')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only People and leaves room_master_table in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `People`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts invalidation tracking on this connection so that writes to People can notify
        // observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each Column gives the name, SQL type, NOT NULL flag, position in the primary key (1 only
        // for person_id), and no default.
        final Map<String, TableInfo.Column> _columnsPeople = new HashMap<String, TableInfo.Column>(7);
        _columnsPeople.put("person_id", new TableInfo.Column("person_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("person_email", new TableInfo.Column("person_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("person_first_name", new TableInfo.Column("person_first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("person_last_name", new TableInfo.Column("person_last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("person_phone", new TableInfo.Column("person_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("person_token", new TableInfo.Column("person_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeople.put("person_mfaStatus", new TableInfo.Column("person_mfaStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPeople = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPeople = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeople = new TableInfo("People", _columnsPeople, _foreignKeysPeople, _indicesPeople);
        // Reads the live structure of People from the open file.
        final TableInfo _existingPeople = TableInfo.read(connection, "People");
        // Any difference in columns, types, nullability, key, foreign keys or indices fails
        // validation, and the message shows both the expected and the found structure.
        if (!_infoPeople.equals(_existingPeople)) {
          return new RoomOpenDelegate.ValidationResult(false, "People(com.valnotix.wiw.data.people.PersonEntity).\n"
                  + " Expected:\n" + _infoPeople + "\n"
                  + " Found:\n" + _existingPeople);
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
    // Tracks only People, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "People");
  }

  @Override
  public void clearAllTables() {
    // Empties People through the base class.
    super.performClear(false, "People");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes it expects to be given; PeopleDao_Impl lists none.
    _typeConvertersMap.put(PeopleDao.class, PeopleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty because no auto migrations are declared.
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
  public PeopleDao peopleDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // null check inside the lock stops two threads from each creating one.
    if (_peopleDao != null) {
      return _peopleDao;
    } else {
      synchronized(this) {
        if(_peopleDao == null) {
          _peopleDao = new PeopleDao_Impl(this);
        }
        return _peopleDao;
      }
    }
  }
}
