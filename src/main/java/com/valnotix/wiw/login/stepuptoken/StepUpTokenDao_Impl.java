/*
 * Keeps step-up token rows in the StepUpTokenEntity table. insert writes a row and replaces any
 * row with the same id, getStepUpToken suspends and completes with the first row or null, and
 * deleteStepUpToken empties the table. Writes block the caller inside a write transaction, while
 * the read runs as a suspend call on a read-only connection. The read maps its row through the
 * private converter at the end.
 */
package com.valnotix.wiw.login.stepuptoken;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room access to the table `StepUpTokenEntity`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StepUpTokenDao_Impl implements StepUpTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<StepUpTokenEntity> __insertAdapterOfStepUpTokenEntity;

  public StepUpTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStepUpTokenEntity = new EntityInsertAdapter<StepUpTokenEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means inserting id 1 twice leaves a single row holding the second token
        // instead of failing.
        return "INSERT OR REPLACE INTO `StepUpTokenEntity` (`id`,`token`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StepUpTokenEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getToken());
      }
    };
  }

  @Override
  public void insert(final StepUpTokenEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfStepUpTokenEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public Object getStepUpToken(final Continuation<? super StepUpTokenEntity> $completion) {
    final String _sql = "Select * from StepUpTokenEntity";
    // The query has no LIMIT, so only the first stepped row is converted and any others are
    // ignored; on an empty table step returns false and the result is null.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final StepUpTokenEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_StepUpTokenEntity(_stmt);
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
  public void deleteStepUpToken() {
    // Removes all rows, not a single id, so a later getStepUpToken completes with null.
    final String _sql = "Delete from StepUpTokenEntity";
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

  private StepUpTokenEntity __entityStatementConverter_StepUpTokenEntity(@NonNull final SQLiteStatement statement) {
    // Columns are found by name, so the mapping does not depend on the SELECT * column order; a
    // missing column throws.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "token");
    final int _tmpId;
    _tmpId = (int) (statement.getLong(_columnIndexOfId));
    final String _tmpToken;
    _tmpToken = statement.getText(_columnIndexOfToken);
    return new StepUpTokenEntity(_tmpId,_tmpToken);
  }
}
