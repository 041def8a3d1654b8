/*
 * Stores and reads open-shift request rows in the SQLite table openshift_requests through Room.
 * Each OpenShiftRequestEntity maps to one row of ten columns. Ids are stored as integers, status
 * and the user-request list become an integer and text through OpenShiftRequestConverters, and the
 * two timestamps become text through DateTimeConverters. Writes run blocking inside a write
 * transaction. Reads run read-only, either as Kotlin suspending calls or as an RxJava Single. The
 * same converter instances serve both binding and rebuilding, so every value read back goes
 * through the inverse of the conversion used to write it.
 */
package com.valnotix.wiw.requests.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.cynovio.core.model.OpenShiftRequestStatus;
import com.cynovio.core.model.OpenShiftRequestUserRequestDataModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

public final class OpenShiftRequestsDao_Impl implements OpenShiftRequestsDao {
   /**
    * Every method passes this database to DBUtil or RxRoom, which obtain a connection and run the
    * given block on it.
    */
   private final RoomDatabase db;

   /**
    * Writes one or many entities with the INSERT OR REPLACE statement below, binding each entity's
    * fields to the ten placeholders.
    */
   private final EntityInsertAdapter<OpenShiftRequestEntity> insertAdapterOfOpenShiftRequestEntity;

   /**
    * Removes rows by matching only the entity's id; the other fields of the passed entity are not
    * read.
    */
   private final EntityDeleteOrUpdateAdapter<OpenShiftRequestEntity> deleteAdapterOfOpenShiftRequestEntity;

   /**
    * Converts status and the user-request list in both directions. There is one instance per DAO,
    * shared by the adapters and all queries.
    */
   private final OpenShiftRequestConverters __openShiftRequestConverters = new OpenShiftRequestConverters();

   /**
    * Converts DateTime to and from text for createdAt and updatedAt, on writes and reads alike.
    */
   private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

