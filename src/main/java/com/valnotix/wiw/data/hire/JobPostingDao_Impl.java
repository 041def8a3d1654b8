/*
 * Stores and reads job posting records in the SQLite table job_postings through Room. Writes bind
 * 26 columns in a fixed order. Lists, the place, the watcher map and timestamps are turned into
 * strings by two converter objects, and booleans become 1 or 0. Reads undo the same conversions
 * column by column to rebuild each JobPostingEntity. Insert and delete methods run at once inside
 * their own transaction on the calling thread. The read methods bind their arguments when called
 * but only query the database when the returned RxJava Single or Maybe is subscribed.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.cynovio.core.model.GooglePlace;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements JobPostingDao against the one RoomDatabase handed to the constructor; every adapter,
 * shared statement and query below targets that database and the same two converter instances.
 */
public final class JobPostingDao_Impl implements JobPostingDao {
  /**
   * Database handle used to open transactions, acquire shared statements and run cursors; each
   * write method brackets its work with beginTransaction and endTransaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row that conflicts on a unique or primary
   * key constraint is replaced instead of raising an error; used by both insert overloads.
   */
  private final EntityInsertionAdapter<JobPostingEntity> __insertionAdapterOfJobPostingEntity;

  /**
   * Converts the six timestamp columns between DateTime and String, used the same way when binding
   * and when reading, so stored text must round-trip through this one converter.
   */
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  /**
   * Converts scheduleIds and questions (string lists), place (GooglePlace) and watchers (String to
   * Boolean map) to and from String, pairing each from* call on write with the matching to* call
   * on read.
   */
  private final JobPostingConverters __jobPostingConverters = new JobPostingConverters();

  /**
   * Deletes a row using only the entity's id; the other 25 fields of the entity are not consulted.
   */
  private final EntityDeletionOrUpdateAdapter<JobPostingEntity> __deletionAdapterOfJobPostingEntity;

