/*
 * Opens, creates and checks the participants database for Room at schema version 1.
 * createOpenDelegate supplies the table and Room's master table on first creation, then on each
 * open validates the table found on disk against the expected columns and reports a failed result
 * with both descriptions when they differ. The invalidation tracker and clearAllTables cover only
 * participants, no auto-migrations are declared, and the DAO is built once on first request and
 * then shared.
 */
package com.valnotix.wiw.chat.participant;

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
 * Room database at schema version 1, holding the single table `participants`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantDatabase_Impl extends ParticipantDatabase {
  // Volatile, so a thread that sees a non-null value on the unlocked read also sees the fully
  // built DAO.
  private volatile ParticipantDao _participantDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first string is the same one createAllTables writes as identity_hash in
    // room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "688983685eb9401874364fb834bc0bd8", "ee9405be0f26dc8fe0a149b72a92effc") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Every column except locations and positions is NOT NULL, which is why the DAO binds NULL
        // only for those two; id alone forms the primary key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `participants` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `locations` TEXT, `positions` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row here, so creating again overwrites
        // the stored hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '688983685eb9401874364fb834bc0bd8')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only participants; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `participants`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs each time a connection opens, so change tracking is set up before any DAO query
        // uses it.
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
        // Each entry gives name, type, not-null flag, primary key position (1 for id, 0 for the
        // rest) and no default; every flag must agree with the CREATE TABLE statement above or
        // validation fails.
        final Map<String, TableInfo.Column> _columnsParticipants = new HashMap<String, TableInfo.Column>(7);
        _columnsParticipants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipants.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipants.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipants.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipants.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipants.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipants.put("positions", new TableInfo.Column("positions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysParticipants = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesParticipants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParticipants = new TableInfo("participants", _columnsParticipants, _foreignKeysParticipants, _indicesParticipants);
        final TableInfo _existingParticipants = TableInfo.read(connection, "participants");
        // The comparison covers columns, foreign keys and indices, so a table on disk that differs
        // in any of them, such as locations made NOT NULL, is reported as invalid.
        if (!_infoParticipants.equals(_existingParticipants)) {
          return new RoomOpenDelegate.ValidationResult(false, "participants(com.valnotix.wiw.chat.participant.ParticipantEntity).\n"
                  + " Expected:\n" + _infoParticipants + "\n"
                  + " Found:\n" + _existingParticipants);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so only writes to participants notify observers.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "participants");
  }

  @Override
  public void clearAllTables() {
    // Empties participants while keeping the table and its schema.
    super.performClear(false, "participants");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its required converters, which is an empty list.
    _typeConvertersMap.put(ParticipantDao.class, ParticipantDao_Impl.getRequiredConverters());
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
    return _autoMigrations;
  }

  @Override
  public ParticipantDao participantDao() {
    // Checked once without the lock for speed and again inside it, so two threads arriving
    // together cannot each create a DAO.
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new ParticipantDao_Impl(this);
        }
        return _participantDao;
      }
    }
  }
}
