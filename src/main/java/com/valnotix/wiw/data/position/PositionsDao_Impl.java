/*
 * Implements PositionsDao over the `positions` table, offering RxJava Single and Maybe queries
 * alongside blocking calls. Reads run read-only outside a transaction and writes run writable
 * inside one. Each query prepares its statement inside the callback and closes it in a finally
 * block. Inserts and entity deletes reuse two adapters built in the constructor, and every row is
 * rebuilt by one mapper that finds columns by name. Booleans are stored as INTEGER 1 or 0, and
 * nullable fields map to SQL NULL both ways, so a flag can be true, false or unknown.
 */
package com.valnotix.wiw.data.position;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to the table `positions`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionsDao_Impl implements PositionsDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PositionEntity> __insertAdapterOfPositionEntity;

  private final EntityDeleteOrUpdateAdapter<PositionEntity> __deleteAdapterOfPositionEntity;

  public PositionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPositionEntity = new EntityInsertAdapter<PositionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that inserting a position whose id already exists overwrites that row
        // in place.
        return "INSERT OR REPLACE INTO `positions` (`id`,`accountId`,`name`,`color`,`sort`,`tipsTracking`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PositionEntity entity) {
        // A null id binds NULL. Because id is the table's single INTEGER primary key, SQLite then
        // assigns a new rowid, so a new position can be inserted without an id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAccountId());
        }
        // name is NOT NULL and is bound with no null check.
        statement.bindText(3, entity.getName());
        if (entity.getColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getColor());
        }
        if (entity.getSort() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSort());
        }
        // Encodes the Boolean as true→1, false→0 and null→NULL, so tipsTracking false is stored as
        // 0.
        final Integer _tmp = entity.getTipsTracking() == null ? null : (entity.getTipsTracking() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // isDeleted uses the same encoding; rows stored with 1 are hidden by the isDeleted <> 1
        // filters in the list queries.
        final Integer _tmp_1 = entity.isDeleted() == null ? null : (entity.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfPositionEntity = new EntityDeleteOrUpdateAdapter<PositionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `positions` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PositionEntity entity) {
        // With a null id the statement becomes id = NULL, which matches no row, so nothing is
        // deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public Single<List<PositionEntity>> getAllPositions() {
    // Excludes rows whose isDeleted is 1. Because NULL <> 1 is not true in SQL, rows with a NULL
    // isDeleted are excluded as well. Results are sorted by name, which index_positions_name can
    // serve.
    final String _sql = "SELECT * FROM positions WHERE isDeleted <> 1 ORDER BY `name`";
    // The Single runs the query on subscription and emits the list, which may be empty.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<PositionEntity> _result = new ArrayList<PositionEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_PositionEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<PositionEntity> getPositionByIdMaybe(final long positionId) {
    final String _sql = "SELECT * FROM positions WHERE id = (?)";
    // The Maybe completes empty when no row has this id. Unlike the list queries it ignores
    // isDeleted, so soft-deleted positions are still found.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, positionId);
        final PositionEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_PositionEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public PositionEntity getPositionById(final long positionId) {
    final String _sql = "SELECT * FROM positions WHERE id = (?)";
    // Blocking twin of getPositionByIdMaybe: same SQL, runs on the calling thread, and returns
    // null when no row matches.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, positionId);
        final PositionEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_PositionEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Single<List<PositionEntity>> getPositionsById(final List<Long> positionIds) {
    // The SQL is built at call time with one placeholder per id, so three ids give id IN (?,?,?).
    // The list is iterated again when the Single runs, so its size and order must not change
    // before then.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM positions WHERE id IN (");
    final int _inputSizePositionIds = positionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePositionIds);
    _stringBuilder.append(") AND isDeleted <> 1 ORDER by `name`");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // _argIndex starts at 1 and advances once per element, which keeps it in step with the
        // placeholders.
        for (Long _item : positionIds) {
          // A null element binds NULL, which matches no id in the IN list.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Duplicate ids in the input still return each row once, since IN only tests membership.
        final List<PositionEntity> _result = new ArrayList<PositionEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_PositionEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insert(final List<PositionEntity> positions) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is inserted in one transaction, so a failure partway leaves none of it
      // written.
      __insertAdapterOfPositionEntity.insert(_connection, positions);
      return null;
    });
  }

  @Override
  public void insert(final PositionEntity position) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPositionEntity.insert(_connection, position);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row, including soft-deleted ones.
    final String _sql = "DELETE FROM positions";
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
  public void delete(final long positionId) {
    // Hard delete by id, unlike the isDeleted flag that the queries filter on; no matching row is
    // not an error.
    final String _sql = "DELETE FROM positions WHERE id = (?)";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, positionId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void delete(final PositionEntity position) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPositionEntity.handle(_connection, position);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // getColumnIndexOrThrow fails when a column is missing, so any query passed here must select
  // every mapped column, as SELECT * does.
  private PositionEntity __entityStatementConverter_PositionEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
    final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
    final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
    final int _columnIndexOfTipsTracking = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tipsTracking");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
    final Long _tmpId;
    if (statement.isNull(_columnIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = statement.getLong(_columnIndexOfId);
    }
    final Long _tmpAccountId;
    if (statement.isNull(_columnIndexOfAccountId)) {
      _tmpAccountId = null;
    } else {
      _tmpAccountId = statement.getLong(_columnIndexOfAccountId);
    }
    final String _tmpName;
    _tmpName = statement.getText(_columnIndexOfName);
    final String _tmpColor;
    if (statement.isNull(_columnIndexOfColor)) {
      _tmpColor = null;
    } else {
      _tmpColor = statement.getText(_columnIndexOfColor);
    }
    final Integer _tmpSort;
    if (statement.isNull(_columnIndexOfSort)) {
      _tmpSort = null;
    } else {
      // sort is read as a long and narrowed to int for the entity.
      _tmpSort = (int) (statement.getLong(_columnIndexOfSort));
    }
    final Boolean _tmpTipsTracking;
    if (statement.isNull(_columnIndexOfTipsTracking)) {
      _tmpTipsTracking = null;
    } else {
      // Any non-zero value reads as true, so a stored 2 comes back as true; NULL stays null.
      _tmpTipsTracking = ((int) (statement.getLong(_columnIndexOfTipsTracking))) != 0;
    }
    final Boolean _tmpIsDeleted;
    if (statement.isNull(_columnIndexOfIsDeleted)) {
      _tmpIsDeleted = null;
    } else {
      _tmpIsDeleted = ((int) (statement.getLong(_columnIndexOfIsDeleted))) != 0;
    }
    // Argument order matches the PositionEntity constructor and the column order of the insert.
    return new PositionEntity(_tmpId,_tmpAccountId,_tmpName,_tmpColor,_tmpSort,_tmpTipsTracking,_tmpIsDeleted);
  }
}
