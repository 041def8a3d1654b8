/*
 * Reads and writes rows of sites and maps each row to and from a SiteEntity. The constructor
 * prepares an insert adapter and a delete adapter that bind entity fields to parameters. The write
 * methods run these adapters, or fixed DELETE statements, through blocking calls on a writable
 * connection inside a transaction. The two list queries return RxJava Singles, the id lookup is a
 * suspending call, and all three reads share one private row converter. Coordinates pass through
 * SiteConverters as text, latitude and longitude are stored as nullable REAL, and isDeleted is
 * stored as 0 or 1.
 */
package com.valnotix.wiw.data.site;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room access to the table `sites`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SitesDao_Impl implements SitesDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SiteEntity> __insertAdapterOfSiteEntity;

  private final EntityDeleteOrUpdateAdapter<SiteEntity> __deleteAdapterOfSiteEntity;

  // Turns the coordinates float array into text and back. The insert binding and the row converter
  // both use it.
  private final SiteConverters __siteConverters = new SiteConverters();

  public SitesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSiteEntity = new EntityInsertAdapter<SiteEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a site whose id already exists overwrite that row, so re-inserting a
        // site updates it in place.
        return "INSERT OR REPLACE INTO `sites` (`id`,`accountId`,`locationId`,`name`,`color`,`address`,`latitude`,`longitude`,`description`,`coordinates`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SiteEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getLocationId());
        statement.bindText(4, entity.getName());
        statement.bindText(5, entity.getColor());
        statement.bindText(6, entity.getAddress());
        if (entity.getLatitude() == null) {
          statement.bindNull(7);
        } else {
          // A Float latitude is widened to double for the REAL column, and reading narrows it back
          // to float. Every float is exactly representable as a double, so 12.5f is stored as 12.5
          // and comes back as 12.5f.
          statement.bindDouble(7, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLongitude());
        }
        statement.bindText(9, entity.getDescription());
        // If the converter returns null for the coordinates, the parameter is bound as SQL NULL.
        final String _tmp = __siteConverters.fromFloatArray(entity.getCoordinates());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        // true is stored as 1 and false as 0.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    this.__deleteAdapterOfSiteEntity = new EntityDeleteOrUpdateAdapter<SiteEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes match on id only, so the other fields of the passed entity are ignored.
        return "DELETE FROM `sites` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SiteEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Single<List<SiteEntity>> getAllSites() {
    final String _sql = "SELECT * FROM sites";
    // The flags ask for a read-only connection with no transaction. An empty table gives an empty
    // list, not an error.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<SiteEntity> _result = new ArrayList<SiteEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_SiteEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getSiteById(final long siteId, final Continuation<? super SiteEntity> $completion) {
    // With a bound non-null id, IS matches just as = would. Only the first matching row is read,
    // and no match returns null.
    final String _sql = "SELECT * FROM sites WHERE id IS ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, siteId);
        final SiteEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_SiteEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Single<List<SiteEntity>> getSitesByLocationId(final long locationId) {
    // Returns every site with the given locationId, which may be an empty list.
    final String _sql = "SELECT * FROM sites WHERE locationId = ?";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, locationId);
        final List<SiteEntity> _result = new ArrayList<SiteEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_SiteEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insert(final SiteEntity site) {
    // Blocks the calling thread and runs in a transaction on a writable connection.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSiteEntity.insert(_connection, site);
      return null;
    });
  }

  @Override
  public void insert(final List<SiteEntity> sites) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list goes in within one transaction, so a failure partway through writes none of
      // it.
      __insertAdapterOfSiteEntity.insert(_connection, sites);
      return null;
    });
  }

  @Override
  public void delete(final SiteEntity site) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfSiteEntity.handle(_connection, site);
      return null;
    });
  }

  @Override
  public void delete(final long siteId) {
    // SQLite table names ignore case, so SITES names the same table as sites. An id that is not in
    // the table deletes nothing.
    final String _sql = "DELETE FROM SITES WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, siteId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row but keeps the table.
    final String _sql = "DELETE FROM sites";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up each column index by name on every call and throws if a column is missing, so the
  // mapping does not rely on the column order that SELECT * returns.
  private SiteEntity __entityStatementConverter_SiteEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
    final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locationId");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
    final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
    final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
    final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
    final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
    final int _columnIndexOfCoordinates = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coordinates");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
    final long _tmpId;
    _tmpId = statement.getLong(_columnIndexOfId);
    final long _tmpAccountId;
    _tmpAccountId = statement.getLong(_columnIndexOfAccountId);
    final long _tmpLocationId;
    _tmpLocationId = statement.getLong(_columnIndexOfLocationId);
    final String _tmpName;
    _tmpName = statement.getText(_columnIndexOfName);
    final String _tmpColor;
    _tmpColor = statement.getText(_columnIndexOfColor);
    final String _tmpAddress;
    _tmpAddress = statement.getText(_columnIndexOfAddress);
    final Float _tmpLatitude;
    if (statement.isNull(_columnIndexOfLatitude)) {
      _tmpLatitude = null;
    } else {
      // The REAL value is narrowed to float, matching the Float the entity holds. A NULL stays
      // null rather than becoming 0.
      _tmpLatitude = (float) (statement.getDouble(_columnIndexOfLatitude));
    }
    final Float _tmpLongitude;
    if (statement.isNull(_columnIndexOfLongitude)) {
      _tmpLongitude = null;
    } else {
      _tmpLongitude = (float) (statement.getDouble(_columnIndexOfLongitude));
    }
    final String _tmpDescription;
    _tmpDescription = statement.getText(_columnIndexOfDescription);
    final float[] _tmpCoordinates;
    final String _tmp;
    if (statement.isNull(_columnIndexOfCoordinates)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfCoordinates);
    }
    // The converter receives null when the coordinates column is NULL, and its result becomes the
    // entity's array as it is.
    _tmpCoordinates = __siteConverters.toFloatArray(_tmp);
    final boolean _tmpIsDeleted;
    // Any nonzero stored value reads as true. Both 1 and 2 give isDeleted true, and only 0 gives
    // false.
    _tmpIsDeleted = ((int) (statement.getLong(_columnIndexOfIsDeleted))) != 0;
    return new SiteEntity(_tmpId,_tmpAccountId,_tmpLocationId,_tmpName,_tmpColor,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpDescription,_tmpCoordinates,_tmpIsDeleted);
  }
}
