/*
 * Stores and reads time-off requests and their request types in two SQLite tables,
 * `time_off_requests` and `request_types`, through Room's connection API. Each write and read
 * method hands a lambda to DBUtil.performSuspending, which runs it on a database connection and
 * lets a Kotlin coroutine caller suspend until it finishes. Writes go through four adapters built
 * once in the constructor: two insert-or-replace adapters and two delete-by-id adapters. Reads
 * prepare their own SELECT, look up column positions once, then turn each row back into an entity.
 * Both directions share the same two converter fields, so enum, list and date values are encoded
 * on write and decoded on read by the same objects.
 */
package com.valnotix.wiw.requests.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.cynovio.core.model.TimeOffRequestStatus;
import com.cynovio.core.model.TimeOffRequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Implements TimeOffRequestsDao as a Kotlin-facing API: every method takes a Continuation and
 * returns Object, which under Kotlin's suspend convention is either the finished result or the
 * suspension marker. Instances hold no mutable state of their own beyond the database handle,
 * adapters and converters set up at construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeOffRequestsDao_Impl implements TimeOffRequestsDao {
  // Database that every method passes to DBUtil.performSuspending; it supplies the connection each
  // lambda runs on.
  private final RoomDatabase __db;

  // Writes one or many TimeOffRequestEntity rows with the INSERT OR REPLACE statement built below;
  // used by insertRequest and insertRequests.
  private final EntityInsertAdapter __insertAdapterOfTimeOffRequestEntity;

  // Writes TimeOffRequestTypeEntity rows into `request_types`; used by insertType and insertTypes.
  private final EntityInsertAdapter __insertAdapterOfTimeOffRequestTypeEntity;

  // Deletes a TimeOffRequestEntity row by matching only its id; the entity's other fields are
  // never read by this adapter.
  private final EntityDeleteOrUpdateAdapter __deleteAdapterOfTimeOffRequestEntity;

  // Deletes a TimeOffRequestTypeEntity row by id, the same way as the request delete adapter.
  private final EntityDeleteOrUpdateAdapter __deleteAdapterOfTimeOffRequestTypeEntity;

  // Encodes status, type and status-list values for binding and decodes them when rows are read.
  // The same instance serves both directions, so a value bound with fromStatus comes back through
  // toStatus on this same object.
  private final TimeOffRequestConverters __timeOffRequestConverters = new TimeOffRequestConverters();

  // Turns DateTime values into strings for the TEXT columns and strings back into DateTime on
  // read; shared by both entity types' adapters and every SELECT.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Builds all four adapters eagerly, so the SQL text and bind logic exist before the first call;
  // the adapters capture this instance's converter fields.
  public TimeOffRequestsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each bind call fills all 19 placeholders of the insert statement from one entity, in the
    // same order as the column list in createQuery.
    this.__insertAdapterOfTimeOffRequestEntity = new EntityInsertAdapter<TimeOffRequestEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a key or unique column is
        // removed and the new row is written in its place, so inserting an entity that is already
        // stored acts as a full overwrite rather than failing.
        return "INSERT OR REPLACE INTO `time_off_requests` (`id`,`accountId`,`userId`,`creatorId`,`updaterId`,`status`,`type`,`typeId`,`paid`,`hours`,`startTime`,`endTime`,`canceledBy`,`createdAt`,`updatedAt`,`userStatus`,`allowedStatuses`,`isAllDay`,`canEdit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeOffRequestEntity entity) {
        // SQLite bind positions start at 1 and must follow the column list in createQuery exactly;
        // reordering either side without the other would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getCreatorId());
        statement.bindLong(5, entity.getUpdaterId());
        // Status is stored as an integer code from the converter; the read path casts the stored
        // long back to int before calling toStatus.
        statement.bindLong(6, __timeOffRequestConverters.fromStatus(entity.getStatus()));
        statement.bindLong(7, __timeOffRequestConverters.fromType(entity.getType()));
        statement.bindLong(8, entity.getTypeId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; reads treat any
        // nonzero value as true.
        final int _tmp = entity.getPaid() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // Hours are stored as a floating-point value, so a fractional amount such as 7.5 keeps its
        // fraction.
        statement.bindDouble(10, entity.getHours());
        // The converter's string is bound as TEXT; when it yields null the column gets SQL NULL
        // instead, and each later date column follows the same pattern.
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getStartTime());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        final String _tmp_2 = __dateTimeConverters.fromDateTime(entity.getEndTime());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        // canceledBy is bound as a plain long with no null branch, so the column always receives a
        // number.
        statement.bindLong(13, entity.getCanceledBy());
        final String _tmp_3 = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_3);
        }
        final String _tmp_4 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        // userStatus uses the same status converter as column 6, so both status columns share one
        // integer encoding.
        statement.bindLong(16, __timeOffRequestConverters.fromStatus(entity.getUserStatus()));
        // The whole allowed-status list is packed into one TEXT value by the converter; a null
        // result is stored as SQL NULL and handed back to toStatusList as null on read.
        final String _tmp_5 = __timeOffRequestConverters.fromStatusList(entity.getAllowedStatuses());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_5);
        }
        // isAllDay and canEdit follow the same 1/0 encoding as paid.
        final int _tmp_6 = entity.isAllDay() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        final int _tmp_7 = entity.getCanEdit() ? 1 : 0;
        statement.bindLong(19, _tmp_7);
      }
    };
    // Binds the 11 columns of `request_types` in the order listed by its INSERT statement; the
    // read methods below rebuild the entity from the same columns.
    this.__insertAdapterOfTimeOffRequestTypeEntity = new EntityInsertAdapter<TimeOffRequestTypeEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Uses the same overwrite-on-conflict behavior as the request insert, so re-inserting a
        // type with a stored id replaces that row.
        return "INSERT OR REPLACE INTO `request_types` (`id`,`accountId`,`name`,`builtIn`,`enabled`,`allowPaid`,`allowUnpaid`,`isDeleted`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeOffRequestTypeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        // name is the only nullable plain field here; a null name is stored as SQL NULL and read
        // back as null.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        // Five flags in a row are each stored as 1 or 0, at positions 4 through 8.
        final int _tmp = entity.getBuiltIn() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.getAllowPaid() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.getAllowUnpaid() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        // The three timestamps go to positions 9, 10 and 11; each is bound as TEXT, or as NULL
        // when the converter returns null.
        final String _tmp_5 = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        final String _tmp_6 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_6);
        }
        final String _tmp_7 = __dateTimeConverters.fromDateTime(entity.getDeletedAt());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_7);
        }
      }
    };
    // The delete statement matches only the id column, so an entity whose id is not in the table
    // deletes nothing and raises no error.
    this.__deleteAdapterOfTimeOffRequestEntity = new EntityDeleteOrUpdateAdapter<TimeOffRequestEntity>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `time_off_requests` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeOffRequestEntity entity) {
        // Only the id is bound; the passed entity may hold stale values in every other field and
        // the delete still matches by id alone.
        statement.bindLong(1, entity.getId());
      }
    };
    // Same id-only delete as above, against `request_types`.
    this.__deleteAdapterOfTimeOffRequestTypeEntity = new EntityDeleteOrUpdateAdapter<TimeOffRequestTypeEntity>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `request_types` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeOffRequestTypeEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Reports that no converter has to be supplied from outside; both converter objects are created
  // directly as fields of this class.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one request. The lambda returns Unit.INSTANCE because the Kotlin signature
  // has no result to return.
  @Override
  public Object insertRequest(final TimeOffRequestEntity request,
      final Continuation<? super Unit> $completion) {
    // The flags ask for a writable connection (read-only false) and for the work to run inside a
    // transaction (true), so an exception during the insert rolls the write back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTimeOffRequestEntity.insert(_connection, request);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Inserts or replaces every request in the list within one transaction, so a failure partway
  // through undoes the whole batch; an empty list writes nothing.
  @Override
  public Object insertRequests(final List<TimeOffRequestEntity> requests,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter runs its prepared statement once per element; a later element with the same
      // key as an earlier one overwrites it because of OR REPLACE.
      __insertAdapterOfTimeOffRequestEntity.insert(_connection, requests);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Inserts or replaces a single request type inside a write transaction, mirroring insertRequest.
  @Override
  public Object insertType(final TimeOffRequestTypeEntity requestType,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTimeOffRequestTypeEntity.insert(_connection, requestType);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Batch form of insertType: all elements are written in one transaction, and an empty list
  // writes nothing.
  @Override
  public Object insertTypes(final List<TimeOffRequestTypeEntity> requestType,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTimeOffRequestTypeEntity.insert(_connection, requestType);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes the stored request whose id equals request's id, inside a write transaction; a missing
  // id is not an error.
  @Override
  public Object delete(final TimeOffRequestEntity request,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfTimeOffRequestEntity.handle(_connection, request);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Deletes the request type with the entity's id; rows in `time_off_requests` whose typeId points
  // to it are left unchanged by this statement.
  @Override
  public Object deleteRequestType(final TimeOffRequestTypeEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfTimeOffRequestTypeEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns every stored request as a list, newest update first; an empty table gives an empty
  // list, not null.
  @Override
  public Object getAllRequests(final Continuation<? super List<TimeOffRequestEntity>> $completion) {
    // updatedAt holds the string written by the date converter, so the descending sort compares
    // those strings as text.
    final String _sql = "select * from time_off_requests order by updatedAt desc";
    // Read methods pass read-only true and transaction false, the opposite of the writes above.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The statement is closed in the finally block even if reading or converting a row throws,
      // so a bad row cannot leak it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once, before stepping, and reused for every row.
        // getColumnIndexOrThrow throws if a name is missing from the result, so renaming a table
        // column without changing this code fails on the first call.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeId");
        final int _columnIndexOfPaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid");
        final int _columnIndexOfHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hours");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfCanceledBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canceledBy");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfUserStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userStatus");
        final int _columnIndexOfAllowedStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowedStatuses");
        final int _columnIndexOfIsAllDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAllDay");
        final int _columnIndexOfCanEdit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canEdit");
        // Starts empty and receives one entity per row in the query's order.
        final List<TimeOffRequestEntity> _result = new ArrayList<TimeOffRequestEntity>();
        // step moves to the next row and returns false after the last one, which ends the loop;
        // with no rows the body never runs.
        while (_stmt.step()) {
          final TimeOffRequestEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final long _tmpUpdaterId;
          _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
          final TimeOffRequestStatus _tmpStatus;
          final int _tmp;
          // The integer code is read as a long and narrowed to int to match the converter's
          // parameter type.
          _tmp = (int) (_stmt.getLong(_columnIndexOfStatus));
          _tmpStatus = __timeOffRequestConverters.toStatus(_tmp);
          final TimeOffRequestType _tmpType;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = __timeOffRequestConverters.toType(_tmp_1);
          final long _tmpTypeId;
          _tmpTypeId = _stmt.getLong(_columnIndexOfTypeId);
          final boolean _tmpPaid;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPaid));
          // Any nonzero stored value becomes true, so 1 and 2 both read as true and only 0 reads
          // as false.
          _tmpPaid = _tmp_2 != 0;
          final double _tmpHours;
          _tmpHours = _stmt.getDouble(_columnIndexOfHours);
          final String _tmp_3;
          // NULL is checked before getText so the converter receives a Java null for a NULL
          // column; the other nullable TEXT columns are read the same way.
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStartTime);
          }
          final DateTime _tmpStartTime;
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfEndTime);
          }
          final DateTime _tmpEndTime;
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_4);
          final long _tmpCanceledBy;
          // canceledBy is read with no null check, matching the write side, which always binds a
          // number.
          _tmpCanceledBy = _stmt.getLong(_columnIndexOfCanceledBy);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_6);
          final TimeOffRequestStatus _tmpUserStatus;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfUserStatus));
          _tmpUserStatus = __timeOffRequestConverters.toStatus(_tmp_7);
          final List<TimeOffRequestStatus> _tmpAllowedStatuses;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowedStatuses)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAllowedStatuses);
          }
          // The converter rebuilds the status list from the stored text, receiving null when the
          // column was NULL.
          _tmpAllowedStatuses = __timeOffRequestConverters.toStatusList(_tmp_8);
          final boolean _tmpIsAllDay;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsAllDay));
          _tmpIsAllDay = _tmp_9 != 0;
          final boolean _tmpCanEdit;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfCanEdit));
          _tmpCanEdit = _tmp_10 != 0;
          // Constructor arguments follow the entity's parameter order, which happens to match the
          // column order of the insert.
          _item = new TimeOffRequestEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpCreatorId,_tmpUpdaterId,_tmpStatus,_tmpType,_tmpTypeId,_tmpPaid,_tmpHours,_tmpStartTime,_tmpEndTime,_tmpCanceledBy,_tmpCreatedAt,_tmpUpdatedAt,_tmpUserStatus,_tmpAllowedStatuses,_tmpIsAllDay,_tmpCanEdit);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the requests whose ids appear in the list; ids with no stored row are skipped, so the
  // result can be shorter than the input, and its order is whatever SQLite returns since no ORDER
  // BY is given.
  @Override
  public Object getAllRequestsById(final List<Long> ids,
      final Continuation<? super List<TimeOffRequestEntity>> $completion) {
    // The SQL is assembled before the database block because its shape depends on how many ids
    // there are.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from time_off_requests where id in (");
    final int _inputSize = ids.size();
    // Adds one comma-separated ? per id; for three ids the text becomes "select * from
    // time_off_requests where id in (?,?,?)". An empty list leaves "in ()", which SQLite accepts
    // and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are bound left to right starting at 1, one per list element, in the list's
        // own order.
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null element is bound as SQL NULL; under IN semantics it matches no row, so it adds
          // nothing to the result.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Each matching row is decoded with the same column lookups and conversions as
        // getAllRequests. A duplicated id in the input still yields that row only once, because IN
        // tests membership per row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeId");
        final int _columnIndexOfPaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid");
        final int _columnIndexOfHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hours");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfCanceledBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canceledBy");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfUserStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userStatus");
        final int _columnIndexOfAllowedStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowedStatuses");
        final int _columnIndexOfIsAllDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAllDay");
        final int _columnIndexOfCanEdit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canEdit");
        final List<TimeOffRequestEntity> _result = new ArrayList<TimeOffRequestEntity>();
        while (_stmt.step()) {
          // Named _item_1 because _item is already the loop variable over ids in this method.
          final TimeOffRequestEntity _item_1;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final long _tmpUpdaterId;
          _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
          final TimeOffRequestStatus _tmpStatus;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfStatus));
          _tmpStatus = __timeOffRequestConverters.toStatus(_tmp);
          final TimeOffRequestType _tmpType;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = __timeOffRequestConverters.toType(_tmp_1);
          final long _tmpTypeId;
          _tmpTypeId = _stmt.getLong(_columnIndexOfTypeId);
          final boolean _tmpPaid;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPaid));
          _tmpPaid = _tmp_2 != 0;
          final double _tmpHours;
          _tmpHours = _stmt.getDouble(_columnIndexOfHours);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStartTime);
          }
          final DateTime _tmpStartTime;
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfEndTime);
          }
          final DateTime _tmpEndTime;
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_4);
          final long _tmpCanceledBy;
          _tmpCanceledBy = _stmt.getLong(_columnIndexOfCanceledBy);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_6);
          final TimeOffRequestStatus _tmpUserStatus;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfUserStatus));
          _tmpUserStatus = __timeOffRequestConverters.toStatus(_tmp_7);
          final List<TimeOffRequestStatus> _tmpAllowedStatuses;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowedStatuses)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAllowedStatuses);
          }
          _tmpAllowedStatuses = __timeOffRequestConverters.toStatusList(_tmp_8);
          final boolean _tmpIsAllDay;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsAllDay));
          _tmpIsAllDay = _tmp_9 != 0;
          final boolean _tmpCanEdit;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfCanEdit));
          _tmpCanEdit = _tmp_10 != 0;
          _item_1 = new TimeOffRequestEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpCreatorId,_tmpUpdaterId,_tmpStatus,_tmpType,_tmpTypeId,_tmpPaid,_tmpHours,_tmpStartTime,_tmpEndTime,_tmpCanceledBy,_tmpCreatedAt,_tmpUpdatedAt,_tmpUserStatus,_tmpAllowedStatuses,_tmpIsAllDay,_tmpCanEdit);
          _result.add(_item_1);
        }
        // Returns the list even when empty; callers get an empty list, not null, for ids that
        // match nothing.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up a single request by id and returns it, or null when no row has that id.
  @Override
  public Object getRequestById(final long id,
      final Continuation<? super TimeOffRequestEntity> $completion) {
    final String _sql = "select * from time_off_requests where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id is bound before the column lookups; both happen before the first step, which is
        // when the query actually runs.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeId");
        final int _columnIndexOfPaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid");
        final int _columnIndexOfHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hours");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfCanceledBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canceledBy");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfUserStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userStatus");
        final int _columnIndexOfAllowedStatuses = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowedStatuses");
        final int _columnIndexOfIsAllDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAllDay");
        final int _columnIndexOfCanEdit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "canEdit");
        final TimeOffRequestEntity _result;
        // Only the first row is read; the id condition matches at most one row when ids are
        // unique, and any further rows would be ignored.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final long _tmpUpdaterId;
          _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
          final TimeOffRequestStatus _tmpStatus;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfStatus));
          _tmpStatus = __timeOffRequestConverters.toStatus(_tmp);
          final TimeOffRequestType _tmpType;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfType));
          _tmpType = __timeOffRequestConverters.toType(_tmp_1);
          final long _tmpTypeId;
          _tmpTypeId = _stmt.getLong(_columnIndexOfTypeId);
          final boolean _tmpPaid;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPaid));
          _tmpPaid = _tmp_2 != 0;
          final double _tmpHours;
          _tmpHours = _stmt.getDouble(_columnIndexOfHours);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfStartTime);
          }
          final DateTime _tmpStartTime;
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfEndTime);
          }
          final DateTime _tmpEndTime;
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_4);
          final long _tmpCanceledBy;
          _tmpCanceledBy = _stmt.getLong(_columnIndexOfCanceledBy);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_6);
          final TimeOffRequestStatus _tmpUserStatus;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfUserStatus));
          _tmpUserStatus = __timeOffRequestConverters.toStatus(_tmp_7);
          final List<TimeOffRequestStatus> _tmpAllowedStatuses;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowedStatuses)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAllowedStatuses);
          }
          _tmpAllowedStatuses = __timeOffRequestConverters.toStatusList(_tmp_8);
          final boolean _tmpIsAllDay;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsAllDay));
          _tmpIsAllDay = _tmp_9 != 0;
          final boolean _tmpCanEdit;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfCanEdit));
          _tmpCanEdit = _tmp_10 != 0;
          _result = new TimeOffRequestEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpCreatorId,_tmpUpdaterId,_tmpStatus,_tmpType,_tmpTypeId,_tmpPaid,_tmpHours,_tmpStartTime,_tmpEndTime,_tmpCanceledBy,_tmpCreatedAt,_tmpUpdatedAt,_tmpUserStatus,_tmpAllowedStatuses,_tmpIsAllDay,_tmpCanEdit);
        } else {
          // No matching row gives a null result, which the Kotlin side receives as a null entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every stored request type; with no ORDER BY the list comes back in whatever order
  // SQLite yields, and an empty table gives an empty list.
  @Override
  public Object getAllRequestTypes(
      final Continuation<? super List<TimeOffRequestTypeEntity>> $completion) {
    final String _sql = "select * from request_types";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfBuiltIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builtIn");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfAllowPaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowPaid");
        final int _columnIndexOfAllowUnpaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowUnpaid");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        // Filled one entity per row; the isDeleted flag is read but not filtered on, so rows
        // flagged as deleted are still included.
        final List<TimeOffRequestTypeEntity> _result = new ArrayList<TimeOffRequestTypeEntity>();
        while (_stmt.step()) {
          final TimeOffRequestTypeEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final String _tmpName;
          // A NULL name is kept as null rather than replaced with an empty string.
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final boolean _tmpBuiltIn;
          final int _tmp;
          // builtIn, enabled, allowPaid, allowUnpaid and isDeleted are each decoded as nonzero
          // means true, reversing the 1/0 encoding of the insert adapter.
          _tmp = (int) (_stmt.getLong(_columnIndexOfBuiltIn));
          _tmpBuiltIn = _tmp != 0;
          final boolean _tmpEnabled;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp_1 != 0;
          final boolean _tmpAllowPaid;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfAllowPaid));
          _tmpAllowPaid = _tmp_2 != 0;
          final boolean _tmpAllowUnpaid;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfAllowUnpaid));
          _tmpAllowUnpaid = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          final String _tmp_5;
          // The three timestamps are decoded in the order createdAt, updatedAt, deletedAt, each
          // passing null to the converter when the column is NULL.
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final DateTime _tmpDeletedAt;
          _tmpDeletedAt = __dateTimeConverters.toDateTime(_tmp_7);
          // Constructor arguments are in the same order as the insert adapter's bind positions 1
          // through 11.
          _item = new TimeOffRequestTypeEntity(_tmpId,_tmpAccountId,_tmpName,_tmpBuiltIn,_tmpEnabled,_tmpAllowPaid,_tmpAllowUnpaid,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Fetches one request type by id, returning null when none matches; the decoding is the same as
  // in getAllRequestTypes.
  @Override
  public Object getRequestTypeById(final long id,
      final Continuation<? super TimeOffRequestTypeEntity> $completion) {
    final String _sql = "select * from request_types where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfBuiltIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builtIn");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfAllowPaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowPaid");
        final int _columnIndexOfAllowUnpaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowUnpaid");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deletedAt");
        final TimeOffRequestTypeEntity _result;
        // Only the first result row is decoded; a second row, if any existed, would be ignored.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final boolean _tmpBuiltIn;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfBuiltIn));
          _tmpBuiltIn = _tmp != 0;
          final boolean _tmpEnabled;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp_1 != 0;
          final boolean _tmpAllowPaid;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfAllowPaid));
          _tmpAllowPaid = _tmp_2 != 0;
          final boolean _tmpAllowUnpaid;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfAllowUnpaid));
          _tmpAllowUnpaid = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfDeletedAt);
          }
          final DateTime _tmpDeletedAt;
          _tmpDeletedAt = __dateTimeConverters.toDateTime(_tmp_7);
          _result = new TimeOffRequestTypeEntity(_tmpId,_tmpAccountId,_tmpName,_tmpBuiltIn,_tmpEnabled,_tmpAllowPaid,_tmpAllowUnpaid,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
        } else {
          // No row for the id leaves the result null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every row from `time_off_requests` inside a write transaction; `request_types` is left
  // untouched, so the two clear methods must both be called to empty both tables.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from time_off_requests";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; a statement that returns no rows needs no further stepping,
        // and the result of step is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes every row from `request_types` in its own write transaction, independent of deleteAll.
  @Override
  public Object deleteAllRequestTypes(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from request_types";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Same single-step execution as deleteAll; the finally block closes the statement whether
        // or not the delete throws.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
