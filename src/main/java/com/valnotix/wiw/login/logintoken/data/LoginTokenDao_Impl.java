/*
 * Implements LoginTokenDao with Room over the login_token table, where reads and deletes only ever
 * touch the row whose id is 1. getLoginToken and deleteLoginToken are suspending calls through
 * DBUtil.performSuspending, while insert blocks the calling thread through performBlocking. Each
 * query prepares its own statement and closes it in a finally block. The insert adapter, built
 * once in the constructor, carries the SQL and column binding shared by every insert.
 */
package com.valnotix.wiw.login.logintoken.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the table `login_token`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginTokenDao_Impl implements LoginTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LoginTokenEntity> __insertAdapterOfLoginTokenEntity_0;

  public LoginTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLoginTokenEntity_0 = new EntityInsertAdapter<LoginTokenEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes an insert whose id already exists fail with a constraint error instead of
        // replacing the stored token.
        return "INSERT OR ABORT INTO `login_token` (`id`,`token`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LoginTokenEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getToken());
      }
    };
  }

  @Override
  public Object getLoginToken(final Continuation<? super LoginTokenEntity> $completion) {
    final String _sql = "SELECT * FROM login_token WHERE id = 1";
    // The flags mark this as a read-only call (true) that does not run inside a transaction
    // (false).
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final LoginTokenEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_LoginTokenEntity(_stmt);
        } else {
          // When no row has id 1, the result is null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteLoginToken(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM login_token WHERE id = 1";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void insert(final LoginTokenEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLoginTokenEntity_0.insert(_connection, entity);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private LoginTokenEntity __entityStatementConverter_LoginTokenEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "token");
    final int _tmpId;
    // The id column is read as a long and narrowed to int to fit the entity's int id.
    _tmpId = (int) (statement.getLong(_columnIndexOfId));
    final String _tmpToken;
    _tmpToken = statement.getText(_columnIndexOfToken);
    return new LoginTokenEntity(_tmpId,_tmpToken);
  }
}
