/*
 * Reads and writes a Room table named ttl, which keeps one row per table name with the time that
 * table was last refreshed. Lookups by name come in two forms, an RxJava Maybe and a suspending
 * call, and both map the row through one shared converter. Writes are a blocking insert-or-replace
 * and a blocking delete of every row. The insert binding and the row converter share one
 * DateTimeConverters instance to turn DateTime values into text and back.
 */
package com.valnotix.wiw.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Room access to the table `ttl`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeToLiveDao_Impl implements TimeToLiveDao {
  // The database every query and write is run against.
  private final RoomDatabase __db;

  // Holds the prepared insert SQL and its binding logic; insert reuses it for every entity.
  private final EntityInsertAdapter<TimeToLiveEntity> __insertAdapterOfTimeToLiveEntity;

  // Converts lastRefresh between DateTime and the text stored in SQLite, for both binding and
  // reading.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public TimeToLiveDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTimeToLiveEntity = new EntityInsertAdapter<TimeToLiveEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With tableName as the primary key, OR REPLACE makes a second insert for the same name
        // overwrite the earlier row instead of failing, so there is at most one row per name.
        return "INSERT OR REPLACE INTO `ttl` (`tableName`,`lastRefresh`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeToLiveEntity entity) {
        statement.bindText(1, entity.getTableName());
        // If the converter yields null, parameter 2 is bound as SQL NULL instead of text.
        final String _tmp = __dateTimeConverters.fromDateTime(entity.getLastRefresh());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }
    };
  }

  @Override
  public Maybe<TimeToLiveEntity> getLastRefreshFor(final String table) {
    final String _sql = "SELECT * FROM ttl WHERE tableName= ? LIMIT 1";
    // The flags run the lookup as read-only and outside a transaction. Room evaluates the block
    // when the Maybe is subscribed, not when this method returns.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, table);
        final TimeToLiveEntity _result;
        // LIMIT 1 together with a single step() reads at most one row.
        if (_stmt.step()) {
          _result = __entityStatementConverter_TimeToLiveEntity(_stmt);
        } else {
          // With no matching row the block returns null, which the Maybe reports as completing
          // empty rather than as an error.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getLastRefreshAsyncFor(final String table, final Continuation<? super TimeToLiveEntity> $completion) {
    final String _sql = "SELECT * FROM ttl WHERE tableName= ? LIMIT 1";
    // Same query and mapping as getLastRefreshFor, run as a suspending call that resumes through
    // $completion. An absent row comes back as null.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, table);
        final TimeToLiveEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_TimeToLiveEntity(_stmt);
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
  public void insert(final TimeToLiveEntity entity) {
    // Blocks the calling thread while the insert runs in a writable transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTimeToLiveEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM ttl";
    // Runs in a writable transaction on the calling thread. Stepping the DELETE once removes every
    // row, since there is no WHERE clause.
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

  // Columns are looked up by name, so mapping does not depend on the column order SELECT *
  // returns. A missing column throws instead of reading the wrong value.
  private TimeToLiveEntity __entityStatementConverter_TimeToLiveEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfTableName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tableName");
    final int _columnIndexOfLastRefresh = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastRefresh");
    final String _tmpTableName;
    _tmpTableName = statement.getText(_columnIndexOfTableName);
    final DateTime _tmpLastRefresh;
    final String _tmp;
    // A NULL lastRefresh reaches the converter as null instead of being read as text.
    if (statement.isNull(_columnIndexOfLastRefresh)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfLastRefresh);
    }
    _tmpLastRefresh = __dateTimeConverters.toDateTime(_tmp);
    return new TimeToLiveEntity(_tmpTableName,_tmpLastRefresh);
  }
}
