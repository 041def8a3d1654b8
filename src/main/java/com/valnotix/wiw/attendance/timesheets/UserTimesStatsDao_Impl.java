/*
 * Stores and loads UserTimesStatsEntity rows in the time_stats SQLite table through Room's
 * connection API. Writes (single or batch insert-or-replace, delete by entity, delete by id,
 * delete all) run blocking inside a write transaction, while reads (all rows as an RxJava Single,
 * all rows through a Kotlin suspend call, one row by id as a Maybe) run as read-only work outside
 * a transaction. Every path converts start and end between DateTime and text with one shared
 * DateTimeConverters instance, and writes or reads each nullable id and rate column as SQL NULL
 * when it is absent. The three read paths repeat the same column-to-field mapping, so a change to
 * the entity's fields or the table's columns must be made in all of them and in the insert binding
 * alike.
 */
package com.valnotix.wiw.attendance.timesheets;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Implements UserTimesStatsDao by pairing two reusable statement adapters, built once in the
 * constructor, with hand-written SQL for the reads and the id-based and bulk deletes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTimesStatsDao_Impl implements UserTimesStatsDao {
   // Database every operation runs against; each method hands it to DBUtil or RxRoom, which open
   // the connection and manage the transaction.
   private final RoomDatabase __db;
   // Builds and binds the insert-or-replace statement; reused by both insert overloads so one
   // entity and a list are written with the same column mapping.
   private final EntityInsertAdapter __insertAdapterOfUserTimesStatsEntity;
   // Shared by the insert binding and all three read paths, so a DateTime written as text here is
   // parsed back by the same converter when read.
   private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();
   // Builds and binds the delete-by-id statement used by delete(UserTimesStatsEntity); only the
   // entity's id takes part in matching.
   private final EntityDeleteOrUpdateAdapter __deleteAdapterOfUserTimesStatsEntity;

   // Creates both adapters up front; neither touches the database until an insert or delete method
   // passes it a connection.
   public UserTimesStatsDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfUserTimesStatsEntity = new EntityInsertAdapter<UserTimesStatsEntity>() {
         protected String createQuery() {
            // INSERT OR REPLACE makes a row that conflicts with an existing one on a unique
            // constraint be replaced rather than failing the insert. The fifteen placeholders
            // follow the column list in order, and bind below must fill them at those same 1-based
            // positions.
            return "INSERT OR REPLACE INTO `time_stats` (`id`,`start`,`end`,`userId`,`positionId`,`locationId`,`siteId`,`regular`,`dailyOt`,`weeklyOt`,`dailyDoubleOt`,`breakTime`,`hourlyRate`,`otRate`,`doubleOtRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Fills placeholders 1 to 15 from the entity. Nullable wrapper fields are checked first
         // and bound as NULL when absent, because unboxing a null Long or Double for bindLong or
         // bindDouble would throw. For example, an entity with no positionId and an hourlyRate of
         // 15.0 binds NULL at 5 and 15.0 at 13.
         protected void bind(SQLiteStatement statement, UserTimesStatsEntity entity) {
            statement.bindLong(1, entity.getId());
            // Start and end are stored as text produced by the converter; a null result, such as a
            // missing time, is written as SQL NULL instead of text.
            String _tmp = UserTimesStatsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getStart());
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, _tmp);
            }

            String _tmp_1 = UserTimesStatsDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getEnd());
            if (_tmp_1 == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, _tmp_1);
            }

            // userId is read as a primitive long, so it is bound without a null check, unlike the
            // three optional ids that follow.
            statement.bindLong(4, entity.getUserId());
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

            // The four hour totals are primitive doubles and always have a value, so they are
            // bound directly and never as NULL.
            statement.bindDouble(8, entity.getRegular());
            statement.bindDouble(9, entity.getDailyOt());
            statement.bindDouble(10, entity.getWeeklyOt());
            statement.bindDouble(11, entity.getDailyDoubleOt());
            // The int break time widens to a long for bindLong without any loss; the read paths
            // narrow it back with an int cast.
            statement.bindLong(12, (long)entity.getBreakTime());
            // The three rates are optional, so each one is stored as NULL when missing rather than
            // as 0.0, and the read paths turn that NULL back into a null Double.
            if (entity.getHourlyRate() == null) {
               statement.bindNull(13);
            } else {
               statement.bindDouble(13, entity.getHourlyRate());
            }

            if (entity.getOtRate() == null) {
               statement.bindNull(14);
            } else {
               statement.bindDouble(14, entity.getOtRate());
            }

            if (entity.getDoubleOtRate() == null) {
               statement.bindNull(15);
            } else {
               statement.bindDouble(15, entity.getDoubleOtRate());
            }

         }
      };
      this.__deleteAdapterOfUserTimesStatsEntity = new EntityDeleteOrUpdateAdapter<UserTimesStatsEntity>() {
         protected String createQuery() {
            // Matches by id alone; the other fields of the entity passed to delete are ignored, so
            // a stale copy still removes the current row.
            return "DELETE FROM `time_stats` WHERE `id` = ?";
         }

         protected void bind(SQLiteStatement statement, UserTimesStatsEntity entity) {
            // Binds the single placeholder from the entity's id; nothing else is read from the
            // entity.
            statement.bindLong(1, entity.getId());
         }
      };
   }

   // Blocks the calling thread until the write transaction commits; the arguments ask for a
   // writable connection inside a transaction.
   public void insert(final UserTimesStatsEntity userTimesStatsEntity) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__insertAdapterOfUserTimesStatsEntity.insert(_connection, userTimesStatsEntity);
         return null;
      });
   }

   // All entities in the list are written in one transaction, so a failure part-way rolls back the
   // whole batch; an empty list writes nothing.
   public void insert(final List<UserTimesStatsEntity> userTimesStats) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__insertAdapterOfUserTimesStatsEntity.insert(_connection, userTimesStats);
         return null;
      });
   }

   // A row whose id is not in the table leaves the table unchanged; the number of rows the adapter
   // removed is not passed back to the caller.
   public void delete(final UserTimesStatsEntity userTimeStatsEntity) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         this.__deleteAdapterOfUserTimesStatsEntity.handle(_connection, userTimeStatsEntity);
         return null;
      });
   }

   // The work runs when the Single is subscribed, not when this method is called, and emits the
   // full list once, or an empty list if the table has no rows.
   public Single<List<UserTimesStatsEntity>> getAllUserTimesStatsSingle() {
      return RxRoom.createSingle(this.__db, true, false, (_connection) -> {
         // select * is paired with name-based column lookups below, so the mapping keeps working
         // if the table's column order differs from the entity's field order.
         String _sql = "select * from time_stats";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         List _output;
         try {
            // Each lookup throws if the column is absent, so a table lacking any of the fifteen
            // expected columns fails the read before any row is mapped.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start");
            int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
            int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
            int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
            int _columnIndexOfRegular = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regular");
            int _columnIndexOfDailyOt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dailyOt");
            int _columnIndexOfWeeklyOt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weeklyOt");
            int _columnIndexOfDailyDoubleOt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dailyDoubleOt");
            int _columnIndexOfBreakTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "breakTime");
            int _columnIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
            int _columnIndexOfOtRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otRate");
            int _columnIndexOfDoubleOtRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "doubleOtRate");
            // Collects every row in cursor order; no ORDER BY is given, so callers must not rely
            // on any particular ordering.
            List<UserTimesStatsEntity> _result = new ArrayList();

            // step() moves to the next row and returns false once all rows are consumed, which
            // leads to the break that hands back the list.
            while(true) {
               if (_stmt.step()) {
                  long _tmpId = _stmt.getLong(_columnIndexOfId);
                  String _tmp;
                  if (_stmt.isNull(_columnIndexOfStart)) {
                     _tmp = null;
                  } else {
                     _tmp = _stmt.getText(_columnIndexOfStart);
                  }

                  // Text is turned back into a DateTime by the same converter the insert used; a
                  // NULL column yields a null string passed to the converter.
                  DateTime _tmpStart = this.__dateTimeConverters.toDateTime(_tmp);
                  String _tmp_1;
                  if (_stmt.isNull(_columnIndexOfEnd)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _stmt.getText(_columnIndexOfEnd);
                  }

                  DateTime _tmpEnd = this.__dateTimeConverters.toDateTime(_tmp_1);
                  long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                  Long _tmpPositionId;
                  if (_stmt.isNull(_columnIndexOfPositionId)) {
                     _tmpPositionId = null;
                  } else {
                     _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
                  }

                  Long _tmpLocationId;
                  if (_stmt.isNull(_columnIndexOfLocationId)) {
                     _tmpLocationId = null;
                  } else {
                     _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
                  }

                  Long _tmpSiteId;
                  if (_stmt.isNull(_columnIndexOfSiteId)) {
                     _tmpSiteId = null;
                  } else {
                     _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
                  }

                  double _tmpRegular = _stmt.getDouble(_columnIndexOfRegular);
                  double _tmpDailyOt = _stmt.getDouble(_columnIndexOfDailyOt);
                  double _tmpWeeklyOt = _stmt.getDouble(_columnIndexOfWeeklyOt);
                  double _tmpDailyDoubleOt = _stmt.getDouble(_columnIndexOfDailyDoubleOt);
                  // The long column is narrowed to int, keeping only its low 32 bits: a stored 30
                  // reads back as 30, while 4294967326 (2^32 + 30) would also read back as 30.
                  int _tmpBreakTime = (int)_stmt.getLong(_columnIndexOfBreakTime);
                  Double _tmpHourlyRate;
                  if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                     _tmpHourlyRate = null;
                  } else {
                     _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate);
                  }

                  Double _tmpOtRate;
                  if (_stmt.isNull(_columnIndexOfOtRate)) {
                     _tmpOtRate = null;
                  } else {
                     _tmpOtRate = _stmt.getDouble(_columnIndexOfOtRate);
                  }

                  Double _tmpDoubleOtRate;
                  if (_stmt.isNull(_columnIndexOfDoubleOtRate)) {
                     _tmpDoubleOtRate = null;
                  } else {
                     _tmpDoubleOtRate = _stmt.getDouble(_columnIndexOfDoubleOtRate);
                  }

                  // Arguments go to the entity constructor in the same order as the insert's
                  // column list, so positional order matters here as well.
                  _result.add(new UserTimesStatsEntity(_tmpId, _tmpStart, _tmpEnd, _tmpUserId, _tmpPositionId, _tmpLocationId, _tmpSiteId, _tmpRegular, _tmpDailyOt, _tmpWeeklyOt, _tmpDailyDoubleOt, _tmpBreakTime, _tmpHourlyRate, _tmpOtRate, _tmpDoubleOtRate));
                  continue;
               }

               // Reached only after step() has returned false, so the list holds every row of the
               // result.
               _output = _result;
               break;
            }
         } finally {
            // Runs on success and on any exception thrown while mapping, so the prepared statement
            // is released in both cases.
            _stmt.close();
         }

         return _output;
      });
   }

   // Same query and mapping as getAllUserTimesStatsSingle, offered as a Kotlin suspend function:
   // the continuation parameter and Object return let the result arrive through the continuation
   // when the call suspends.
   public Object getAllUserTimesStats(Continuation<? super List<UserTimesStatsEntity>> $completion) {
      // The arguments ask for a read-only connection outside a transaction, matching the Rx read
      // paths.
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         String _sql = "select * from time_stats";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         List<UserTimesStatsEntity> _output;
         try {
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start");
            int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
            int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
            int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
            int _columnIndexOfRegular = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regular");
            int _columnIndexOfDailyOt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dailyOt");
            int _columnIndexOfWeeklyOt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weeklyOt");
            int _columnIndexOfDailyDoubleOt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dailyDoubleOt");
            int _columnIndexOfBreakTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "breakTime");
            int _columnIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
            int _columnIndexOfOtRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otRate");
            int _columnIndexOfDoubleOtRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "doubleOtRate");
            List<UserTimesStatsEntity> _result = new ArrayList();

            while(true) {
               if (_stmt.step()) {
                  long _tmpId = _stmt.getLong(_columnIndexOfId);
                  String _tmp;
                  if (_stmt.isNull(_columnIndexOfStart)) {
                     _tmp = null;
                  } else {
                     _tmp = _stmt.getText(_columnIndexOfStart);
                  }

                  DateTime _tmpStart = this.__dateTimeConverters.toDateTime(_tmp);
                  String _tmp_1;
                  if (_stmt.isNull(_columnIndexOfEnd)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _stmt.getText(_columnIndexOfEnd);
                  }

                  DateTime _tmpEnd = this.__dateTimeConverters.toDateTime(_tmp_1);
                  long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                  Long _tmpPositionId;
                  if (_stmt.isNull(_columnIndexOfPositionId)) {
                     _tmpPositionId = null;
                  } else {
                     _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
                  }

                  Long _tmpLocationId;
                  if (_stmt.isNull(_columnIndexOfLocationId)) {
                     _tmpLocationId = null;
                  } else {
                     _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
                  }

                  Long _tmpSiteId;
                  if (_stmt.isNull(_columnIndexOfSiteId)) {
                     _tmpSiteId = null;
                  } else {
                     _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
                  }

                  double _tmpRegular = _stmt.getDouble(_columnIndexOfRegular);
                  double _tmpDailyOt = _stmt.getDouble(_columnIndexOfDailyOt);
                  double _tmpWeeklyOt = _stmt.getDouble(_columnIndexOfWeeklyOt);
                  double _tmpDailyDoubleOt = _stmt.getDouble(_columnIndexOfDailyDoubleOt);
                  int _tmpBreakTime = (int)_stmt.getLong(_columnIndexOfBreakTime);
                  Double _tmpHourlyRate;
                  if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                     _tmpHourlyRate = null;
                  } else {
                     _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate);
                  }

                  Double _tmpOtRate;
                  if (_stmt.isNull(_columnIndexOfOtRate)) {
                     _tmpOtRate = null;
                  } else {
                     _tmpOtRate = _stmt.getDouble(_columnIndexOfOtRate);
                  }

                  Double _tmpDoubleOtRate;
                  if (_stmt.isNull(_columnIndexOfDoubleOtRate)) {
                     _tmpDoubleOtRate = null;
                  } else {
                     _tmpDoubleOtRate = _stmt.getDouble(_columnIndexOfDoubleOtRate);
                  }

                  _result.add(new UserTimesStatsEntity(_tmpId, _tmpStart, _tmpEnd, _tmpUserId, _tmpPositionId, _tmpLocationId, _tmpSiteId, _tmpRegular, _tmpDailyOt, _tmpWeeklyOt, _tmpDailyDoubleOt, _tmpBreakTime, _tmpHourlyRate, _tmpOtRate, _tmpDoubleOtRate));
                  continue;
               }

               _output = _result;
               break;
            }
         } finally {
            _stmt.close();
         }

         return _output;
      }, $completion);
   }

   // Emits the matching entity, or completes without a value when no row has this id, since the
   // mapped result stays null in that case.
   public Maybe<UserTimesStatsEntity> getUserTimeStatsById(final long id) {
      return RxRoom.createMaybe(this.__db, true, false, (_connection) -> {
         String _sql = "select * from time_stats where id = ?";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         Object _output;
         try {
            // The id is bound before the column lookups, which only inspect the prepared
            // statement's result columns and do not step it.
            _stmt.bindLong(1, id);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start");
            int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfPositionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionId");
            int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
            int _columnIndexOfSiteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "siteId");
            int _columnIndexOfRegular = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regular");
            int _columnIndexOfDailyOt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dailyOt");
            int _columnIndexOfWeeklyOt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weeklyOt");
            int _columnIndexOfDailyDoubleOt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dailyDoubleOt");
            int _columnIndexOfBreakTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "breakTime");
            int _columnIndexOfHourlyRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hourlyRate");
            int _columnIndexOfOtRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otRate");
            int _columnIndexOfDoubleOtRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "doubleOtRate");
            // Stays null unless a row is found, which is how the Maybe ends up empty for an
            // unknown id.
            UserTimesStatsEntity _result = null;
            // Only the first row is mapped; if several rows shared an id, the rest would be
            // ignored.
            if (_stmt.step()) {
               long _tmpId = _stmt.getLong(_columnIndexOfId);
               String _tmp;
               if (_stmt.isNull(_columnIndexOfStart)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfStart);
               }

               DateTime _tmpStart = this.__dateTimeConverters.toDateTime(_tmp);
               String _tmp_1;
               if (_stmt.isNull(_columnIndexOfEnd)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _stmt.getText(_columnIndexOfEnd);
               }

               DateTime _tmpEnd = this.__dateTimeConverters.toDateTime(_tmp_1);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               Long _tmpPositionId;
               if (_stmt.isNull(_columnIndexOfPositionId)) {
                  _tmpPositionId = null;
               } else {
                  _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId);
               }

               Long _tmpLocationId;
               if (_stmt.isNull(_columnIndexOfLocationId)) {
                  _tmpLocationId = null;
               } else {
                  _tmpLocationId = _stmt.getLong(_columnIndexOfLocationId);
               }

               Long _tmpSiteId;
               if (_stmt.isNull(_columnIndexOfSiteId)) {
                  _tmpSiteId = null;
               } else {
                  _tmpSiteId = _stmt.getLong(_columnIndexOfSiteId);
               }

               double _tmpRegular = _stmt.getDouble(_columnIndexOfRegular);
               double _tmpDailyOt = _stmt.getDouble(_columnIndexOfDailyOt);
               double _tmpWeeklyOt = _stmt.getDouble(_columnIndexOfWeeklyOt);
               double _tmpDailyDoubleOt = _stmt.getDouble(_columnIndexOfDailyDoubleOt);
               int _tmpBreakTime = (int)_stmt.getLong(_columnIndexOfBreakTime);
               Double _tmpHourlyRate;
               if (_stmt.isNull(_columnIndexOfHourlyRate)) {
                  _tmpHourlyRate = null;
               } else {
                  _tmpHourlyRate = _stmt.getDouble(_columnIndexOfHourlyRate);
               }

               Double _tmpOtRate;
               if (_stmt.isNull(_columnIndexOfOtRate)) {
                  _tmpOtRate = null;
               } else {
                  _tmpOtRate = _stmt.getDouble(_columnIndexOfOtRate);
               }

               Double _tmpDoubleOtRate;
               if (_stmt.isNull(_columnIndexOfDoubleOtRate)) {
                  _tmpDoubleOtRate = null;
               } else {
                  _tmpDoubleOtRate = _stmt.getDouble(_columnIndexOfDoubleOtRate);
               }

               _result = new UserTimesStatsEntity(_tmpId, _tmpStart, _tmpEnd, _tmpUserId, _tmpPositionId, _tmpLocationId, _tmpSiteId, _tmpRegular, _tmpDailyOt, _tmpWeeklyOt, _tmpDailyDoubleOt, _tmpBreakTime, _tmpHourlyRate, _tmpOtRate, _tmpDoubleOtRate);
            }

            _output = _result;
         } finally {
            _stmt.close();
         }

         // Null here is passed to RxRoom unchanged and becomes the empty completion described
         // above.
         return (UserTimesStatsEntity)_output;
      });
   }

   // Deletes by id through raw SQL instead of the delete adapter, so callers need no entity
   // instance; an unknown id changes nothing.
   public void delete(final long id) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         String _sql = "delete from time_stats where id = ?";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         Object _output;
         try {
            _stmt.bindLong(1, id);
            // A single step runs the DELETE; it returns no rows, so the result of step() is not
            // needed.
            _stmt.step();
            _output = null;
         } finally {
            _stmt.close();
         }

         return (Void)_output;
      });
   }

   // Empties time_stats inside one write transaction; calling it on an already empty table is
   // harmless.
   public void deleteAllUserTimesStats() {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         String _sql = "delete from time_stats";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         Object _output;
         try {
            _stmt.step();
            _output = null;
         } finally {
            _stmt.close();
         }

         return (Void)_output;
      });
   }

   // Returns an empty list because the DateTimeConverters this class needs is created directly as
   // a field rather than supplied from outside.
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
