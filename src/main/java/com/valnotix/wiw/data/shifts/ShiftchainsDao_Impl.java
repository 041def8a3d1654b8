/*
 * Reads and writes rows of shift_chains and maps each row to and from a ShiftchainEntity. The
 * constructor builds an insert adapter and a delete adapter that bind entity fields to SQL
 * parameters. The write methods run these adapters, or a fixed DELETE statement, through blocking
 * calls, while the two reads run as suspending calls. The until value passes through
 * DateTimeConverters as text in both directions. A single private converter turns the current
 * statement row into an entity for both reads.
 */
package com.valnotix.wiw.data.shifts;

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
 * Room access to the table `shift_chains`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftchainsDao_Impl implements ShiftchainsDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ShiftchainEntity> __insertAdapterOfShiftchainEntity;

  private final EntityDeleteOrUpdateAdapter<ShiftchainEntity> __deleteAdapterOfShiftchainEntity;

  // This one converter instance serves both binding and row reading, so a DateTime written as text
  // is read back by the matching function of the same pair.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public ShiftchainsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShiftchainEntity = new EntityInsertAdapter<ShiftchainEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert with a key that already exists overwrite that row instead of
        // failing. Inserting the same chain twice therefore leaves one row holding the later
        // values.
        return "INSERT OR REPLACE INTO `shift_chains` (`key`,`rrule`,`until`,`week`,`weekdays`,`timezone_id`,`count`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ShiftchainEntity entity) {
        // Parameter positions follow the column list in createQuery. key is bound with no null
        // branch, which matches its NOT NULL column.
        statement.bindText(1, entity.getKey());
        if (entity.getRrule() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRrule());
        }
        // until is stored as the text the converter produces. If the converter returns null, the
        // parameter is bound as SQL NULL.
        final String _tmp = __dateTimeConverters.fromDateTime(entity.getUntil());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        // week and count are primitive ints widened to long. Nullable fields such as weekdays take
        // a null branch instead.
        statement.bindLong(4, entity.getWeek());
        if (entity.getWeekdays() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getWeekdays());
        }
        if (entity.getTimezone_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getTimezone_id());
        }
        statement.bindLong(7, entity.getCount());
      }
    };
    this.__deleteAdapterOfShiftchainEntity = new EntityDeleteOrUpdateAdapter<ShiftchainEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes match on the primary key only. Every other field of the passed entity is
        // ignored, and a key that is not in the table deletes nothing.
        return "DELETE FROM `shift_chains` WHERE `key` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ShiftchainEntity entity) {
        statement.bindText(1, entity.getKey());
      }
    };
  }

  @Override
  public Object getAllShiftchains(final Continuation<? super List<ShiftchainEntity>> $completion) {
    final String _sql = "SELECT * FROM shift_chains";
    // The flags ask for a read-only connection with no transaction. The statement is closed in
    // finally even if mapping a row throws.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<ShiftchainEntity> _result = new ArrayList<ShiftchainEntity>();
        // Each step moves to the next row. An empty table returns an empty list, never null.
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_ShiftchainEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getShiftchainByKey(final String key, final Continuation<? super ShiftchainEntity> $completion) {
    final String _sql = "SELECT * FROM shift_chains WHERE `key` = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, key);
        final ShiftchainEntity _result;
        // Only the first row is read. Because key is the primary key, at most one row can match,
        // and no match returns null.
        if (_stmt.step()) {
          _result = __entityStatementConverter_ShiftchainEntity(_stmt);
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
  public void insert(final ShiftchainEntity shiftchain) {
    // Write calls block the calling thread and run inside a transaction on a writable connection.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfShiftchainEntity.insert(_connection, shiftchain);
      return null;
    });
  }

  @Override
  public void insert(final List<ShiftchainEntity> shiftchains) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is inserted inside the single transaction that performBlocking opens, so a
      // failure partway through leaves none of the list written.
      __insertAdapterOfShiftchainEntity.insert(_connection, shiftchains);
      return null;
    });
  }

  @Override
  public void delete(final ShiftchainEntity shift) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfShiftchainEntity.handle(_connection, shift);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM shift_chains";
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
  public void delete(final String shiftchainKey) {
    // Has the same effect as delete(entity) but takes the key directly. An unknown key removes
    // nothing.
    final String _sql = "DELETE FROM shift_chains WHERE `key` = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, shiftchainKey);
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

  // Looks up each column index by name on every call and throws if a column is missing, so the
  // mapping does not depend on the column order that SELECT * returns.
  private ShiftchainEntity __entityStatementConverter_ShiftchainEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "key");
    final int _columnIndexOfRrule = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rrule");
    final int _columnIndexOfUntil = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "until");
    final int _columnIndexOfWeek = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
    final int _columnIndexOfWeekdays = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "weekdays");
    final int _columnIndexOfTimezone_id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timezone_id");
    final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "count");
    final String _tmpKey;
    _tmpKey = statement.getText(_columnIndexOfKey);
    final String _tmpRrule;
    if (statement.isNull(_columnIndexOfRrule)) {
      _tmpRrule = null;
    } else {
      _tmpRrule = statement.getText(_columnIndexOfRrule);
    }
    final DateTime _tmpUntil;
    final String _tmp;
    if (statement.isNull(_columnIndexOfUntil)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfUntil);
    }
    // The converter receives null when until is NULL, and its result goes straight into the entity
    // constructor.
    _tmpUntil = __dateTimeConverters.toDateTime(_tmp);
    final int _tmpWeek;
    // The value is stored as INTEGER and narrowed to int here, so a stored value outside int range
    // would wrap.
    _tmpWeek = (int) (statement.getLong(_columnIndexOfWeek));
    final Integer _tmpWeekdays;
    // weekdays keeps NULL as a null Integer rather than 0, so callers can tell a missing value
    // from zero.
    if (statement.isNull(_columnIndexOfWeekdays)) {
      _tmpWeekdays = null;
    } else {
      _tmpWeekdays = (int) (statement.getLong(_columnIndexOfWeekdays));
    }
    final String _tmpTimezone_id;
    if (statement.isNull(_columnIndexOfTimezone_id)) {
      _tmpTimezone_id = null;
    } else {
      _tmpTimezone_id = statement.getText(_columnIndexOfTimezone_id);
    }
    final int _tmpCount;
    _tmpCount = (int) (statement.getLong(_columnIndexOfCount));
    return new ShiftchainEntity(_tmpKey,_tmpRrule,_tmpUntil,_tmpWeek,_tmpWeekdays,_tmpTimezone_id,_tmpCount);
  }
}
