/*
 * Implements the Room database that holds one table, `announcements`. Its open delegate creates
 * that table, records the schema identity hash, and checks an existing table against the expected
 * columns when the database is opened. The invalidation tracker watches the same table. The single
 * DAO is built lazily on first request and then reused.
 */
package com.valnotix.wiw.announcement.model;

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

@SuppressWarnings({"deprecation", "removal"})
public final class AppAnnouncementDatabase_Impl extends AppAnnouncementDatabase {
  // Stays null until appAnnouncementDao() first runs; volatile so a DAO built on one thread is
  // seen fully built by any other.
  private volatile AppAnnouncementDao _appAnnouncementDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1, plus two hash strings that are compared with the identity stored in
    // room_master_table to tell whether the on-disk schema matches this code.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "97954e25890ff729037203f8fb5dafb3", "5535ade999dec3bc4163b150d71a713c") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS makes this a no-op when the table is already there; each column is NOT
        // NULL and `id` alone is the primary key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `announcements` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `scope` TEXT NOT NULL, `showClose` INTEGER NOT NULL, `showUpdateNow` INTEGER NOT NULL, `showUseWebsite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string as the first hash in the delegate constructor,
        // so a later open sees a matching identity; OR REPLACE keeps a single row at id 42.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97954e25890ff729037203f8fb5dafb3')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `announcements`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Registers the tracker against the live connection so that writes to `announcements` can
        // notify observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsAnnouncements = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, SQL type, not-null flag, primary key position, default value and
        // origin; position 1 marks `id` as the only key column, and 0 on the other columns means
        // they are not part of the key.
        _columnsAnnouncements.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("showClose", new TableInfo.Column("showClose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("showUpdateNow", new TableInfo.Column("showUpdateNow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncements.put("showUseWebsite", new TableInfo.Column("showUseWebsite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAnnouncements = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAnnouncements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnouncements = new TableInfo("announcements", _columnsAnnouncements, _foreignKeysAnnouncements, _indicesAnnouncements);
        // Reads the table as it actually exists on disk, for comparison with the expected
        // description built above.
        final TableInfo _existingAnnouncements = TableInfo.read(connection, "announcements");
        // Any difference in columns, types, nullability, keys or indices fails validation; the
        // message carries both descriptions so the mismatch can be read directly.
        if (!_infoAnnouncements.equals(_existingAnnouncements)) {
          return new RoomOpenDelegate.ValidationResult(false, "announcements(com.valnotix.wiw.announcement.model.AppAnnouncementEntity).\n"
                  + " Expected:\n" + _infoAnnouncements + "\n"
                  + " Found:\n" + _existingAnnouncements);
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "announcements");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of `announcements` through the base class, passing false as its first
    // argument.
    super.performClear(false, "announcements");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO implementation reports the converter classes it needs; the map ties that list to the
    // DAO interface.
    _typeConvertersMap.put(AppAnnouncementDao.class, AppAnnouncementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty list: no automatic migrations exist between schema versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AppAnnouncementDao appAnnouncementDao() {
    // Fast path without locking once the DAO exists.
    if (_appAnnouncementDao != null) {
      return _appAnnouncementDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one instance.
        if(_appAnnouncementDao == null) {
          _appAnnouncementDao = new AppAnnouncementDao_Impl(this);
        }
        return _appAnnouncementDao;
      }
    }
  }
}
