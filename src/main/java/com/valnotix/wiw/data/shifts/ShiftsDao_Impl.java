/*
 * Stores and loads shift records in the `shifts` table of a Room SQLite database, converting each
 * ShiftEntity to and from one 29-column row. Writes go through two reusable adapters built in the
 * constructor (an INSERT OR REPLACE adapter and a delete-by-id adapter) or through raw statements;
 * each write runs on a blocking, writable connection inside a transaction. Reads are suspending,
 * read-only queries that resolve column indexes by name, then rebuild entities field by field.
 * Lists of linked users and every DateTime pass through two converter instances held as fields, so
 * the write path and the read paths must agree on the column set and on how each value is encoded.
 */
package com.valnotix.wiw.data.shifts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Implements ShiftsDao over a single RoomDatabase; every public method hands its work to DBUtil,
 * which supplies the connection, so no method here opens or closes connections itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftsDao_Impl implements ShiftsDao {
  // Database handle passed to every DBUtil call; it supplies the connections and decides the
  // transaction and threading behaviour for each operation.
  private final RoomDatabase __db;

  // Insert adapter created once in the constructor and reused by both insert overloads, so the SQL
  // text and the binding order live in one place.
  private final EntityInsertAdapter<ShiftEntity> __insertAdapterOfShiftEntity;

  // Delete adapter keyed only on the entity's id; the entity's other fields play no part in which
  // row is removed.
  private final EntityDeleteOrUpdateAdapter<ShiftEntity> __deleteAdapterOfShiftEntity;

  // Turns the linked-users list into a single text value and back; the insert binder and both
  // readers use this same instance, so the encoding stays symmetric.
  private final ShiftsTypeConverters __shiftsTypeConverters = new ShiftsTypeConverters();

  // Turns DateTime values into text for storage and back again; every timestamp column (start,
  // end, published, notified, created, updated, acknowledged and both original times) goes through
  // it.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Builds both adapters as anonymous classes that capture this instance, which lets their bind
  // methods reach the converter fields; the converters are field initialisers, so they already
  // exist when the adapters first run.
  public ShiftsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds a ShiftEntity to the 29 placeholders; the placeholder positions must line up with the
    // column list in createQuery, and the readers look columns up by these same names.
    this.__insertAdapterOfShiftEntity = new EntityInsertAdapter<ShiftEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an entity whose key already exists overwrites the stored row instead of
        // failing; SQLite removes the conflicting row and inserts the new one, so re-inserting a
        // shift acts as an upsert.
        return "INSERT OR REPLACE INTO `shifts` (`id`,`accountId`,`userId`,`linkedUsers`,`locationId`,`positionId`,`siteId`,`startTime`,`endTime`,`breakTime`,`color`,`notes`,`instances`,`published`,`publishedDate`,`shiftChainKey`,`notifiedAt`,`createdAt`,`updatedAt`,`acknowledged`,`acknowledgedAt`,`creatorId`,`isOpen`,`isShared`,`actionable`,`originalStartTime`,`originalEndTime`,`openshiftApprovalRequestId`,`requiresOpenshiftApproval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 29 follow the column list exactly; adding, removing or reordering a column
      // means changing the query, this binder and both reading loops together, or values land in
      // the wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ShiftEntity entity) {
        // Id, account and user ids are primitive longs and are bound with no null check, so these
        // columns always receive a value.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getUserId());
        // The linked-users list is stored as one text value from the converter; if the converter
        // returns null the column is set to SQL NULL rather than to empty text.
        final String _tmp = __shiftsTypeConverters.fromLinkedUsers(entity.getLinkedUsers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        statement.bindLong(5, entity.getLocationId());
        statement.bindLong(6, entity.getPositionId());
        statement.bindLong(7, entity.getSiteId());
        // Each DateTime goes through the converter and is bound as text, or as NULL when the
        // converter yields null; the same pattern repeats for every timestamp column that follows.
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getStartTime());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final String _tmp_2 = __dateTimeConverters.fromDateTime(entity.getEndTime());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        // The float break time is widened to double for binding, since SQLite stores REAL values;
        // for example 0.5f is stored as 0.5 and read back as 0.5f.
        statement.bindDouble(10, entity.getBreakTime());
        // Colour and notes are plain nullable strings, so they need no converter, only a null
        // check before binding.
        if (entity.getColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getColor());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getNotes());
        }
        // Instances is an int widened to long for the INTEGER column.
        statement.bindLong(13, entity.getInstances());
        // Booleans are stored as 1 or 0: a published shift binds 1 at position 14 and an
        // unpublished one binds 0. The same encoding is used for acknowledged, isOpen, isShared,
        // actionable and requiresOpenshiftApproval.
        final int _tmp_3 = entity.getPublished() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final String _tmp_4 = __dateTimeConverters.fromDateTime(entity.getPublishedDate());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        if (entity.getShiftChainKey() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getShiftChainKey());
        }
        final String _tmp_5 = __dateTimeConverters.fromDateTime(entity.getNotifiedAt());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_5);
        }
        final String _tmp_6 = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_6);
        }
        final String _tmp_7 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_7);
        }
        final int _tmp_8 = entity.getAcknowledged() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        final String _tmp_9 = __dateTimeConverters.fromDateTime(entity.getAcknowledgedAt());
        if (_tmp_9 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_9);
        }
        // Creator id is a primitive long, so it is bound directly, like the other required ids.
        statement.bindLong(22, entity.getCreatorId());
        final int _tmp_10 = entity.isOpen() ? 1 : 0;
        statement.bindLong(23, _tmp_10);
        final int _tmp_11 = entity.isShared() ? 1 : 0;
        statement.bindLong(24, _tmp_11);
        final int _tmp_12 = entity.getActionable() ? 1 : 0;
        statement.bindLong(25, _tmp_12);
        final String _tmp_13 = __dateTimeConverters.fromDateTime(entity.getOriginalStartTime());
        if (_tmp_13 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_13);
        }
        final String _tmp_14 = __dateTimeConverters.fromDateTime(entity.getOriginalEndTime());
        if (_tmp_14 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_14);
        }
        // The approval request id is a boxed Long that may be null; the null check must come first
        // because unboxing a null Long for bindLong would throw a NullPointerException.
        if (entity.getOpenshiftApprovalRequestId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getOpenshiftApprovalRequestId());
        }
        final int _tmp_15 = entity.getRequiresOpenshiftApproval() ? 1 : 0;
        statement.bindLong(29, _tmp_15);
      }
    };
    // The update-or-delete adapter type is used here only to delete, with the single placeholder
    // filled from the entity's id.
    this.__deleteAdapterOfShiftEntity = new EntityDeleteOrUpdateAdapter<ShiftEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Deleting an id that is not stored matches no row and is not treated as an error.
        return "DELETE FROM `shifts` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ShiftEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Writes one shift on a writable connection inside a transaction; the call blocks the calling
  // thread until the insert finishes.
  @Override
  public void insert(@NonNull final ShiftEntity shift) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfShiftEntity.insert(_connection, shift);
      return null;
    });
  }

  // Inserts the whole list inside a single transaction, so the rows are committed together and an
  // exception partway through rolls back the rows already written; an empty list writes nothing.
  @Override
  public void insert(@NonNull final List<ShiftEntity> shifts) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfShiftEntity.insert(_connection, shifts);
      return null;
    });
  }

  // Removes the row whose id matches the entity's id, whatever the entity's other fields hold.
  @Override
  public void delete(@NonNull final ShiftEntity shift) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfShiftEntity.handle(_connection, shift);
      return null;
    });
  }

  // Suspending read of every row; the list arrives through the continuation, and the returned
  // Object follows the Kotlin convention of being either the value or a suspension marker.
  @Override
  @Nullable
  public Object getAllShifts(
      @NonNull final Continuation<? super List<ShiftEntity>> $completion) {
    final String _sql = "select * from shifts";
    // The flags request a read-only connection without a transaction, which suits a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping through rows, so the loop
        // does not depend on the table's physical column order; a missing column throws here,
        // before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfLinkedUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkedUsers");
        final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
        final int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfBreakTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "breakTime");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
        final int _columnIndexOfInstances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instances");
        final int _columnIndexOfPublished = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published");
        final int _columnIndexOfPublishedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedDate");
        final int _columnIndexOfShiftChainKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftChainKey");
        final int _columnIndexOfNotifiedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notifiedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfAcknowledged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledged");
        final int _columnIndexOfAcknowledgedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledgedAt");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsOpen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOpen");
        final int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
        final int _columnIndexOfActionable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionable");
        final int _columnIndexOfOriginalStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalStartTime");
        final int _columnIndexOfOriginalEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalEndTime");
        final int _columnIndexOfOpenshiftApprovalRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openshiftApprovalRequestId");
        final int _columnIndexOfRequiresOpenshiftApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresOpenshiftApproval");
        // The list starts empty and is returned as is when the table has no rows, so callers
        // receive an empty list, never null; no ORDER BY is used, so row order is whatever SQLite
        // returns.
        final List<ShiftEntity> _result = new ArrayList<ShiftEntity>();
        // Each step advances one row and returns false after the last row, which ends the loop.
        while (_stmt.step()) {
          final ShiftEntity _item;
          final long _tmpId;
          // Required long columns are read with getLong; SQLite reports a NULL stored in such a
          // column as 0.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final List<Long> _tmpLinkedUsers;
          final String _tmp;
          // Text is fetched only when the column is not NULL, and the converter then receives
          // either the text or null; it decides what a missing list turns into.
          if (_stmt.isNull(_columnIndexOfLinkedUsers)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLinkedUsers);
          }
          _tmpLinkedUsers = __shiftsTypeConverters.toLinkedUsers(_tmp);
          final long _tmpLocationId;
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
          final long _tmpPositionId;
          _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
          final long _tmpSiteId;
          _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
          final DateTime _tmpStartTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStartTime);
          }
          // Timestamps are rebuilt from their text form by the same converter that wrote them, so
          // a change to the text format has to stay readable by this call.
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp_1);
          final DateTime _tmpEndTime;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime);
          }
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_2);
          final float _tmpBreakTime;
          // Stored as REAL and narrowed back to float; values outside float precision lose digits
          // on the way back.
          _tmpBreakTime = (float) (_stmt.getDouble(_columnIndexOfBreakTime));
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpNotes;
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
          }
          final int _tmpInstances;
          // The stored long is cast to int, which keeps only its low 32 bits; values written
          // through insert always fit, because they started as ints.
          _tmpInstances = (int) (_stmt.getLong(_columnIndexOfInstances));
          final boolean _tmpPublished;
          final int _tmp_3;
          // The stored flag is decoded as nonzero means true: 1 gives true, 0 gives false, and any
          // other nonzero value also gives true.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfPublished));
          _tmpPublished = _tmp_3 != 0;
          final DateTime _tmpPublishedDate;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPublishedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPublishedDate);
          }
          _tmpPublishedDate = __dateTimeConverters.toDateTime(_tmp_4);
          final String _tmpShiftChainKey;
          if (_stmt.isNull(_columnIndexOfShiftChainKey)) {
            _tmpShiftChainKey = null;
          } else {
            _tmpShiftChainKey = _stmt.getText(_columnIndexOfShiftChainKey);
          }
          final DateTime _tmpNotifiedAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfNotifiedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfNotifiedAt);
          }
          _tmpNotifiedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final DateTime _tmpCreatedAt;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_6);
          final DateTime _tmpUpdatedAt;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_7);
          final boolean _tmpAcknowledged;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfAcknowledged));
          _tmpAcknowledged = _tmp_8 != 0;
          final DateTime _tmpAcknowledgedAt;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfAcknowledgedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfAcknowledgedAt);
          }
          _tmpAcknowledgedAt = __dateTimeConverters.toDateTime(_tmp_9);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final boolean _tmpIsOpen;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsOpen));
          _tmpIsOpen = _tmp_10 != 0;
          final boolean _tmpIsShared;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsShared));
          _tmpIsShared = _tmp_11 != 0;
          final boolean _tmpActionable;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfActionable));
          _tmpActionable = _tmp_12 != 0;
          final DateTime _tmpOriginalStartTime;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfOriginalStartTime)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfOriginalStartTime);
          }
          _tmpOriginalStartTime = __dateTimeConverters.toDateTime(_tmp_13);
          final DateTime _tmpOriginalEndTime;
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfOriginalEndTime)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfOriginalEndTime);
          }
          _tmpOriginalEndTime = __dateTimeConverters.toDateTime(_tmp_14);
          // A NULL approval request id stays null; only a present value is read with getLong and
          // boxed, so 0 and NULL remain distinct.
          final Long _tmpOpenshiftApprovalRequestId;
          if (_stmt.isNull(_columnIndexOfOpenshiftApprovalRequestId)) {
            _tmpOpenshiftApprovalRequestId = null;
          } else {
            _tmpOpenshiftApprovalRequestId = _stmt.getLong(_columnIndexOfOpenshiftApprovalRequestId);
          }
          final boolean _tmpRequiresOpenshiftApproval;
          final int _tmp_15;
          _tmp_15 = (int) (_stmt.getLong(_columnIndexOfRequiresOpenshiftApproval));
          _tmpRequiresOpenshiftApproval = _tmp_15 != 0;
          // Constructor arguments are passed in declaration order, the same order used when
          // binding; a change to ShiftEntity's constructor must be matched here and in
          // getShiftById.
          _item = new ShiftEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpLinkedUsers,_tmpLocationId,_tmpPositionId,_tmpSiteId,_tmpStartTime,_tmpEndTime,_tmpBreakTime,_tmpColor,_tmpNotes,_tmpInstances,_tmpPublished,_tmpPublishedDate,_tmpShiftChainKey,_tmpNotifiedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpAcknowledged,_tmpAcknowledgedAt,_tmpCreatorId,_tmpIsOpen,_tmpIsShared,_tmpActionable,_tmpOriginalStartTime,_tmpOriginalEndTime,_tmpOpenshiftApprovalRequestId,_tmpRequiresOpenshiftApproval);
          _result.add(_item);
        }
        // The list is handed back only after every row has been converted, so callers never see a
        // partial result.
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup, a
        // converter or a row read throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Suspending lookup of one shift by id, resolved through the continuation with the entity, or
  // with null when no row matches.
  @Override
  @Nullable
  public Object getShiftById(final long shiftId,
      @NonNull final Continuation<? super ShiftEntity> $completion) {
    final String _sql = "select * from shifts where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The shift id fills the single placeholder at index 1 before any column lookup or step.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shiftId);
        // Column indexes are resolved just as in getAllShifts, and each field is then decoded with
        // the same null checks, conversions and boolean rule.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfLinkedUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkedUsers");
        final int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
        final int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
        final int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfBreakTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "breakTime");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
        final int _columnIndexOfInstances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instances");
        final int _columnIndexOfPublished = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published");
        final int _columnIndexOfPublishedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedDate");
        final int _columnIndexOfShiftChainKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftChainKey");
        final int _columnIndexOfNotifiedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notifiedAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfAcknowledged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledged");
        final int _columnIndexOfAcknowledgedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledgedAt");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsOpen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOpen");
        final int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
        final int _columnIndexOfActionable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionable");
        final int _columnIndexOfOriginalStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalStartTime");
        final int _columnIndexOfOriginalEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalEndTime");
        final int _columnIndexOfOpenshiftApprovalRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openshiftApprovalRequestId");
        final int _columnIndexOfRequiresOpenshiftApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresOpenshiftApproval");
        final ShiftEntity _result;
        // Only the first row is read; if more than one row had the same id, the rest would be
        // ignored.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpAccountId;
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final List<Long> _tmpLinkedUsers;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLinkedUsers)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLinkedUsers);
          }
          _tmpLinkedUsers = __shiftsTypeConverters.toLinkedUsers(_tmp);
          final long _tmpLocationId;
          _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
          final long _tmpPositionId;
          _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
          final long _tmpSiteId;
          _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
          final DateTime _tmpStartTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStartTime);
          }
          _tmpStartTime = __dateTimeConverters.toDateTime(_tmp_1);
          final DateTime _tmpEndTime;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndTime);
          }
          _tmpEndTime = __dateTimeConverters.toDateTime(_tmp_2);
          final float _tmpBreakTime;
          _tmpBreakTime = (float) (_stmt.getDouble(_columnIndexOfBreakTime));
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpNotes;
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes);
          }
          final int _tmpInstances;
          _tmpInstances = (int) (_stmt.getLong(_columnIndexOfInstances));
          final boolean _tmpPublished;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfPublished));
          _tmpPublished = _tmp_3 != 0;
          final DateTime _tmpPublishedDate;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPublishedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPublishedDate);
          }
          _tmpPublishedDate = __dateTimeConverters.toDateTime(_tmp_4);
          final String _tmpShiftChainKey;
          if (_stmt.isNull(_columnIndexOfShiftChainKey)) {
            _tmpShiftChainKey = null;
          } else {
            _tmpShiftChainKey = _stmt.getText(_columnIndexOfShiftChainKey);
          }
          final DateTime _tmpNotifiedAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfNotifiedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfNotifiedAt);
          }
          _tmpNotifiedAt = __dateTimeConverters.toDateTime(_tmp_5);
          final DateTime _tmpCreatedAt;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_6);
          final DateTime _tmpUpdatedAt;
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_7);
          final boolean _tmpAcknowledged;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfAcknowledged));
          _tmpAcknowledged = _tmp_8 != 0;
          final DateTime _tmpAcknowledgedAt;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfAcknowledgedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfAcknowledgedAt);
          }
          _tmpAcknowledgedAt = __dateTimeConverters.toDateTime(_tmp_9);
          final long _tmpCreatorId;
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
          final boolean _tmpIsOpen;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsOpen));
          _tmpIsOpen = _tmp_10 != 0;
          final boolean _tmpIsShared;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsShared));
          _tmpIsShared = _tmp_11 != 0;
          final boolean _tmpActionable;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfActionable));
          _tmpActionable = _tmp_12 != 0;
          final DateTime _tmpOriginalStartTime;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfOriginalStartTime)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfOriginalStartTime);
          }
          _tmpOriginalStartTime = __dateTimeConverters.toDateTime(_tmp_13);
          final DateTime _tmpOriginalEndTime;
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfOriginalEndTime)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfOriginalEndTime);
          }
          _tmpOriginalEndTime = __dateTimeConverters.toDateTime(_tmp_14);
          final Long _tmpOpenshiftApprovalRequestId;
          if (_stmt.isNull(_columnIndexOfOpenshiftApprovalRequestId)) {
            _tmpOpenshiftApprovalRequestId = null;
          } else {
            _tmpOpenshiftApprovalRequestId = _stmt.getLong(_columnIndexOfOpenshiftApprovalRequestId);
          }
          final boolean _tmpRequiresOpenshiftApproval;
          final int _tmp_15;
          _tmp_15 = (int) (_stmt.getLong(_columnIndexOfRequiresOpenshiftApproval));
          _tmpRequiresOpenshiftApproval = _tmp_15 != 0;
          _result = new ShiftEntity(_tmpId,_tmpAccountId,_tmpUserId,_tmpLinkedUsers,_tmpLocationId,_tmpPositionId,_tmpSiteId,_tmpStartTime,_tmpEndTime,_tmpBreakTime,_tmpColor,_tmpNotes,_tmpInstances,_tmpPublished,_tmpPublishedDate,_tmpShiftChainKey,_tmpNotifiedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpAcknowledged,_tmpAcknowledgedAt,_tmpCreatorId,_tmpIsOpen,_tmpIsShared,_tmpActionable,_tmpOriginalStartTime,_tmpOriginalEndTime,_tmpOpenshiftApprovalRequestId,_tmpRequiresOpenshiftApproval);
        } else {
          // No matching row yields null instead of an exception, so callers must handle the
          // missing case.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is released here whether or not a row was found or decoding failed.
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes by raw id without needing an entity; it blocks the caller and runs in a write
  // transaction like the adapter-based delete.
  @Override
  public void delete(final long shiftId) {
    final String _sql = "delete from shifts where id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shiftId);
        // A single step runs the DELETE; its return value is ignored because a DELETE produces no
        // result rows, and zero matched rows is not an error.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Empties the table: with no WHERE clause every shift row is removed in one statement inside a
  // write transaction.
  @Override
  public void deleteAll() {
    final String _sql = "delete from shifts";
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

  // Returns an empty list because both converters are created as fields of this class, so the
  // database builder has no converter instances to supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
