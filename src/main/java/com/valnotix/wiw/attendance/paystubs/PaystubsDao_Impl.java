/*
 * Room data access for a `paystubs` table of 20 columns, mapping each row to and from
 * PaystubEntity. Writes go through one insert adapter that binds entity fields to positional
 * placeholders under INSERT OR REPLACE. Reads prepare a select, look up each column index by name
 * once, then copy every row field by field into a new PaystubEntity. Dates are stored as text
 * through a shared DateTimeConverters, and booleans as 0 or 1 integers. Inserts block the calling
 * thread via DBUtil.performBlocking, while queries and deletes suspend through performSuspending
 * and a Kotlin Continuation. Each prepared statement is closed in a finally block.
 */
package com.valnotix.wiw.attendance.paystubs;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

public final class PaystubsDao_Impl implements PaystubsDao {
  /**
   * Database that supplies the connection for every method; all reads and writes in this class go
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods; it owns the insert SQL and
   * the per-entity bind logic.
   */
  private final EntityInsertAdapter<PaystubEntity> __insertAdapterOfPaystubEntity;

  /**
   * Single converter shared by the write path (fromDateTime) and the read paths (toDateTime), so a
   * stored date reads back as the same DateTime only if those two methods are inverses of each
   * other.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public PaystubsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPaystubEntity = new EntityInsertAdapter<PaystubEntity>() {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a primary key or unique constraint overwrite
        // the old row instead of failing. The 20 placeholders are positional, so their order must
        // match both the column list and the bind indices 1 to 20 below.
        return "INSERT OR REPLACE INTO `paystubs` (`checkPayrollId`,`payPeriodId`,`checkEmployeeId`,`userId`,`payDate`,`startDate`,`endDate`,`grossPay`,`netPay`,`hasPreviewError`,`hoursWorked`,`hoursRemaining`,`isPending`,`isCurrentPayroll`,`noCheckData`,`paymentMethod`,`reimbursements`,`deductions`,`taxes`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final PaystubEntity entity) {
        // Nullable text fields take bindNull when null, because bindText requires a non-null
        // string; the same pattern is used for columns 3, 16 and 20.
        if (entity.getCheckPayrollId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCheckPayrollId());
        }
        // Primitive long fields have no null case and are bound directly.
        statement.bindLong(2, entity.getPayPeriodId());
        if (entity.getCheckEmployeeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCheckEmployeeId());
        }
        statement.bindLong(4, entity.getUserId());
        // The date is turned into text first; if the converter returns null, the column is bound
        // as SQL NULL rather than as text.
        final String _tmp = __dateTimeConverters.fromDateTime(entity.getPayDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getStartDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeConverters.fromDateTime(entity.getEndDate());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        statement.bindDouble(8, entity.getGrossPay());
        statement.bindDouble(9, entity.getNetPay());
        // Booleans are stored as integers, with true as 1 and false as 0; the read paths treat any
        // non-zero value as true.
        final int _tmp_3 = entity.getHasPreviewError() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        // The entity's hours are floats, which are widened to double here and narrowed back on
        // read; for example 7.5f is stored as 7.5 and comes back as 7.5f.
        statement.bindDouble(11, entity.getHoursWorked());
        statement.bindDouble(12, entity.getHoursRemaining());
        final int _tmp_4 = entity.isPending() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5 = entity.isCurrentPayroll() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        final int _tmp_6 = entity.getNoCheckData() ? 1 : 0;
        statement.bindLong(15, _tmp_6);
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPaymentMethod());
        }
        statement.bindDouble(17, entity.getReimbursements());
        statement.bindDouble(18, entity.getDeductions());
        statement.bindDouble(19, entity.getTaxes());
        if (entity.getType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getType());
        }
      }
    };
  }

  @Override
  public void insert(final PaystubEntity p) {
    // performBlocking runs the insert on the calling thread with a writable connection inside a
    // transaction, and the lambda returns null because the method is void.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPaystubEntity.insert(_connection, p);
      return null;
    });
  }

  @Override
  public void insert(final List<PaystubEntity> list) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter inserts every element of the list inside the same transaction, so an exception
      // part way through rolls back the rows already written in this call.
      __insertAdapterOfPaystubEntity.insert(_connection, list);
      return null;
    });
  }

  @Override
  public Object getAllPaystubs(
      final Continuation<? super List<PaystubEntity>> $completion) {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "select * from paystubs";
    // The flags ask for a read-only connection with no transaction. The Object return follows the
    // Kotlin suspend convention: it is either the finished list or a marker that the coroutine
    // suspended, with the result delivered later through $completion.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column index is resolved by name once, before any row is stepped.
        // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails at once
        // instead of producing half-mapped rows.
        final int _columnIndexOfCheckPayrollId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkPayrollId");
        final int _columnIndexOfPayPeriodId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payPeriodId");
        final int _columnIndexOfCheckEmployeeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkEmployeeId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
        final int _columnIndexOfGrossPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "grossPay");
        final int _columnIndexOfNetPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "netPay");
        final int _columnIndexOfHasPreviewError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasPreviewError");
        final int _columnIndexOfHoursWorked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursWorked");
        final int _columnIndexOfHoursRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursRemaining");
        final int _columnIndexOfIsPending = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPending");
        final int _columnIndexOfIsCurrentPayroll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentPayroll");
        final int _columnIndexOfNoCheckData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noCheckData");
        final int _columnIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentMethod");
        final int _columnIndexOfReimbursements = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reimbursements");
        final int _columnIndexOfDeductions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deductions");
        final int _columnIndexOfTaxes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxes");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        // An empty table leaves this list empty, so the caller receives an empty list rather than
        // null.
        final List<PaystubEntity> _result = new ArrayList<PaystubEntity>();
        // step() advances one row per call and returns false once the rows run out, which ends the
        // loop.
        while (_stmt.step()) {
          final String _tmpCheckPayrollId;
          if (_stmt.isNull(_columnIndexOfCheckPayrollId)) {
            _tmpCheckPayrollId = null;
          } else {
            _tmpCheckPayrollId = _stmt.getText(_columnIndexOfCheckPayrollId);
          }
          final long _tmpPayPeriodId;
          // Long, double and boolean columns are read without an isNull check, so the code expects
          // them to hold values. Only the text and date columns allow null.
          _tmpPayPeriodId = _stmt.getLong(_columnIndexOfPayPeriodId);
          final String _tmpCheckEmployeeId;
          if (_stmt.isNull(_columnIndexOfCheckEmployeeId)) {
            _tmpCheckEmployeeId = null;
          } else {
            _tmpCheckEmployeeId = _stmt.getText(_columnIndexOfCheckEmployeeId);
          }
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final DateTime _tmpPayDate;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPayDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPayDate);
          }
          // A NULL date column reaches toDateTime as a null string; what DateTime (or null) comes
          // back is decided by the converter.
          final DateTime _tmp_1 = __dateTimeConverters.toDateTime(_tmp);
          _tmpPayDate = _tmp_1;
          final DateTime _tmpStartDate;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStartDate);
          }
          final DateTime _tmp_3 = __dateTimeConverters.toDateTime(_tmp_2);
          _tmpStartDate = _tmp_3;
          final DateTime _tmpEndDate;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfEndDate);
          }
          final DateTime _tmp_5 = __dateTimeConverters.toDateTime(_tmp_4);
          _tmpEndDate = _tmp_5;
          final double _tmpGrossPay;
          _tmpGrossPay = _stmt.getDouble(_columnIndexOfGrossPay);
          final double _tmpNetPay;
          _tmpNetPay = _stmt.getDouble(_columnIndexOfNetPay);
          final boolean _tmpHasPreviewError;
          final int _tmp_6;
          // Stored integer flags become booleans by comparing against zero, so 0 gives false and 1
          // or any other non-zero value gives true.
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfHasPreviewError));
          _tmpHasPreviewError = _tmp_6 != 0;
          final float _tmpHoursWorked;
          // The REAL value is narrowed to float to match the entity field, which can lose
          // precision for values that need more than float's roughly seven significant digits.
          _tmpHoursWorked = (float) (_stmt.getDouble(_columnIndexOfHoursWorked));
          final float _tmpHoursRemaining;
          _tmpHoursRemaining = (float) (_stmt.getDouble(_columnIndexOfHoursRemaining));
          final boolean _tmpIsPending;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsPending));
          _tmpIsPending = _tmp_7 != 0;
          final boolean _tmpIsCurrentPayroll;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsCurrentPayroll));
          _tmpIsCurrentPayroll = _tmp_8 != 0;
          final boolean _tmpNoCheckData;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfNoCheckData));
          _tmpNoCheckData = _tmp_9 != 0;
          final String _tmpPaymentMethod;
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
          }
          final double _tmpReimbursements;
          _tmpReimbursements = _stmt.getDouble(_columnIndexOfReimbursements);
          final double _tmpDeductions;
          _tmpDeductions = _stmt.getDouble(_columnIndexOfDeductions);
          final double _tmpTaxes;
          _tmpTaxes = _stmt.getDouble(_columnIndexOfTaxes);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          // Arguments must follow PaystubEntity's constructor order; the code passes them by
          // position only, so a reordered constructor would silently swap fields of the same type.
          _result.add(new PaystubEntity(_tmpCheckPayrollId,_tmpPayPeriodId,_tmpCheckEmployeeId,_tmpUserId,_tmpPayDate,_tmpStartDate,_tmpEndDate,_tmpGrossPay,_tmpNetPay,_tmpHasPreviewError,_tmpHoursWorked,_tmpHoursRemaining,_tmpIsPending,_tmpIsCurrentPayroll,_tmpNoCheckData,_tmpPaymentMethod,_tmpReimbursements,_tmpDeductions,_tmpTaxes,_tmpType));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or row mapping
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getPaystub(final String checkPayrollId,
      final Continuation<? super PaystubEntity> $completion) {
    // A lookup by checkPayrollId that returns the first matching row or null.
    final String _sql = "select * from paystubs where checkPayrollId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
      int _argIndex = 1;
      // A null id is bound as SQL NULL. Because `checkPayrollId = NULL` is never true in SQL, a
      // null argument matches no row and the method returns null.
      if (checkPayrollId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, checkPayrollId);
      }
        final int _columnIndexOfCheckPayrollId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkPayrollId");
        final int _columnIndexOfPayPeriodId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payPeriodId");
        final int _columnIndexOfCheckEmployeeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checkEmployeeId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfPayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payDate");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
        final int _columnIndexOfGrossPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "grossPay");
        final int _columnIndexOfNetPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "netPay");
        final int _columnIndexOfHasPreviewError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasPreviewError");
        final int _columnIndexOfHoursWorked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursWorked");
        final int _columnIndexOfHoursRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hoursRemaining");
        final int _columnIndexOfIsPending = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPending");
        final int _columnIndexOfIsCurrentPayroll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentPayroll");
        final int _columnIndexOfNoCheckData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noCheckData");
        final int _columnIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentMethod");
        final int _columnIndexOfReimbursements = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reimbursements");
        final int _columnIndexOfDeductions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deductions");
        final int _columnIndexOfTaxes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxes");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final PaystubEntity _result;
        // Only one step() is taken, so at most the first matching row is mapped and any further
        // matches are ignored.
        if (_stmt.step()) {
          final String _tmpCheckPayrollId;
          if (_stmt.isNull(_columnIndexOfCheckPayrollId)) {
            _tmpCheckPayrollId = null;
          } else {
            _tmpCheckPayrollId = _stmt.getText(_columnIndexOfCheckPayrollId);
          }
          final long _tmpPayPeriodId;
          _tmpPayPeriodId = _stmt.getLong(_columnIndexOfPayPeriodId);
          final String _tmpCheckEmployeeId;
          if (_stmt.isNull(_columnIndexOfCheckEmployeeId)) {
            _tmpCheckEmployeeId = null;
          } else {
            _tmpCheckEmployeeId = _stmt.getText(_columnIndexOfCheckEmployeeId);
          }
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final DateTime _tmpPayDate;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPayDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPayDate);
          }
          final DateTime _tmp_1 = __dateTimeConverters.toDateTime(_tmp);
          _tmpPayDate = _tmp_1;
          final DateTime _tmpStartDate;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStartDate);
          }
          final DateTime _tmp_3 = __dateTimeConverters.toDateTime(_tmp_2);
          _tmpStartDate = _tmp_3;
          final DateTime _tmpEndDate;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfEndDate);
          }
          final DateTime _tmp_5 = __dateTimeConverters.toDateTime(_tmp_4);
          _tmpEndDate = _tmp_5;
          final double _tmpGrossPay;
          _tmpGrossPay = _stmt.getDouble(_columnIndexOfGrossPay);
          final double _tmpNetPay;
          _tmpNetPay = _stmt.getDouble(_columnIndexOfNetPay);
          final boolean _tmpHasPreviewError;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfHasPreviewError));
          _tmpHasPreviewError = _tmp_6 != 0;
          final float _tmpHoursWorked;
          _tmpHoursWorked = (float) (_stmt.getDouble(_columnIndexOfHoursWorked));
          final float _tmpHoursRemaining;
          _tmpHoursRemaining = (float) (_stmt.getDouble(_columnIndexOfHoursRemaining));
          final boolean _tmpIsPending;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsPending));
          _tmpIsPending = _tmp_7 != 0;
          final boolean _tmpIsCurrentPayroll;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsCurrentPayroll));
          _tmpIsCurrentPayroll = _tmp_8 != 0;
          final boolean _tmpNoCheckData;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfNoCheckData));
          _tmpNoCheckData = _tmp_9 != 0;
          final String _tmpPaymentMethod;
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
          }
          final double _tmpReimbursements;
          _tmpReimbursements = _stmt.getDouble(_columnIndexOfReimbursements);
          final double _tmpDeductions;
          _tmpDeductions = _stmt.getDouble(_columnIndexOfDeductions);
          final double _tmpTaxes;
          _tmpTaxes = _stmt.getDouble(_columnIndexOfTaxes);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result = new PaystubEntity(_tmpCheckPayrollId,_tmpPayPeriodId,_tmpCheckEmployeeId,_tmpUserId,_tmpPayDate,_tmpStartDate,_tmpEndDate,_tmpGrossPay,_tmpNetPay,_tmpHasPreviewError,_tmpHoursWorked,_tmpHoursRemaining,_tmpIsPending,_tmpIsCurrentPayroll,_tmpNoCheckData,_tmpPaymentMethod,_tmpReimbursements,_tmpDeductions,_tmpTaxes,_tmpType);
        } else {
          // No matching row gives a null result to the suspended caller rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final String checkPayrollId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "delete from paystubs where checkPayrollId = ?";
    // Deletes use a writable connection inside a transaction, unlike the read-only queries above.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
      int _argIndex = 1;
      // As in getPaystub, a null id is bound as NULL, so it matches and deletes nothing.
      if (checkPayrollId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, checkPayrollId);
      }
        // One step() runs the DELETE. The number of affected rows is not read, so callers cannot
        // tell whether anything was removed; Unit only signals completion.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Without a WHERE clause this removes every row in the table, in one transaction.
    final String _sql = "delete from paystubs";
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

  /**
   * Returns an empty list because this class needs no converters supplied from outside; it creates
   * its own DateTimeConverters in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
