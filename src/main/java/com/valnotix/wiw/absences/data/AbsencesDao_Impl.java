/*
 * Stores and reads absence records in the absences SQLite table through Room. The constructor
 * builds one insert adapter whose bind method maps each AbsenceEntity field onto the 15
 * placeholders of an INSERT OR REPLACE statement, and both insert overloads reuse it. Date-times
 * and the action list are turned into text by two converter instances the class owns. The two read
 * methods reverse that mapping with the same converters, so a value written by insert comes back
 * through the matching to/from pair. Writes block the caller inside a transaction, while reads are
 * suspending and deliver their result through the Continuation.
 */
package com.valnotix.wiw.absences.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.cynovio.core.model.absences.AbsenceActionDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AbsencesDao_Impl implements AbsencesDao {
  // Database that every method here obtains its connection from.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by both insert overloads; it holds both the SQL text
  // and the field binding.
  private final EntityInsertAdapter<AbsenceEntity> __insertAdapterOfAbsenceEntity;

  // Owned by this DAO and used on both write and read paths, so the stored text format always goes
  // through the same converter object.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Also shared by bind and the read methods, so actions written by fromAbsenceActionList are read
  // back by toAbsenceActionList on the same object.
  private final AbsenceTypeConverters __absenceTypeConverters = new AbsenceTypeConverters();

  @SuppressWarnings("this-escape")
  public AbsencesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAbsenceEntity = new EntityInsertAdapter<AbsenceEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AbsenceEntity entity) {
        // Placeholder indices start at 1 and must follow the column order in createQuery; adding a
        // column means changing this binding, the query text and both read mappings together.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getShiftId());
        // A null from the converter is bound as SQL NULL, but the table declares shiftStartTime
        // NOT NULL, so such a row makes the insert fail.
        final String _tmp = __dateTimeConverters.fromDateTime(entity.getShiftStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getShiftEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        // siteId and positionId are boxed Longs, the only nullable integer columns, so null is
        // stored as SQL NULL instead of being unboxed to 0.
        if (entity.getSiteId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSiteId());
        }
        if (entity.getPositionId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPositionId());
        }
        statement.bindLong(9, entity.getCreatorId());
        // notes is nullable TEXT, the one free-text field that may be absent.
        if (entity.getNotes() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getNotes());
        }
        // The whole action list is stored as a single text value in the actions column, which the
        // schema declares NOT NULL.
        final String _tmp_2 = __absenceTypeConverters.fromAbsenceActionList(entity.getActions());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
        final String _tmp_3 = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        statement.bindLong(13, entity.getUpdatedBy());
        final String _tmp_4 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_4);
        }
        // The flag is stored as integer 1 or 0; for example an entity marked deleted writes 1, and
        // the read methods turn any nonzero value back into true.
        final int _tmp_5 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes insert an upsert on the primary key: inserting id 7 twice leaves only
        // the second version of that row instead of raising a conflict.
        return "INSERT OR REPLACE INTO `absences` (`id`,`accountId`,`userId`,`shiftId`,`shiftStartTime`,`shiftEndTime`,`siteId`,`positionId`,`creatorId`,`notes`,`actions`,`createdAt`,`updatedBy`,`updatedAt`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(final AbsenceEntity entity) {
    // The flags ask for a writable connection run inside a transaction, and the call blocks until
    // the write finishes; the lambda returns null because there is no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAbsenceEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void insert(final List<AbsenceEntity> entity) {
    // All entities of the list are written in one transaction, so an exception on any of them
    // undoes this call's earlier rows; an empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAbsenceEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public Object getAllAbsences(final Continuation<? super List<AbsenceEntity>> $completion) {
    // Returns every stored row, including those with isDeleted true, and without ORDER BY the row
    // order is not fixed.
    final String _sql = "select * from absences";
    // The flags ask for a read-only connection without a transaction; the method suspends and the
    // list reaches the caller through $completion, which is why the return type is Object.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once before stepping because select * follows the
        // table's layout; each lookup throws if a column is missing, so schema drift fails here
        // rather than reading wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfShiftStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftStartTime");
        final int _columnIndexOfShiftEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftEndTime");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
        final int _columnIndexOfActions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedBy");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final List<AbsenceEntity> _result = new ArrayList<AbsenceEntity>();
        // Each step moves to the next row and returns false after the last one, so an empty table
        // yields an empty list, never null.
        while (_stmt.step()) {
          final AbsenceEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpShiftId;
          _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          final DateTime _tmpShiftStartTime;
          final String _tmp;
          // SQL NULL is turned into a Java null before the converter runs, so the converter alone
          // decides what a missing time becomes.
          if (_stmt.isNull(_columnIndexOfShiftStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfShiftStartTime);
          }
          _tmpShiftStartTime = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpShiftEndTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfShiftEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfShiftEndTime);
          }
          _tmpShiftEndTime = __dateTimeConverters.toDateTime(_tmp_1);
          // Boxed Long keeps a stored NULL distinct from a stored 0.
          final Long _tmpSiteId;
          if (_stmt.isNull(_columnIndexOfSiteId)) {
            _tmpSiteId = null;
          } else {
            _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
          }
          final Long _tmpPositionId;
          if (_stmt.isNull(_columnIndexOfPositionId)) {
            _tmpPositionId = null;
          } else {
            _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
          }
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final String _tmpNotes;
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
          }
          final List<AbsenceActionDataModel> _tmpActions;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfActions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfActions);
          }
          // Parses the stored action text back into the list that bind serialized.
          _tmpActions = __absenceTypeConverters.toAbsenceActionList(_tmp_2);
          final DateTime _tmpCreatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_3);
          final long _tmpUpdatedBy;
          _tmpUpdatedBy = _stmt.getLong(_columnIndexOfUpdatedBy);
          final DateTime _tmpUpdatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_4);
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          // The stored flag is read as a long, narrowed to int and compared with zero, so 1 gives
          // true and 0 gives false.
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_5 != 0;
          // Argument order must match the AbsenceEntity constructor's parameter order, which is
          // the same order used by bind.
          _item = new AbsenceEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpShiftId,_tmpShiftStartTime,_tmpShiftEndTime,_tmpSiteId,_tmpPositionId,_tmpCreatorId,_tmpNotes,_tmpActions,_tmpCreatedAt,_tmpUpdatedBy,_tmpUpdatedAt,_tmpIsDeleted);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a lookup or a converter throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAbsence(final long id,
      final Continuation<? super AbsenceEntity> $completion) {
    // The id is passed as a bound parameter, not spliced into the SQL text.
    final String _sql = "select * from absences where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfShiftStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftStartTime");
        final int _columnIndexOfShiftEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftEndTime");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
        final int _columnIndexOfActions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedBy");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final AbsenceEntity _result;
        // Steps only once: id is the primary key, so at most one row can match, and no match makes
        // the result null.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpShiftId;
          _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          final DateTime _tmpShiftStartTime;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfShiftStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfShiftStartTime);
          }
          _tmpShiftStartTime = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpShiftEndTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfShiftEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfShiftEndTime);
          }
          _tmpShiftEndTime = __dateTimeConverters.toDateTime(_tmp_1);
          final Long _tmpSiteId;
          if (_stmt.isNull(_columnIndexOfSiteId)) {
            _tmpSiteId = null;
          } else {
            _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
          }
          final Long _tmpPositionId;
          if (_stmt.isNull(_columnIndexOfPositionId)) {
            _tmpPositionId = null;
          } else {
            _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
          }
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final String _tmpNotes;
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
          }
          final List<AbsenceActionDataModel> _tmpActions;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfActions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfActions);
          }
          _tmpActions = __absenceTypeConverters.toAbsenceActionList(_tmp_2);
          final DateTime _tmpCreatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_3);
          final long _tmpUpdatedBy;
          _tmpUpdatedBy = _stmt.getLong(_columnIndexOfUpdatedBy);
          final DateTime _tmpUpdatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_4);
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_5 != 0;
          _result = new AbsenceEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpShiftId,_tmpShiftStartTime,_tmpShiftEndTime,_tmpSiteId,_tmpPositionId,_tmpCreatorId,_tmpNotes,_tmpActions,_tmpCreatedAt,_tmpUpdatedBy,_tmpUpdatedAt,_tmpIsDeleted);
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
    // Deletes at most one row; an id with no row deletes nothing and raises no error.
    final String _sql = "delete from absences where id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Stepping a delete statement runs it; there is no result row to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row while the table and its schema stay in place.
    final String _sql = "delete from absences";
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
    // The DAO builds its own converter instances, so it lists no converters that the database must
    // supply.
    return Collections.emptyList();
  }
}