   public OpenShiftRequestsDao_Impl(RoomDatabase __db) {
      this.db = __db;
      this.insertAdapterOfOpenShiftRequestEntity = new EntityInsertAdapter<OpenShiftRequestEntity>() {
         @Override
         protected String createQuery() {
            // OR REPLACE means a row that clashes with a stored one on a unique or primary key
            // overwrites the stored row instead of raising an error.
            return "INSERT OR REPLACE INTO `openshift_requests` (`id`,`accountId`,`shiftId`,`status`,`creatorId`,`updaterId`,`createdAt`,`updatedAt`,`isShared`,`userRequests`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, OpenShiftRequestEntity entity) {
            // Placeholders are numbered from 1 in the column order listed in the query, so
            // changing that list means renumbering every bind below.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getAccountId());
            statement.bindLong(3, entity.getShiftId());
            // The status is stored as the integer the converter returns, and toStatus turns it
            // back on reads.
            statement.bindLong(4, OpenShiftRequestsDao_Impl.this.__openShiftRequestConverters.fromStatus(entity.getStatus()));
            statement.bindLong(5, entity.getCreatorId());
            statement.bindLong(6, entity.getUpdaterId());
            // A null from the converter is bound as SQL NULL; otherwise the timestamp is stored as
            // text. updatedAt follows the same rule.
            final String _tmp = OpenShiftRequestsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getCreatedAt());
            if (_tmp == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, _tmp);
            }
            final String _tmp_1 = OpenShiftRequestsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getUpdatedAt());
            if (_tmp_1 == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, _tmp_1);
            }
            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            final int _tmp_2 = entity.isShared() ? 1 : 0;
            statement.bindLong(9, _tmp_2);
            // The whole user-request list is kept in one text column, and a null from the
            // converter becomes SQL NULL.
            final String _tmp_3 = OpenShiftRequestsDao_Impl.this.__openShiftRequestConverters.fromUserRequests(entity.getUserRequests());
            if (_tmp_3 == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, _tmp_3);
            }
         }
      };
      this.deleteAdapterOfOpenShiftRequestEntity = new EntityDeleteOrUpdateAdapter<OpenShiftRequestEntity>() {
         @Override
         protected String createQuery() {
            return "DELETE FROM `openshift_requests` WHERE `id` = ?";
         }

         @Override
         protected void bind(SQLiteStatement statement, OpenShiftRequestEntity entity) {
            // Only the id is bound, matching the single placeholder in the DELETE.
            statement.bindLong(1, entity.getId());
         }
      };
   }

   @Override
   public void insert(final OpenShiftRequestEntity request) {
      // The flags mean not read-only and inside a transaction. The write runs on the calling
      // thread and returns only when it has finished. The lambda returns null because the method
      // is void.
      DBUtil.performBlocking(db, false, true, (_connection) -> {
         OpenShiftRequestsDao_Impl.this.insertAdapterOfOpenShiftRequestEntity.insert(_connection, request);
         return null;
      });
   }

   @Override
   public void insert(final List<OpenShiftRequestEntity> requests) {
      DBUtil.performBlocking(db, false, true, (_connection) -> {
         // For a list, the adapter runs the same statement once per entity within this one
         // transaction. If any insert throws, the transaction ends without committing the earlier
         // rows.
         OpenShiftRequestsDao_Impl.this.insertAdapterOfOpenShiftRequestEntity.insert(_connection, requests);
         return null;
      });
   }

   @Override
   public void delete(final OpenShiftRequestEntity request) {
      DBUtil.performBlocking(db, false, true, (_connection) -> {
         // Deletes the row whose id equals the request's id; if none matches, nothing changes.
         OpenShiftRequestsDao_Impl.this.deleteAdapterOfOpenShiftRequestEntity.handle(_connection, request);
         return null;
      });
   }

   @Override
   public Object getAllRequests(final Continuation<? super List<OpenShiftRequestEntity>> $completion) {
      // updatedAt holds text, so rows come newest first only if the text from DateTimeConverters
      // sorts in time order. SQLite orders NULL below every value, so rows with no updatedAt come
      // last here.
      final String _sql = "select * from openshift_requests order by updatedAt desc";
      // The flags mean read-only and outside a transaction. The call suspends until the query
      // finishes and delivers the list through the continuation. The Object return is therefore
      // either the list or the coroutine suspension marker.
      return DBUtil.performSuspending(db, true, false, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            // Columns are found by name rather than by position, so the order of select * does not
            // matter; a missing column throws before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
            final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
            final int _columnIndexOfUserRequests = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userRequests");
            // The list starts empty, so a table with no rows yields an empty list, never null.
            final List<OpenShiftRequestEntity> _result = new ArrayList<OpenShiftRequestEntity>();
            while (_stmt.step()) {
               final OpenShiftRequestEntity _item;
               final long _tmpId;
               _tmpId = _stmt.getLong(_columnIndexOfId);
               final long _tmpAccountId;
               _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
               final long _tmpShiftId;
               _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
               final OpenShiftRequestStatus _tmpStatus;
               final int _tmp;
               // The status is read as a long and narrowed to int before toStatus, the reverse of
               // the bind in the insert adapter.
               _tmp = (int) (_stmt.getLong(_columnIndexOfStatus));
               _tmpStatus = __openShiftRequestConverters.toStatus(_tmp);
               final long _tmpCreatorId;
               _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
               final long _tmpUpdaterId;
               _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
               final String _tmp_1;
               // A NULL column reaches the converter as null, so toDateTime decides what a missing
               // timestamp becomes.
               if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
               }
               final DateTime _tmpCreatedAt;
               _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_1);
               final String _tmp_2;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmp_2 = null;
               } else {
                  _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
               }
               final DateTime _tmpUpdatedAt;
               _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_2);
               final boolean _tmpIsShared;
               final int _tmp_3;
               _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsShared));
               // Any nonzero value reads as true: 1 or 2 give true, and 0 gives false.
               _tmpIsShared = _tmp_3 != 0;
               final String _tmp_4;
               if (_stmt.isNull(_columnIndexOfUserRequests)) {
                  _tmp_4 = null;
               } else {
                  _tmp_4 = _stmt.getText(_columnIndexOfUserRequests);
               }
               final List<OpenShiftRequestUserRequestDataModel> _tmpUserRequests;
               _tmpUserRequests = __openShiftRequestConverters.toUserRequests(_tmp_4);
               // The arguments follow the order of the entity constructor and must stay in step
               // with it.
               _item = new OpenShiftRequestEntity(_tmpId,_tmpAccountId,_tmpShiftId,_tmpStatus,_tmpCreatorId,_tmpUpdaterId,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsShared,_tmpUserRequests);
               _result.add(_item);
            }
            return _result;
         } finally {
            // Closing in finally releases the statement even when a column lookup or a converter
            // throws.
            _stmt.close();
         }
      }, $completion);
   }

   /**
    * Returns the rows whose id is in ids, as a Single that runs the query when subscribed. There
    * is no ORDER BY, so rows come in whatever order SQLite returns them. Ids with no stored row
    * are simply absent from the result.
    */
   @Override
   public Single<List<OpenShiftRequestEntity>> getAllRequestsById(final List<Long> ids) {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("select * from openshift_requests where id in (");
      final int _inputSize = ids.size();
      // Adds one placeholder per list entry, so three ids give "in (?,?,?)". The SQL text is fixed
      // here, before the Single runs.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // Read-only and outside a transaction, like the suspending reads.
      return RxRoom.createSingle(db, true, false, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            int _argIndex = 1;
            for (Long _item_1 : ids) {
               // A null entry is bound as NULL, which never equals an id under IN, so it matches
               // no row. A repeated id still returns its row only once.
               if (_item_1 == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindLong(_argIndex, _item_1);
               }
               _argIndex++;
            }
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
            final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
            final int _columnIndexOfUserRequests = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userRequests");
            final List<OpenShiftRequestEntity> _result = new ArrayList<OpenShiftRequestEntity>();
            // Each row is decoded exactly as in getAllRequests.
            while (_stmt.step()) {
               final OpenShiftRequestEntity _item;
               final long _tmpId;
               _tmpId = _stmt.getLong(_columnIndexOfId);
               final long _tmpAccountId;
               _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
               final long _tmpShiftId;
               _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
               final OpenShiftRequestStatus _tmpStatus;
               final int _tmp;
               _tmp = (int) (_stmt.getLong(_columnIndexOfStatus));
               _tmpStatus = __openShiftRequestConverters.toStatus(_tmp);
               final long _tmpCreatorId;
               _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
               final long _tmpUpdaterId;
               _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
               final String _tmp_1;
               if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
               }
               final DateTime _tmpCreatedAt;
               _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_1);
               final String _tmp_2;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmp_2 = null;
               } else {
                  _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
               }
               final DateTime _tmpUpdatedAt;
               _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_2);
               final boolean _tmpIsShared;
               final int _tmp_3;
               _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsShared));
               _tmpIsShared = _tmp_3 != 0;
               final String _tmp_4;
               if (_stmt.isNull(_columnIndexOfUserRequests)) {
                  _tmp_4 = null;
               } else {
                  _tmp_4 = _stmt.getText(_columnIndexOfUserRequests);
               }
               final List<OpenShiftRequestUserRequestDataModel> _tmpUserRequests;
               _tmpUserRequests = __openShiftRequestConverters.toUserRequests(_tmp_4);
               _item = new OpenShiftRequestEntity(_tmpId,_tmpAccountId,_tmpShiftId,_tmpStatus,_tmpCreatorId,_tmpUpdaterId,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsShared,_tmpUserRequests);
               _result.add(_item);
            }
            return _result;
         } finally {
            _stmt.close();
         }
      });
   }

   /**
    * Fetches the single request with the given id through a suspending, read-only query, using the
    * same decoding as the other reads.
    */
   @Override
   public Object getRequestById(final long id, final Continuation<? super OpenShiftRequestEntity> $completion) {
      final String _sql = "select * from openshift_requests where id = ?";
      return DBUtil.performSuspending(db, true, false, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            int _argIndex = 1;
            // The single placeholder takes the id.
            _stmt.bindLong(_argIndex, id);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            final int _columnIndexOfShiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shiftId");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
            final int _columnIndexOfUpdaterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updaterId");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
            final int _columnIndexOfUserRequests = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userRequests");
            final OpenShiftRequestEntity _result;
            // Only the first row, if there is one, is decoded. When no row matches, the result is
            // null, so callers must handle a missing request.
            if (_stmt.step()) {
               final long _tmpId;
               _tmpId = _stmt.getLong(_columnIndexOfId);
               final long _tmpAccountId;
               _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
               final long _tmpShiftId;
               _tmpShiftId = _stmt.getLong(_columnIndexOfShiftId);
               final OpenShiftRequestStatus _tmpStatus;
               final int _tmp;
               _tmp = (int) (_stmt.getLong(_columnIndexOfStatus));
               _tmpStatus = __openShiftRequestConverters.toStatus(_tmp);
               final long _tmpCreatorId;
               _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId);
               final long _tmpUpdaterId;
               _tmpUpdaterId = _stmt.getLong(_columnIndexOfUpdaterId);
               final String _tmp_1;
               if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
               }
               final DateTime _tmpCreatedAt;
               _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_1);
               final String _tmp_2;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmp_2 = null;
               } else {
                  _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
               }
               final DateTime _tmpUpdatedAt;
               _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_2);
               final boolean _tmpIsShared;
               final int _tmp_3;
               _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsShared));
               _tmpIsShared = _tmp_3 != 0;
               final String _tmp_4;
               if (_stmt.isNull(_columnIndexOfUserRequests)) {
                  _tmp_4 = null;
               } else {
                  _tmp_4 = _stmt.getText(_columnIndexOfUserRequests);
               }
               final List<OpenShiftRequestUserRequestDataModel> _tmpUserRequests;
               _tmpUserRequests = __openShiftRequestConverters.toUserRequests(_tmp_4);
               _result = new OpenShiftRequestEntity(_tmpId,_tmpAccountId,_tmpShiftId,_tmpStatus,_tmpCreatorId,_tmpUpdaterId,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsShared,_tmpUserRequests);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            // The statement is closed here on every path, including when decoding throws.
            _stmt.close();
         }
      }, $completion);
   }

   @Override
   public void deleteAll() {
      // Runs inside a write transaction, like the other writes.
      DBUtil.performBlocking(db, false, true, (_connection) -> {
         final String _sql = "delete from openshift_requests";
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            // One step executes the DELETE, which returns no rows and removes every row in the
            // table.
            _stmt.step();
            return null;
         } finally {
            _stmt.close();
         }
      });
   }

   /**
    * Returns an empty list: no converter classes are listed for the database to supply, because
    * both converters are created in this class's own fields.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
