/*
 * Reads and writes rows of the scheduled_break table for ScheduledBreakEntity. Two prepared
 * adapters handle the whole-entity cases: one inserts or replaces by id, and one deletes by id.
 * Handwritten SQL handles the per-shift query, a delete by bare id, and a full clear. Writes run
 * blocking inside a transaction. The per-shift read is a suspend call that converts each row
 * through the private row converter, which maps the text time columns back to DateTime.
 */
package com.valnotix.wiw.shiftbreaks;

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
 * Room access to the table `scheduled_break`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduledBreaksDao_Impl implements ScheduledBreaksDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ScheduledBreakEntity> __insertAdapterOfScheduledBreakEntity;

  private final EntityDeleteOrUpdateAdapter<ScheduledBreakEntity> __deleteAdapterOfScheduledBreakEntity;

  // Created here with new rather than supplied by the database, so getRequiredConverters can
  // report none.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public ScheduledBreaksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfScheduledBreakEntity = new EntityInsertAdapter<ScheduledBreakEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an entity whose id already exists overwrites that row instead of
        // failing. The seven placeholders are bound in this column order.
        return "INSERT OR REPLACE INTO `scheduled_break` (`id`,`shift_id`,`end_time`,`start_time`,`length`,`paid`,`sort`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ScheduledBreakEntity entity) {
        // The id is bound exactly as the entity holds it, so an entity with id 0 is stored under 0
        // rather than given a new key.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShiftId());
        // A null end or start time becomes SQL NULL. Otherwise the converter's text form is
        // stored, since both time columns are TEXT.
        final String _tmp = __dateTimeConverters.fromDateTime(entity.getEndTime());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getStartTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        statement.bindLong(5, entity.getLength());
        // The boolean is stored as 1 or 0. The reader maps any nonzero value back to true.
        final int _tmp_2 = entity.getPaid() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        statement.bindLong(7, entity.getSort());
      }
    };
    this.__deleteAdapterOfScheduledBreakEntity = new EntityDeleteOrUpdateAdapter<ScheduledBreakEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the entity's id matters for deletion. An id with no row deletes nothing and raises
        // no error.
        return "DELETE FROM `scheduled_break` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ScheduledBreakEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final List<ScheduledBreakEntity> shifts) {
    // The arguments ask for a writable connection inside a transaction. A list insert therefore
    // either stores every entity or, if one bind or step throws, rolls back the whole batch.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfScheduledBreakEntity.insert(_connection, shifts);
      return null;
    });
  }

  @Override
  public void insert(final ScheduledBreakEntity shift) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfScheduledBreakEntity.insert(_connection, shift);
      return null;
    });
  }

  @Override
  public void delete(final ScheduledBreakEntity shift) {
    // Deletes by the entity's id only, so a stale copy with other field values still removes the
    // stored row.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfScheduledBreakEntity.handle(_connection, shift);
      return null;
    });
  }

  @Override
  public Object getBreaksByShiftId(final long shiftId, final Continuation<? super List<ScheduledBreakEntity>> $completion) {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them. The sort
    // column is not applied here.
    final String _sql = "select * from scheduled_break where shift_id = ?";
    // Read-only and outside a transaction. The list is delivered through the continuation instead
    // of being returned directly.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shiftId);
        final List<ScheduledBreakEntity> _result = new ArrayList<ScheduledBreakEntity>();
        // Each step advances one row. A shift with no breaks yields an empty list, not null.
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_ScheduledBreakEntity(_stmt));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a row fails to convert.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from scheduled_break";
    // Runs as a write transaction like the other writes. It clears every shift's breaks at once.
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
  public void delete(final long id) {
    // Same effect as delete(entity) but needs only the id. A missing id is a no-op.
    final String _sql = "delete from scheduled_break where id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the DateTime conversion is done by the instance held in this class, not by a
    // converter the database must supply.
    return Collections.emptyList();
  }

  private ScheduledBreakEntity __entityStatementConverter_ScheduledBreakEntity(@NonNull final SQLiteStatement statement) {
    // Columns are looked up by name, so the converter does not depend on the column order of
    // select *. A missing column throws instead of reading the wrong field.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shift_id");
    final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_time");
    final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_time");
    final int _columnIndexOfLength = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "length");
    final int _columnIndexOfPaid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paid");
    final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
    final long _tmpId;
    _tmpId = statement.getLong(_columnIndexOfId);
    final long _tmpShiftId;
    _tmpShiftId = statement.getLong(_columnIndexOfShiftId);
    final DateTime _tmpEndTime;
    final String _tmp;
    if (statement.isNull(_columnIndexOfEndTime)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfEndTime);
    }
    _tmpEndTime = __dateTimeConverters.toDateTime(_tmp);
    final DateTime _tmpStartTime;
    final String _tmp_1;
    if (statement.isNull(_columnIndexOfStartTime)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = statement.getText(_columnIndexOfStartTime);
    }
    _tmpStartTime = __dateTimeConverters.toDateTime(_tmp_1);
    final int _tmpLength;
    // The stored long is narrowed to int. A length beyond the int range would wrap rather than
    // fail.
    _tmpLength = (int) (statement.getLong(_columnIndexOfLength));
    final boolean _tmpPaid;
    // Any nonzero stored value reads as paid. For example, 1 gives true and 0 gives false.
    _tmpPaid = ((int) (statement.getLong(_columnIndexOfPaid))) != 0;
    final int _tmpSort;
    _tmpSort = (int) (statement.getLong(_columnIndexOfSort));
    // The argument order (id, shiftId, endTime, startTime, length, paid, sort) must match the
    // entity constructor. Note that end time precedes start time.
    return new ScheduledBreakEntity(_tmpId,_tmpShiftId,_tmpEndTime,_tmpStartTime,_tmpLength,_tmpPaid,_tmpSort);
  }
}
