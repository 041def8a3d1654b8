/*
 * Stores availability events in a SQLite table named availability through Room and reads them back
 * as AvailabilityEventEntity objects. Writes go through two adapters built once in the
 * constructor: one binds all fourteen columns for an insert-or-replace, the other binds only the
 * id for a delete. Reads run a select, find each column by name and rebuild every entity field by
 * field, turning stored text back into DateTime values, the integer type code back into an
 * AvailabilityEventType and the events text back into a list of ranges. Blocking, coroutine and
 * RxJava entry points share the one database and the two converter instances.
 */
package com.valnotix.wiw.availability.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.cynovio.core.model.availability.AvailabilityEventType;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Each write method runs as a read-write call inside a transaction (false, true) and each read as
 * a read-only call without one (true, false), as chosen by the boolean pair passed to DBUtil or
 * RxRoom.
 */
public final class AvailabilityDao_Impl implements AvailabilityDao {
   /**
    * Database against which every query and adapter call runs; it is set once by the constructor.
    */
   private final RoomDatabase __db;
   /**
    * Converts the event type to and from its integer code and the list of event ranges to and from
    * one text value; this single instance serves every read and write.
    */
   private final AvailabilityConverters __availabilityConverters = new AvailabilityConverters();
   /**
    * Converts DateTime values to text and back for the five timestamp columns: startTime, endTime,
    * recurrenceEnd, createdAt and updatedAt.
    */
   private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();
   private final EntityInsertAdapter<AvailabilityEventEntity> __insertAdapterOfAvailabilityEventEntity;
   private final EntityDeleteOrUpdateAdapter<AvailabilityEventEntity> __deleteAdapterOfAvailabilityEventEntity;

   /**
    * The list is empty because both converters this class uses are created in its own fields
    * rather than supplied from outside.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Both adapters are built here once and reused by every insert and delete call, so their SQL
    * text and bind order stay fixed for the life of this object.
    */
   public AvailabilityDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfAvailabilityEventEntity = new EntityInsertAdapter<AvailabilityEventEntity>() {
         // OR REPLACE means a new row that clashes with an existing one on a primary-key or unique
         // column replaces it, so insert also acts as an update; the fourteen placeholders must
         // stay in the same order as the bind indices below.
         public String createQuery() {
            return "INSERT OR REPLACE INTO `availability` (`id`,`accountId`,`userId`,`loginId`,`type`,`startTime`,`endTime`,`allDay`,`notes`,`recurrence`,`recurrenceEnd`,`createdAt`,`updatedAt`,`events`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Binds fields in column order, placing SQL NULL wherever the field, or the text it
         // converts to, is null; for example, an entity with notes null and recurrence "X" gets
         // NULL at index 9 and "X" at index 10.
         protected void bind(SQLiteStatement statement, AvailabilityEventEntity entity) {
            // The three id-like fields are primitive longs, so they are bound directly with no
            // null branch.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getAccountId());
            statement.bindLong(3, entity.getUserId());
            if (entity.getLoginId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getLoginId());
            }

            // The type is stored as the integer code returned by the converter and bound with no
            // null check, unlike the text columns.
            statement.bindLong(5, (long)AvailabilityDao_Impl.this.__availabilityConverters.fromAvailabilityEventType(entity.getType()));
            // One String is reused for every converted text column; each converter result
            // overwrites it before its null test, so a previous column's value never carries into
            // the next bind.
            String _tmp;
            _tmp = AvailabilityDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getStartTime());
            if (_tmp == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, _tmp);
            }

