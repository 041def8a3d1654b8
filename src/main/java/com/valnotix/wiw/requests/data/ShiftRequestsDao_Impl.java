/*
 * Stores, reads and deletes shift request rows in the `shift_requests` table of a RoomDatabase.
 * Writes go through two statement adapters built once in the constructor: the insert adapter
 * spreads an entity's 18 fields over bound columns using ShiftRequestConverters and
 * DateTimeConverters, and the delete adapter binds only the id. Reads prepare a select, resolve
 * each column index by name, step through the rows and rebuild entities by running the same
 * converters in reverse. The write methods block the calling thread, while reads come back as an
 * RxJava Single or Maybe or as a Kotlin suspending call. The two converter instances are shared by
 * the insert adapter and every read.
 */
package com.valnotix.wiw.requests.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.cynovio.core.model.ShiftRequestStatus;
import com.cynovio.core.model.ShiftRequestType;
import com.cynovio.core.model.ShiftRequestUserStatusDataModel;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Implements ShiftRequestsDao. All state is final and set during construction, so every method
 * relies on the adapters and converters that the constructor created.
 */
public final class ShiftRequestsDao_Impl implements ShiftRequestsDao {
  /**
   * Database that every operation runs against. Write methods pass it to DBUtil.performBlocking,
   * and reads pass it to RxRoom or DBUtil.performSuspending.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE. Inserting an entity whose id already has a row replaces that whole row
   * instead of failing, so insert also serves as an upsert.
   */
  private final EntityInsertAdapter<ShiftRequestEntity> __insertAdapterOfShiftRequestEntity;

  /**
   * Deletes by primary id only. The other fields of the entity passed to delete play no part in
   * which row is removed.
   */
  private final EntityDeleteOrUpdateAdapter<ShiftRequestEntity> __deleteAdapterOfShiftRequestEntity;

  /**
   * Maps ShiftRequestType and ShiftRequestStatus to integer codes, and the status lists to text,
   * in both directions. A value only reads back unchanged if each from and to pair reverses the
   * other.
   */
  private final ShiftRequestConverters __shiftRequestConverters = new ShiftRequestConverters();

