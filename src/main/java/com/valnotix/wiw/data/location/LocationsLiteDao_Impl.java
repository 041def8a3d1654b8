/*
 * Reads and writes rows of `locations_lite` (id, name, nullable address, deleted flag) for
 * LocationsLiteDatabase. Writes block the caller and run inside a transaction, through adapters
 * built once in the constructor that bind an entity's fields into fixed SQL. The two lookups
 * suspend and run read-only, and each row is mapped back to a LocationLiteEntity by one shared
 * converter method. The deleted Boolean is stored as 0 or 1, and on reading any nonzero value
 * counts as true.
 */
package com.valnotix.wiw.data.location;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room access to the table `locations_lite`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationsLiteDao_Impl implements LocationsLiteDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused by both insert overloads.
  private final EntityInsertAdapter<LocationLiteEntity> __insertAdapterOfLocationLiteEntity;

  private final EntityDeleteOrUpdateAdapter<LocationLiteEntity> __deleteAdapterOfLocationLiteEntity;

  public LocationsLiteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLocationLiteEntity = new EntityInsertAdapter<LocationLiteEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert whose id already exists overwrite that row instead of
        // failing, so insert also acts as an update.
        return "INSERT OR REPLACE INTO `locations_lite` (`id`,`name`,`address`,`deleted`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationLiteEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        // address is the only nullable column; name and deleted are NOT NULL in the table, and id
        // is bound as a primitive long.
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAddress());
        }
        // true binds 1 and false binds 0.
        final int _tmp = entity.getDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__deleteAdapterOfLocationLiteEntity = new EntityDeleteOrUpdateAdapter<LocationLiteEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on the primary key alone, so the entity's other fields are ignored; an id that
        // is not present deletes nothing.
        return "DELETE FROM `locations_lite` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationLiteEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final LocationLiteEntity location) {
    // false, true: the block is not read-only and is wrapped in a transaction, so a failed write
    // is rolled back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLocationLiteEntity.insert(_connection, location);
      return null;
    });
  }

  @Override
  public void insert(final List<LocationLiteEntity> locations) {
    // The whole list goes in within one transaction, so if one row fails none are kept; an empty
    // list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLocationLiteEntity.insert(_connection, locations);
      return null;
    });
  }

  @Override
  public void delete(final LocationLiteEntity location) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfLocationLiteEntity.handle(_connection, location);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // id=id is true for every row with a non-NULL id, and id is NOT NULL, so every row is removed.
    final String _sql = "DELETE FROM locations_lite WHERE id=id";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // finally closes the statement even when step throws, so it is never left open on the
      // connection.
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public Object getAllLocations(final Continuation<? super List<LocationLiteEntity>> $completion) {
    final String _sql = "SELECT * FROM locations_lite ORDER BY name ASC";
    // true, false: read-only and outside a transaction, with the list delivered through the
    // continuation. Rows are sorted by name ascending; an empty table gives an empty list.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<LocationLiteEntity> _result = new ArrayList<LocationLiteEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_LocationLiteEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLocationById(final long locationId, final Continuation<? super LocationLiteEntity> $completion) {
    final String _sql = "SELECT * FROM locations_lite WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, locationId);
        final LocationLiteEntity _result;
        // id is the primary key, so at most one row matches; when none does, the result is null.
        if (_stmt.step()) {
          _result = __entityStatementConverter_LocationLiteEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters need to be registered, because every column maps directly to a long, a String
    // or a boolean.
    return Collections.emptyList();
  }

  private LocationLiteEntity __entityStatementConverter_LocationLiteEntity(@NonNull final SQLiteStatement statement) {
    // Column positions are looked up by name, so the column order of SELECT * does not matter; a
    // missing column throws.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
    final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
    final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted");
    final long _tmpId;
    _tmpId = statement.getLong(_columnIndexOfId);
    final String _tmpName;
    _tmpName = statement.getText(_columnIndexOfName);
    final String _tmpAddress;
    if (statement.isNull(_columnIndexOfAddress)) {
      _tmpAddress = null;
    } else {
      _tmpAddress = statement.getText(_columnIndexOfAddress);
    }
    final boolean _tmpDeleted;
    // Example: a stored 1 gives true, 0 gives false, and 2 also gives true.
    _tmpDeleted = ((int) (statement.getLong(_columnIndexOfDeleted))) != 0;
    return new LocationLiteEntity(_tmpId,_tmpName,_tmpAddress,_tmpDeleted);
  }
}
