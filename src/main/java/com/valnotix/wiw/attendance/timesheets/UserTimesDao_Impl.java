/*
 * Stores and loads rows of the `times` table as UserTimeEntity objects for the UserTimesDao
 * interface, using the RoomDatabase passed to the constructor. Writes go through two adapters that
 * the constructor builds once. One binds all 22 fields into an INSERT OR REPLACE, and the other
 * binds only the id into a DELETE. Every write runs as a blocking call inside a write transaction.
 * Reads run read-only and outside a transaction, and each query repeats the same row-to-entity
 * mapping: it finds columns by name and turns NULLs, 0/1 integers and date text back into entity
 * fields. One DateTimeConverters instance handles DateTime values in both directions, so the text
 * format it writes is the one every query parses.
 */
package com.valnotix.wiw.attendance.timesheets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Implements UserTimesDao. Each operation borrows a connection from __db through DBUtil or RxRoom
 * for the length of one call, so an instance keeps no statement open between calls.
 */
@SuppressWarnings({"deprecation", "removal"})
public final class UserTimesDao_Impl implements UserTimesDao {
  // The database given by the caller. Each method gets its connection, and its transaction if it
  // has one, from this database per call.
  private final RoomDatabase __db;

  // Built once and shared by both insert overloads, so single and list inserts write the same 22
  // columns in the same way.
  private final EntityInsertAdapter<UserTimeEntity> __insertAdapterOfUserTimeEntity;

  // Binds only the entity's id. It is used by delete(UserTimeEntity), so the entity's other fields
  // have no effect on which row is removed.
  private final EntityDeleteOrUpdateAdapter<UserTimeEntity> __deleteAdapterOfUserTimeEntity;