            _tmp = AvailabilityDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getEndTime());
            if (_tmp == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, _tmp);
            }

            // allDay is stored as 1 or 0; the reads treat any nonzero value as true.
            statement.bindLong(8, (long)(entity.getAllDay() ? 1 : 0));
            if (entity.getNotes() == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.getNotes());
            }

            if (entity.getRecurrence() == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, entity.getRecurrence());
            }

            _tmp = AvailabilityDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getRecurrenceEnd());
            if (_tmp == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, _tmp);
            }

            _tmp = AvailabilityDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getCreatedAt());
            if (_tmp == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, _tmp);
            }

            _tmp = AvailabilityDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getUpdatedAt());
            if (_tmp == null) {
               statement.bindNull(13);
            } else {
               statement.bindText(13, _tmp);
            }

            // The whole list of event ranges is stored in one text column; a null result from the
            // converter becomes SQL NULL.
            _tmp = AvailabilityDao_Impl.this.__availabilityConverters.fromAvailabilityEventRangeList(entity.getEvents());
            if (_tmp == null) {
               statement.bindNull(14);
            } else {
               statement.bindText(14, _tmp);
            }

         }
      };
      // Deletion matches on id alone, so a copy whose other fields are stale still removes the row
      // with that id.
      this.__deleteAdapterOfAvailabilityEventEntity = new EntityDeleteOrUpdateAdapter<AvailabilityEventEntity>() {
         public String createQuery() {
            return "DELETE FROM `availability` WHERE `id` = ?";
         }

         protected void bind(SQLiteStatement statement, AvailabilityEventEntity entity) {
            // Only the id is bound because the DELETE statement has a single placeholder.
            statement.bindLong(1, entity.getId());
         }
      };
   }

   /**
    * Writes one entity on the calling thread and returns only after the write transaction ends.
    */
   @Override
   public void insert(final AvailabilityEventEntity entity) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__insertAdapterOfAvailabilityEventEntity.insert(_connection, entity);
         return null;
      });
   }

   /**
    * The whole list is written inside one transaction; because of OR REPLACE, two entities with
    * the same key in the list leave only the later one in the table.
    */
   @Override
   public void insert(final List<AvailabilityEventEntity> entities) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__insertAdapterOfAvailabilityEventEntity.insert(_connection, entities);
         return null;
      });
   }

   /**
    * Blocking delete through the id-only adapter; an entity whose id has no row changes nothing.
    */
   @Override
   public void delete(final AvailabilityEventEntity entity) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__deleteAdapterOfAvailabilityEventEntity.handle(_connection, entity);
         return null;
      });
   }

   /**
    * Kotlin suspending signature: the list goes to the Continuation, and the Object return follows
    * the coroutine calling convention.
    */
   @Override
   public Object getAllAvailabilities(Continuation<? super List<AvailabilityEventEntity>> $completion) {
      final String _sql = "select * from availability";
      // Read-only and outside a transaction, matching the other reads.
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         // The statement is prepared on the connection Room hands to this block and is closed in
         // the finally below.
         SQLiteStatement _stmt = _connection.prepare(_sql);

         List<AvailabilityEventEntity> _result;
         try {
            // Columns are found by name because select * fixes no order in the code; a missing
            // column throws here, before any row is read.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
            int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
            int _columnIndexOfAllDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allDay");
            int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
            int _columnIndexOfRecurrence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recurrence");
            int _columnIndexOfRecurrenceEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recurrenceEnd");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfEvents = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "events");
            // An empty table yields an empty list, never null.
            _result = new ArrayList<>();

            // Each step advances one row; the loop ends when step returns false after the last
            // row.
            while (_stmt.step()) {
               String _tmp;
               long _tmpId = _stmt.getLong(_columnIndexOfId);
               long _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               if (_stmt.isNull(_columnIndexOfLoginId)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfLoginId);
               }

               String _tmpLoginId = _tmp;
               // The type code is read as a long and narrowed to int before conversion, with no
               // null check on this column.
               AvailabilityEventType _tmpType = this.__availabilityConverters.toAvailabilityEventType((int)_stmt.getLong(_columnIndexOfType));
               if (_stmt.isNull(_columnIndexOfStartTime)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfStartTime);
               }

               // A NULL startTime reaches toDateTime as a null string; what that returns depends
               // on DateTimeConverters.
               DateTime _tmpStartTime = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfEndTime)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfEndTime);
               }

               DateTime _tmpEndTime = this.__dateTimeConverters.toDateTime(_tmp);
               // A stored 0 gives false; 1 or any other nonzero value gives true.
               boolean _tmpAllDay = (int)_stmt.getLong(_columnIndexOfAllDay) != 0;
               if (_stmt.isNull(_columnIndexOfNotes)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfNotes);
               }

               String _tmpNotes = _tmp;
               if (_stmt.isNull(_columnIndexOfRecurrence)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfRecurrence);
               }

               String _tmpRecurrence = _tmp;
               if (_stmt.isNull(_columnIndexOfRecurrenceEnd)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfRecurrenceEnd);
               }

               DateTime _tmpRecurrenceEnd = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfCreatedAt);
               }

               DateTime _tmpCreatedAt = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfUpdatedAt);
               }

               DateTime _tmpUpdatedAt = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfEvents)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfEvents);
               }

               // The events text, null or not, goes straight to the converter, which alone decides
               // what an absent list becomes.
               List<AvailabilityEventRangeEntity> _tmpEvents = this.__availabilityConverters.toAvailabilityEventRangeList(_tmp);
               // Arguments follow the constructor's parameter order, which mirrors the column
               // order of the insert statement.
               AvailabilityEventEntity _item = new AvailabilityEventEntity(_tmpId, _tmpAccountId, _tmpUserId, _tmpLoginId, _tmpType, _tmpStartTime, _tmpEndTime, _tmpAllDay, _tmpNotes, _tmpRecurrence, _tmpRecurrenceEnd, _tmpCreatedAt, _tmpUpdatedAt, _tmpEvents);
               _result.add(_item);
            }
         } finally {
            // Closing in finally releases the statement even when a column lookup or a converter
            // throws.
            _stmt.close();
         }

         return _result;
      }, $completion);
   }

   /**
    * RxJava form of the lookup by id; it yields at most one entity.
    */
   @Override
   public Maybe<AvailabilityEventEntity> getAvailabilityById(final long id) {
      final String _sql = "select * from availability where id = ?";
      // The block returns null when no row matches, and RxJava's Maybe then completes without
      // emitting a value instead of erroring.
      return RxRoom.createMaybe(this.__db, true, false, (_connection) -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);

         AvailabilityEventEntity _result;
         try {
            // The id must be bound before step runs, since it fills the only placeholder at index
            // 1.
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
            int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
            int _columnIndexOfAllDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allDay");
            int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
            int _columnIndexOfRecurrence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recurrence");
            int _columnIndexOfRecurrenceEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recurrenceEnd");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfEvents = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "events");
            // Only the first matching row is read; any further rows with the same id are ignored.
            if (_stmt.step()) {
               String _tmp;
               long _tmpId = _stmt.getLong(_columnIndexOfId);
               long _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               if (_stmt.isNull(_columnIndexOfLoginId)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfLoginId);
               }

               String _tmpLoginId = _tmp;
               AvailabilityEventType _tmpType = this.__availabilityConverters.toAvailabilityEventType((int)_stmt.getLong(_columnIndexOfType));
               if (_stmt.isNull(_columnIndexOfStartTime)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfStartTime);
               }

               DateTime _tmpStartTime = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfEndTime)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfEndTime);
               }

               DateTime _tmpEndTime = this.__dateTimeConverters.toDateTime(_tmp);
               boolean _tmpAllDay = (int)_stmt.getLong(_columnIndexOfAllDay) != 0;
               if (_stmt.isNull(_columnIndexOfNotes)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfNotes);
               }

               String _tmpNotes = _tmp;
               if (_stmt.isNull(_columnIndexOfRecurrence)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfRecurrence);
               }

               String _tmpRecurrence = _tmp;
               if (_stmt.isNull(_columnIndexOfRecurrenceEnd)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfRecurrenceEnd);
               }

               DateTime _tmpRecurrenceEnd = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfCreatedAt);
               }

               DateTime _tmpCreatedAt = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfUpdatedAt);
               }

               DateTime _tmpUpdatedAt = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfEvents)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfEvents);
               }

               List<AvailabilityEventRangeEntity> _tmpEvents = this.__availabilityConverters.toAvailabilityEventRangeList(_tmp);
               // The entity is rebuilt with the same per-column null handling and conversions as
               // the list query.
               _result = new AvailabilityEventEntity(_tmpId, _tmpAccountId, _tmpUserId, _tmpLoginId, _tmpType, _tmpStartTime, _tmpEndTime, _tmpAllDay, _tmpNotes, _tmpRecurrence, _tmpRecurrenceEnd, _tmpCreatedAt, _tmpUpdatedAt, _tmpEvents);
            } else {
               // No matching row leaves the result null, which the Maybe turns into an empty
               // completion.
               _result = null;
            }
         } finally {
            _stmt.close();
         }

         return _result;
      });
   }

   /**
    * Suspending form of the lookup by id; it hands the entity, or null when no row matches, to the
    * Continuation.
    */
   @Override
   public Object getAvailabilityByIdSuspend(final long id, Continuation<? super AvailabilityEventEntity> $completion) {
      final String _sql = "select * from availability where id = ?";
      // Same read-only, non-transactional call as the list query, with the id bound inside the
      // block.
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);

         AvailabilityEventEntity _result;
         try {
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
            int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
            int _columnIndexOfAllDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allDay");
            int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
            int _columnIndexOfRecurrence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recurrence");
            int _columnIndexOfRecurrenceEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recurrenceEnd");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfEvents = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "events");
            // At most one row is consumed, as in the RxJava version.
            if (_stmt.step()) {
               String _tmp;
               long _tmpId = _stmt.getLong(_columnIndexOfId);
               long _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               if (_stmt.isNull(_columnIndexOfLoginId)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfLoginId);
               }

               String _tmpLoginId = _tmp;
               AvailabilityEventType _tmpType = this.__availabilityConverters.toAvailabilityEventType((int)_stmt.getLong(_columnIndexOfType));
               if (_stmt.isNull(_columnIndexOfStartTime)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfStartTime);
               }

               DateTime _tmpStartTime = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfEndTime)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfEndTime);
               }

               DateTime _tmpEndTime = this.__dateTimeConverters.toDateTime(_tmp);
               boolean _tmpAllDay = (int)_stmt.getLong(_columnIndexOfAllDay) != 0;
               if (_stmt.isNull(_columnIndexOfNotes)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfNotes);
               }

               String _tmpNotes = _tmp;
               if (_stmt.isNull(_columnIndexOfRecurrence)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfRecurrence);
               }

               String _tmpRecurrence = _tmp;
               if (_stmt.isNull(_columnIndexOfRecurrenceEnd)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfRecurrenceEnd);
               }

               DateTime _tmpRecurrenceEnd = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfCreatedAt);
               }

               DateTime _tmpCreatedAt = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfUpdatedAt);
               }

               DateTime _tmpUpdatedAt = this.__dateTimeConverters.toDateTime(_tmp);
               if (_stmt.isNull(_columnIndexOfEvents)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfEvents);
               }

               List<AvailabilityEventRangeEntity> _tmpEvents = this.__availabilityConverters.toAvailabilityEventRangeList(_tmp);
               _result = new AvailabilityEventEntity(_tmpId, _tmpAccountId, _tmpUserId, _tmpLoginId, _tmpType, _tmpStartTime, _tmpEndTime, _tmpAllDay, _tmpNotes, _tmpRecurrence, _tmpRecurrenceEnd, _tmpCreatedAt, _tmpUpdatedAt, _tmpEvents);
            } else {
               // Here null is passed on to the caller directly rather than turned into an empty
               // result.
               _result = null;
            }
         } finally {
            _stmt.close();
         }

         return _result;
      }, $completion);
   }

   /**
    * Suspending delete by raw id, with no entity needed; it runs in a write transaction.
    */
   @Override
   public Object deleteById(final long id, Continuation<? super Unit> $completion) {
      final String _sql = "DELETE from availability WHERE id = ?";
      return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);

         Unit _result;
         try {
            _stmt.bindLong(1, id);
            // A single step runs the DELETE; when no row has that id nothing is removed and Unit
            // is still returned.
            _stmt.step();
            _result = Unit.INSTANCE;
         } finally {
            _stmt.close();
         }

         return _result;
      }, $completion);
   }

   /**
    * Blocking call that empties the whole table inside one write transaction.
    */
   @Override
   public void deleteAllAvailabilities() {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         String _sql = "delete from availability";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         try {
            // With no WHERE clause this one step removes every row; an already empty table is not
            // an error.
            _stmt.step();
         } finally {
            _stmt.close();
         }

         return null;
      });
   }

}
