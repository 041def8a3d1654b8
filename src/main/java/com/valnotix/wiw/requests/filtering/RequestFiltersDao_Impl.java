/*
 * Stores and reads request filter settings in the requestFilters SQLite table through Room. Each
 * RequestFiltersEntity holds an int id, seven lists of longs and a modified flag. The lists pass
 * through ListConverters to and from single text columns, and the flag is stored as 0 or 1. insert
 * and deleteAll block the calling thread inside a write transaction, while getRequestFilters is a
 * suspending read that maps every row back into an entity. The insert adapter built in the
 * constructor is reused for every insert.
 */
package com.valnotix.wiw.requests.filtering;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.ListConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestFiltersDao_Impl implements RequestFiltersDao {
  private final RoomDatabase __db;

  // One converter instance serves both directions for every list column; the text format it uses
  // is defined in ListConverters.
  private final ListConverters __listConverters = new ListConverters();

  // Binds an entity's nine fields to the nine placeholders of the insert statement. Parameter
  // indexes are 1-based and follow the column order in createQuery.
  private final EntityInsertAdapter<RequestFiltersEntity> __insertAdapterOfRequestFiltersEntity;

  public RequestFiltersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRequestFiltersEntity = new EntityInsertAdapter<RequestFiltersEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RequestFiltersEntity entity) {
        // The query wraps this slot in nullif(?, 0), so an id of 0 becomes NULL and SQLite assigns
        // the next AUTOINCREMENT id. An id of 5 instead replaces the row whose key is 5.
        statement.bindLong(1, entity.getId());
        // When the converter returns null, the column is bound as SQL NULL, which the nullable
        // TEXT column accepts; the same pattern repeats for the six other list columns.
        final String _tmp = __listConverters.fromLongList(entity.getSchedules());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __listConverters.fromLongList(entity.getTimeOffStatus());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __listConverters.fromLongList(entity.getTimeOffTypes());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = __listConverters.fromLongList(entity.getUsers());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        final String _tmp_4 = __listConverters.fromLongList(entity.getShiftStatus());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_4);
        }
        final String _tmp_5 = __listConverters.fromLongList(entity.getShiftTypes());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_5);
        }
        final String _tmp_6 = __listConverters.fromLongList(entity.getOpenShiftStatus());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_6);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read path treats
        // any non-zero value as true.
        final int _tmp_7 = entity.isModified() ? 1 : 0;
        statement.bindLong(9, _tmp_7);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert with an existing id overwrite that row instead of failing on
        // the primary key.
        return "INSERT OR REPLACE INTO `requestFilters` (`id`,`schedules`,`timeOffStatus`,`timeOffTypes`,`users`,`shiftStatus`,`shiftTypes`,`openShiftStatus`,`isModified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(final RequestFiltersEntity filters) {
    // The flags are read-only false and in-transaction true, so the write runs inside a
    // transaction and the caller blocks until it finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRequestFiltersEntity.insert(_connection, filters);
      return null;
    });
  }

  @Override
  public Object getRequestFilters(final Continuation<? super List<RequestFiltersEntity>> $completion) {
    // Reads every row with no filter or ordering, so the list comes back in whatever order SQLite
    // returns; an empty table yields an empty list.
    final String _sql = "select * from requestFilters";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping, so the mapping does not
        // depend on column order; a missing column throws instead of reading the wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSchedules = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedules");
        final int _columnIndexOfTimeOffStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeOffStatus");
        final int _columnIndexOfTimeOffTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeOffTypes");
        final int _columnIndexOfUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "users");
        final int _columnIndexOfShiftStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftStatus");
        final int _columnIndexOfShiftTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftTypes");
        final int _columnIndexOfOpenShiftStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openShiftStatus");
        final int _columnIndexOfIsModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isModified");
        final List<RequestFiltersEntity> _result = new ArrayList<RequestFiltersEntity>();
        while (_stmt.step()) {
          final int _tmpId;
          // The stored integer is read as a long and narrowed to int to match the entity's int id.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final List<Long> _tmpSchedules;
          final String _tmp;
          // NULL is checked before getText, so a missing list reaches the converter as null rather
          // than as text.
          if (_stmt.isNull(_columnIndexOfSchedules)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfSchedules);
          }
          _tmpSchedules = __listConverters.toLongList(_tmp);
          final List<Long> _tmpTimeOffStatus;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTimeOffStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTimeOffStatus);
          }
          _tmpTimeOffStatus = __listConverters.toLongList(_tmp_1);
          final List<Long> _tmpTimeOffTypes;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTimeOffTypes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTimeOffTypes);
          }
          _tmpTimeOffTypes = __listConverters.toLongList(_tmp_2);
          final List<Long> _tmpUsers;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUsers)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUsers);
          }
          _tmpUsers = __listConverters.toLongList(_tmp_3);
          final List<Long> _tmpShiftStatus;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfShiftStatus)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfShiftStatus);
          }
          _tmpShiftStatus = __listConverters.toLongList(_tmp_4);
          final List<Long> _tmpShiftTypes;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfShiftTypes)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfShiftTypes);
          }
          _tmpShiftTypes = __listConverters.toLongList(_tmp_5);
          final List<Long> _tmpOpenShiftStatus;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfOpenShiftStatus)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfOpenShiftStatus);
          }
          _tmpOpenShiftStatus = __listConverters.toLongList(_tmp_6);
          final boolean _tmpIsModified;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsModified));
          // Any non-zero value counts as true, so the 1 written by insert reads back as true.
          _tmpIsModified = _tmp_7 != 0;
          _result.add(new RequestFiltersEntity(_tmpId,_tmpSchedules,_tmpTimeOffStatus,_tmpTimeOffTypes,_tmpUsers,_tmpShiftStatus,_tmpShiftTypes,_tmpOpenShiftStatus,_tmpIsModified));
        }
        return _result;
      } finally {
        // The statement is closed in finally, so a failure partway through a row does not leak it.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    // Removes all rows in one statement; step is called once because a DELETE produces no result
    // rows.
    final String _sql = "delete from requestFilters";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied from outside: the only one used is created in a field of
    // this class.
    return Collections.emptyList();
  }
}
