/*
 * Reads and writes rows of the `messages` table as MessageEntity objects. The constructor builds
 * two statement adapters: one binds an entity's eleven fields into an insert, the other binds its
 * request id into a delete. __entityStatementConverter_MessageEntity turns each result row back
 * into an entity. Type, actor and the two timestamps travel as text through the two converter
 * objects held in fields, which both the binders and the reader use. Inserts and deletes block the
 * caller inside a transaction. Reads run outside one, returned as an RxJava Single, through a
 * coroutine continuation, or filtered by request id.
 */
package com.valnotix.wiw.messages;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.cynovio.core.model.Message;
import com.valnotix.wiw.data.DateTimeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Room access to the table `messages`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeOffMessagesDao_Impl implements TimeOffMessagesDao {
  // Every method borrows a connection from this database through DBUtil or RxRoom.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<MessageEntity> __insertAdapterOfMessageEntity_0;

  private final EntityDeleteOrUpdateAdapter<MessageEntity> __deleteAdapterOfMessageEntity;

  // Created once per DAO and shared by the insert binder and the row reader, so stored text is
  // always produced and parsed by the same converter classes.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  private final MessageConverters __messageConverters = new MessageConverters();

  public TimeOffMessagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMessageEntity_0 = new EntityInsertAdapter<MessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row whose message_request_id is already stored stays unchanged and the
        // new entity is dropped without an error. Changing a stored message therefore needs a
        // delete before the insert.
        return "INSERT OR IGNORE INTO `messages` (`accountId`,`userId`,`message_request_id`,`messageId`,`swapId`,`title`,`content`,`type`,`createdAt`,`updatedAt`,`actor`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        // Placeholders are 1-based and follow the column list in createQuery, so these indexes
        // must keep that order.
        statement.bindLong(1, entity.getAccountId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getRequestId());
        statement.bindLong(4, entity.getMessageId());
        statement.bindLong(5, entity.getSwapId());
        statement.bindText(6, entity.getTitle());
        statement.bindText(7, entity.getContent());
        // A null converter result is bound as NULL. The table declares these columns NOT NULL, and
        // SQLite's OR IGNORE handling skips such a row instead of raising an error.
        final String _tmp = __messageConverters.fromMessageType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        final String _tmp_2 = __dateTimeConverters.fromDateTime(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_2);
        }
        final String _tmp_3 = __messageConverters.fromActorType(entity.getActor());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
      }
    };
    this.__deleteAdapterOfMessageEntity = new EntityDeleteOrUpdateAdapter<MessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on the primary key alone, so the entity passed in only needs the right request
        // id.
        return "DELETE FROM `messages` WHERE `message_request_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        statement.bindLong(1, entity.getRequestId());
      }
    };
  }

  @Override
  public void insert(final MessageEntity message) {
    // Runs read-write inside a transaction, and blocks the calling thread until the insert
    // finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMessageEntity_0.insert(_connection, message);
      return null;
    });
  }

  @Override
  public void insert(final List<MessageEntity> messages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list goes in within one transaction. If two entities share a request id, the
      // first is kept and the later one is ignored. An empty list writes nothing.
      __insertAdapterOfMessageEntity_0.insert(_connection, messages);
      return null;
    });
  }

  @Override
  public Single<List<MessageEntity>> getAllSingle() {
    final String _sql = "SELECT * FROM messages";
    // Runs read-only and outside a transaction once the Single is subscribed. An empty table gives
    // an empty list, not an error.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<MessageEntity> _result = new ArrayList<MessageEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_MessageEntity(_stmt));
        }
        return _result;
      } finally {
        // The finally block releases the statement even when a row fails to convert.
        _stmt.close();
      }
    });
  }

  @Override
  public Object getAll(final Continuation<? super List<MessageEntity>> $completion) {
    final String _sql = "SELECT * FROM messages";
    // Runs the same query as getAllSingle, but delivers the list through the coroutine
    // continuation instead of a Single.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<MessageEntity> _result = new ArrayList<MessageEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_MessageEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Single<List<MessageEntity>> getMessagesForRequest(final long requestId) {
    final String _sql = "SELECT * FROM messages WHERE message_request_id = ?";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder takes index 1. The table declares message_request_id as its
        // primary key, so the list holds at most one entity.
        _stmt.bindLong(_argIndex, requestId);
        final List<MessageEntity> _result = new ArrayList<MessageEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_MessageEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void delete(final MessageEntity message) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Binds the entity's request id and runs the delete. An id with no stored row deletes
      // nothing.
      __deleteAdapterOfMessageEntity.handle(_connection, message);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM messages";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; it yields no rows, so nothing is read back.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The converters this class uses are built in its own fields, and this list names none for the
    // database builder to supply.
    return Collections.emptyList();
  }

  private MessageEntity __entityStatementConverter_MessageEntity(@NonNull final SQLiteStatement statement) {
    // Columns are found by name, so the reader works for SELECT * whatever the column order. A
    // column that is missing from the result throws.
    final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountId");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
    final int _columnIndexOfRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message_request_id");
    final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "messageId");
    final int _columnIndexOfSwapId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "swapId");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
    final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
    final int _columnIndexOfActor = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "actor");
    final int _tmpAccountId;
    _tmpAccountId = (int) (statement.getLong(_columnIndexOfAccountId));
    final long _tmpUserId;
    _tmpUserId = statement.getLong(_columnIndexOfUserId);
    final long _tmpRequestId;
    _tmpRequestId = statement.getLong(_columnIndexOfRequestId);
    final long _tmpMessageId;
    _tmpMessageId = statement.getLong(_columnIndexOfMessageId);
    final long _tmpSwapId;
    _tmpSwapId = statement.getLong(_columnIndexOfSwapId);
    final String _tmpTitle;
    // These are read without a null check because the schema makes title and content NOT NULL.
    _tmpTitle = statement.getText(_columnIndexOfTitle);
    final String _tmpContent;
    _tmpContent = statement.getText(_columnIndexOfContent);
    final Message.MessageType _tmpType;
    final String _tmp;
    // Columns read through converters are checked for NULL first, so a NULL cell reaches the
    // converter as null.
    if (statement.isNull(_columnIndexOfType)) {
      _tmp = null;
    } else {
      _tmp = statement.getText(_columnIndexOfType);
    }
    _tmpType = __messageConverters.toMessageType(_tmp);
    final DateTime _tmpCreatedAt;
    final String _tmp_1;
    if (statement.isNull(_columnIndexOfCreatedAt)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = statement.getText(_columnIndexOfCreatedAt);
    }
    _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_1);
    final DateTime _tmpUpdatedAt;
    final String _tmp_2;
    if (statement.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = statement.getText(_columnIndexOfUpdatedAt);
    }
    _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_2);
    final Message.ActorType _tmpActor;
    final String _tmp_3;
    if (statement.isNull(_columnIndexOfActor)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = statement.getText(_columnIndexOfActor);
    }
    _tmpActor = __messageConverters.toActorType(_tmp_3);
    // Arguments follow the constructor's order: accountId, userId, request id, message id and swap
    // id, then title, content, type, the two timestamps and actor.
    return new MessageEntity(_tmpAccountId,_tmpUserId,_tmpRequestId,_tmpMessageId,_tmpSwapId,_tmpTitle,_tmpContent,_tmpType,_tmpCreatedAt,_tmpUpdatedAt,_tmpActor);
  }
}
