/*
 * Reads, writes and deletes the single chat-token row in the workchat_token table. insert binds an
 * entity into an INSERT OR REPLACE, so a row with the same id is overwritten. getWorkChatToken
 * runs as a suspending read that returns the first row, or null when the table is empty.
 * deleteWorkChatToken empties the whole table. Both writes block the calling thread and run inside
 * a transaction, while the read suspends on a read-only connection.
 */
package com.valnotix.wiw.chat;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkChatTokenDao_Impl implements WorkChatTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<WorkChatTokenEntity> __insertAdapterOfWorkChatTokenEntity;

  public WorkChatTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds id to the first placeholder and token to the second, matching the column order in the
    // query below.
    this.__insertAdapterOfWorkChatTokenEntity = new EntityInsertAdapter<WorkChatTokenEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WorkChatTokenEntity entity) {
        statement.bindLong(1, entity.getId());
        // A null token is bound as SQL NULL rather than as text.
        if (entity.getToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getToken());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `workchat_token` (`id`,`token`) VALUES (?,?)";
      }
    };
  }

  @Override
  public void insert(final WorkChatTokenEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfWorkChatTokenEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public Object getWorkChatToken(final Continuation<? super WorkChatTokenEntity> $completion) {
    // Reads at most one row; the entity is built from it, or the result is null if no row exists.
    final String _sql = "select * from workchat_token limit 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name, so a missing column throws before any row is
        // read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final WorkChatTokenEntity _result;
        if (_stmt.step()) {
          final int _tmpId;
          // The id is stored as a 64-bit integer and narrowed to int here.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _result = new WorkChatTokenEntity(_tmpId,_tmpToken);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even if a column lookup throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void deleteWorkChatToken() {
    final String _sql = "delete from workchat_token";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the delete; it returns no rows to iterate.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DAO uses no type converters, so the database is given an empty list for it.
    return Collections.emptyList();
  }
}
