/*
 * Reads and writes rows of the locations table, keyed by a numeric id, turning each row into a
 * LocationEntity and back. Writes go through DBUtil.performBlocking as transactions that block the
 * calling thread, while the two reads go through performSuspending as read-only work that
 * completes the given continuation. Inserts replace any row with the same id, and deletes work by
 * id, by entity or on every row. One LocationConverters instance serves both the insert binding
 * and the row reader, storing the coordinates array as text.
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
 * Room access to the table `locations`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationsDao_Impl implements LocationsDao {
  private final RoomDatabase __db;

  // Binds all ten columns of a LocationEntity for insert; it is used for both the single and the
  // list insert.
  private final EntityInsertAdapter<LocationEntity> __insertAdapterOfLocationEntity;

  // Binds only the id, so deleting an entity removes whatever row shares its id, whatever the
  // other fields hold.
  private final EntityDeleteOrUpdateAdapter<LocationEntity> __deleteAdapterOfLocationEntity;

  // One converter instance is used for both directions, so the text written for coordinates is
  // read back by the same converter.
  private final LocationConverters __locationConverters = new LocationConverters();

  public LocationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLocationEntity = new EntityInsertAdapter<LocationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `locations` (`id`,`name`,`color`,`address`,`latitude`,`longitude`,`coordinates`,`is_deleted`,`radius`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindLong(3, entity.getColor());
        statement.bindText(4, entity.getAddress());
        // The nullable Float fields are bound as NULL when absent and otherwise widened to double.
        // For example, 0.1f is stored as 0.10000000149011612 and becomes 0.1f again when the
        // reader casts it back.
        if (entity.getLatitude() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getLongitude());
        }
        // The converter's text result may be null, in which case column 7 is stored as NULL.
        final String _tmp = __locationConverters.fromFloatArray(entity.getCoordinates());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        // A three-state Boolean maps to SQL as null to NULL, true to 1 and false to 0.
        final Integer _tmp_1 = entity.isDeleted() == null ? null : (entity.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        if (entity.getRadius() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getRadius());
        }
        // sort is bound as a plain long with no null check.
        statement.bindLong(10, entity.getSort());
      }
    };
    this.__deleteAdapterOfLocationEntity = new EntityDeleteOrUpdateAdapter<LocationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `locations` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final LocationEntity location) {
    // The arguments mark the work as not read-only and run inside a transaction; a list insert is
    // therefore applied within that single transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLocationEntity.insert(_connection, location);
      return null;
    });
  }

  @Override
  public void insert(final List<LocationEntity> locations) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLocationEntity.insert(_connection, locations);
      return null;
    });
  }

  @Override
  public void delete(final long locationId) {
    // Deletes by the raw id. If no row matches, nothing is removed and no error is raised.
    final String _sql = "DELETE FROM locations WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, locationId);
        // A single step executes the DELETE; it returns no rows.
        _stmt.step();
      } finally {
        // The statement is closed in finally so that a failed step does not leave it open.
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void delete(final LocationEntity location) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Uses the id-only delete binding, the same effect as delete(long) with the entity's id.
      __deleteAdapterOfLocationEntity.handle(_connection, location);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // id=id is true for each row whose id is not NULL; inserts always bind id as a number, so
    // every stored row qualifies.
    final String _sql = "DELETE FROM locations WHERE id=id";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public Object getAllLocations(final Continuation<? super List<LocationEntity>> $completion) {
    final String _sql = "SELECT * FROM locations";
    // Runs read-only and outside a transaction. The result reaches the caller through the
    // continuation, and the returned Object is the coroutine's suspend marker or the value itself.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<LocationEntity> _result = new ArrayList<LocationEntity>();
        // Each true step yields one row, so an empty table gives an empty list rather than null.
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_LocationEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLocationById(final long locationId, final Continuation<? super LocationEntity> $completion) {
    final String _sql = "SELECT * FROM locations WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, locationId);
        final LocationEntity _result;
        // Only the first matching row is read. With no match the result is null, so callers must
        // handle a missing location.
        if (_stmt.step()) {
          _result = __entityStatementConverter_LocationEntity(_stmt);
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
    // This DAO needs no converter classes from the database, because LocationConverters is created
    // here directly.
    return Collections.emptyList();
  }

  // Looks up each column by name and throws if a column is missing from the result. Columns mapped
  // to nullable fields are checked with isNull first, so NULL becomes null instead of 0.
  private LocationEntity __entityStatementConverter_LocationEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
    final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
    final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
    final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
    final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
    final int _columnIndexOfCoordinates = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coordinates");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
    final int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "radius");
    final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
    final long _tmpId;
    _tmpId = statement.getLong(_columnIndexOfId);
    final String _tmpName;
    _tmpName = statement.getText(_columnIndexOfName);
    final int _tmpColor;
    // color and sort are stored as long and narrowed to int, so a stored value outside the int
    // range wraps.
    _tmpColor = (int) (statement.getLong(_columnIndexOfColor));
    final String _tmpAddress;
    _tmpAddress = statement.getText(_columnIndexOfAddress);
    final Float _tmpLatitude;
    if (statement.isNull(_columnIndexOfLatitude)) {
      _tmpLatitude = null;
    } else {
      // Stored doubles are narrowed to float, which matches the widening done on insert but drops
      // any precision beyond float.
      _tmpLatitude = (float) (statement.getDouble(_columnIndexOfLatitude));
    }
    final Float _tmpLongitude;
    if (statement.isNull(_columnIndexOfLongitude)) {
      _tmpLongitude = null;
    } else {
      _tmpLongitude = (float) (statement.getDouble(_columnIndexOfLongitude));
    }
    final float[] _tmpCoordinates;
    final String _tmp;
    if (statement.isNull(_columnIndexOfCoordinates)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfCoordinates);
    }
    // The converter receives null when the column is NULL; what it returns then is up to
    // LocationConverters.
    _tmpCoordinates = __locationConverters.toFloatArray(_tmp);
    final Boolean _tmpIsDeleted;
    if (statement.isNull(_columnIndexOfIsDeleted)) {
      _tmpIsDeleted = null;
    } else {
      // Any non-zero value reads as true, so a stored 2 gives true, just as 1 does.
      _tmpIsDeleted = ((int) (statement.getLong(_columnIndexOfIsDeleted))) != 0;
    }
    final Double _tmpRadius;
    if (statement.isNull(_columnIndexOfRadius)) {
      _tmpRadius = null;
    } else {
      _tmpRadius = statement.getDouble(_columnIndexOfRadius);
    }
    final int _tmpSort;
    _tmpSort = (int) (statement.getLong(_columnIndexOfSort));
    // The constructor takes the ten values in the same order as the columns of the INSERT
    // statement.
    return new LocationEntity(_tmpId,_tmpName,_tmpColor,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpCoordinates,_tmpIsDeleted,_tmpRadius,_tmpSort);
  }
}
