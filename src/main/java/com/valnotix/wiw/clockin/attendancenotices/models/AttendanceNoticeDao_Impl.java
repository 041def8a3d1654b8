/*
 * Reads and writes attendance notice rows in the attendance_notices table through Room's SQLite
 * connection API. Each AttendanceNoticeEntity maps to nine columns. The NoticeType code is stored
 * as its constant name and createdAt as text produced by the shared DateTimeConverters instance,
 * and reads use the same mappings in reverse. Writes run blocking inside a write transaction,
 * while the two reads are suspending Kotlin calls on a read-only connection that rebuild entities
 * column by column. The lookup and the delete that take a long both match the absenceId column,
 * not the id column.
 */
package com.valnotix.wiw.clockin.attendancenotices.models;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.cynovio.core.model.punches.notices.NoticeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

public final class AttendanceNoticeDao_Impl implements AttendanceNoticeDao {
  /**
   * Database every operation runs against; the adapters below only supply SQL and bindings and
   * work on the connection this class passes them.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AttendanceNoticeEntity> __insertAdapterOfAttendanceNoticeEntity;

  private final EntityDeleteOrUpdateAdapter<AttendanceNoticeEntity> __deleteAdapterOfAttendanceNoticeEntity;

  /**
   * One converter instance is shared by the insert adapter and both reads, so a createdAt written
   * here is parsed back by the same rules.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public AttendanceNoticeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binding indices 1 to 9 follow the column list in createQuery; reordering either without the
    // other would put values in the wrong columns.
    this.__insertAdapterOfAttendanceNoticeEntity = new EntityInsertAdapter<AttendanceNoticeEntity>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final AttendanceNoticeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAbsenceId());
        // Stores the enum by name; a null code reaches a switch on null and throws
        // NullPointerException before anything is written.
        statement.bindText(3, __NoticeType_enumToString(entity.getCode()));
        // A null text from the converter is bound as SQL NULL rather than passed to bindText.
        final String _tmpText = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmpText == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmpText);
        }
        statement.bindLong(5, entity.getPunchId());
        statement.bindLong(6, entity.getShiftId());
        statement.bindLong(7, entity.getTimeId());
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTitle());
        }
        statement.bindLong(9, entity.getUserId());
      }

      @Override
      protected String createQuery() {
        // nullif maps an id of 0 to NULL, so a zero id is not written as 0; any other id is
        // written as given, and OR REPLACE replaces a row that conflicts with it instead of
        // failing.
        return "INSERT OR REPLACE INTO `attendance_notices` (`id`,`absenceId`,`code`,`createdAt`,`punchId`,`shiftId`,`timeId`,`title`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // The delete adapter binds only the id, so every other field of the entity passed to delete is
    // ignored.
    this.__deleteAdapterOfAttendanceNoticeEntity = new EntityDeleteOrUpdateAdapter<AttendanceNoticeEntity>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final AttendanceNoticeEntity entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `attendance_notices` WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(final AttendanceNoticeEntity notice) {
    // The flags are read-only false and in-transaction true, so the insert runs on a writable
    // connection inside a transaction and blocks the caller until it finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAttendanceNoticeEntity.insert(_connection, notice);
      return null;
    });
  }

  @Override
  public void insert(final List<AttendanceNoticeEntity> notice) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAttendanceNoticeEntity.insert(_connection, notice);
      return null;
    });
  }

  @Override
  public void delete(final AttendanceNoticeEntity notice) {
    // Removes at most the row whose id equals the entity's id; if there is no such row, nothing
    // changes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAttendanceNoticeEntity.handle(_connection, notice);
      return null;
    });
  }

  /**
   * Returns Object because it is a Kotlin suspend function seen from Java: the result is either
   * the list or a suspension marker, and in the second case the list is delivered through the
   * continuation.
   */
  @Override
  public Object getAllAttendanceNotices(
      final Continuation<? super List<AttendanceNoticeEntity>> $completion) {
    final String _sql = "select * from attendance_notices";
    // Runs on a read-only connection without a transaction; the statement is closed in finally
    // even if a column lookup or conversion throws.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved once by name before stepping, so the loop reads by index;
        // a missing column throws here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAbsenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "absenceId");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfPunchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "punchId");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfTimeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        // An empty table yields an empty list, never null.
        final List<AttendanceNoticeEntity> _result = new ArrayList<AttendanceNoticeEntity>();
        while (_stmt.step()) {
          final AttendanceNoticeEntity _item;
          final int _tmpId;
          // Stored as a long and narrowed to int to match the entity's id type.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final long _tmpAbsenceId;
          _tmpAbsenceId = _stmt.getLong(_columnIndexOfAbsenceId);
          final NoticeType _tmpCode;
          // An unknown code string makes the mapper throw IllegalArgumentException, which aborts
          // the whole read.
          _tmpCode = __NoticeType_stringToEnum(_stmt.getText(_columnIndexOfCode));
          final DateTime _tmpCreatedAt;
          final String _tmpText;
          // A NULL createdAt becomes a null string before conversion, so the converter decides
          // what a missing timestamp turns into.
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmpText);
          final long _tmpPunchId;
          _tmpPunchId = _stmt.getLong(_columnIndexOfPunchId);
          final long _tmpShiftId;
          _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          final long _tmpTimeId;
          _tmpTimeId = _stmt.getLong(_columnIndexOfTimeId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          _item = new AttendanceNoticeEntity(_tmpId,_tmpAbsenceId,_tmpCode,_tmpCreatedAt,_tmpPunchId,_tmpShiftId,_tmpTimeId,_tmpTitle,_tmpUserId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAttendanceNoticeById(final long id,
      final Continuation<? super AttendanceNoticeEntity> $completion) {
    // The filter is on absenceId, not on the id column, so callers pass an absence id.
    final String _sql = "select * from attendance_notices where absenceId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAbsenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "absenceId");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfPunchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "punchId");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfTimeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final AttendanceNoticeEntity _result;
        // Only the first matching row is read; if several rows share the absenceId the rest are
        // ignored, and if none match the result is null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final long _tmpAbsenceId;
          _tmpAbsenceId = _stmt.getLong(_columnIndexOfAbsenceId);
          final NoticeType _tmpCode;
          _tmpCode = __NoticeType_stringToEnum(_stmt.getText(_columnIndexOfCode));
          final DateTime _tmpCreatedAt;
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmpText);
          final long _tmpPunchId;
          _tmpPunchId = _stmt.getLong(_columnIndexOfPunchId);
          final long _tmpShiftId;
          _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          final long _tmpTimeId;
          _tmpTimeId = _stmt.getLong(_columnIndexOfTimeId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          _result = new AttendanceNoticeEntity(_tmpId,_tmpAbsenceId,_tmpCode,_tmpCreatedAt,_tmpPunchId,_tmpShiftId,_tmpTimeId,_tmpTitle,_tmpUserId);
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
  public void delete(final long id) {
    // Removes every row with this absenceId, not a single row by primary id.
    final String _sql = "delete from attendance_notices where absenceId = ?";
    // Deleting an absence id that has no rows changes nothing and raises no error.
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

  @Override
  public void deleteAll() {
    // Deletes without a condition, emptying the table inside one transaction.
    final String _sql = "delete from attendance_notices";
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

  /**
   * The list is empty, so no converter class has to be supplied to the database from outside;
   * DateTimeConverters is created in a field here instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each constant maps to its exact name, the same string the reverse mapper below accepts, so
   * values round-trip; a constant added to NoticeType without a case here throws
   * IllegalArgumentException on insert.
   */
  private String __NoticeType_enumToString(final NoticeType _value) {
    switch (_value) {
      case WRONG_LOCATION: return "WRONG_LOCATION";
      case FORGOT_CLOCK_OUT: return "FORGOT_CLOCK_OUT";
      case NOT_SCHEDULED: return "NOT_SCHEDULED";
      case NO_SHOW: return "NO_SHOW";
      case ABSENT: return "ABSENT";
      case CLOCK_IN_EARLY: return "CLOCK_IN_EARLY";
      case CLOCK_IN_LATE: return "CLOCK_IN_LATE";
      case CLOCK_OUT_EARLY: return "CLOCK_OUT_EARLY";
      case CLOCK_OUT_LATE: return "CLOCK_OUT_LATE";
      case MISSED_CLOCK_IN: return "MISSED_CLOCK_IN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matches the stored name exactly and case-sensitively; any other text throws
   * IllegalArgumentException, and a null string throws NullPointerException from the switch.
   */
  private NoticeType __NoticeType_stringToEnum(final String _value) {
    switch (_value) {
      case "WRONG_LOCATION": return NoticeType.WRONG_LOCATION;
      case "FORGOT_CLOCK_OUT": return NoticeType.FORGOT_CLOCK_OUT;
      case "NOT_SCHEDULED": return NoticeType.NOT_SCHEDULED;
      case "NO_SHOW": return NoticeType.NO_SHOW;
      case "ABSENT": return NoticeType.ABSENT;
      case "CLOCK_IN_EARLY": return NoticeType.CLOCK_IN_EARLY;
      case "CLOCK_IN_LATE": return NoticeType.CLOCK_IN_LATE;
      case "CLOCK_OUT_EARLY": return NoticeType.CLOCK_OUT_EARLY;
      case "CLOCK_OUT_LATE": return NoticeType.CLOCK_OUT_LATE;
      case "MISSED_CLOCK_IN": return NoticeType.MISSED_CLOCK_IN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
