/*
 * Implements the payroll DAO on Room, reading and writing two tables: `payroll` and
 * `payrollHours`. Inserts go through two insert adapters that bind entity fields to INSERT OR
 * REPLACE statements, so a row with an existing key is overwritten. Reads map each row back into
 * PayrollEntity. The relation queries read the payroll rows twice: the first pass collects ids,
 * then one batched query fills a list of PayrollHourEntity for each id, and the second pass pairs
 * each payroll with its list. Dates pass through one shared DateTimeConverters instance in both
 * directions.
 */
package com.valnotix.wiw.attendance.payroll;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class PayrollDao_Impl implements PayrollDao {
  // Database used for every call; each public method hands its work to DBUtil.performSuspending
  // against it.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PayrollEntity> __insertAdapterOfPayrollEntity;

  // A single converter serves every bind and read in this class, turning DateTime into text and
  // back.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  private final EntityInsertAdapter<PayrollHourEntity> __insertAdapterOfPayrollHourEntity;

  public PayrollDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPayrollEntity = new EntityInsertAdapter<PayrollEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PayrollEntity entity) {
        // Parameter positions 1 to 5 follow the column order in createQuery() below.
        statement.bindLong(1, entity.getId());
        final String _tmp = __dateTimeConverters.fromDateTime(entity.getStartDate());
        // A null converted date is stored as SQL NULL, and reads turn NULL back into a null string
        // before conversion.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        // Booleans are stored as 1 or 0; the read paths treat any nonzero value as true.
        final int _tmp_2 = entity.isFinalized() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        final int _tmp_3 = entity.isClosed() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `payroll` (`id`,`startDate`,`endDate`,`isFinalized`,`isClosed`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfPayrollHourEntity = new EntityInsertAdapter<PayrollHourEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PayrollHourEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPayrollId());
        statement.bindLong(3, entity.getType());
        // typeLabel is the only nullable field bound here; all the other columns always receive a
        // value.
        if (entity.getTypeLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTypeLabel());
        }
        statement.bindLong(5, entity.getUserId());
        statement.bindLong(6, entity.getPositionId());
        // hours, rate and total are widened to double for storage and narrowed back to float when
        // read.
        statement.bindDouble(7, entity.getHours());
        statement.bindDouble(8, entity.getRate());
        statement.bindDouble(9, entity.getTotal());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, an hour whose id already exists replaces the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `payrollHours` (`id`,`payrollId`,`type`,`typeLabel`,`userId`,`positionId`,`hours`,`rate`,`total`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insertPayroll(final PayrollEntity payroll,
      final Continuation<? super Unit> $completion) {
    // Arguments false, true: a writable connection, with the insert run inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPayrollEntity.insert(_connection, payroll);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertPayrolls(final List<PayrollEntity> payrolls,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Inserts the whole list in one transaction; if the list holds two payrolls with the same
      // id, the one inserted later is the row that remains.
      __insertAdapterOfPayrollEntity.insert(_connection, payrolls);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertPayrollHours(final List<PayrollHourEntity> payrollHours,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPayrollHourEntity.insert(_connection, payrollHours);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getAllPayrolls(final Continuation<? super List<PayrollEntity>> $completion) {
    final String _sql = "select * from payroll";
    // Read-only with no transaction, since this runs a single query.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // getColumnIndexOrThrow fails at once if a column is missing, before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
        final int _columnIndexOfIsFinalized = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFinalized");
        final int _columnIndexOfIsClosed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClosed");
        final List<PayrollEntity> _result = new ArrayList<PayrollEntity>();
        // Each step() moves to the next row; an empty table yields an empty list rather than null.
        while (_stmt.step()) {
          final PayrollEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final DateTime _tmpStartDate;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartDate);
          }
          _tmpStartDate = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpEndDate;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndDate);
          }
          _tmpEndDate = __dateTimeConverters.toDateTime(_tmp_1);
          final boolean _tmpIsFinalized;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsFinalized));
          _tmpIsFinalized = _tmp_2 != 0;
          final boolean _tmpIsClosed;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsClosed));
          _tmpIsClosed = _tmp_3 != 0;
          _item = new PayrollEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpIsFinalized,_tmpIsClosed);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even if mapping a row throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllPayrollAndPayrollHours(
      final Continuation<? super List<PayrollAndPayrollHours>> $completion) {
    final String _sql = "select * from payroll";
    // Read-only but inside a transaction, so the payroll query and the hours query see the same
    // data.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
        final int _columnIndexOfIsFinalized = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFinalized");
        final int _columnIndexOfIsClosed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClosed");
        // Keyed by payroll id; each value starts as an empty list, so a payroll with no hours ends
        // up with an empty list rather than null.
        final LongSparseArray<ArrayList<PayrollHourEntity>> _collectionPayrollHours = new LongSparseArray<ArrayList<PayrollHourEntity>>();
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          // Guard against duplicate ids, so an existing list is never replaced.
          if (!_collectionPayrollHours.containsKey(_tmpKey)) {
            _collectionPayrollHours.put(_tmpKey, new ArrayList<PayrollHourEntity>());
          }
        }
        // Rewinds the statement so that the second loop reads the same payroll rows again, this
        // time to build the results.
        _stmt.reset();
        // Must run between the two passes: the map needs every key from the first pass, and it has
        // to be filled before the second pass reads from it. For ids 3 and 7 it issues one query
        // with IN (?,?) bound to 3 and 7.
        __fetchRelationshippayrollHoursAscomValnotixWiwAttendancePayrollPayrollHourEntity(_connection, _collectionPayrollHours);
        final List<PayrollAndPayrollHours> _result = new ArrayList<PayrollAndPayrollHours>();
        while (_stmt.step()) {
          final PayrollAndPayrollHours _item;
          final PayrollEntity _tmpPayroll;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final DateTime _tmpStartDate;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartDate);
          }
          _tmpStartDate = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpEndDate;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndDate);
          }
          _tmpEndDate = __dateTimeConverters.toDateTime(_tmp_1);
          final boolean _tmpIsFinalized;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsFinalized));
          _tmpIsFinalized = _tmp_2 != 0;
          final boolean _tmpIsClosed;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsClosed));
          _tmpIsClosed = _tmp_3 != 0;
          _tmpPayroll = new PayrollEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpIsFinalized,_tmpIsClosed);
          final ArrayList<PayrollHourEntity> _tmpPayrollHoursCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          // Every id read here was added in the first pass, so the lookup finds the list that the
          // hours fetch filled.
          _tmpPayrollHoursCollection = _collectionPayrollHours.get(_tmpKey_1);
          _item = new PayrollAndPayrollHours(_tmpPayroll,_tmpPayrollHoursCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getPayrollById(final long id,
      final Continuation<? super PayrollEntity> $completion) {
    // Bound by id; only the first matching row is mapped.
    final String _sql = "select * from payroll where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
        final int _columnIndexOfIsFinalized = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFinalized");
        final int _columnIndexOfIsClosed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClosed");
        final PayrollEntity _result;
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final DateTime _tmpStartDate;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartDate);
          }
          _tmpStartDate = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpEndDate;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndDate);
          }
          _tmpEndDate = __dateTimeConverters.toDateTime(_tmp_1);
          final boolean _tmpIsFinalized;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsFinalized));
          _tmpIsFinalized = _tmp_2 != 0;
          final boolean _tmpIsClosed;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsClosed));
          _tmpIsClosed = _tmp_3 != 0;
          _result = new PayrollEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpIsFinalized,_tmpIsClosed);
        } else {
          // When no payroll has this id, the result is null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getPayrollAndPayrollHours(final long payrollId,
      final Continuation<? super PayrollAndPayrollHours> $completion) {
    final String _sql = "select * from payroll where id = ?";
    // Same two-pass scheme as getAllPayrollAndPayrollHours, limited here to the rows matching
    // payrollId.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, payrollId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
        final int _columnIndexOfIsFinalized = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFinalized");
        final int _columnIndexOfIsClosed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isClosed");
        final LongSparseArray<ArrayList<PayrollHourEntity>> _collectionPayrollHours = new LongSparseArray<ArrayList<PayrollHourEntity>>();
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfId);
          if (!_collectionPayrollHours.containsKey(_tmpKey)) {
            _collectionPayrollHours.put(_tmpKey, new ArrayList<PayrollHourEntity>());
          }
        }
        _stmt.reset();
        __fetchRelationshippayrollHoursAscomValnotixWiwAttendancePayrollPayrollHourEntity(_connection, _collectionPayrollHours);
        final PayrollAndPayrollHours _result;
        // Only the first row after the reset becomes the result; with no match the map stays
        // empty, the hours fetch returns at once, and the result is null.
        if (_stmt.step()) {
          final PayrollEntity _tmpPayroll;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final DateTime _tmpStartDate;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartDate);
          }
          _tmpStartDate = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpEndDate;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndDate);
          }
          _tmpEndDate = __dateTimeConverters.toDateTime(_tmp_1);
          final boolean _tmpIsFinalized;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsFinalized));
          _tmpIsFinalized = _tmp_2 != 0;
          final boolean _tmpIsClosed;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsClosed));
          _tmpIsClosed = _tmp_3 != 0;
          _tmpPayroll = new PayrollEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpIsFinalized,_tmpIsClosed);
          final ArrayList<PayrollHourEntity> _tmpPayrollHoursCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          _tmpPayrollHoursCollection = _collectionPayrollHours.get(_tmpKey_1);
          _result = new PayrollAndPayrollHours(_tmpPayroll,_tmpPayrollHoursCollection);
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
  public Object deleteAllPayrolls(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from payroll";
    // Removes only the payroll rows; payrollHours is cleared separately by deleteAllPayrollHours.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllPayrollHours(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from payrollHours";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO relies on no type converters supplied by the database; the DateTime converter is
    // created directly in this class.
    return Collections.emptyList();
  }

  // Fills each list in _map with the payrollHours rows whose payrollId equals that list's key. It
  // returns without querying when the map is empty.
  private void __fetchRelationshippayrollHoursAscomValnotixWiwAttendancePayrollPayrollHourEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<PayrollHourEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above 999 keys, the library splits the map into smaller batches and calls this method again
    // for each one, so that no single IN list goes beyond 999 bound parameters.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshippayrollHoursAscomValnotixWiwAttendancePayrollPayrollHourEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`payrollId`,`type`,`typeLabel`,`userId`,`positionId`,`hours`,`rate`,`total` FROM `payrollHours` WHERE `payrollId` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas; for 3 keys the clause becomes IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's index order, starting at parameter 1, to match the placeholders.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "payrollId");
      // With no payrollId column, the lists stay as they are; the finally block still closes the
      // statement.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices match the column order written in the SELECT above, so they must
      // change together with it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPayrollId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfTypeLabel = 3;
      final int _cursorIndexOfUserId = 4;
      final int _cursorIndexOfPositionId = 5;
      final int _cursorIndexOfHours = 6;
      final int _cursorIndexOfRate = 7;
      final int _cursorIndexOfTotal = 8;
      while (_stmt.step()) {
        final ArrayList<PayrollHourEntity> _tmpRelation;
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        _tmpRelation = _map.get(_tmpKey);
        // A row whose payrollId is not a key in the map is skipped.
        if (_tmpRelation != null) {
          final PayrollHourEntity _item_1;
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final long _tmpPayrollId;
          _tmpPayrollId = _stmt.getLong(_cursorIndexOfPayrollId);
          final int _tmpType;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfType));
          _tmpType = _tmp;
          final String _tmpTypeLabel;
          if (_stmt.isNull(_cursorIndexOfTypeLabel)) {
            _tmpTypeLabel = null;
          } else {
            _tmpTypeLabel = _stmt.getText(_cursorIndexOfTypeLabel);
          }
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final long _tmpPositionId;
          _tmpPositionId = _stmt.getLong(_cursorIndexOfPositionId);
          final float _tmpHours;
          final double _tmp_1;
          _tmp_1 = _stmt.getDouble(_cursorIndexOfHours);
          // Stored as a double and narrowed to float here, to match the field types of
          // PayrollHourEntity.
          _tmpHours = (float) (_tmp_1);
          final float _tmpRate;
          final double _tmp_2;
          _tmp_2 = _stmt.getDouble(_cursorIndexOfRate);
          _tmpRate = (float) (_tmp_2);
          final float _tmpTotal;
          final double _tmp_3;
          _tmp_3 = _stmt.getDouble(_cursorIndexOfTotal);
          _tmpTotal = (float) (_tmp_3);
          _item_1 = new PayrollHourEntity(_tmpId,_tmpPayrollId,_tmpType,_tmpTypeLabel,_tmpUserId,_tmpPositionId,_tmpHours,_tmpRate,_tmpTotal);
          // Rows are added to the shared list in place, so callers see the filled lists through
          // the same map after this returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
