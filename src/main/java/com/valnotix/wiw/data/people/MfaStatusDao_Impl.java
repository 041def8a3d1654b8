/*
 * Reads and writes MfaStatus rows, which hold an id, enabled and required flags and an optional
 * type string. insert and deleteAll block the caller, while both delete overloads and the lookup
 * suspend. Every write runs inside a transaction, and the lookup runs read-only. The insert and
 * delete adapters are built once in the constructor and reused, and a single converter method maps
 * a result row back to an MfaStatusEntity, storing the Booleans as 0 or 1.
 */
package com.valnotix.wiw.data.people;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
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
 * Room access to the table `MfaStatus`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MfaStatusDao_Impl implements MfaStatusDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert.
  private final EntityInsertAdapter<MfaStatusEntity> __insertAdapterOfMfaStatusEntity;

  private final EntityDeleteOrUpdateAdapter<MfaStatusEntity> __deleteAdapterOfMfaStatusEntity;

  public MfaStatusDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMfaStatusEntity = new EntityInsertAdapter<MfaStatusEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 to the table as NULL instead of 0; for example id 0
        // inserts NULL, while id 7 inserts 7. OR REPLACE overwrites a row that has the same id.
        return "INSERT OR REPLACE INTO `MfaStatus` (`mfastatus_id`,`mfastatus_enabled`,`mfastatus_required`,`mfastatus_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MfaStatusEntity entity) {
        // The id is always bound here, and nullif in the SQL handles 0.
        statement.bindLong(1, entity.getId());
        // enabled and required are each stored as 1 for true and 0 for false.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getRequired() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // type is the only field that may be bound as NULL.
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
      }
    };
    this.__deleteAdapterOfMfaStatusEntity = new EntityDeleteOrUpdateAdapter<MfaStatusEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on mfastatus_id alone, so the entity's other fields are ignored.
        return "DELETE FROM `MfaStatus` WHERE `mfastatus_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MfaStatusEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final MfaStatusEntity entity) {
    // false, true: a writable transaction that blocks the calling thread until the insert commits
    // or rolls back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMfaStatusEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // No WHERE clause, so every MfaStatus row is removed.
    final String _sql = "DELETE FROM MfaStatus";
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
  public Object delete(final MfaStatusEntity mfaStatus, final Continuation<? super Unit> $completion) {
    // The suspending delete by entity returns Unit once the transaction finishes; an id with no
    // row deletes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfMfaStatusEntity.handle(_connection, mfaStatus);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final long id, final Continuation<? super Unit> $completion) {
    // Same effect as deleting by entity, but takes the raw id and binds it through its own
    // prepared statement.
    final String _sql = "DELETE FROM MfaStatus WHERE mfastatus_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getMfaStatusById(final long id, final Continuation<? super MfaStatusEntity> $completion) {
    final String _sql = "SELECT * FROM MfaStatus WHERE mfastatus_id = ?";
    // Read-only and outside a transaction; at most one row is returned, since the lookup is by id.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final MfaStatusEntity _result;
        // Returns null when no row has this id.
        if (_stmt.step()) {
          _result = __entityStatementConverter_MfaStatusEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters need to be registered; every column maps to a long, a boolean or a String.
    return Collections.emptyList();
  }

  private MfaStatusEntity __entityStatementConverter_MfaStatusEntity(@NonNull final SQLiteStatement statement) {
    // Columns are found by name, so SELECT * column order does not matter; a missing column
    // throws.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mfastatus_id");
    final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mfastatus_enabled");
    final int _columnIndexOfRequired = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mfastatus_required");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mfastatus_type");
    final long _tmpId;
    _tmpId = statement.getLong(_columnIndexOfId);
    final boolean _tmpEnabled;
    // Any nonzero stored value reads as true; for example 1 gives true and 0 gives false.
    _tmpEnabled = ((int) (statement.getLong(_columnIndexOfEnabled))) != 0;
    final boolean _tmpRequired;
    _tmpRequired = ((int) (statement.getLong(_columnIndexOfRequired))) != 0;
    final String _tmpType;
    if (statement.isNull(_columnIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = statement.getText(_columnIndexOfType);
    }
    return new MfaStatusEntity(_tmpId,_tmpEnabled,_tmpRequired,_tmpType);
  }
}
