/*
 * Stores, reads and deletes per-user rows of a userId and a JSON text column in one SQLite table
 * through Room, implementing IdentityDao. The constructor builds one insert adapter and two
 * reusable delete statements, all tied to the same database. insert, the two delete methods and
 * the lookup each wrap their SQL in a Sentry child span when a parent span exists; the span
 * records OK, or INTERNAL_ERROR with the thrown exception, and is finished on every path. insert
 * blocks the caller's thread, while the other methods return suspending results through Room's
 * coroutine helpers.
 */
package com.valnotix.wiw.data.identity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class IdentityDao_Impl implements IdentityDao {
  /**
   * The database that every statement, transaction and query here goes through; the adapter and
   * both shared statements are created against it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE makes a row that conflicts with an existing row's unique constraint replace
   * that row instead of raising an error.
   */
  private final EntityInsertionAdapter<LDAttributesEntity> __insertionAdapterOfLDAttributesEntity;

  /**
   * Cached delete-by-userId statement; deleteLDAttributes acquires it and must release it so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLDAttributes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLaunchDarklyAttributes;

  public IdentityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLDAttributesEntity = new EntityInsertionAdapter<LDAttributesEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is userId and placeholder 2 is jsonData, matching the bind order below.
        return "INSERT OR REPLACE INTO `launchdarkly_attributes` (`userId`,`jsonData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LDAttributesEntity value) {
        // A null field is bound as SQL NULL instead of being passed to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getJsonData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJsonData());
        }
      }
    };
    this.__preparedStmtOfDeleteLDAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from launchdarkly_attributes where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLaunchDarklyAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM launchdarkly_attributes";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LDAttributesEntity entity) {
    // Sentry.getSpan() is null when no span is active; then no child span is made and every later
    // span call is skipped by its null check.
    ISpan _curSpan = Sentry.getSpan();
    ISpan _daoCallSpan = _curSpan != null ? _curSpan.startChild("db.sql.room", "com.valnotix.wiw.data.identity.IdentityDao") : null;
    // A blocking write must not run inside a suspending transaction on this thread; Room's
    // assertion throws if it does.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLDAttributesEntity.insert(entity);
      // Only a transaction marked successful commits at endTransaction; if insert throws, this
      // line is skipped and the work is rolled back.
      __db.setTransactionSuccessful();
      if (_daoCallSpan != null) {
        _daoCallSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception _ex) {
      if (_daoCallSpan != null) {
        _daoCallSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _daoCallSpan.setThrowable(_ex);
      }
      // Rethrown so the caller still sees the failure after it has been recorded on the span.
      throw _ex;
    } finally {
      // endTransaction sits in finally so the transaction closes on both paths, and it runs before
      // the span is finished.
      __db.endTransaction();
      if (_daoCallSpan != null) {_daoCallSpan.finish();}
    }
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // Runs the interface's default deleteAll through withTransaction, so whatever that body does
    // commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> IdentityDao.DefaultImpls.deleteAll(IdentityDao_Impl.this, __cont), continuation);
  }

  @Override
  public Object deleteLDAttributes(final String userId, Continuation<? super Unit> continuation) {
    // The true flag asks Room to run this Callable as transactional work; the Callable returns
    // Unit because the delete count is discarded.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _curSpan = Sentry.getSpan();
        ISpan _daoCallSpan = _curSpan != null ? _curSpan.startChild("db.sql.room", "com.valnotix.wiw.data.identity.IdentityDao") : null;
        // The statement comes from the shared cache and is released in finally on both paths.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLDAttributes.acquire();
        int _argIndex = 1;
        // A null userId binds NULL, and since "userId = NULL" is never true in SQL, that delete
        // removes no rows.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        final Unit _result;
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_daoCallSpan != null) {
            _daoCallSpan.setStatus(SpanStatus.OK);
          }
          _result = Unit.INSTANCE;
        } catch (Exception _ex) {
          if (_daoCallSpan != null) {
            _daoCallSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _daoCallSpan.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (_daoCallSpan != null) {_daoCallSpan.finish();}
          __preparedStmtOfDeleteLDAttributes.release(_stmt);
        }
        return _result;
      }
    }, continuation);
  }

  @Override
  public Object deleteAllLaunchDarklyAttributes(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _curSpan = Sentry.getSpan();
        ISpan _daoCallSpan = _curSpan != null ? _curSpan.startChild("db.sql.room", "com.valnotix.wiw.data.identity.IdentityDao") : null;
        // Same pattern as deleteLDAttributes but with no argument to bind, so every row of the
        // table is removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLaunchDarklyAttributes.acquire();
        __db.beginTransaction();
        final Unit _result;
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_daoCallSpan != null) {
            _daoCallSpan.setStatus(SpanStatus.OK);
          }
          _result = Unit.INSTANCE;
        } catch (Exception _ex) {
          if (_daoCallSpan != null) {
            _daoCallSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _daoCallSpan.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (_daoCallSpan != null) {_daoCallSpan.finish();}
          __preparedStmtOfDeleteAllLaunchDarklyAttributes.release(_stmt);
        }
        return _result;
      }
    }, continuation);
  }

  @Override
  public Object getLaunchDarklyAttributes(final String userId,
      Continuation<? super LDAttributesEntity> continuation) {
    final String _sql = "select * from launchdarkly_attributes where userId = ?";
    // Takes a pooled query with one argument slot; it is released on both exit paths of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal lets Room abort the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LDAttributesEntity>() {
      @Override
      public LDAttributesEntity call() throws Exception {
        ISpan _curSpan = Sentry.getSpan();
        ISpan _daoCallSpan = _curSpan != null ? _curSpan.startChild("db.sql.room", "com.valnotix.wiw.data.identity.IdentityDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        final LDAttributesEntity _result;
        try {
          try {
            // Column positions are looked up by name once; getColumnIndexOrThrow throws if a
            // column is missing, which the catch below records on the span.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonData");
            // Only the first row is read; with no matching row the result is null, so an unknown
            // userId yields null, not an exception.
            if (_cursor.moveToFirst()) {
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpJsonData;
              if (_cursor.isNull(_cursorIndexOfJsonData)) {
                _tmpJsonData = null;
              } else {
                _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
              }
              _result = new LDAttributesEntity(_tmpUserId,_tmpJsonData);
            } else {
              _result = null;
            }
          } catch (Exception _ex) {
            if (_daoCallSpan != null) {
              _daoCallSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _daoCallSpan.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (_daoCallSpan != null) {_daoCallSpan.finish();}
          _statement.release();
          throw _t;
        }
        _cursor.close();
        // On success the span is finished with OK here, whereas the write methods set OK before
        // finishing.
        if (_daoCallSpan != null) {_daoCallSpan.finish(SpanStatus.OK);}
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  /**
   * No type converters are needed, so an empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
