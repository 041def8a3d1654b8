/*
 * Maps hire application records between the `hire_applications` SQLite table and
 * `HireApplicationEntity` objects through Room. One constructor builds every write statement once
 * against the shared `RoomDatabase`, and the insert and delete methods reuse them inside their own
 * transactions. The read methods run a `select *` and turn each cursor row back into an entity,
 * giving it to the caller as an RxJava `Single` or `Maybe`. List, stage and timestamp fields are
 * stored as text, so writes and reads pass them through the same two converter instances to
 * round-trip them.
 */
package com.valnotix.wiw.data.hire;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.cynovio.core.model.hire.ApplicationFile;
import com.cynovio.core.model.hire.ApplicationNoteDataModel;
import com.cynovio.core.model.hire.ApplicationQuestion;
import com.cynovio.core.model.hire.HireApplicationStage;
import com.cynovio.core.model.hire.HireAvailabilityDayOfWeek;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Holds one Room-backed adapter or shared statement per write operation, all created in the
 * constructor and kept for the life of this object. Each write method blocks on the calling thread
 * and wraps its work in a transaction. Each read method returns a lazy Rx source whose query runs
 * only when it is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HireApplicationDao_Impl implements HireApplicationDao {
  // Every adapter, shared statement, transaction and cursor query in this class goes through this
  // single database.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so a row that conflicts on a key or unique
  // constraint is replaced rather than making the insert throw.
  private final EntityInsertionAdapter<HireApplicationEntity> __insertionAdapterOfHireApplicationEntity;

  // The writes and all three reads share this instance for the availability, stage, question, file
  // and note columns, so each value is encoded and decoded by the same pair of methods.
  private final HireApplicationConverters __hireApplicationConverters = new HireApplicationConverters();

  // Turns each of the five DateTime fields into text on write and back into DateTime on read.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Deletes rows using only the entity's id. All other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<HireApplicationEntity> __deletionAdapterOfHireApplicationEntity;

  // Pooled statement for the unconditional table wipe. It is acquired and released around each
  // call rather than compiled every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pooled statement for deleting by id. Its single placeholder is rebound on every call, so one
  // instance can serve repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForId;

  // Only builds the query text and bind logic here. Nothing runs against the database until a DAO
  // method is called.
  public HireApplicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHireApplicationEntity = new EntityInsertionAdapter<HireApplicationEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 26 columns in a fixed order. The position of each column here is the 1-based index
        // that bind() must use for it, so adding, removing or reordering a column means changing
        // both places together.
        return "INSERT OR REPLACE INTO `hire_applications` (`id`,`personId`,`postingId`,`accountId`,`firstName`,`lastName`,`email`,`phone`,`details`,`workHistory`,`availability`,`stageId`,`order`,`rating`,`appliedAt`,`startDate`,`questions`,`isManual`,`source`,`files`,`notes`,`previousStageId`,`isCompleted`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HireApplicationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPersonId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPersonId());
        }
        if (value.getPostingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostingId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDetails());
        }
        if (value.getWorkHistory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkHistory());
        }
        // The availability list is stored as one text column, and toAvailabilityList on the read
        // side must parse whatever fromAvailabilityList writes here.
        final String _tmp = __hireApplicationConverters.fromAvailabilityList(value.getAvailability());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // The stage is stored as text through fromStage. Column 22 uses the same converter, so
        // both stage columns share one encoding.
        final String _tmp_1 = __hireApplicationConverters.fromStage(value.getStageId());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getOrder() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrder());
        }
        // Rating is a primitive int, so it has no null branch and is bound as a long. Reads take
        // it back with getInt.
        stmt.bindLong(14, value.getRating());
        // Timestamps are stored as the text form produced by DateTimeConverters. A null DateTime,
        // or a null converter result, is stored as NULL.
        final String _tmp_2 = __dateTimeConverters.fromDateTime(value.getAppliedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3 = __dateTimeConverters.fromDateTime(value.getStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        // Questions, files and notes each become one text column. Their element types must survive
        // the converter round trip, or reads will rebuild different lists.
        final String _tmp_4 = __hireApplicationConverters.fromApplicationQuestionList(value.getQuestions());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        // Booleans are stored as 1 or 0. The reads treat any non-zero value as true, so a stored 1
        // reads back as true.
        final int _tmp_5 = value.isManual() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        if (value.getSource() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSource());
        }
        final String _tmp_6 = __hireApplicationConverters.fromApplicationFileList(value.getFiles());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7 = __hireApplicationConverters.fromApplicationNoteList(value.getNotes());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        // Uses the same fromStage as column 12, so the previous stage and the current stage are
        // encoded the same way.
        final String _tmp_8 = __hireApplicationConverters.fromStage(value.getPreviousStageId());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        // Written as 1 or 0 in the same way as isManual.
        final int _tmp_9 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(23, _tmp_9);
        final String _tmp_10 = __dateTimeConverters.fromDateTime(value.getCreatedAt());
        if (_tmp_10 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_10);
        }
        final String _tmp_11 = __dateTimeConverters.fromDateTime(value.getUpdatedAt());
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_11);
        }
        final String _tmp_12 = __dateTimeConverters.fromDateTime(value.getDeletedAt());
        if (_tmp_12 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_12);
        }
      }
    };
    // The delete adapter binds only the id, so two entity objects with the same id delete the same
    // row.
    this.__deletionAdapterOfHireApplicationEntity = new EntityDeletionOrUpdateAdapter<HireApplicationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hire_applications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HireApplicationEntity value) {
        // A null id binds NULL. In SQL, `id = NULL` is never true, so deleting an entity with a
        // null id removes no rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Removes every row in the table with no condition and no bound arguments.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from hire_applications";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose id equals the bound value. A null value matches nothing, for the same
        // SQL reason as in the delete adapter.
        final String _query = "delete from hire_applications where id = ?";
        return _query;
      }
    };
  }

  // Writes one entity synchronously in its own transaction. If binding or execution throws,
  // setTransactionSuccessful is never reached, so endTransaction rolls the write back and the
  // exception goes to the caller.
  @Override
  public void insert(final HireApplicationEntity applicationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHireApplicationEntity.insert(applicationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every entity of the list inside one transaction. If any row fails, the rows already
  // written in this call are rolled back too, so the call stores either all of them or none.
  @Override
  public void insert(final List<HireApplicationEntity> applicationEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHireApplicationEntity.insert(applicationEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's id inside a transaction.
  @Override
  public void delete(final HireApplicationEntity applicationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it removed, and that count is discarded here. Deleting an id
      // that is not in the table is not an error.
      __deletionAdapterOfHireApplicationEntity.handle(applicationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wipes the whole table in one transaction. The statement is acquired before the transaction
  // begins and released in the finally block after endTransaction, so it goes back to the pool
  // even if the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the row with the given id, or nothing if no row has that id or the id is null.
  @Override
  public void deleteAllForId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForId.acquire();
    // The statement has one placeholder, so index 1 is the only one bound. It is rebound on each
    // call because the pooled statement is shared between calls.
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The value is bound before the transaction begins. Only the execution runs inside the
    // transaction, and it commits only if executeUpdateDelete returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, success or failure, so the next call
      // can acquire it again.
      __preparedStmtOfDeleteAllForId.release(_stmt);
    }
  }

  // Returns a Single that reads the whole table each time it is subscribed. An empty table gives
  // an empty list rather than an error, because the callable always returns a non-null list.
  @Override
  public Single<List<HireApplicationEntity>> getAllHireApplications() {
    final String _sql = "select * from hire_applications";
    // Acquires a pooled query with zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<HireApplicationEntity>>() {
      @Override
      public List<HireApplicationEntity> call() throws Exception {
        // The query runs on whatever thread subscribes, not on the thread that called this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per query, before the row loop. If the
          // table lacks any of these columns, getColumnIndexOrThrow throws, and the Single emits
          // that as an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
          final int _cursorIndexOfPostingId = CursorUtil.getColumnIndexOrThrow(_cursor, "postingId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfWorkHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "workHistory");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfAppliedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedAt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "isManual");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPreviousStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousStageId");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          // The list is sized to the row count, so it does not need to grow while rows are added.
          final List<HireApplicationEntity> _result = new ArrayList<HireApplicationEntity>(_cursor.getCount());
          // Builds one entity per row, in the order the cursor returns them. The query has no
          // ORDER BY, so that order is not fixed.
          while (_cursor.moveToNext()) {
            final HireApplicationEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPersonId;
            _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            final String _tmpPostingId;
            _tmpPostingId = _cursor.getString(_cursorIndexOfPostingId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpWorkHistory;
            _tmpWorkHistory = _cursor.getString(_cursorIndexOfWorkHistory);
            final List<HireAvailabilityDayOfWeek> _tmpAvailability;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAvailability);
            // Parses the text written by fromAvailabilityList back into the list. An exception
            // from any converter here ends the loop, and the finally block still closes the
            // cursor.
            _tmpAvailability = __hireApplicationConverters.toAvailabilityList(_tmp);
            final HireApplicationStage _tmpStageId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStageId);
            _tmpStageId = __hireApplicationConverters.toStage(_tmp_1);
            final String _tmpOrder;
            _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            final int _tmpRating;
            // Reads back the value that bind stored with bindLong. The int read matches the
            // entity's int field.
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            final DateTime _tmpAppliedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAppliedAt);
            _tmpAppliedAt = __dateTimeConverters.toDateTime(_tmp_2);
            final DateTime _tmpStartDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __dateTimeConverters.toDateTime(_tmp_3);
            final List<ApplicationQuestion> _tmpQuestions;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfQuestions);
            _tmpQuestions = __hireApplicationConverters.toApplicationQuestionList(_tmp_4);
            final boolean _tmpIsManual;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsManual);
            // Any non-zero value becomes true. For example, 1 gives true and 0 gives false.
            _tmpIsManual = _tmp_5 != 0;
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final List<ApplicationFile> _tmpFiles;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFiles);
            _tmpFiles = __hireApplicationConverters.toApplicationFileList(_tmp_6);
            final List<ApplicationNoteDataModel> _tmpNotes;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfNotes);
            _tmpNotes = __hireApplicationConverters.toApplicationNoteList(_tmp_7);
            final HireApplicationStage _tmpPreviousStageId;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfPreviousStageId);
            // Decodes the previous stage with the same toStage used for column 12.
            _tmpPreviousStageId = __hireApplicationConverters.toStage(_tmp_8);
            final boolean _tmpIsCompleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_9 != 0;
            final DateTime _tmpCreatedAt;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_10);
            final DateTime _tmpUpdatedAt;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_11);
            final DateTime _tmpDeletedAt;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfDeletedAt);
            _tmpDeletedAt = __dateTimeConverters.toDateTime(_tmp_12);
            // The constructor arguments follow the same 26-column order as the insert query, so a
            // new column must be added at the matching position in every read method.
            _item = new HireApplicationEntity(_tmpId,_tmpPersonId,_tmpPostingId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone,_tmpDetails,_tmpWorkHistory,_tmpAvailability,_tmpStageId,_tmpOrder,_tmpRating,_tmpAppliedAt,_tmpStartDate,_tmpQuestions,_tmpIsManual,_tmpSource,_tmpFiles,_tmpNotes,_tmpPreviousStageId,_tmpIsCompleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor whether mapping succeeds or throws, so a failed read does not leave
          // it open.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable object is finalized, not after each
      // run. Until then, each new subscription to this Single reruns the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row whose postingId equals the argument, as a list that may be empty. A null
  // postingId binds NULL, and `postingId = NULL` matches no rows, so it yields an empty list.
  @Override
  public Single<List<HireApplicationEntity>> getHireApplicationsByPostingId(
      final String postingId) {
    final String _sql = "select * from hire_applications where postingId = ?";
    // The pooled query is created with one argument slot, and the posting id is bound right away,
    // so each subscription reuses the value captured at call time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (postingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postingId);
    }
    // The callable reads and maps rows exactly as getAllHireApplications does. Only the WHERE
    // clause and the bound argument differ.
    return RxRoom.createSingle(new Callable<List<HireApplicationEntity>>() {
      @Override
      public List<HireApplicationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
          final int _cursorIndexOfPostingId = CursorUtil.getColumnIndexOrThrow(_cursor, "postingId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfWorkHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "workHistory");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfAppliedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedAt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "isManual");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPreviousStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousStageId");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          // Pre-sized to the number of rows matching this posting id.
          final List<HireApplicationEntity> _result = new ArrayList<HireApplicationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HireApplicationEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPersonId;
            _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            final String _tmpPostingId;
            _tmpPostingId = _cursor.getString(_cursorIndexOfPostingId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpWorkHistory;
            _tmpWorkHistory = _cursor.getString(_cursorIndexOfWorkHistory);
            final List<HireAvailabilityDayOfWeek> _tmpAvailability;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAvailability);
            _tmpAvailability = __hireApplicationConverters.toAvailabilityList(_tmp);
            final HireApplicationStage _tmpStageId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStageId);
            _tmpStageId = __hireApplicationConverters.toStage(_tmp_1);
            final String _tmpOrder;
            _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            final DateTime _tmpAppliedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAppliedAt);
            _tmpAppliedAt = __dateTimeConverters.toDateTime(_tmp_2);
            final DateTime _tmpStartDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __dateTimeConverters.toDateTime(_tmp_3);
            final List<ApplicationQuestion> _tmpQuestions;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfQuestions);
            _tmpQuestions = __hireApplicationConverters.toApplicationQuestionList(_tmp_4);
            final boolean _tmpIsManual;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsManual);
            _tmpIsManual = _tmp_5 != 0;
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final List<ApplicationFile> _tmpFiles;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFiles);
            _tmpFiles = __hireApplicationConverters.toApplicationFileList(_tmp_6);
            final List<ApplicationNoteDataModel> _tmpNotes;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfNotes);
            _tmpNotes = __hireApplicationConverters.toApplicationNoteList(_tmp_7);
            final HireApplicationStage _tmpPreviousStageId;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfPreviousStageId);
            _tmpPreviousStageId = __hireApplicationConverters.toStage(_tmp_8);
            final boolean _tmpIsCompleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_9 != 0;
            final DateTime _tmpCreatedAt;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_10);
            final DateTime _tmpUpdatedAt;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_11);
            final DateTime _tmpDeletedAt;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfDeletedAt);
            _tmpDeletedAt = __dateTimeConverters.toDateTime(_tmp_12);
            _item = new HireApplicationEntity(_tmpId,_tmpPersonId,_tmpPostingId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone,_tmpDetails,_tmpWorkHistory,_tmpAvailability,_tmpStageId,_tmpOrder,_tmpRating,_tmpAppliedAt,_tmpStartDate,_tmpQuestions,_tmpIsManual,_tmpSource,_tmpFiles,_tmpNotes,_tmpPreviousStageId,_tmpIsCompleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
            _result.add(_item);
          }
          // Returns the list even when no row matched, so the Single succeeds with an empty list
          // rather than failing.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other reads, the bound query goes back to the pool only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Maybe that emits the row with the given id, or completes without a value if none
  // exists. Maybe.fromCallable treats a null result as empty, not as an error.
  @Override
  public Maybe<HireApplicationEntity> getHireApplicationById(final String clientId) {
    // The SQL has no LIMIT, so if several rows ever share an id, only the first one the cursor
    // returns is used.
    final String _sql = "select * from hire_applications where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id is bound into the pooled query when this method is called, so each subscription
      // looks up the same id.
      _statement.bindString(_argIndex, clientId);
    }
    return Maybe.fromCallable(new Callable<HireApplicationEntity>() {
      @Override
      public HireApplicationEntity call() throws Exception {
        // Unlike the list reads, the callable is wrapped with Maybe.fromCallable rather than
        // RxRoom, so the query simply runs on the subscribing thread when subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
          final int _cursorIndexOfPostingId = CursorUtil.getColumnIndexOrThrow(_cursor, "postingId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfWorkHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "workHistory");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfAppliedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedAt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "isManual");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPreviousStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousStageId");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          // Assigned once in each branch below, so the method always returns either a full entity
          // or null.
          final HireApplicationEntity _result;
          // moveToFirst returns false when the cursor has no rows, for example when the id is
          // unknown or null. That leads to the null branch.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPersonId;
            _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            final String _tmpPostingId;
            _tmpPostingId = _cursor.getString(_cursorIndexOfPostingId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpWorkHistory;
            _tmpWorkHistory = _cursor.getString(_cursorIndexOfWorkHistory);
            final List<HireAvailabilityDayOfWeek> _tmpAvailability;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAvailability);
            _tmpAvailability = __hireApplicationConverters.toAvailabilityList(_tmp);
            final HireApplicationStage _tmpStageId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStageId);
            _tmpStageId = __hireApplicationConverters.toStage(_tmp_1);
            final String _tmpOrder;
            _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            final DateTime _tmpAppliedAt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAppliedAt);
            _tmpAppliedAt = __dateTimeConverters.toDateTime(_tmp_2);
            final DateTime _tmpStartDate;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __dateTimeConverters.toDateTime(_tmp_3);
            final List<ApplicationQuestion> _tmpQuestions;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfQuestions);
            _tmpQuestions = __hireApplicationConverters.toApplicationQuestionList(_tmp_4);
            final boolean _tmpIsManual;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsManual);
            _tmpIsManual = _tmp_5 != 0;
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final List<ApplicationFile> _tmpFiles;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfFiles);
            _tmpFiles = __hireApplicationConverters.toApplicationFileList(_tmp_6);
            final List<ApplicationNoteDataModel> _tmpNotes;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfNotes);
            _tmpNotes = __hireApplicationConverters.toApplicationNoteList(_tmp_7);
            final HireApplicationStage _tmpPreviousStageId;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfPreviousStageId);
            _tmpPreviousStageId = __hireApplicationConverters.toStage(_tmp_8);
            final boolean _tmpIsCompleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_9 != 0;
            final DateTime _tmpCreatedAt;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_10);
            final DateTime _tmpUpdatedAt;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_11);
            final DateTime _tmpDeletedAt;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfDeletedAt);
            _tmpDeletedAt = __dateTimeConverters.toDateTime(_tmp_12);
            // Builds the entity from the first row only, with the same 26-argument order as the
            // list reads.
            _result = new HireApplicationEntity(_tmpId,_tmpPersonId,_tmpPostingId,_tmpAccountId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone,_tmpDetails,_tmpWorkHistory,_tmpAvailability,_tmpStageId,_tmpOrder,_tmpRating,_tmpAppliedAt,_tmpStartDate,_tmpQuestions,_tmpIsManual,_tmpSource,_tmpFiles,_tmpNotes,_tmpPreviousStageId,_tmpIsCompleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            // Null makes the Maybe complete empty, so subscribers see completion rather than a
            // value or an error.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a converter throws while mapping
          // the row.
          _cursor.close();
        }
      }

      // Releases the pooled query when this callable is finalized, matching the lifetime rule used
      // by the list reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