  // A single converter shared by the insert binding and every read. It is created here rather than
  // supplied by the database, which matches getRequiredConverters returning an empty list.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // The database must have a `times` table whose column names match those used below. Each read
  // finds its columns through getColumnIndexOrThrow, so a missing column fails the read rather
  // than mapping wrong data.
  public UserTimesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserTimeEntity = new EntityInsertAdapter<UserTimeEntity>() {
      // Fills the 22 placeholders of createQuery in the order of its column list. Adding, removing
      // or reordering a column means changing both places together, or values land in the wrong
      // columns without any error.
      @Override
      protected void bind(final SQLiteStatement statement, final UserTimeEntity entity) {
        // The first four ids are primitive longs on the entity, so they are bound directly and can
        // never be NULL in the row.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getCreatorId());
        // The optional ids are boxed Longs. A null is written as SQL NULL, and the reads turn NULL
        // back into null rather than 0, so "no position" and "position 0" stay distinct.
        if (entity.getPositionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPositionId());
        }
        if (entity.getLocationId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLocationId());
        }
        if (entity.getSiteId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSiteId());
        }
        if (entity.getShiftId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getShiftId());
        }
        // DateTime fields are stored as text from the shared converter. Whenever the converter
        // returns null, the column gets NULL; the same rule applies to endTime, updatedAt,
        // createdAt and splitTime below.
        final String _tmp = __dateTimeConverters.fromDateTime(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        // A null note is stored as NULL, not as empty text, and reads back as null.
        if (entity.getNotes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getNotes());
        }
        // length is widened from float to double for binding, which is exact. For example, 7.25f
        // is stored as 7.25, and the reads cast it back to 7.25f unchanged.
        statement.bindDouble(12, entity.getLength());
        // roundedLength is optional, unlike length. Null becomes NULL here and comes back as a
        // null Float on read.
        if (entity.getRoundedLength() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getRoundedLength());
        }
        statement.bindDouble(14, entity.getHourlyRate());
        statement.bindLong(15, entity.getAlertType());
        // Booleans are stored as 1 or 0. The reads treat any nonzero value as true, so rows
        // written elsewhere with other nonzero values still read as approved.
        final int _tmp_2 = entity.isApproved() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindLong(17, entity.getModifiedBy());
        // cashTips is kept as text, not as a number, and a null value is stored as NULL.
        if (entity.getCashTips() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getCashTips());
        }
        final String _tmp_3 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_3);
        }
        final String _tmp_4 = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_4);
        }
        final String _tmp_5 = __dateTimeConverters.fromDateTime(entity.getSplitTime());
        if (_tmp_5 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_5);
        }
        // The same 1/0 encoding as isApproved, here for the alerted flag in the last column.
        final int _tmp_6 = entity.isAlerted() ? 1 : 0;
        statement.bindLong(22, _tmp_6);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a new row that breaks a uniqueness constraint on `times` deletes the
        // conflicting row first and is then written. Saving an entity whose key already exists
        // therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `times` (`id`,`accountId`,`userId`,`creatorId`,`positionId`,`locationId`,`siteId`,`shiftId`,`startTime`,`endTime`,`notes`,`length`,`roundedLength`,`hourlyRate`,`alertType`,`isApproved`,`modifiedBy`,`cashTips`,`updatedAt`,`createdAt`,`splitTime`,`isAlerted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfUserTimeEntity = new EntityDeleteOrUpdateAdapter<UserTimeEntity>() {
      @Override
      protected void bind(final SQLiteStatement statement, final UserTimeEntity entity) {
        // Only the id is bound, so any entity carrying the right id deletes the row, even if its
        // other fields are stale.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // If no row has this id, the statement changes nothing and no error is raised.
        return "DELETE FROM `times` WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(@NonNull final UserTimeEntity userTime) {
    // Rejects null before any database work starts, so no transaction is opened for a bad
    // argument.
    if (userTime == null) throw new NullPointerException();
    // The arguments mean: not read-only, run in a transaction. The calling thread blocks until the
    // write commits, or until it fails and the write is rolled back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserTimeEntity.insert(_connection, userTime);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final List<UserTimeEntity> userTimes) {
    // A null list is rejected up front. An empty list still opens the transaction but writes
    // nothing.
    if (userTimes == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is written inside the one transaction, so a failure part way through rolls
      // back the rows already inserted by this call. Later entries with the same key replace
      // earlier ones, because each insert uses OR REPLACE.
      __insertAdapterOfUserTimeEntity.insert(_connection, userTimes);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final UserTimeEntity userTime) {
    // Null is rejected before the transaction starts, in the same way as both insert overloads.
    if (userTime == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes the row whose id matches the entity's id and runs the adapter's DELETE once for
      // this entity.
      __deleteAdapterOfUserTimeEntity.handle(_connection, userTime);
      return null;
    });
  }

  @Override
  @NonNull
  public Single<List<UserTimeEntity>> getAllUserTimesSingle() {
    // Returns every row in the table with no filter or ORDER BY, so callers should not rely on the
    // order of the list.
    final String _sql = "select * from times";
    // Read-only and without a transaction. The block runs when the Single is subscribed, and its
    // result or any exception reaches the subscriber through the Single.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once before the loop, so the order of columns in
        // `select *` does not matter. A missing column throws instead of reading a wrong index.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
        final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
        final int _columnIndexOfLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "length");
        final int _columnIndexOfRoundedLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roundedLength");
        final int _columnIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
        final int _columnIndexOfAlertType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alertType");
        final int _columnIndexOfIsApproved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isApproved");
        final int _columnIndexOfModifiedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifiedBy");
        final int _columnIndexOfCashTips = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cashTips");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfSplitTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "splitTime");
        final int _columnIndexOfIsAlerted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAlerted");
        // An empty table gives an empty list, never null.
        final List<UserTimeEntity> _result = new ArrayList<UserTimeEntity>();
        // step() moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          final UserTimeEntity _item;
          // The four required ids are read with getLong directly. A NULL in these columns would
          // read as 0, because they have no null check.
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final Long _tmpPositionId;
          // Each nullable column is checked with isNull first, so NULL maps to null instead of the
          // 0 that getLong would give.
          if (_stmt.isNull(_columnIndexOfPositionId)) {
            _tmpPositionId = null;
          } else {
            _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
          }
          final Long _tmpLocationId;
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
          }
          final Long _tmpSiteId;
          if (_stmt.isNull(_columnIndexOfSiteId)) {
            _tmpSiteId = null;
          } else {
            _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
          }
          final Long _tmpShiftId;
          if (_stmt.isNull(_columnIndexOfShiftId)) {
            _tmpShiftId = null;
          } else {
            _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          }
          final DateTime _tmpStartTime;
          final String _tmp;
          // Date text is fetched as null when the column is NULL, then every case goes through
          // toDateTime. What a NULL date becomes is therefore up to the converter, not this
          // method.
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime);
          }
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpEndTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
          }
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_1);
          final String _tmpNotes;
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
          }
          final float _tmpLength;
          // The stored double is narrowed back to the entity's float. Values written by the insert
          // adapter come back exactly as they were, as in the 7.25 example there.
          _tmpLength = (float)(_stmt.getDouble(_columnIndexOfLength));
          final Float _tmpRoundedLength;
          if (_stmt.isNull(_columnIndexOfRoundedLength)) {
            _tmpRoundedLength = null;
          } else {
            _tmpRoundedLength = (float)(_stmt.getDouble(_columnIndexOfRoundedLength));
          }
          final double _tmpHourlyRate;
          // hourlyRate stays a double throughout, with no narrowing on the way in or out.
          _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate);
          final int _tmpAlertType;
          // alertType is stored as an integer and cast to int for the entity's field.
          _tmpAlertType = (int)(_stmt.getLong(_columnIndexOfAlertType));
          final boolean _tmpIsApproved;
          final int _tmp_2;
          _tmp_2 = (int)(_stmt.getLong(_columnIndexOfIsApproved));
          // Any nonzero integer counts as true and 0 counts as false, the reverse of the insert's
          // 1/0 encoding.
          _tmpIsApproved = _tmp_2 != 0;
          final long _tmpModifiedBy;
          _tmpModifiedBy = _stmt.getLong(_columnIndexOfModifiedBy);
          final String _tmpCashTips;
          if (_stmt.isNull(_columnIndexOfCashTips)) {
            _tmpCashTips = null;
          } else {
            _tmpCashTips = _stmt.getText(_columnIndexOfCashTips);
          }
          final DateTime _tmpUpdatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_3);
          final DateTime _tmpCreatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_4);
          final DateTime _tmpSplitTime;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfSplitTime)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfSplitTime);
          }
          _tmpSplitTime = __dateTimeConverters.toDateTime(_tmp_5);
          final boolean _tmpIsAlerted;
          final int _tmp_6;
          _tmp_6 = (int)(_stmt.getLong(_columnIndexOfIsAlerted));
          _tmpIsAlerted = _tmp_6 != 0;
          // The constructor arguments follow the entity's 22 fields in the same order as the
          // INSERT column list. The entity is built only after every column of the current row has
          // been read.
          _item = new UserTimeEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpCreatorId,_tmpPositionId,_tmpLocationId,_tmpSiteId,_tmpShiftId,_tmpStartTime,_tmpEndTime,_tmpNotes,_tmpLength,_tmpRoundedLength,_tmpHourlyRate,_tmpAlertType,_tmpIsApproved,_tmpModifiedBy,_tmpCashTips,_tmpUpdatedAt,_tmpCreatedAt,_tmpSplitTime,_tmpIsAlerted);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when reading or conversion
        // throws part way through a row.
        _stmt.close();
      }
    });
  }

  // The suspending form of getAllUserTimesSingle, used from Kotlin coroutines. It returns either
  // the list or the coroutine suspension marker, and the list is later delivered through
  // $completion.
  @Override
  @Nullable
  public Object getAllUserTimes(
      @NonNull final Continuation<? super List<UserTimeEntity>> $completion) {
    final String _sql = "select * from times";
    // Read-only and without a transaction, like the Single variant. The result or failure is
    // passed to $completion when the block finishes.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The same by-name column lookup and row mapping as getAllUserTimesSingle. A change to
        // either mapping must be made in all three queries.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
        final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
        final int _columnIndexOfLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "length");
        final int _columnIndexOfRoundedLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roundedLength");
        final int _columnIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
        final int _columnIndexOfAlertType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alertType");
        final int _columnIndexOfIsApproved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isApproved");
        final int _columnIndexOfModifiedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifiedBy");
        final int _columnIndexOfCashTips = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cashTips");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfSplitTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "splitTime");
        final int _columnIndexOfIsAlerted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAlerted");
        final List<UserTimeEntity> _result = new ArrayList<UserTimeEntity>();
        // An empty table again gives an empty list rather than null.
        while (_stmt.step()) {
          final UserTimeEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final Long _tmpPositionId;
          if (_stmt.isNull(_columnIndexOfPositionId)) {
            _tmpPositionId = null;
          } else {
            _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
          }
          final Long _tmpLocationId;
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
          }
          final Long _tmpSiteId;
          if (_stmt.isNull(_columnIndexOfSiteId)) {
            _tmpSiteId = null;
          } else {
            _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
          }
          final Long _tmpShiftId;
          if (_stmt.isNull(_columnIndexOfShiftId)) {
            _tmpShiftId = null;
          } else {
            _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          }
          final DateTime _tmpStartTime;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime);
          }
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpEndTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
          }
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_1);
          final String _tmpNotes;
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
          }
          final float _tmpLength;
          _tmpLength = (float)(_stmt.getDouble(_columnIndexOfLength));
          final Float _tmpRoundedLength;
          if (_stmt.isNull(_columnIndexOfRoundedLength)) {
            _tmpRoundedLength = null;
          } else {
            _tmpRoundedLength = (float)(_stmt.getDouble(_columnIndexOfRoundedLength));
          }
          final double _tmpHourlyRate;
          _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate);
          final int _tmpAlertType;
          _tmpAlertType = (int)(_stmt.getLong(_columnIndexOfAlertType));
          final boolean _tmpIsApproved;
          final int _tmp_2;
          _tmp_2 = (int)(_stmt.getLong(_columnIndexOfIsApproved));
          _tmpIsApproved = _tmp_2 != 0;
          final long _tmpModifiedBy;
          _tmpModifiedBy = _stmt.getLong(_columnIndexOfModifiedBy);
          final String _tmpCashTips;
          if (_stmt.isNull(_columnIndexOfCashTips)) {
            _tmpCashTips = null;
          } else {
            _tmpCashTips = _stmt.getText(_columnIndexOfCashTips);
          }
          final DateTime _tmpUpdatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_3);
          final DateTime _tmpCreatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_4);
          final DateTime _tmpSplitTime;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfSplitTime)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfSplitTime);
          }
          _tmpSplitTime = __dateTimeConverters.toDateTime(_tmp_5);
          final boolean _tmpIsAlerted;
          final int _tmp_6;
          _tmp_6 = (int)(_stmt.getLong(_columnIndexOfIsAlerted));
          _tmpIsAlerted = _tmp_6 != 0;
          _item = new UserTimeEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpCreatorId,_tmpPositionId,_tmpLocationId,_tmpSiteId,_tmpShiftId,_tmpStartTime,_tmpEndTime,_tmpNotes,_tmpLength,_tmpRoundedLength,_tmpHourlyRate,_tmpAlertType,_tmpIsApproved,_tmpModifiedBy,_tmpCashTips,_tmpUpdatedAt,_tmpCreatedAt,_tmpSplitTime,_tmpIsAlerted);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally keeps the statement from leaking when a row fails to map.
        _stmt.close();
      }
    }, $completion);
  }

  // Finds one row by id and returns the entity, or null when no row has that id. The result goes
  // through the coroutine continuation, as in getAllUserTimes.
  @Override
  @Nullable
  public Object getUserTimeById(final long id,
      @NonNull final Continuation<? super UserTimeEntity> $completion) {
    final String _sql = "select * from times where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // SQL placeholders are numbered from 1, so the id fills the single `?` in the WHERE
        // clause.
        _stmt.bindLong(_argIndex, id);
        // The column indexes are resolved even when no row matches, so a schema mismatch still
        // throws here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
        final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
        final int _columnIndexOfLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "length");
        final int _columnIndexOfRoundedLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roundedLength");
        final int _columnIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
        final int _columnIndexOfAlertType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alertType");
        final int _columnIndexOfIsApproved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isApproved");
        final int _columnIndexOfModifiedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modifiedBy");
        final int _columnIndexOfCashTips = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cashTips");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfSplitTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "splitTime");
        final int _columnIndexOfIsAlerted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAlerted");
        final UserTimeEntity _result;
        // Only one step is taken. If more than one row matched, only the first is mapped and the
        // others are ignored.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final Long _tmpPositionId;
          if (_stmt.isNull(_columnIndexOfPositionId)) {
            _tmpPositionId = null;
          } else {
            _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
          }
          final Long _tmpLocationId;
          if (_stmt.isNull(_columnIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
          }
          final Long _tmpSiteId;
          if (_stmt.isNull(_columnIndexOfSiteId)) {
            _tmpSiteId = null;
          } else {
            _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
          }
          final Long _tmpShiftId;
          if (_stmt.isNull(_columnIndexOfShiftId)) {
            _tmpShiftId = null;
          } else {
            _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          }
          final DateTime _tmpStartTime;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime);
          }
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpEndTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
          }
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_1);
          final String _tmpNotes;
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
          }
          final float _tmpLength;
          _tmpLength = (float)(_stmt.getDouble(_columnIndexOfLength));
          final Float _tmpRoundedLength;
          if (_stmt.isNull(_columnIndexOfRoundedLength)) {
            _tmpRoundedLength = null;
          } else {
            _tmpRoundedLength = (float)(_stmt.getDouble(_columnIndexOfRoundedLength));
          }
          final double _tmpHourlyRate;
          _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate);
          final int _tmpAlertType;
          _tmpAlertType = (int)(_stmt.getLong(_columnIndexOfAlertType));
          final boolean _tmpIsApproved;
          final int _tmp_2;
          _tmp_2 = (int)(_stmt.getLong(_columnIndexOfIsApproved));
          _tmpIsApproved = _tmp_2 != 0;
          final long _tmpModifiedBy;
          _tmpModifiedBy = _stmt.getLong(_columnIndexOfModifiedBy);
          final String _tmpCashTips;
          if (_stmt.isNull(_columnIndexOfCashTips)) {
            _tmpCashTips = null;
          } else {
            _tmpCashTips = _stmt.getText(_columnIndexOfCashTips);
          }
          final DateTime _tmpUpdatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_3);
          final DateTime _tmpCreatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_4);
          final DateTime _tmpSplitTime;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfSplitTime)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfSplitTime);
          }
          _tmpSplitTime = __dateTimeConverters.toDateTime(_tmp_5);
          final boolean _tmpIsAlerted;
          final int _tmp_6;
          _tmp_6 = (int)(_stmt.getLong(_columnIndexOfIsAlerted));
          _tmpIsAlerted = _tmp_6 != 0;
          // The fields are read and the entity is built exactly as in the list queries, but only
          // for this one row.
          _result = new UserTimeEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpCreatorId,_tmpPositionId,_tmpLocationId,_tmpSiteId,_tmpShiftId,_tmpStartTime,_tmpEndTime,_tmpNotes,_tmpLength,_tmpRoundedLength,_tmpHourlyRate,_tmpAlertType,_tmpIsApproved,_tmpModifiedBy,_tmpCashTips,_tmpUpdatedAt,_tmpCreatedAt,_tmpSplitTime,_tmpIsAlerted);
        } else {
          // No row with that id gives null, so callers must handle a missing row instead of
          // expecting an exception.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is released whether a row was found, not found, or failed to map.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public void delete(final long id) {
    // Deletes by raw id, without needing an entity. An id with no matching row changes nothing and
    // raises no error.
    final String _sql = "delete from times where id = ?";
    // A blocking write inside a transaction, the same as the entity-based delete.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id fills the one placeholder in the WHERE clause before the statement runs.
        _stmt.bindLong(_argIndex, id);
        // A single step runs the DELETE. Its result is ignored, because a DELETE returns no rows.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAllUserTimes() {
    // With no WHERE clause, this removes every row of `times` in one statement.
    final String _sql = "delete from times";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // It runs inside the same kind of write transaction as the other deletes, so a failure
        // leaves the table as it was.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list, because the converter is created directly by this class rather than supplied
    // from outside.
    return Collections.emptyList();
  }
}
