/*
 * Room implementation of AnnotationsDao that maps AnnotationEntity objects to rows of the
 * `annotations` table and back. Writes go through a shared insert adapter whose SQL names the
 * seventeen columns in a fixed order, and bind fills the placeholders in that same order, turning
 * booleans into 0 or 1 and using converters for the location list and the DateTime fields. Reads
 * run a SELECT and pass each row to one private mapper, which does the reverse conversion. The
 * insert methods and deleteAll block the calling thread. delete, getAnnotation and
 * getAllAnnotations are coroutine suspend functions that take a Continuation and return Room's
 * suspending result.
 */
package com.valnotix.wiw.data.annotations;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.cynovio.core.model.LocationDataModel;
import com.valnotix.wiw.data.DateTimeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Room access to the table `annotations`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnotationsDao_Impl implements AnnotationsDao {
  // Database the DAO belongs to; every query is run through it by DBUtil.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert overloads, so the SQL text is defined
  // in one place.
  private final EntityInsertAdapter<AnnotationEntity> __insertAdapterOfAnnotationEntity;

  // Converter instances are created directly by this class and shared by bind and the row mapper,
  // so a location list or DateTime is turned into text the same way in both directions.
  private final AnnotationTypeConverters __annotationTypeConverters = new AnnotationTypeConverters();

  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public AnnotationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAnnotationEntity = new EntityInsertAdapter<AnnotationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a row whose id already exists is overwritten, not rejected. For
        // example, inserting an entity with id 7 twice leaves one row 7 holding the second
        // entity's values.
        return "INSERT OR REPLACE INTO `annotations` (`id`,`accountId`,`creatorId`,`allLocations`,`locations`,`startDate`,`endDate`,`title`,`message`,`color`,`businessClosed`,`noTimeOff`,`announcement`,`isCopy`,`copyCount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AnnotationEntity entity) {
        // Bind indexes are 1-based and must follow the column order in the INSERT above; swapping
        // two lines would put values in the wrong columns without any error.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccountId());
        statement.bindLong(3, entity.getCreatorId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the mapper reads any
        // non-zero value back as true.
        final int _tmp = entity.getAllLocations() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // The converter's output may be null, and a null is bound as SQL NULL because `locations`
        // is the only converted column declared nullable.
        final String _tmp_1 = __annotationTypeConverters.fromLocationsList(entity.getLocations());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        // Dates are stored as converter text. If the converter returns null, NULL is bound here,
        // and the NOT NULL constraint on startDate then makes the insert fail.
        final String _tmp_2 = __dateTimeConverters.fromDateTime(entity.getStartDate());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __dateTimeConverters.fromDateTime(entity.getEndDate());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        // Title and color are bound without a null check, which matches their NOT NULL columns;
        // message is nullable, so it gets the null branch below.
        statement.bindText(8, entity.getTitle());
        if (entity.getMessage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getMessage());
        }
        statement.bindText(10, entity.getColor());
        final int _tmp_4 = entity.getBusinessClosed() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final int _tmp_5 = entity.getNoTimeOff() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        final int _tmp_6 = entity.getAnnouncement() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        final int _tmp_7 = entity.isCopy() ? 1 : 0;
        statement.bindLong(14, _tmp_7);
        statement.bindLong(15, entity.getCopyCount());
        final String _tmp_8 = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_8);
        }
        final String _tmp_9 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_9);
        }
      }
    };
  }

  @Override
  public void insert(final AnnotationEntity annotation) {
    // Runs on the calling thread; the two flags ask for a writable connection (not read-only)
    // inside a transaction, so a failure in the insert rolls the transaction back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAnnotationEntity.insert(_connection, annotation);
      return null;
    });
  }

  @Override
  public void insert(final List<AnnotationEntity> annotations) {
    // The whole list is inserted in one transaction, so either every row is written or none are;
    // an empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAnnotationEntity.insert(_connection, annotations);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM annotations";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The statement is closed in finally, so an exception from step does not leak it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Suspend form for Kotlin callers: the result is Unit once the delete finishes, or a suspension
  // marker while it is pending. An id with no matching row deletes nothing and is not an error.
  @Override
  public Object delete(final long id, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM annotations where id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getAnnotation(final long id, final Continuation<? super AnnotationEntity> $completion) {
    final String _sql = "Select * from annotations where id = ?";
    // The read-only flag is true and no transaction is requested, since the query only reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final AnnotationEntity _result;
        // Only the first row is read; when no row has this id, the result is null rather than an
        // exception.
        if (_stmt.step()) {
          _result = __entityStatementConverter_AnnotationEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllAnnotations(final Continuation<? super List<AnnotationEntity>> $completion) {
    final String _sql = "Select * from annotations";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The list starts empty and grows one entity per row, so an empty table yields an empty
        // list, never null.
        final List<AnnotationEntity> _result = new ArrayList<AnnotationEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_AnnotationEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reports that this DAO needs no converters supplied from outside, since it creates its own
  // converter instances in the fields above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the row the statement currently points at to an entity. Columns are found by name, not
  // position, so the mapper works with any column order from `Select *`; a missing column throws.
  private AnnotationEntity __entityStatementConverter_AnnotationEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
    final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
    final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creatorId");
    final int _columnIndexOfAllLocations = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "allLocations");
    final int _columnIndexOfLocations = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locations");
    final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startDate");
    final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
    final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message");
    final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
    final int _columnIndexOfBusinessClosed = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "businessClosed");
    final int _columnIndexOfNoTimeOff = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "noTimeOff");
    final int _columnIndexOfAnnouncement = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "announcement");
    final int _columnIndexOfIsCopy = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCopy");
    final int _columnIndexOfCopyCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "copyCount");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
    final long _tmpId;
    _tmpId = statement.getLong(_columnIndexOfId);
    final long _tmpAccountId;
    _tmpAccountId = statement.getLong(_columnIndexOfAccountId);
    final long _tmpCreatorId;
    _tmpCreatorId = statement.getLong(_columnIndexOfCreatorId);
    final boolean _tmpAllLocations;
    // The stored integer is narrowed to int and compared with zero, so 1 becomes true and 0
    // becomes false.
    _tmpAllLocations = ((int) (statement.getLong(_columnIndexOfAllLocations))) != 0;
    final List<LocationDataModel> _tmpLocations;
    final String _tmp;
    if (statement.isNull(_columnIndexOfLocations)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfLocations);
    }
    // A NULL column is passed to the converter as null, and the converter decides what list that
    // becomes.
    _tmpLocations = __annotationTypeConverters.toLocationList(_tmp);
    final DateTime _tmpStartDate;
    final String _tmp_1;
    if (statement.isNull(_columnIndexOfStartDate)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = statement.getText(_columnIndexOfStartDate);
    }
    _tmpStartDate = __dateTimeConverters.toDateTime(_tmp_1);
    final DateTime _tmpEndDate;
    final String _tmp_2;
    if (statement.isNull(_columnIndexOfEndDate)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = statement.getText(_columnIndexOfEndDate);
    }
    _tmpEndDate = __dateTimeConverters.toDateTime(_tmp_2);
    final String _tmpTitle;
    _tmpTitle = statement.getText(_columnIndexOfTitle);
    final String _tmpMessage;
    if (statement.isNull(_columnIndexOfMessage)) {
      _tmpMessage = null;
    } else {
      _tmpMessage = statement.getText(_columnIndexOfMessage);
    }
    final String _tmpColor;
    _tmpColor = statement.getText(_columnIndexOfColor);
    final boolean _tmpBusinessClosed;
    _tmpBusinessClosed = ((int) (statement.getLong(_columnIndexOfBusinessClosed))) != 0;
    final boolean _tmpNoTimeOff;
    _tmpNoTimeOff = ((int) (statement.getLong(_columnIndexOfNoTimeOff))) != 0;
    final boolean _tmpAnnouncement;
    _tmpAnnouncement = ((int) (statement.getLong(_columnIndexOfAnnouncement))) != 0;
    final boolean _tmpIsCopy;
    _tmpIsCopy = ((int) (statement.getLong(_columnIndexOfIsCopy))) != 0;
    final int _tmpCopyCount;
    // copyCount is stored as an SQLite integer and narrowed to int here.
    _tmpCopyCount = (int) (statement.getLong(_columnIndexOfCopyCount));
    final DateTime _tmpCreatedAt;
    final String _tmp_3;
    if (statement.isNull(_columnIndexOfCreatedAt)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = statement.getText(_columnIndexOfCreatedAt);
    }
    _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_3);
    final DateTime _tmpUpdatedAt;
    final String _tmp_4;
    if (statement.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = statement.getText(_columnIndexOfUpdatedAt);
    }
    _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_4);
    // The arguments follow the entity constructor's parameter order, which here matches the column
    // order used by bind.
    return new AnnotationEntity(_tmpId,_tmpAccountId,_tmpCreatorId,_tmpAllLocations,_tmpLocations,_tmpStartDate,_tmpEndDate,_tmpTitle,_tmpMessage,_tmpColor,_tmpBusinessClosed,_tmpNoTimeOff,_tmpAnnouncement,_tmpIsCopy,_tmpCopyCount,_tmpCreatedAt,_tmpUpdatedAt);
  }
}
