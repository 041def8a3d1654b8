/*
 * Keeps shift request shifts in the SQLite table shift_requests_shifts through Room, turning each
 * ShiftRequestShiftEntity into a 23-column row and back again. Writes go through one insert
 * adapter whose bind step turns the linked-user list into text with ListConverters and every
 * timestamp into text with DateTimeConverters. The read paths undo those conversions column by
 * column and build a new entity for each row. Inserts and the delete run as blocking write
 * transactions on the calling thread. Reads are returned as an RxJava Maybe or Single, or as a
 * Kotlin suspending call, and all of them share the same converter instances.
 */
package com.valnotix.wiw.requests.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.valnotix.wiw.data.ListConverters;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Implements ShiftRequestsShiftsDao against one RoomDatabase. Each method opens its own connection
 * through DBUtil or RxRoom and prepares its own statement, and it closes that statement before
 * returning, so no statement or cursor outlives a call.
 */
public final class ShiftRequestsShiftsDao_Impl implements ShiftRequestsShiftsDao {
   /**
    * Database that every method hands to DBUtil or RxRoom to get a connection and, for writes, a
    * transaction.
    */
   private final RoomDatabase __db;
   /**
    * Built once in the constructor and reused by both insert overloads, so the SQL text and the
    * column-to-index mapping live in a single place.
    */
   private final EntityInsertAdapter<ShiftRequestShiftEntity> __insertAdapterOfShiftRequestShiftEntity;
   /**
    * Shared by the insert adapter's bind step and by every read path, so the text format written
    * for linkedUsers is the same one that is parsed back.
    */
   private final ListConverters __listConverters = new ListConverters();
   /**
    * Converts all seven DateTime columns to and from text, both when binding for inserts and when
    * building entities on reads.
    */
   private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