  /**
   * Turns DateTime values into text for storage and back again. A null text result is stored as
   * SQL NULL, and a NULL column is read back as null input to toDateTime.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public ShiftRequestsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShiftRequestEntity = new EntityInsertAdapter<ShiftRequestEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // The column list fixes the bind positions: `id` is position 1 and `allowedStatuses` is
        // position 18. Any added or reordered column needs a matching placeholder and bind index
        // in bind below, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `shift_requests` (`id`,`accountId`,`locationId`,`userId`,`type`,`shiftId`,`status`,`userStatus`,`acceptedId`,`creatorId`,`updaterId`,`canceledId`,`createdAt`,`updatedAt`,`completedAt`,`actionable`,`statuses`,`allowedStatuses`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ShiftRequestEntity entity) {
        // Positions 1 to 4 and the other id fields are bound as plain longs with no null case,
        // because the getters return primitive values.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getLocationId());
        statement.bindLong(4, entity.getUserId());
        // The enum is stored as the integer code from fromType, and the read paths undo this with
        // toType.
        statement.bindLong(5, __shiftRequestConverters.fromType(entity.getType()));
        statement.bindLong(6, entity.getShiftId());
        // status and userStatus both go through fromStatus, so the two columns share one code
        // space and are both decoded with toStatus.
        statement.bindLong(7, __shiftRequestConverters.fromStatus(entity.getStatus()));
        statement.bindLong(8, __shiftRequestConverters.fromStatus(entity.getUserStatus()));
        statement.bindLong(9, entity.getAcceptedId());
        statement.bindLong(10, entity.getCreatorId());
        statement.bindLong(11, entity.getUpdaterId());
        statement.bindLong(12, entity.getCanceledId());
        // createdAt, updatedAt and completedAt each follow the same pattern. The DateTime is
        // converted to text, and a null result is bound as SQL NULL instead of text.
        final String _tmp = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp);
        }
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_1);
        }
        final String _tmp_2 = __dateTimeConverters.fromDateTime(entity.getCompletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_2);
        }
        // Stored as 1 for true and 0 for false. The readers treat any non-zero value as true, so a
        // stored 1 reads back as true.
        final int _tmp_3 = entity.getActionable() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        // The statuses list is stored as one text value produced by the converter. A null from the
        // converter becomes SQL NULL, which toStatusesList later receives as null.
        final String _tmp_4 = __shiftRequestConverters.fromStatusesList(entity.getStatuses());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_4);
        }
        // allowedStatuses uses its own converter pair, separate from statuses, because its element
        // type is ShiftRequestStatus rather than ShiftRequestUserStatusDataModel.
        final String _tmp_5 = __shiftRequestConverters.fromAllowedStatusesList(entity.getAllowedStatuses());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_5);
        }
      }
    };
    this.__deleteAdapterOfShiftRequestEntity = new EntityDeleteOrUpdateAdapter<ShiftRequestEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Matching on `id` alone means that deleting an entity with no stored row changes nothing
        // and raises no error.
        return "DELETE FROM `shift_requests` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ShiftRequestEntity entity) {
        // The only bound value is the id, at position 1 of the single placeholder.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(@NonNull final ShiftRequestEntity entity) {
    // Rejects a null entity up front with a NullPointerException, before any database work starts.
    if (entity == null) throw new NullPointerException();
    // performBlocking runs the block on the calling thread as a write (isReadOnly false) inside a
    // transaction (inTransaction true), so this call returns only after the insert has finished.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfShiftRequestEntity.insert(_connection, entity);
      // The block has to return a value, and an insert has none to give, so it returns null.
      return null;
    });
  }

  @Override
  public void insert(@NonNull final List<ShiftRequestEntity> entities) {
    // A null list fails here. An empty list still opens and closes a transaction, but no row is
    // written.
    if (entities == null) throw new NullPointerException();
    // The whole list is inserted in one transaction. Because of INSERT OR REPLACE, duplicate ids
    // resolve in list order: two entities with id 7 leave a single row holding the second entity's
    // fields.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfShiftRequestEntity.insert(_connection, entities);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final ShiftRequestEntity entity) {
    // Same null guard as insert, so a null entity never reaches the delete adapter.
    if (entity == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle runs the DELETE bound to this entity's id. The result is dropped, so callers cannot
      // tell whether a row was actually removed.
      __deleteAdapterOfShiftRequestEntity.handle(_connection, entity);
      return null;
    });
  }

  @Override
  public Single<List<ShiftRequestEntity>> getAllRequestsSingle() {
    // Rows are ordered by the stored updatedAt text, newest first if the converter's text sorts in
    // time order. In SQLite, NULL sorts below every value, so rows with a NULL updatedAt come last
    // in descending order.
    final String _sql = "select * from shift_requests order by updatedAt desc";
    // A read-only query with no transaction. It runs each time the Single is subscribed, and an
    // empty table produces an empty list, not an error.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column index is resolved by name once, before the row loop. A missing column throws
        // here instead of letting the loop read a shifted column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfUserStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userStatus");
        final int _columnIndexOfAcceptedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acceptedId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
        final int _columnIndexOfCanceledId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canceledId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completedAt");
        final int _columnIndexOfActionable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionable");
        final int _columnIndexOfStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statuses");
        final int _columnIndexOfAllowedStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowedStatuses");
        // Rows are added in the order the query returns them, so the list keeps the updatedAt
        // ordering.
        final List<ShiftRequestEntity> _result = new ArrayList<ShiftRequestEntity>();
        // Each step advances one row. The loop ends when step returns false after the last row, or
        // at once when there are no rows.
        while (_stmt.step()) {
          final ShiftRequestEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpLocationId;
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final ShiftRequestType _tmpType;
          final int _tmp;
          // The stored code is read as a long and narrowed to int, because toType takes the int
          // form that fromType produced during insert.
          _tmp = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = __shiftRequestConverters.toType(_tmp);
          final long _tmpShiftId;
          _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          final ShiftRequestStatus _tmpStatus;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
          _tmpStatus = __shiftRequestConverters.toStatus(_tmp_1);
          final ShiftRequestStatus _tmpUserStatus;
          final int _tmp_2;
          // userStatus is decoded with the same toStatus as status, which mirrors the shared
          // fromStatus used when binding.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUserStatus));
          _tmpUserStatus = __shiftRequestConverters.toStatus(_tmp_2);
          final long _tmpAcceptedId;
          _tmpAcceptedId = _stmt.getLong(_columnIndexOfAcceptedId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final long _tmpUpdaterId;
          _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
          final long _tmpCanceledId;
          _tmpCanceledId = _stmt.getLong(_columnIndexOfCanceledId);
          final DateTime _tmpCreatedAt;
          final String _tmp_3;
          // The NULL check comes before getText, so toDateTime receives null for a NULL column,
          // matching how the insert adapter bound a null conversion.
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_3);
          final DateTime _tmpUpdatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_4);
          final DateTime _tmpCompletedAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCompletedAt);
          }
          _tmpCompletedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final boolean _tmpActionable;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfActionable));
          // Any non-zero stored value becomes true, which accepts the 1 or 0 that the insert
          // adapter writes.
          _tmpActionable = _tmp_6 != 0;
          final List<ShiftRequestUserStatusDataModel> _tmpStatuses;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfStatuses)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfStatuses);
          }
          // The stored text, or null, is parsed back into the list by the same converter instance
          // that serialized it.
          _tmpStatuses = __shiftRequestConverters.toStatusesList(_tmp_7);
          final List<ShiftRequestStatus> _tmpAllowedStatuses;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowedStatuses)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAllowedStatuses);
          }
          _tmpAllowedStatuses = __shiftRequestConverters.toAllowedStatusesList(_tmp_8);
          // Arguments follow the same 18-field order as the insert columns. Reordering the entity
          // constructor requires changing every such call in this class.
          _item = new ShiftRequestEntity(_tmpId,_tmpAccountId,_tmpLocationId,_tmpUserId,_tmpType,_tmpShiftId,_tmpStatus,_tmpUserStatus,_tmpAcceptedId,_tmpCreatorId,_tmpUpdaterId,_tmpCanceledId,_tmpCreatedAt,_tmpUpdatedAt,_tmpCompletedAt,_tmpActionable,_tmpStatuses,_tmpAllowedStatuses);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or a
        // converter throws partway through the rows.
        _stmt.close();
      }
    });
  }

  @Override
  public Object getAllRequests(final Continuation<? super List<ShiftRequestEntity>> $completion) {
    // Same SQL and row mapping as getAllRequestsSingle. A change to the columns or converters has
    // to be made in both methods to keep them consistent.
    final String _sql = "select * from shift_requests order by updatedAt desc";
    // A read-only query with no transaction, run as a suspending call. The list built by the block
    // is handed to $completion, not returned directly.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfUserStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userStatus");
        final int _columnIndexOfAcceptedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acceptedId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
        final int _columnIndexOfCanceledId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canceledId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completedAt");
        final int _columnIndexOfActionable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionable");
        final int _columnIndexOfStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statuses");
        final int _columnIndexOfAllowedStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowedStatuses");
        // As in the Single variant, rows keep the order of the query, newest updatedAt first.
        final List<ShiftRequestEntity> _result = new ArrayList<ShiftRequestEntity>();
        while (_stmt.step()) {
          final ShiftRequestEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpLocationId;
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final ShiftRequestType _tmpType;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = __shiftRequestConverters.toType(_tmp);
          final long _tmpShiftId;
          _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          final ShiftRequestStatus _tmpStatus;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
          _tmpStatus = __shiftRequestConverters.toStatus(_tmp_1);
          final ShiftRequestStatus _tmpUserStatus;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUserStatus));
          _tmpUserStatus = __shiftRequestConverters.toStatus(_tmp_2);
          final long _tmpAcceptedId;
          _tmpAcceptedId = _stmt.getLong(_columnIndexOfAcceptedId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final long _tmpUpdaterId;
          _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
          final long _tmpCanceledId;
          _tmpCanceledId = _stmt.getLong(_columnIndexOfCanceledId);
          final DateTime _tmpCreatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_3);
          final DateTime _tmpUpdatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_4);
          final DateTime _tmpCompletedAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCompletedAt);
          }
          _tmpCompletedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final boolean _tmpActionable;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfActionable));
          _tmpActionable = _tmp_6 != 0;
          final List<ShiftRequestUserStatusDataModel> _tmpStatuses;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfStatuses)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfStatuses);
          }
          _tmpStatuses = __shiftRequestConverters.toStatusesList(_tmp_7);
          final List<ShiftRequestStatus> _tmpAllowedStatuses;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowedStatuses)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAllowedStatuses);
          }
          _tmpAllowedStatuses = __shiftRequestConverters.toAllowedStatusesList(_tmp_8);
          _item = new ShiftRequestEntity(_tmpId,_tmpAccountId,_tmpLocationId,_tmpUserId,_tmpType,_tmpShiftId,_tmpStatus,_tmpUserStatus,_tmpAcceptedId,_tmpCreatorId,_tmpUpdaterId,_tmpCanceledId,_tmpCreatedAt,_tmpUpdatedAt,_tmpCompletedAt,_tmpActionable,_tmpStatuses,_tmpAllowedStatuses);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally keeps the statement from leaking if the coroutine's block throws
        // while mapping a row.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Single<List<ShiftRequestEntity>> getAllRequestsById(final List<Long> requestIds) {
    // The IN clause is built when the method is called, with one placeholder per id. For example,
    // ids [4, 9] produce "select * from shift_requests where id in (?,?)".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from shift_requests where id in (");
    // The placeholder count is fixed here, but requestIds is iterated again later when the Single
    // runs. The list must keep the same size until then, or the bound values will not match the
    // placeholders. A null list throws at this line.
    final int _inputSize = requestIds.size();
    // Appends the comma-separated question marks, such as "?,?,?" for three ids. An empty list
    // yields "in ()", which SQLite accepts and which matches no rows, so the result is an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameters are numbered from 1, so the first id goes to position 1.
        int _argIndex = 1;
        for (Long _item_1 : requestIds) {
          // A null element is bound as SQL NULL. NULL never equals an id, so that position matches
          // no row.
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item_1);
          }
          _argIndex++;
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfUserStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userStatus");
        final int _columnIndexOfAcceptedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acceptedId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
        final int _columnIndexOfCanceledId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canceledId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completedAt");
        final int _columnIndexOfActionable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionable");
        final int _columnIndexOfStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statuses");
        final int _columnIndexOfAllowedStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowedStatuses");
        // The query has no ORDER BY, so the result order need not follow requestIds. Duplicate ids
        // match the same row only once, so [9, 9] returns one entity.
        final List<ShiftRequestEntity> _result = new ArrayList<ShiftRequestEntity>();
        while (_stmt.step()) {
          final ShiftRequestEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpLocationId;
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final ShiftRequestType _tmpType;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = __shiftRequestConverters.toType(_tmp);
          final long _tmpShiftId;
          _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          final ShiftRequestStatus _tmpStatus;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
          _tmpStatus = __shiftRequestConverters.toStatus(_tmp_1);
          final ShiftRequestStatus _tmpUserStatus;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUserStatus));
          _tmpUserStatus = __shiftRequestConverters.toStatus(_tmp_2);
          final long _tmpAcceptedId;
          _tmpAcceptedId = _stmt.getLong(_columnIndexOfAcceptedId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final long _tmpUpdaterId;
          _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
          final long _tmpCanceledId;
          _tmpCanceledId = _stmt.getLong(_columnIndexOfCanceledId);
          final DateTime _tmpCreatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_3);
          final DateTime _tmpUpdatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_4);
          final DateTime _tmpCompletedAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCompletedAt);
          }
          _tmpCompletedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final boolean _tmpActionable;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfActionable));
          _tmpActionable = _tmp_6 != 0;
          final List<ShiftRequestUserStatusDataModel> _tmpStatuses;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfStatuses)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfStatuses);
          }
          _tmpStatuses = __shiftRequestConverters.toStatusesList(_tmp_7);
          final List<ShiftRequestStatus> _tmpAllowedStatuses;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowedStatuses)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAllowedStatuses);
          }
          _tmpAllowedStatuses = __shiftRequestConverters.toAllowedStatusesList(_tmp_8);
          _item = new ShiftRequestEntity(_tmpId,_tmpAccountId,_tmpLocationId,_tmpUserId,_tmpType,_tmpShiftId,_tmpStatus,_tmpUserStatus,_tmpAcceptedId,_tmpCreatorId,_tmpUpdaterId,_tmpCanceledId,_tmpCreatedAt,_tmpUpdatedAt,_tmpCompletedAt,_tmpActionable,_tmpStatuses,_tmpAllowedStatuses);
          _result.add(_item);
        }
        // The returned list can be shorter than requestIds when some ids have no stored row.
        // Missing ids are simply absent, with no placeholder entry.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<ShiftRequestEntity> getRequestById(final long requestId) {
    final String _sql = "select * from shift_requests where id = ?";
    // A read-only query with no transaction, run at subscription time. A null returned by the
    // block is what makes the Maybe complete without a value.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder at position 1 takes the requested id.
        _stmt.bindLong(_argIndex, requestId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfUserStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userStatus");
        final int _columnIndexOfAcceptedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acceptedId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
        final int _columnIndexOfCanceledId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canceledId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfCompletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completedAt");
        final int _columnIndexOfActionable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionable");
        final int _columnIndexOfStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statuses");
        final int _columnIndexOfAllowedStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowedStatuses");
        final ShiftRequestEntity _result;
        // Only the first row is read. If more than one row came back, the extra rows would be
        // ignored.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpLocationId;
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final ShiftRequestType _tmpType;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = __shiftRequestConverters.toType(_tmp);
          final long _tmpShiftId;
          _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
          final ShiftRequestStatus _tmpStatus;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
          _tmpStatus = __shiftRequestConverters.toStatus(_tmp_1);
          final ShiftRequestStatus _tmpUserStatus;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUserStatus));
          _tmpUserStatus = __shiftRequestConverters.toStatus(_tmp_2);
          final long _tmpAcceptedId;
          _tmpAcceptedId = _stmt.getLong(_columnIndexOfAcceptedId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final long _tmpUpdaterId;
          _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
          final long _tmpCanceledId;
          _tmpCanceledId = _stmt.getLong(_columnIndexOfCanceledId);
          final DateTime _tmpCreatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_3);
          final DateTime _tmpUpdatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_4);
          final DateTime _tmpCompletedAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCompletedAt);
          }
          _tmpCompletedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final boolean _tmpActionable;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfActionable));
          _tmpActionable = _tmp_6 != 0;
          final List<ShiftRequestUserStatusDataModel> _tmpStatuses;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfStatuses)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfStatuses);
          }
          _tmpStatuses = __shiftRequestConverters.toStatusesList(_tmp_7);
          final List<ShiftRequestStatus> _tmpAllowedStatuses;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowedStatuses)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAllowedStatuses);
          }
          _tmpAllowedStatuses = __shiftRequestConverters.toAllowedStatusesList(_tmp_8);
          // The entity is built in the same field order as the list queries use.
          _result = new ShiftRequestEntity(_tmpId,_tmpAccountId,_tmpLocationId,_tmpUserId,_tmpType,_tmpShiftId,_tmpStatus,_tmpUserStatus,_tmpAcceptedId,_tmpCreatorId,_tmpUpdaterId,_tmpCanceledId,_tmpCreatedAt,_tmpUpdatedAt,_tmpCompletedAt,_tmpActionable,_tmpStatuses,_tmpAllowedStatuses);
        } else {
          // No matching row leaves the result null, which produces the empty Maybe instead of an
          // error.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // There is no WHERE clause, so every row in the table is deleted, and an already empty table
    // is left unchanged without error.
    final String _sql = "delete from shift_requests";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE. It returns no rows, so the result of step is not used.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
