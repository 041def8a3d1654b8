/*
 * Reads and writes rows of users_lite for a Room database passed in by the caller. Writes run
 * through two prebuilt adapters, one that inserts or replaces whole rows and one that deletes by
 * id, each inside a blocking transaction. Reads come back as a suspend result, an RxJava Maybe or
 * a Single. Every read maps rows through __entityStatementConverter_UserLiteEntity, and the list
 * columns pass through the same ListConverters instance in both directions.
 */
package com.valnotix.wiw.data.user;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.ListConverters;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room access to the table `users_lite`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersLiteDao_Impl implements UsersLiteDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<UserLiteEntity> __insertAdapterOfUserLiteEntity;

  private final EntityDeleteOrUpdateAdapter<UserLiteEntity> __deleteAdapterOfUserLiteEntity;

  // A private instance used both when binding and when reading locations and positions.
  private final ListConverters __listConverters = new ListConverters();

  public UsersLiteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserLiteEntity = new EntityInsertAdapter<UserLiteEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert of an existing id overwrite that row instead of failing. The
        // ten placeholders are bound by position in bind below, so the column list and the bind
        // indices must change together.
        return "INSERT OR REPLACE INTO `users_lite` (`id`,`firstName`,`lastName`,`type`,`locations`,`positions`,`avatarUrl`,`avatarCacheUrl`,`avatarSize`,`timeZoneName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserLiteEntity entity) {
        // Index 1 is id, 2 is firstName, 3 is lastName and 4 is type. firstName, lastName and
        // timeZoneName are bound with no null check, unlike the nullable fields.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getFirstName());
        statement.bindText(3, entity.getLastName());
        statement.bindLong(4, entity.getType());
        // A converted list may come back null, which binds SQL NULL at index 5; the same holds for
        // positions at index 6.
        final String _tmp = __listConverters.fromLongList(entity.getLocations());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __listConverters.fromLongList(entity.getPositions());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAvatarUrl());
        }
        if (entity.getAvatarCacheUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAvatarCacheUrl());
        }
        if (entity.getAvatarSize() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAvatarSize());
        }
        statement.bindText(10, entity.getTimeZoneName());
      }
    };
    this.__deleteAdapterOfUserLiteEntity = new EntityDeleteOrUpdateAdapter<UserLiteEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is matched, so any entity with the right id deletes the row, whatever its
        // other fields hold.
        return "DELETE FROM `users_lite` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserLiteEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final UserLiteEntity user) {
    // The arguments false, true mean a writable connection inside a transaction; the call blocks
    // the current thread until it is done.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserLiteEntity.insert(_connection, user);
      return null;
    });
  }

  @Override
  public void insert(final List<UserLiteEntity> users) {
    // The whole list is written in one transaction, so a failure partway through leaves none of it
    // applied.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserLiteEntity.insert(_connection, users);
      return null;
    });
  }

  @Override
  public void delete(final UserLiteEntity user) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfUserLiteEntity.handle(_connection, user);
      return null;
    });
  }

  @Override
  public Object getAllUsers(final Continuation<? super List<UserLiteEntity>> $completion) {
    final String _sql = "select * from users_lite";
    // Read-only and outside a transaction (true, false).
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<UserLiteEntity> _result = new ArrayList<UserLiteEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_UserLiteEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getUserById(final long userId, final Continuation<? super UserLiteEntity> $completion) {
    final String _sql = "select * from users_lite where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        final UserLiteEntity _result;
        // Only the first row is read; with no match the result is null.
        if (_stmt.step()) {
          _result = __entityStatementConverter_UserLiteEntity(_stmt);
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
  public Maybe<UserLiteEntity> getUserByIdMaybe(final long userId) {
    final String _sql = "select * from users_lite where id = ?";
    // Runs the same query as getUserById but lazily, on subscription, and a null result makes the
    // Maybe complete without a value.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        final UserLiteEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_UserLiteEntity(_stmt);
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
  public Single<List<UserLiteEntity>> getUsersById(final List<Long> userIds) {
    // The SQL is built now from the list size, so three ids give select * from users_lite where id
    // in (?,?,?). The ids are bound only when the Single runs, so the list must keep its size
    // until then.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from users_lite where id in (");
    final int _inputSizeUserIds = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeUserIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : userIds) {
          // A null id binds NULL, and an IN comparison with NULL never matches, so that slot
          // returns no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final List<UserLiteEntity> _result = new ArrayList<UserLiteEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_UserLiteEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM users_lite";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; it returns no rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO takes no converters from the database; its ListConverters is its own
    // field.
    return Collections.emptyList();
  }

  private UserLiteEntity __entityStatementConverter_UserLiteEntity(@NonNull final SQLiteStatement statement) {
    // Columns are found by name on every row, so the column order in users_lite does not matter,
    // but a missing column throws.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firstName");
    final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastName");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
    final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locations");
    final int _columnIndexOfPositions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "positions");
    final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "avatarUrl");
    final int _columnIndexOfAvatarCacheUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "avatarCacheUrl");
    final int _columnIndexOfAvatarSize = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "avatarSize");
    final int _columnIndexOfTimeZoneName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeZoneName");
    final long _tmpId;
    _tmpId = statement.getLong(_columnIndexOfId);
    final String _tmpFirstName;
    _tmpFirstName = statement.getText(_columnIndexOfFirstName);
    final String _tmpLastName;
    _tmpLastName = statement.getText(_columnIndexOfLastName);
    final int _tmpType;
    // type is read as a long and narrowed to int, so values outside the int range wrap.
    _tmpType = (int) (statement.getLong(_columnIndexOfType));
    final List<Long> _tmpLocations;
    final String _tmp;
    if (statement.isNull(_columnIndexOfLocations)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfLocations);
    }
    // The raw text, or null for an SQL NULL, is handed to ListConverters, which decides what null
    // turns into.
    _tmpLocations = __listConverters.toLongList(_tmp);
    final List<Long> _tmpPositions;
    final String _tmp_1;
    if (statement.isNull(_columnIndexOfPositions)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = statement.getText(_columnIndexOfPositions);
    }
    _tmpPositions = __listConverters.toLongList(_tmp_1);
    final String _tmpAvatarUrl;
    if (statement.isNull(_columnIndexOfAvatarUrl)) {
      _tmpAvatarUrl = null;
    } else {
      _tmpAvatarUrl = statement.getText(_columnIndexOfAvatarUrl);
    }
    final String _tmpAvatarCacheUrl;
    if (statement.isNull(_columnIndexOfAvatarCacheUrl)) {
      _tmpAvatarCacheUrl = null;
    } else {
      _tmpAvatarCacheUrl = statement.getText(_columnIndexOfAvatarCacheUrl);
    }
    final String _tmpAvatarSize;
    if (statement.isNull(_columnIndexOfAvatarSize)) {
      _tmpAvatarSize = null;
    } else {
      _tmpAvatarSize = statement.getText(_columnIndexOfAvatarSize);
    }
    final String _tmpTimeZoneName;
    // timeZoneName is read with no null check, matching the unchecked bindText on insert.
    _tmpTimeZoneName = statement.getText(_columnIndexOfTimeZoneName);
    // The argument order must match the UserLiteEntity constructor, which takes the same ten
    // values as the insert column list.
    return new UserLiteEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpType,_tmpLocations,_tmpPositions,_tmpAvatarUrl,_tmpAvatarCacheUrl,_tmpAvatarSize,_tmpTimeZoneName);
  }
}