   /**
    * Keeps the database and creates the insert adapter. Nothing touches the database here, so
    * constructing the DAO performs no I/O.
    */
   public ShiftRequestsShiftsDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfShiftRequestShiftEntity = new EntityInsertAdapter<ShiftRequestShiftEntity>() {
         // INSERT OR REPLACE makes SQLite delete a row that clashes on a unique or primary key
         // constraint and then write the new one, so inserting an entity twice leaves one row
         // holding the later values instead of throwing. The 23 column names, in this order, fix
         // the meaning of placeholders 1 to 23 that bind fills.
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `shift_requests_shifts` (`id`,`accountId`,`userId`,`linkedUsers`,`locationId`,`positionId`,`siteId`,`startTime`,`endTime`,`breakTime`,`color`,`notes`,`instances`,`requiresApproval`,`published`,`publishedDate`,`notifiedAt`,`createdAt`,`updatedAt`,`acknowledged`,`acknowledgedAt`,`creatorId`,`isOpen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Fills the placeholders by 1-based position, in exactly the order of the column list in
         // createQuery. Adding, removing or reordering a column needs the same change in
         // createQuery, in bind and in the constructor call inside both read loops.
         protected void bind(SQLiteStatement statement, ShiftRequestShiftEntity entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getAccountId());
            statement.bindLong(3, entity.getUserId());
            // The list is first turned into a single text value. A null result from the converter
            // is bound as SQL NULL rather than as a string, so the read side sees isNull and
            // passes null back to toLongList.
            String _tmp = ShiftRequestsShiftsDao_Impl.this.__listConverters.fromLongList(entity.getLinkedUsers());
            if (_tmp == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, _tmp);
            }

            statement.bindLong(5, entity.getLocationId());
            statement.bindLong(6, entity.getPositionId());
            statement.bindLong(7, entity.getSiteId());
            // Every DateTime field follows the same pattern as here: convert to text, then bind
            // NULL when the converter returns null. The columns therefore hold text, and their
            // order on disk depends on the converter's format.
            String _tmp_1 = ShiftRequestsShiftsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getStartTime());
            if (_tmp_1 == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, _tmp_1);
            }

            String _tmp_2 = ShiftRequestsShiftsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getEndTime());
            if (_tmp_2 == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, _tmp_2);
            }

            // The float break time is widened to double because SQLiteStatement only binds
            // doubles. The read path narrows it back, so 0.25 is stored as 0.25 and read back as
            // exactly 0.25f.
            statement.bindDouble(10, (double)entity.getBreakTime());
            // color and notes are bound directly as text. The null check is needed because
            // bindText takes a non-null value.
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

            // instances is an int widened to long for binding. The read path casts it back with
            // (int), so values outside int range would wrap on reading.
            statement.bindLong(13, (long)entity.getInstances());
            // Booleans are stored as 1 or 0. Reading treats any nonzero value as true, so a row
            // holding 2 also reads back as true.
            statement.bindLong(14, entity.getRequiresApproval() ? 1L : 0L);
            statement.bindLong(15, entity.getPublished() ? 1L : 0L);
            String _tmp_3 = ShiftRequestsShiftsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getPublishedDate());
            if (_tmp_3 == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, _tmp_3);
            }

            String _tmp_4 = ShiftRequestsShiftsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getNotifiedAt());
            if (_tmp_4 == null) {
               statement.bindNull(17);
            } else {
               statement.bindText(17, _tmp_4);
            }

            String _tmp_5 = ShiftRequestsShiftsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getCreatedAt());
            if (_tmp_5 == null) {
               statement.bindNull(18);
            } else {
               statement.bindText(18, _tmp_5);
            }

            String _tmp_6 = ShiftRequestsShiftsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getUpdatedAt());
            if (_tmp_6 == null) {
               statement.bindNull(19);
            } else {
               statement.bindText(19, _tmp_6);
            }

            // acknowledged is an integer field, not a boolean, and is stored as it is. A value of
            // 2 is written as 2 and read back as 2, unlike the 1/0 flags around it.
            statement.bindLong(20, entity.getAcknowledged());
            String _tmp_7 = ShiftRequestsShiftsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getAcknowledgedAt());
            if (_tmp_7 == null) {
               statement.bindNull(21);
            } else {
               statement.bindText(21, _tmp_7);
            }

            statement.bindLong(22, entity.getCreatorId());
            // isOpen is bound last, at index 23, matching the final column and the final
            // placeholder in createQuery.
            statement.bindLong(23, entity.isOpen() ? 1L : 0L);
         }
      };
   }

   /**
    * Runs on the calling thread and blocks until the write finishes. The false/true arguments ask
    * DBUtil for a writable connection inside a transaction, so the row is committed or not written
    * at all.
    */
   public void insert(ShiftRequestShiftEntity item) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__insertAdapterOfShiftRequestShiftEntity.insert(_connection, item);
         return null;
      });
   }

   /**
    * Inserts every item inside one transaction on the calling thread. If one insert throws, the
    * transaction does not commit and the rows written before it in this call are rolled back.
    */
   public void insert(List<ShiftRequestShiftEntity> items) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__insertAdapterOfShiftRequestShiftEntity.insert(_connection, items);
         return null;
      });
   }

   /**
    * Looks up one row by id, off the calling thread, when the Maybe is subscribed. If no row
    * matches, the block returns null and RxRoom completes the Maybe with no value, so subscribers
    * should expect either one entity or plain completion.
    */
   public Maybe<ShiftRequestShiftEntity> getShift(long id) {
      return RxRoom.createMaybe(this.__db, true, false, (_connection) -> {
         String _sql = "select * from shift_requests_shifts where id = ?";
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ShiftRequestShiftEntity _result;
         try {
            int _argIndex = 1;
            // The only placeholder is bound at index 1. The id goes in as a bound argument rather
            // than being spliced into the SQL text.
            _stmt.bindLong(_argIndex, id);
            // Column positions are looked up by name once, before any row is read, because select
            // * gives no fixed order. getColumnIndexOrThrow throws IllegalArgumentException when a
            // name is missing, so a table without one of these 23 columns fails here instead of
            // reading the wrong data.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfLinkedUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkedUsers");
            int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
            int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
            int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
            int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
            int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
            int _columnIndexOfBreakTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "breakTime");
            int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
            int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
            int _columnIndexOfInstances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instances");
            int _columnIndexOfRequiresApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresApproval");
            int _columnIndexOfPublished = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published");
            int _columnIndexOfPublishedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedDate");
            int _columnIndexOfNotifiedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notifiedAt");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfAcknowledged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledged");
            int _columnIndexOfAcknowledgedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledgedAt");
            int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
            int _columnIndexOfIsOpen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOpen");
            // Steps only once. A query by id yields at most one row under a key constraint, and
            // any further rows would be ignored.
            if (_stmt.step()) {
               long _tmpId = _stmt.getLong(_columnIndexOfId);
               long _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               // isNull is checked before getText so that a NULL column reaches the converter as a
               // Java null, which is the same value that bind turned into NULL on the way in.
               String _tmp = _stmt.isNull(_columnIndexOfLinkedUsers) ? null : _stmt.getText(_columnIndexOfLinkedUsers);
               List<Long> _tmpLinkedUsers = this.__listConverters.toLongList(_tmp);
               long _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
               long _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
               long _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
               String _tmp_1 = _stmt.isNull(_columnIndexOfStartTime) ? null : _stmt.getText(_columnIndexOfStartTime);
               DateTime _tmpStartTime = this.__dateTimeConverters.toDateTime(_tmp_1);
               String _tmp_2 = _stmt.isNull(_columnIndexOfEndTime) ? null : _stmt.getText(_columnIndexOfEndTime);
               DateTime _tmpEndTime = this.__dateTimeConverters.toDateTime(_tmp_2);
               // Reads the double and narrows it to the entity's float field, the reverse of the
               // widening in bind.
               float _tmpBreakTime = (float)_stmt.getDouble(_columnIndexOfBreakTime);
               String _tmpColor = _stmt.isNull(_columnIndexOfColor) ? null : _stmt.getText(_columnIndexOfColor);
               String _tmpNotes = _stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes);
               int _tmpInstances = (int)_stmt.getLong(_columnIndexOfInstances);
               // The long is cast to int before comparing with zero, so only the low 32 bits
               // decide the flag. Stored 1 or 0 values from bind are unaffected.
               boolean _tmpRequiresApproval = (int)_stmt.getLong(_columnIndexOfRequiresApproval) != 0;
               boolean _tmpPublished = (int)_stmt.getLong(_columnIndexOfPublished) != 0;
               String _tmp_3 = _stmt.isNull(_columnIndexOfPublishedDate) ? null : _stmt.getText(_columnIndexOfPublishedDate);
               DateTime _tmpPublishedDate = this.__dateTimeConverters.toDateTime(_tmp_3);
               String _tmp_4 = _stmt.isNull(_columnIndexOfNotifiedAt) ? null : _stmt.getText(_columnIndexOfNotifiedAt);
               DateTime _tmpNotifiedAt = this.__dateTimeConverters.toDateTime(_tmp_4);
               String _tmp_5 = _stmt.isNull(_columnIndexOfCreatedAt) ? null : _stmt.getText(_columnIndexOfCreatedAt);
               DateTime _tmpCreatedAt = this.__dateTimeConverters.toDateTime(_tmp_5);
               String _tmp_6 = _stmt.isNull(_columnIndexOfUpdatedAt) ? null : _stmt.getText(_columnIndexOfUpdatedAt);
               DateTime _tmpUpdatedAt = this.__dateTimeConverters.toDateTime(_tmp_6);
               // Read as an integer count, matching the way bind stored it, with no conversion to
               // boolean.
               int _tmpAcknowledged = (int)_stmt.getLong(_columnIndexOfAcknowledged);
               String _tmp_7 = _stmt.isNull(_columnIndexOfAcknowledgedAt) ? null : _stmt.getText(_columnIndexOfAcknowledgedAt);
               DateTime _tmpAcknowledgedAt = this.__dateTimeConverters.toDateTime(_tmp_7);
               long _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
               boolean _tmpIsOpen = (int)_stmt.getLong(_columnIndexOfIsOpen) != 0;
               // The constructor arguments follow the entity's field order, which matches the SQL
               // column order. Swapping two arguments of the same type, such as locationId and
               // positionId, would compile but mix up the data.
               _result = new ShiftRequestShiftEntity(_tmpId, _tmpAccountId, _tmpUserId, _tmpLinkedUsers, _tmpLocationId, _tmpPositionId, _tmpSiteId, _tmpStartTime, _tmpEndTime, _tmpBreakTime, _tmpColor, _tmpNotes, _tmpInstances, _tmpRequiresApproval, _tmpPublished, _tmpPublishedDate, _tmpNotifiedAt, _tmpCreatedAt, _tmpUpdatedAt, _tmpAcknowledged, _tmpAcknowledgedAt, _tmpCreatorId, _tmpIsOpen);
            } else {
               // A null result is what makes RxRoom complete the Maybe empty instead of emitting a
               // value.
               _result = null;
            }
         } finally {
            // The finally block closes the statement even when a column lookup or a converter
            // throws, so a failed read does not leak the native statement.
            _stmt.close();
         }

         return _result;
      });
   }

   /**
    * Reads the whole table when subscribed. The Single always emits a list, which is empty for an
    * empty table, and it signals an error instead of emitting when the query or a converter
    * throws.
    */
   public Single<List<ShiftRequestShiftEntity>> getAllSingle() {
      return RxRoom.createSingle(this.__db, true, false, (_connection) -> {
         String _sql = "select * from shift_requests_shifts";
         SQLiteStatement _stmt = _connection.prepare(_sql);
         List<ShiftRequestShiftEntity> _result;
         try {
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _cursorIndexOfLinkedUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkedUsers");
            int _cursorIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
            int _cursorIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
            int _cursorIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
            int _cursorIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
            int _cursorIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
            int _cursorIndexOfBreakTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "breakTime");
            int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
            int _cursorIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
            int _cursorIndexOfInstances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instances");
            int _cursorIndexOfRequiresApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresApproval");
            int _cursorIndexOfPublished = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published");
            int _cursorIndexOfPublishedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedDate");
            int _cursorIndexOfNotifiedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notifiedAt");
            int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _cursorIndexOfAcknowledged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledged");
            int _cursorIndexOfAcknowledgedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledgedAt");
            int _cursorIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
            int _cursorIndexOfIsOpen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOpen");
            // The list is created before the loop, so an empty table yields an empty list rather
            // than null, which a Single could not emit.
            _result = new ArrayList<>();
            // Each step moves to the next row until none remain. The table is read in whatever
            // order SQLite returns, since the query has no ORDER BY.
            while (_stmt.step()) {
               long _tmpId = _stmt.getLong(_cursorIndexOfId);
               long _tmpAccountId = _stmt.getLong(_cursorIndexOfAccountId);
               long _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
               String _tmp = _stmt.isNull(_cursorIndexOfLinkedUsers) ? null : _stmt.getText(_cursorIndexOfLinkedUsers);
               List<Long> _tmpLinkedUsers = this.__listConverters.toLongList(_tmp);
               long _tmpLocationId = _stmt.getLong(_cursorIndexOfLocationId);
               long _tmpPositionId = _stmt.getLong(_cursorIndexOfPositionId);
               long _tmpSiteId = _stmt.getLong(_cursorIndexOfSiteId);
               String _tmp_1 = _stmt.isNull(_cursorIndexOfStartTime) ? null : _stmt.getText(_cursorIndexOfStartTime);
               DateTime _tmpStartTime = this.__dateTimeConverters.toDateTime(_tmp_1);
               String _tmp_2 = _stmt.isNull(_cursorIndexOfEndTime) ? null : _stmt.getText(_cursorIndexOfEndTime);
               DateTime _tmpEndTime = this.__dateTimeConverters.toDateTime(_tmp_2);
               float _tmpBreakTime = (float)_stmt.getDouble(_cursorIndexOfBreakTime);
               String _tmpColor = _stmt.isNull(_cursorIndexOfColor) ? null : _stmt.getText(_cursorIndexOfColor);
               String _tmpNotes = _stmt.isNull(_cursorIndexOfNotes) ? null : _stmt.getText(_cursorIndexOfNotes);
               int _tmpInstances = (int)_stmt.getLong(_cursorIndexOfInstances);
               boolean _tmpRequiresApproval = (int)_stmt.getLong(_cursorIndexOfRequiresApproval) != 0;
               boolean _tmpPublished = (int)_stmt.getLong(_cursorIndexOfPublished) != 0;
               String _tmp_3 = _stmt.isNull(_cursorIndexOfPublishedDate) ? null : _stmt.getText(_cursorIndexOfPublishedDate);
               DateTime _tmpPublishedDate = this.__dateTimeConverters.toDateTime(_tmp_3);
               String _tmp_4 = _stmt.isNull(_cursorIndexOfNotifiedAt) ? null : _stmt.getText(_cursorIndexOfNotifiedAt);
               DateTime _tmpNotifiedAt = this.__dateTimeConverters.toDateTime(_tmp_4);
               String _tmp_5 = _stmt.isNull(_cursorIndexOfCreatedAt) ? null : _stmt.getText(_cursorIndexOfCreatedAt);
               DateTime _tmpCreatedAt = this.__dateTimeConverters.toDateTime(_tmp_5);
               String _tmp_6 = _stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt);
               DateTime _tmpUpdatedAt = this.__dateTimeConverters.toDateTime(_tmp_6);
               int _tmpAcknowledged = (int)_stmt.getLong(_cursorIndexOfAcknowledged);
               String _tmp_7 = _stmt.isNull(_cursorIndexOfAcknowledgedAt) ? null : _stmt.getText(_cursorIndexOfAcknowledgedAt);
               DateTime _tmpAcknowledgedAt = this.__dateTimeConverters.toDateTime(_tmp_7);
               long _tmpCreatorId = _stmt.getLong(_cursorIndexOfCreatorId);
               boolean _tmpIsOpen = (int)_stmt.getLong(_cursorIndexOfIsOpen) != 0;
               // One new entity is built for each row, with the same mapping as getShift, so the
               // two read paths must be edited together.
               ShiftRequestShiftEntity _item = new ShiftRequestShiftEntity(_tmpId, _tmpAccountId, _tmpUserId, _tmpLinkedUsers, _tmpLocationId, _tmpPositionId, _tmpSiteId, _tmpStartTime, _tmpEndTime, _tmpBreakTime, _tmpColor, _tmpNotes, _tmpInstances, _tmpRequiresApproval, _tmpPublished, _tmpPublishedDate, _tmpNotifiedAt, _tmpCreatedAt, _tmpUpdatedAt, _tmpAcknowledged, _tmpAcknowledgedAt, _tmpCreatorId, _tmpIsOpen);
               _result.add(_item);
            }
         } finally {
            // The statement is closed whether the loop finished or threw partway through. A partly
            // filled list is never returned, because the exception propagates instead.
            _stmt.close();
         }

         return _result;
      });
   }

   /**
    * Suspending form of getAllSingle. The Object return type and the Continuation parameter are
    * how a Kotlin suspend function looks from Java: the call either returns the list or suspends
    * and resumes through $completion.
    */
   public Object getAll(Continuation<? super List<ShiftRequestShiftEntity>> $completion) {
      // Uses a read-only connection without a transaction, matching the flags of the Rx reads, and
      // runs the same select-all mapping.
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         String _sql = "select * from shift_requests_shifts";
         SQLiteStatement _stmt = _connection.prepare(_sql);
         List<ShiftRequestShiftEntity> _result;
         try {
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _cursorIndexOfLinkedUsers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linkedUsers");
            int _cursorIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
            int _cursorIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
            int _cursorIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
            int _cursorIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
            int _cursorIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
            int _cursorIndexOfBreakTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "breakTime");
            int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
            int _cursorIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
            int _cursorIndexOfInstances = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instances");
            int _cursorIndexOfRequiresApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresApproval");
            int _cursorIndexOfPublished = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "published");
            int _cursorIndexOfPublishedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedDate");
            int _cursorIndexOfNotifiedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notifiedAt");
            int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _cursorIndexOfAcknowledged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledged");
            int _cursorIndexOfAcknowledgedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "acknowledgedAt");
            int _cursorIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
            int _cursorIndexOfIsOpen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOpen");
            // As in getAllSingle, an empty table yields an empty list, so Kotlin callers never
            // receive null.
            _result = new ArrayList<>();
            while (_stmt.step()) {
               long _tmpId = _stmt.getLong(_cursorIndexOfId);
               long _tmpAccountId = _stmt.getLong(_cursorIndexOfAccountId);
               long _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
               String _tmp = _stmt.isNull(_cursorIndexOfLinkedUsers) ? null : _stmt.getText(_cursorIndexOfLinkedUsers);
               List<Long> _tmpLinkedUsers = this.__listConverters.toLongList(_tmp);
               long _tmpLocationId = _stmt.getLong(_cursorIndexOfLocationId);
               long _tmpPositionId = _stmt.getLong(_cursorIndexOfPositionId);
               long _tmpSiteId = _stmt.getLong(_cursorIndexOfSiteId);
               String _tmp_1 = _stmt.isNull(_cursorIndexOfStartTime) ? null : _stmt.getText(_cursorIndexOfStartTime);
               DateTime _tmpStartTime = this.__dateTimeConverters.toDateTime(_tmp_1);
               String _tmp_2 = _stmt.isNull(_cursorIndexOfEndTime) ? null : _stmt.getText(_cursorIndexOfEndTime);
               DateTime _tmpEndTime = this.__dateTimeConverters.toDateTime(_tmp_2);
               float _tmpBreakTime = (float)_stmt.getDouble(_cursorIndexOfBreakTime);
               String _tmpColor = _stmt.isNull(_cursorIndexOfColor) ? null : _stmt.getText(_cursorIndexOfColor);
               String _tmpNotes = _stmt.isNull(_cursorIndexOfNotes) ? null : _stmt.getText(_cursorIndexOfNotes);
               int _tmpInstances = (int)_stmt.getLong(_cursorIndexOfInstances);
               boolean _tmpRequiresApproval = (int)_stmt.getLong(_cursorIndexOfRequiresApproval) != 0;
               boolean _tmpPublished = (int)_stmt.getLong(_cursorIndexOfPublished) != 0;
               String _tmp_3 = _stmt.isNull(_cursorIndexOfPublishedDate) ? null : _stmt.getText(_cursorIndexOfPublishedDate);
               DateTime _tmpPublishedDate = this.__dateTimeConverters.toDateTime(_tmp_3);
               String _tmp_4 = _stmt.isNull(_cursorIndexOfNotifiedAt) ? null : _stmt.getText(_cursorIndexOfNotifiedAt);
               DateTime _tmpNotifiedAt = this.__dateTimeConverters.toDateTime(_tmp_4);
               String _tmp_5 = _stmt.isNull(_cursorIndexOfCreatedAt) ? null : _stmt.getText(_cursorIndexOfCreatedAt);
               DateTime _tmpCreatedAt = this.__dateTimeConverters.toDateTime(_tmp_5);
               String _tmp_6 = _stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt);
               DateTime _tmpUpdatedAt = this.__dateTimeConverters.toDateTime(_tmp_6);
               int _tmpAcknowledged = (int)_stmt.getLong(_cursorIndexOfAcknowledged);
               String _tmp_7 = _stmt.isNull(_cursorIndexOfAcknowledgedAt) ? null : _stmt.getText(_cursorIndexOfAcknowledgedAt);
               DateTime _tmpAcknowledgedAt = this.__dateTimeConverters.toDateTime(_tmp_7);
               long _tmpCreatorId = _stmt.getLong(_cursorIndexOfCreatorId);
               boolean _tmpIsOpen = (int)_stmt.getLong(_cursorIndexOfIsOpen) != 0;
               ShiftRequestShiftEntity _item = new ShiftRequestShiftEntity(_tmpId, _tmpAccountId, _tmpUserId, _tmpLinkedUsers, _tmpLocationId, _tmpPositionId, _tmpSiteId, _tmpStartTime, _tmpEndTime, _tmpBreakTime, _tmpColor, _tmpNotes, _tmpInstances, _tmpRequiresApproval, _tmpPublished, _tmpPublishedDate, _tmpNotifiedAt, _tmpCreatedAt, _tmpUpdatedAt, _tmpAcknowledged, _tmpAcknowledgedAt, _tmpCreatorId, _tmpIsOpen);
               _result.add(_item);
            }
         } finally {
            // Closed in finally so that a failure while mapping a row still releases the statement
            // before the exception resumes the coroutine.
            _stmt.close();
         }

         // The list is handed back through performSuspending to the suspended caller.
         return _result;
      }, $completion);
   }

   /**
    * Removes every row in one blocking write transaction on the calling thread. It returns
    * nothing, so callers cannot learn how many rows were deleted.
    */
   public void deleteAll() {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         String _sql = "delete from shift_requests_shifts";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         try {
            // A single step runs the DELETE, because a statement that returns no rows completes
            // its work on its first step.
            _stmt.step();
         } finally {
            // Closed in finally so the statement is released even if the delete fails.
            _stmt.close();
         }

         return null;
      });
   }

   /**
    * Returns an empty list because this DAO creates its own ListConverters and DateTimeConverters
    * instances in field initializers instead of asking the database to supply them.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