  /**
   * Reusable DELETE-by-id statement taking a raw id string instead of an entity; it must be
   * acquired before use and released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPostingId;

  /**
   * Reusable statement that empties the table; acquired and released around each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapter and statement objects; no SQL runs here, and every object keeps a
   * reference to the same database so later calls share its connection and transactions.
   */
  public JobPostingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobPostingEntity = new EntityInsertionAdapter<JobPostingEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 26 placeholders are positional: column N takes the value bound
        // at index N in bind below, so adding, removing or reordering a column means changing this
        // string and every bind index together.
        return "INSERT OR REPLACE INTO `job_postings` (`id`,`scheduleIds`,`positionId`,`title`,`jobType`,`address`,`placeId`,`place`,`description`,`questions`,`hasQuestions`,`active`,`watch`,`accountId`,`accountName`,`accountSubdomain`,`url`,`applicationCount`,`userId`,`watchers`,`activatedAt`,`deactivatedAt`,`createdAt`,`updatedAt`,`visitedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobPostingEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // scheduleIds is stored as one string; if the converter returns null for the list, the
        // column gets NULL instead of a string.
        _tmp = __jobPostingConverters.fromStringList(value.getScheduleIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getPositionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getJobType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJobType());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getPlaceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlaceId());
        }
        final String _tmp_1;
        // The place object is flattened to a single string column by fromGooglePlace, and read
        // back later by toGooglePlace; a null result stores NULL.
        _tmp_1 = __jobPostingConverters.fromGooglePlace(value.getPlace());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        final String _tmp_2;
        // questions uses the same list converter as scheduleIds, so both columns share one string
        // format and both are decoded by toStringList on read.
        _tmp_2 = __jobPostingConverters.fromStringList(value.getQuestions());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final int _tmp_3;
        // Booleans are stored as 1 for true and 0 for false; the read side treats any non-zero
        // value as true, so a stored 2 would still read back as true.
        _tmp_3 = value.getHasQuestions() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getActive() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getWatch() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        if (value.getAccountId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAccountId());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAccountName());
        }
        if (value.getAccountSubdomain() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccountSubdomain());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUrl());
        }
        // applicationCount is a primitive int widened to long for binding; it has no null branch
        // because the getter cannot return null.
        stmt.bindLong(18, value.getApplicationCount());
        if (value.getUserId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserId());
        }
        final String _tmp_6;
        // The watchers map is flattened to one string; a null result from fromWatchers stores
        // NULL.
        _tmp_6 = __jobPostingConverters.fromWatchers(value.getWatchers());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7;
        // The six timestamp columns (activatedAt through deletedAt, indexes 21 to 26) each pass
        // through fromDateTime and are null-checked separately, so any subset of them may be NULL
        // in a stored row.
        _tmp_7 = __dateTimeConverters.fromDateTime(value.getActivatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __dateTimeConverters.fromDateTime(value.getDeactivatedAt());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __dateTimeConverters.fromDateTime(value.getCreatedAt());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __dateTimeConverters.fromDateTime(value.getUpdatedAt());
        if (_tmp_10 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __dateTimeConverters.fromDateTime(value.getVisitedAt());
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __dateTimeConverters.fromDateTime(value.getDeletedAt());
        if (_tmp_12 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_12);
        }
      }
    };
    // Deletion adapter matching on the id column only; handle in delete binds one entity and runs
    // this statement once.
    this.__deletionAdapterOfJobPostingEntity = new EntityDeletionOrUpdateAdapter<JobPostingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `job_postings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobPostingEntity value) {
        // A null id binds NULL, and in SQL id = NULL is never true, so deleting an entity whose id
        // is null removes no rows and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Same DELETE by id as the deletion adapter, but fed a plain string, so callers can remove a
    // posting without building an entity.
    this.__preparedStmtOfDeleteByPostingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM job_postings WHERE id = ?";
        return _query;
      }
    };
    // No WHERE clause, so executing this removes every row in job_postings.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from job_postings";
        return _query;
      }
    };
  }

  @Override
  public void insert(final JobPostingEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobPostingEntity.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<JobPostingEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobPostingEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JobPostingEntity jobPostingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfJobPostingEntity.handle(jobPostingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPostingId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPostingId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPostingId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<JobPostingEntity>> getAllJobPostings() {
    final String _sql = "select * from job_postings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<JobPostingEntity>>() {
      @Override
      public List<JobPostingEntity> call() throws Exception {
        // Runs the query on the subscribing thread with no cancellation signal; the cursor must be
        // closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row;
          // getColumnIndexOrThrow throws if a column is missing, which surfaces a table that lacks
          // any of the 26 expected columns as an error on the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleIds");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfHasQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasQuestions");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "watch");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAccountSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSubdomain");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfApplicationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationCount");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWatchers = CursorUtil.getColumnIndexOrThrow(_cursor, "watchers");
          final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedAt");
          final int _cursorIndexOfDeactivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visitedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          // The list is pre-sized to the row count; an empty table yields an empty list rather
          // than an error, and the callable never returns null.
          final List<JobPostingEntity> _result = new ArrayList<JobPostingEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JobPostingEntity _item;
            final String _tmpId;
            // Plain string columns are read directly; getString yields null for a NULL column,
            // which matches the null binding done by the insertion adapter.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final List<String> _tmpScheduleIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfScheduleIds);
            // Reverses fromStringList from the insert path; the raw column string may be null and
            // is passed to the converter as is.
            _tmpScheduleIds = __jobPostingConverters.toStringList(_tmp);
            final String _tmpPositionId;
            _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpJobType;
            _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpPlaceId;
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            final GooglePlace _tmpPlace;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlace);
            _tmpPlace = __jobPostingConverters.toGooglePlace(_tmp_1);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<String> _tmpQuestions;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfQuestions);
            _tmpQuestions = __jobPostingConverters.toStringList(_tmp_2);
            final boolean _tmpHasQuestions;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasQuestions);
            // Any non-zero stored integer becomes true, so rows written with 1 read back as true
            // and rows with 0 as false.
            _tmpHasQuestions = _tmp_3 != 0;
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpWatch;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWatch);
            _tmpWatch = _tmp_5 != 0;
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final String _tmpAccountSubdomain;
            _tmpAccountSubdomain = _cursor.getString(_cursorIndexOfAccountSubdomain);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final int _tmpApplicationCount;
            _tmpApplicationCount = _cursor.getInt(_cursorIndexOfApplicationCount);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final Map<String, Boolean> _tmpWatchers;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfWatchers);
            // Reverses fromWatchers; the map the entity receives is whatever toWatchers builds
            // from the stored string.
            _tmpWatchers = __jobPostingConverters.toWatchers(_tmp_6);
            final DateTime _tmpActivatedAt;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfActivatedAt);
            _tmpActivatedAt = __dateTimeConverters.toDateTime(_tmp_7);
            final DateTime _tmpDeactivatedAt;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfDeactivatedAt);
            _tmpDeactivatedAt = __dateTimeConverters.toDateTime(_tmp_8);
            final DateTime _tmpCreatedAt;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_9);
            final DateTime _tmpUpdatedAt;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_10);
            final DateTime _tmpVisitedAt;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfVisitedAt);
            _tmpVisitedAt = __dateTimeConverters.toDateTime(_tmp_11);
            final DateTime _tmpDeletedAt;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfDeletedAt);
            _tmpDeletedAt = __dateTimeConverters.toDateTime(_tmp_12);
            // Arguments follow the entity constructor's positional order; since several neighbours
            // share a type (most are String), swapping two would compile and silently mix fields.
            _item = new JobPostingEntity(_tmpId,_tmpScheduleIds,_tmpPositionId,_tmpTitle,_tmpJobType,_tmpAddress,_tmpPlaceId,_tmpPlace,_tmpDescription,_tmpQuestions,_tmpHasQuestions,_tmpActive,_tmpWatch,_tmpAccountId,_tmpAccountName,_tmpAccountSubdomain,_tmpUrl,_tmpApplicationCount,_tmpUserId,_tmpWatchers,_tmpActivatedAt,_tmpDeactivatedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpVisitedAt,_tmpDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor whether the loop finishes or a converter throws partway, so a
          // conversion error does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<JobPostingEntity>> getJobPostingsById(final List<String> jobPostingIDs) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from job_postings where id in (");
    // The list is read here at call time, so a null list throws before any query is built, and
    // later changes to the list do not affect the already-bound statement.
    final int _inputSize = jobPostingIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order from index 1, so the Nth id fills the Nth placeholder. A null
    // element binds NULL, which matches no row. Duplicates bind twice but each row still appears
    // once; with no order by, result order is not tied to input order.
    for (String _item : jobPostingIDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<JobPostingEntity>>() {
      @Override
      public List<JobPostingEntity> call() throws Exception {
        // Queries with the statement bound above on each subscription; the cursor handling and
        // column mapping match getAllJobPostings.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleIds");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfHasQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasQuestions");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "watch");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAccountSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSubdomain");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfApplicationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationCount");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWatchers = CursorUtil.getColumnIndexOrThrow(_cursor, "watchers");
          final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedAt");
          final int _cursorIndexOfDeactivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visitedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          // Sized to the matched row count; ids with no row are simply absent, so the result may
          // be shorter than the input list.
          final List<JobPostingEntity> _result = new ArrayList<JobPostingEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JobPostingEntity _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final List<String> _tmpScheduleIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfScheduleIds);
            _tmpScheduleIds = __jobPostingConverters.toStringList(_tmp);
            final String _tmpPositionId;
            _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpJobType;
            _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpPlaceId;
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            final GooglePlace _tmpPlace;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlace);
            _tmpPlace = __jobPostingConverters.toGooglePlace(_tmp_1);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<String> _tmpQuestions;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfQuestions);
            _tmpQuestions = __jobPostingConverters.toStringList(_tmp_2);
            final boolean _tmpHasQuestions;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasQuestions);
            _tmpHasQuestions = _tmp_3 != 0;
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpWatch;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWatch);
            _tmpWatch = _tmp_5 != 0;
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final String _tmpAccountSubdomain;
            _tmpAccountSubdomain = _cursor.getString(_cursorIndexOfAccountSubdomain);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final int _tmpApplicationCount;
            _tmpApplicationCount = _cursor.getInt(_cursorIndexOfApplicationCount);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final Map<String, Boolean> _tmpWatchers;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfWatchers);
            _tmpWatchers = __jobPostingConverters.toWatchers(_tmp_6);
            final DateTime _tmpActivatedAt;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfActivatedAt);
            _tmpActivatedAt = __dateTimeConverters.toDateTime(_tmp_7);
            final DateTime _tmpDeactivatedAt;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfDeactivatedAt);
            _tmpDeactivatedAt = __dateTimeConverters.toDateTime(_tmp_8);
            final DateTime _tmpCreatedAt;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_9);
            final DateTime _tmpUpdatedAt;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_10);
            final DateTime _tmpVisitedAt;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfVisitedAt);
            _tmpVisitedAt = __dateTimeConverters.toDateTime(_tmp_11);
            final DateTime _tmpDeletedAt;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfDeletedAt);
            _tmpDeletedAt = __dateTimeConverters.toDateTime(_tmp_12);
            // Same positional constructor call as in getAllJobPostings; a column added to the
            // entity has to be read and passed in all three read methods.
            _item_1 = new JobPostingEntity(_tmpId,_tmpScheduleIds,_tmpPositionId,_tmpTitle,_tmpJobType,_tmpAddress,_tmpPlaceId,_tmpPlace,_tmpDescription,_tmpQuestions,_tmpHasQuestions,_tmpActive,_tmpWatch,_tmpAccountId,_tmpAccountName,_tmpAccountSubdomain,_tmpUrl,_tmpApplicationCount,_tmpUserId,_tmpWatchers,_tmpActivatedAt,_tmpDeactivatedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpVisitedAt,_tmpDeletedAt);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed in finally, so a conversion error on any row still releases the cursor before
          // the error reaches the subscriber.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<JobPostingEntity> getSingleJobPostingById(final String jobPostingId) {
    final String _sql = "select * from job_postings where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (jobPostingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobPostingId);
    }
    // Unlike the list methods, this uses Maybe.fromCallable directly; a null return from call
    // completes the Maybe without emitting, which is how a missing row is reported.
    return Maybe.fromCallable(new Callable<JobPostingEntity>() {
      @Override
      public JobPostingEntity call() throws Exception {
        // Runs on the subscribing thread; cursor handling and column lookup match the two list
        // queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleIds");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final int _cursorIndexOfHasQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasQuestions");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "watch");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAccountSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSubdomain");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfApplicationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationCount");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWatchers = CursorUtil.getColumnIndexOrThrow(_cursor, "watchers");
          final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activatedAt");
          final int _cursorIndexOfDeactivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visitedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final JobPostingEntity _result;
          // Only the first row is read; if more rows matched the id, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final List<String> _tmpScheduleIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfScheduleIds);
            _tmpScheduleIds = __jobPostingConverters.toStringList(_tmp);
            final String _tmpPositionId;
            _tmpPositionId = _cursor.getString(_cursorIndexOfPositionId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpJobType;
            _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpPlaceId;
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            final GooglePlace _tmpPlace;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlace);
            _tmpPlace = __jobPostingConverters.toGooglePlace(_tmp_1);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<String> _tmpQuestions;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfQuestions);
            _tmpQuestions = __jobPostingConverters.toStringList(_tmp_2);
            final boolean _tmpHasQuestions;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasQuestions);
            _tmpHasQuestions = _tmp_3 != 0;
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final boolean _tmpWatch;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfWatch);
            _tmpWatch = _tmp_5 != 0;
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final String _tmpAccountSubdomain;
            _tmpAccountSubdomain = _cursor.getString(_cursorIndexOfAccountSubdomain);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final int _tmpApplicationCount;
            _tmpApplicationCount = _cursor.getInt(_cursorIndexOfApplicationCount);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final Map<String, Boolean> _tmpWatchers;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfWatchers);
            _tmpWatchers = __jobPostingConverters.toWatchers(_tmp_6);
            final DateTime _tmpActivatedAt;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfActivatedAt);
            _tmpActivatedAt = __dateTimeConverters.toDateTime(_tmp_7);
            final DateTime _tmpDeactivatedAt;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfDeactivatedAt);
            _tmpDeactivatedAt = __dateTimeConverters.toDateTime(_tmp_8);
            final DateTime _tmpCreatedAt;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_9);
            final DateTime _tmpUpdatedAt;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_10);
            final DateTime _tmpVisitedAt;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfVisitedAt);
            _tmpVisitedAt = __dateTimeConverters.toDateTime(_tmp_11);
            final DateTime _tmpDeletedAt;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfDeletedAt);
            _tmpDeletedAt = __dateTimeConverters.toDateTime(_tmp_12);
            _result = new JobPostingEntity(_tmpId,_tmpScheduleIds,_tmpPositionId,_tmpTitle,_tmpJobType,_tmpAddress,_tmpPlaceId,_tmpPlace,_tmpDescription,_tmpQuestions,_tmpHasQuestions,_tmpActive,_tmpWatch,_tmpAccountId,_tmpAccountName,_tmpAccountSubdomain,_tmpUrl,_tmpApplicationCount,_tmpUserId,_tmpWatchers,_tmpActivatedAt,_tmpDeactivatedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpVisitedAt,_tmpDeletedAt);
          } else {
            // No matching row: returning null makes the Maybe complete without a value instead of
            // signalling an error.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally whether a row was found, none was found, or a converter threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
