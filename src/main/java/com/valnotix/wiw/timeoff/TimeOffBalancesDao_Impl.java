/*
 * Stores and reads time-off balance rows in a Room-managed SQLite table. An INSERT OR REPLACE
 * adapter and a delete-by-id adapter are built once in the constructor, and they share a DateTime
 * converter with the row parser. The two reads are suspending and parse each row through one
 * private method. Writes run as blocking calls inside a transaction, while reads run as read-only
 * suspending calls outside one.
 */
package com.valnotix.wiw.timeoff;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Room access to the table `TimeOffBalanceEntity`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeOffBalancesDao_Impl implements TimeOffBalancesDao {
  // Database whose connections every DBUtil call below borrows; it is set once by the constructor.
  private final RoomDatabase __db;

  // Because the adapter uses INSERT OR REPLACE, a row whose id matches a stored one replaces it.
  private final EntityInsertAdapter<TimeOffBalanceEntity> __insertAdapterOfTimeOffBalanceEntity;

  private final EntityDeleteOrUpdateAdapter<TimeOffBalanceEntity> __deleteAdapterOfTimeOffBalanceEntity;

  // This converter is shared by insert binding and row parsing, so updatedAt is written and read
  // through the same pair of methods.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public TimeOffBalancesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTimeOffBalanceEntity = new EntityInsertAdapter<TimeOffBalanceEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TimeOffBalanceEntity` (`id`,`userId`,`accountId`,`requestTypeId`,`balance`,`availableBalance`,`pendingRequests`,`isCapped`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeOffBalanceEntity entity) {
        // A null id is bound as SQL NULL rather than as a number.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getAccountId());
        statement.bindText(4, entity.getRequestTypeId());
        // float balances are widened to double for binding and narrowed back on read; for example,
        // 7.5f round-trips unchanged.
        statement.bindDouble(5, entity.getBalance());
        statement.bindDouble(6, entity.getAvailableBalance());
        statement.bindLong(7, entity.getPendingRequests());
        // The boolean is stored as 1 for true and 0 for false.
        final int _tmp = entity.isCapped() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
      }
    };
    this.__deleteAdapterOfTimeOffBalanceEntity = new EntityDeleteOrUpdateAdapter<TimeOffBalanceEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `TimeOffBalanceEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeOffBalanceEntity entity) {
        // With a null id the WHERE id = NULL comparison is never true in SQL, so no row is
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
  public void insert(final TimeOffBalanceEntity entity) {
    // Inserts one balance in a transaction, replacing any row with the same id.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTimeOffBalanceEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void insert(final List<TimeOffBalanceEntity> entities) {
    // Writes the whole list in one transaction. If two entries share an id, REPLACE leaves the
    // later one stored.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTimeOffBalanceEntity.insert(_connection, entities);
      return null;
    });
  }

  // Returns the user's balances, or an empty list when there are none; the = comparison makes the
  // userId match exact.
  @Override
  public Object getTimeOffBalancesForUser(final String userId, final Continuation<? super List<TimeOffBalanceEntity>> $completion) {
    final String _sql = "SELECT * FROM TimeOffBalanceEntity WHERE userId = ?";
    // The flags true, false mean read-only and outside a transaction, since a single SELECT needs
    // none.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, userId);
        final List<TimeOffBalanceEntity> _result = new ArrayList<TimeOffBalanceEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_TimeOffBalanceEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every stored balance, or an empty list for an empty table.
  @Override
  public Object listAllTimeOffBalances(final Continuation<? super List<TimeOffBalanceEntity>> $completion) {
    final String _sql = "SELECT * FROM TimeOffBalanceEntity";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<TimeOffBalanceEntity> _result = new ArrayList<TimeOffBalanceEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_TimeOffBalanceEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every row in one DELETE statement inside a transaction.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM TimeOffBalanceEntity";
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

  // Deletes by the entity's id only; a null id removes nothing.
  @Override
  public void delete(final TimeOffBalanceEntity balance) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTimeOffBalanceEntity.handle(_connection, balance);
      return null;
    });
  }

  // Returns an empty list because this DAO builds its own converter instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a TimeOffBalanceEntity from the current row, looking up column indexes by name each
  // time; a column missing from the query throws.
  private TimeOffBalanceEntity __entityStatementConverter_TimeOffBalanceEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
    final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
    final int _columnIndexOfRequestTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requestTypeId");
    final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "balance");
    final int _columnIndexOfAvailableBalance = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "availableBalance");
    final int _columnIndexOfPendingRequests = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pendingRequests");
    final int _columnIndexOfIsCapped = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCapped");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
    final Long _tmpId;
    // A NULL id maps to a null Long rather than 0.
    if (statement.isNull(_columnIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = statement.getLong(_columnIndexOfId);
    }
    final String _tmpUserId;
    _tmpUserId = statement.getText(_columnIndexOfUserId);
    final String _tmpAccountId;
    _tmpAccountId = statement.getText(_columnIndexOfAccountId);
    final String _tmpRequestTypeId;
    _tmpRequestTypeId = statement.getText(_columnIndexOfRequestTypeId);
    final float _tmpBalance;
    // The stored double is narrowed to float, so digits beyond float precision are lost.
    _tmpBalance = (float) (statement.getDouble(_columnIndexOfBalance));
    final float _tmpAvailableBalance;
    _tmpAvailableBalance = (float) (statement.getDouble(_columnIndexOfAvailableBalance));
    final long _tmpPendingRequests;
    _tmpPendingRequests = statement.getLong(_columnIndexOfPendingRequests);
    final boolean _tmpIsCapped;
    // Any nonzero stored value reads as true; for example, 2 becomes true and 0 becomes false.
    _tmpIsCapped = ((int) (statement.getLong(_columnIndexOfIsCapped))) != 0;
    final DateTime _tmpUpdatedAt;
    final String _tmp;
    if (statement.isNull(_columnIndexOfUpdatedAt)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfUpdatedAt);
    }
    // A NULL updatedAt reaches the converter as null, and the converter decides the resulting
    // DateTime.
    _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp);
    return new TimeOffBalanceEntity(_tmpId,_tmpUserId,_tmpAccountId,_tmpRequestTypeId,_tmpBalance,_tmpAvailableBalance,_tmpPendingRequests,_tmpIsCapped,_tmpUpdatedAt);
  }
}
