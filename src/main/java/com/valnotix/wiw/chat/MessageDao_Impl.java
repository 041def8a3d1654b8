/*
 * Reads and writes rows of the message table as MessageEntity objects, and pairs each message with
 * the participant named in its author column. Writes bind entity fields to numbered placeholders,
 * turning DateTime and JSONObject values into text through the converter fields. Reads turn that
 * text back into objects, and participant list columns are decoded through the list converter.
 * Queries that pair messages with participants first collect the distinct author keys into an
 * ArrayMap, then fill that map through one IN query in the private relation helper, then look up
 * each message's participant in the map. Write methods block inside a transaction, while reads run
 * read-only: blocking, suspending through a Continuation, or as flows that re-run when the message
 * or participant table changes.
 */
package com.valnotix.wiw.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.valnotix.wiw.data.DateTimeConverters;
import com.valnotix.wiw.data.JSONConverters;
import com.valnotix.wiw.data.ListConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Implements MessageDao over one RoomDatabase; the two adapters and three converters are created
 * once per instance and reused across calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // The database each public method runs against; DBUtil and FlowUtil take it to obtain a
  // connection, while the relation helper only receives a connection that is already open.
  private final RoomDatabase __db;

  // Binds the eleven message columns in the order of the column list in its INSERT statement, so a
  // column added to the table has to be added both to that list and to the bind positions.
  private final EntityInsertAdapter<MessageEntity> __insertAdapterOfMessageEntity;

  // Turns the dateCreated and dateUpdated values to text for storage and back to DateTime on
  // reads; a null string from it is stored as SQL NULL.
  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Deletes by id alone; the other fields of the entity passed in are never read.
  private final EntityDeleteOrUpdateAdapter<MessageEntity> __deleteAdapterOfMessageEntity;

  // Serializes the attributes JSONObject to text for storage and parses it back when rows are
  // read.
  private final JSONConverters __jSONConverters = new JSONConverters();

  // Used only by the relation helper, to decode the locations and positions columns of participant
  // rows into string lists.
  private final ListConverters __listConverters = new ListConverters();

  // Java runs the converter field initializers before this constructor body, so the anonymous
  // adapters built here can use those converters as soon as they bind.
  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMessageEntity = new EntityInsertAdapter<MessageEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        // Each nullable text field takes a null branch because bindText is given a non-null
        // string; position n is the nth column in the INSERT list, so conversationID is 2 and
        // attributes is 11.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getConversationID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getConversationID());
        }
        if (entity.getParticipantID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getParticipantID());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAuthor());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSubject());
        }
        if (entity.getBody() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBody());
        }
        // The converter's string is what gets stored, not the DateTime itself; whatever null it
        // returns becomes SQL NULL rather than an empty value.
        final String _tmp = __dateTimeConverters.fromDateTime(entity.getDateCreated());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        final String _tmp_1 = __dateTimeConverters.fromDateTime(entity.getDateUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        if (entity.getLastUpdatedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLastUpdatedBy());
        }
        // messageIndex has no null branch and is always bound as an integer at position 10.
        statement.bindLong(10, entity.getMessageIndex());
        // Attributes are stored as the converter's text form; a null result leaves column 11 NULL.
        final String _tmp_2 = __jSONConverters.fromJsonObjectToString(entity.getAttributes());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_2);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key be removed and replaced
        // by the new one, so inserting a message whose key already exists overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `message` (`id`,`conversationID`,`participantID`,`author`,`subject`,`body`,`dateCreated`,`dateUpdated`,`lastUpdatedBy`,`messageIndex`,`attributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the id to the single placeholder; a null id binds NULL, and id = NULL is never
    // true in SQL, so no row is deleted.
    this.__deleteAdapterOfMessageEntity = new EntityDeleteOrUpdateAdapter<MessageEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `message` WHERE `id` = ?";
      }
    };
  }

  // Writes one message, replacing any row it clashes with.
  @Override
  public void insert(@NonNull final MessageEntity messageEntity) {
    // @NonNull is only an annotation and performs no check when the code runs, so this test
    // rejects null before a connection or transaction is opened.
    if (messageEntity == null) throw new NullPointerException();
    // Passing false for read-only and true for in-transaction runs the block on a writable
    // connection inside a transaction; the lambda returns null because the insert gives no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMessageEntity.insert(_connection, messageEntity);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final List<MessageEntity> messages) {
    if (messages == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Every row in the list goes through the one transaction opened by performBlocking, so a
      // failure partway through undoes the rows this call already wrote.
      __insertAdapterOfMessageEntity.insert(_connection, messages);
      return null;
    });
  }

  // Removes the row whose id matches the given entity.
  @Override
  public void delete(@NonNull final MessageEntity messageEntity) {
    if (messageEntity == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the entity's id and runs the DELETE inside the write transaction.
      __deleteAdapterOfMessageEntity.handle(_connection, messageEntity);
      return null;
    });
  }

  // Suspending read of every message; the Continuation parameter and the Object return are how a
  // Kotlin suspend function appears from Java, returning either the list or a marker that the call
  // has suspended. With no ORDER BY, rows come back in whatever order SQLite yields them.
  @Override
  @Nullable
  public Object getMessages(
      @NonNull final Continuation<? super List<MessageEntity>> $completion) {
    final String _sql = "select * from message";
    // The flags open a read-only connection with no transaction, which is enough for a single
    // SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, and each lookup throws if
        // the result lacks that column; the loop then reads each row by position.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConversationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationID");
        final int _columnIndexOfParticipantID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantID");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
        final int _columnIndexOfDateUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateUpdated");
        final int _columnIndexOfLastUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedBy");
        final int _columnIndexOfMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageIndex");
        final int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
        final List<MessageEntity> _result = new ArrayList<MessageEntity>();
        // step advances one row and returns false after the last, so an empty table yields an
        // empty list rather than null.
        while (_stmt.step()) {
          final MessageEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpConversationID;
          if (_stmt.isNull(_columnIndexOfConversationID)) {
            _tmpConversationID = null;
          } else {
            _tmpConversationID = _stmt.getText(_columnIndexOfConversationID);
          }
          final String _tmpParticipantID;
          if (_stmt.isNull(_columnIndexOfParticipantID)) {
            _tmpParticipantID = null;
          } else {
            _tmpParticipantID = _stmt.getText(_columnIndexOfParticipantID);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpSubject;
          if (_stmt.isNull(_columnIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _stmt.getText(_columnIndexOfSubject);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          // A date column is read as text, with NULL kept as null, and its DateTime comes from the
          // converter.
          final DateTime _tmpDateCreated;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDateCreated)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDateCreated);
          }
          _tmpDateCreated = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpDateUpdated;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDateUpdated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDateUpdated);
          }
          _tmpDateUpdated = __dateTimeConverters.toDateTime(_tmp_1);
          final String _tmpLastUpdatedBy;
          if (_stmt.isNull(_columnIndexOfLastUpdatedBy)) {
            _tmpLastUpdatedBy = null;
          } else {
            _tmpLastUpdatedBy = _stmt.getText(_columnIndexOfLastUpdatedBy);
          }
          final long _tmpMessageIndex;
          // messageIndex is read with no null check; SQLite returns 0 for a NULL integer column.
          _tmpMessageIndex = _stmt.getLong(_columnIndexOfMessageIndex);
          final JSONObject _tmpAttributes;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAttributes);
          }
          _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_2);
          // The arguments must follow the order of MessageEntity's constructor parameters: id
          // first, attributes last.
          _item = new MessageEntity(_tmpId,_tmpConversationID,_tmpParticipantID,_tmpAuthor,_tmpSubject,_tmpBody,_tmpDateCreated,_tmpDateUpdated,_tmpLastUpdatedBy,_tmpMessageIndex,_tmpAttributes);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Observable list of every message with its author's participant. Unlike the conversation
  // queries, the pairing is done in memory from a plain message SELECT rather than by a join, and
  // the list has no set order.
  @Override
  @NonNull
  public Flow<List<MessageWithParticipant>> getMessagesFlow() {
    final String _sql = "select * from message";
    // Both tables are observed, so changes to participant rows re-emit this flow too.
    return FlowUtil.createFlow(__db, false, new String[] {"participant","message"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConversationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationID");
        final int _columnIndexOfParticipantID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantID");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
        final int _columnIndexOfDateUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateUpdated");
        final int _columnIndexOfLastUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedBy");
        final int _columnIndexOfMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageIndex");
        final int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
        // Messages are kept in a separate list because the participant map can be filled only
        // after every row has been read.
        final List<MessageEntity> _messages = new ArrayList<MessageEntity>();
        // The map is keyed by author text, and each value is a null placeholder until the relation
        // helper fills it. Repeated authors collapse into one key: messages by a, b and a give two
        // keys and an IN clause with two placeholders.
        final ArrayMap<String, ParticipantEntity> _collectionParticipant = new ArrayMap<String, ParticipantEntity>();
        while (_stmt.step()) {
          final MessageEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpConversationID;
          if (_stmt.isNull(_columnIndexOfConversationID)) {
            _tmpConversationID = null;
          } else {
            _tmpConversationID = _stmt.getText(_columnIndexOfConversationID);
          }
          final String _tmpParticipantID;
          if (_stmt.isNull(_columnIndexOfParticipantID)) {
            _tmpParticipantID = null;
          } else {
            _tmpParticipantID = _stmt.getText(_columnIndexOfParticipantID);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpSubject;
          if (_stmt.isNull(_columnIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _stmt.getText(_columnIndexOfSubject);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          final DateTime _tmpDateCreated;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDateCreated)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDateCreated);
          }
          _tmpDateCreated = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpDateUpdated;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDateUpdated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDateUpdated);
          }
          _tmpDateUpdated = __dateTimeConverters.toDateTime(_tmp_1);
          final String _tmpLastUpdatedBy;
          if (_stmt.isNull(_columnIndexOfLastUpdatedBy)) {
            _tmpLastUpdatedBy = null;
          } else {
            _tmpLastUpdatedBy = _stmt.getText(_columnIndexOfLastUpdatedBy);
          }
          final long _tmpMessageIndex;
          _tmpMessageIndex = _stmt.getLong(_columnIndexOfMessageIndex);
          final JSONObject _tmpAttributes;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAttributes);
          }
          _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_2);
          _item = new MessageEntity(_tmpId,_tmpConversationID,_tmpParticipantID,_tmpAuthor,_tmpSubject,_tmpBody,_tmpDateCreated,_tmpDateUpdated,_tmpLastUpdatedBy,_tmpMessageIndex,_tmpAttributes);
          _messages.add(_item);
          // A message with a null author adds no key, so it is never looked up and is paired with
          // a null participant.
          if (_tmpAuthor != null) {
            _collectionParticipant.put(_tmpAuthor, null);
          }
        }
        // After this call each key holds its ParticipantEntity, or is still null when no
        // participant row has that id.
        __fetchRelationshipparticipantAscomValnotixWiwChatParticipantEntity(_connection, _collectionParticipant);
        final List<MessageWithParticipant> _result = new ArrayList<MessageWithParticipant>();
        for (MessageEntity _message : _messages) {
          // Results keep the order of the message rows; messages that share an author point to the
          // same ParticipantEntity object from the map.
          _result.add(new MessageWithParticipant(_message, _message.getAuthor() == null ? null : _collectionParticipant.get(_message.getAuthor())));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking read of one conversation's messages in ascending messageIndex order, each paired with
  // its author's participant; the calling thread waits until every row has been read.
  @Override
  @NonNull
  public List<MessageWithParticipant> messagesForConversationSingle(
      @NonNull final String conversationID) {
    // The LEFT JOIN keeps messages whose author matches no participant row, filling the
    // participant columns with NULL for those rows.
    final String _sql = "SELECT * FROM message LEFT JOIN participant ON participant.participantId = message.author WHERE conversationID = ? ORDER BY message.messageIndex ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null conversationID binds NULL, and conversationID = NULL is never true, so the result
        // is an empty list.
        if (conversationID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, conversationID);
        }
        // These names are resolved against the joined result, which carries both message and
        // participant columns.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConversationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationID");
        final int _columnIndexOfParticipantID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantID");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
        final int _columnIndexOfDateUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateUpdated");
        final int _columnIndexOfLastUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedBy");
        final int _columnIndexOfMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageIndex");
        final int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
        final ArrayMap<String, ParticipantEntity> _collectionParticipant = new ArrayMap<String, ParticipantEntity>();
        // The first pass over the rows reads only the author column, to gather the keys for the
        // relation fetch.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfAuthor);
          }
          if (_tmpKey != null) {
            _collectionParticipant.put(_tmpKey, null);
          }
        }
        // reset rewinds the statement to before its first row and keeps the bound conversationID,
        // so the second loop walks the same rows again; without it the next step would return
        // false and the list would be empty.
        _stmt.reset();
        // The participant lookup uses a separate statement on the same connection, run between the
        // two passes over the main query.
        __fetchRelationshipparticipantAscomValnotixWiwChatParticipantEntity(_connection, _collectionParticipant);
        final List<MessageWithParticipant> _result = new ArrayList<MessageWithParticipant>();
        while (_stmt.step()) {
          final MessageWithParticipant _item;
          final MessageEntity _tmpMessage;
          // A MessageEntity is built unless all eleven mapped columns are NULL, in which case the
          // pair holds a null message; one non-null column, such as messageIndex, is enough to
          // build the entity.
          if (!(_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfConversationID) && _stmt.isNull(_columnIndexOfParticipantID) && _stmt.isNull(_columnIndexOfAuthor) && _stmt.isNull(_columnIndexOfSubject) && _stmt.isNull(_columnIndexOfBody) && _stmt.isNull(_columnIndexOfDateCreated) && _stmt.isNull(_columnIndexOfDateUpdated) && _stmt.isNull(_columnIndexOfLastUpdatedBy) && _stmt.isNull(_columnIndexOfMessageIndex) && _stmt.isNull(_columnIndexOfAttributes))) {
            final String _tmpId_1;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _stmt.getText(_columnIndexOfId);
            }
            final String _tmpConversationID_1;
            if (_stmt.isNull(_columnIndexOfConversationID)) {
              _tmpConversationID_1 = null;
            } else {
              _tmpConversationID_1 = _stmt.getText(_columnIndexOfConversationID);
            }
            final String _tmpParticipantID;
            if (_stmt.isNull(_columnIndexOfParticipantID)) {
              _tmpParticipantID = null;
            } else {
              _tmpParticipantID = _stmt.getText(_columnIndexOfParticipantID);
            }
            final String _tmpAuthor;
            if (_stmt.isNull(_columnIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
            }
            final String _tmpSubject;
            if (_stmt.isNull(_columnIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _stmt.getText(_columnIndexOfSubject);
            }
            final String _tmpBody;
            if (_stmt.isNull(_columnIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _stmt.getText(_columnIndexOfBody);
            }
            final DateTime _tmpDateCreated;
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfDateCreated)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfDateCreated);
            }
            _tmpDateCreated = __dateTimeConverters.toDateTime(_tmp);
            final DateTime _tmpDateUpdated;
            final String _tmp_1;
            if (_stmt.isNull(_columnIndexOfDateUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfDateUpdated);
            }
            _tmpDateUpdated = __dateTimeConverters.toDateTime(_tmp_1);
            final String _tmpLastUpdatedBy;
            if (_stmt.isNull(_columnIndexOfLastUpdatedBy)) {
              _tmpLastUpdatedBy = null;
            } else {
              _tmpLastUpdatedBy = _stmt.getText(_columnIndexOfLastUpdatedBy);
            }
            final long _tmpMessageIndex;
            _tmpMessageIndex = _stmt.getLong(_columnIndexOfMessageIndex);
            final JSONObject _tmpAttributes;
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfAttributes);
            }
            _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_2);
            _tmpMessage = new MessageEntity(_tmpId_1,_tmpConversationID_1,_tmpParticipantID,_tmpAuthor,_tmpSubject,_tmpBody,_tmpDateCreated,_tmpDateUpdated,_tmpLastUpdatedBy,_tmpMessageIndex,_tmpAttributes);
          } else {
            _tmpMessage = null;
          }
          // The participant comes from the filled map, keyed by this row's author, and not from
          // the joined participant columns.
          final ParticipantEntity _tmpParticipant;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfAuthor);
          }
          if (_tmpKey_1 != null) {
            _tmpParticipant = _collectionParticipant.get(_tmpKey_1);
          } else {
            _tmpParticipant = null;
          }
          _item = new MessageWithParticipant(_tmpMessage,_tmpParticipant);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Flow form of the conversation query; each time the message or participant table changes, the
  // same two-pass read runs again and a new list is emitted.
  @Override
  @NonNull
  public Flow<List<MessageWithParticipant>> messagesForConversationFlow(
      @NonNull final String conversationID) {
    final String _sql = "SELECT * FROM message LEFT JOIN participant ON participant.participantId = message.author WHERE conversationID = ? ORDER BY message.messageIndex ASC";
    // The block passed here is the query that is re-run, so it prepares, binds and closes its own
    // statement on each run.
    return FlowUtil.createFlow(__db, false, new String[] {"participant","message"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (conversationID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, conversationID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConversationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationID");
        final int _columnIndexOfParticipantID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantID");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
        final int _columnIndexOfDateUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateUpdated");
        final int _columnIndexOfLastUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedBy");
        final int _columnIndexOfMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageIndex");
        final int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
        final ArrayMap<String, ParticipantEntity> _collectionParticipant = new ArrayMap<String, ParticipantEntity>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfAuthor);
          }
          if (_tmpKey != null) {
            _collectionParticipant.put(_tmpKey, null);
          }
        }
        // As in the blocking version, this rewind lets the second loop see the rows that the
        // key-collecting loop has already consumed.
        _stmt.reset();
        __fetchRelationshipparticipantAscomValnotixWiwChatParticipantEntity(_connection, _collectionParticipant);
        final List<MessageWithParticipant> _result = new ArrayList<MessageWithParticipant>();
        while (_stmt.step()) {
          final MessageWithParticipant _item;
          final MessageEntity _tmpMessage;
          // Only a row where all eleven mapped columns are NULL is turned into a null message.
          if (!(_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfConversationID) && _stmt.isNull(_columnIndexOfParticipantID) && _stmt.isNull(_columnIndexOfAuthor) && _stmt.isNull(_columnIndexOfSubject) && _stmt.isNull(_columnIndexOfBody) && _stmt.isNull(_columnIndexOfDateCreated) && _stmt.isNull(_columnIndexOfDateUpdated) && _stmt.isNull(_columnIndexOfLastUpdatedBy) && _stmt.isNull(_columnIndexOfMessageIndex) && _stmt.isNull(_columnIndexOfAttributes))) {
            final String _tmpId_1;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _stmt.getText(_columnIndexOfId);
            }
            final String _tmpConversationID_1;
            if (_stmt.isNull(_columnIndexOfConversationID)) {
              _tmpConversationID_1 = null;
            } else {
              _tmpConversationID_1 = _stmt.getText(_columnIndexOfConversationID);
            }
            final String _tmpParticipantID;
            if (_stmt.isNull(_columnIndexOfParticipantID)) {
              _tmpParticipantID = null;
            } else {
              _tmpParticipantID = _stmt.getText(_columnIndexOfParticipantID);
            }
            final String _tmpAuthor;
            if (_stmt.isNull(_columnIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
            }
            final String _tmpSubject;
            if (_stmt.isNull(_columnIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _stmt.getText(_columnIndexOfSubject);
            }
            final String _tmpBody;
            if (_stmt.isNull(_columnIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _stmt.getText(_columnIndexOfBody);
            }
            final DateTime _tmpDateCreated;
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfDateCreated)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfDateCreated);
            }
            _tmpDateCreated = __dateTimeConverters.toDateTime(_tmp);
            final DateTime _tmpDateUpdated;
            final String _tmp_1;
            if (_stmt.isNull(_columnIndexOfDateUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfDateUpdated);
            }
            _tmpDateUpdated = __dateTimeConverters.toDateTime(_tmp_1);
            final String _tmpLastUpdatedBy;
            if (_stmt.isNull(_columnIndexOfLastUpdatedBy)) {
              _tmpLastUpdatedBy = null;
            } else {
              _tmpLastUpdatedBy = _stmt.getText(_columnIndexOfLastUpdatedBy);
            }
            final long _tmpMessageIndex;
            _tmpMessageIndex = _stmt.getLong(_columnIndexOfMessageIndex);
            final JSONObject _tmpAttributes;
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfAttributes);
            }
            _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_2);
            _tmpMessage = new MessageEntity(_tmpId_1,_tmpConversationID_1,_tmpParticipantID,_tmpAuthor,_tmpSubject,_tmpBody,_tmpDateCreated,_tmpDateUpdated,_tmpLastUpdatedBy,_tmpMessageIndex,_tmpAttributes);
          } else {
            _tmpMessage = null;
          }
          final ParticipantEntity _tmpParticipant;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfAuthor);
          }
          if (_tmpKey_1 != null) {
            _tmpParticipant = _collectionParticipant.get(_tmpKey_1);
          } else {
            _tmpParticipant = null;
          }
          _item = new MessageWithParticipant(_tmpMessage,_tmpParticipant);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending lookup of one message by id; it delivers null when no row matches and only the
  // first row when more than one does.
  @Override
  @Nullable
  public Object getMessageById(@NonNull final String messageId,
      @NonNull final Continuation<? super MessageEntity> $completion) {
    final String _sql = "select * from message where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConversationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationID");
        final int _columnIndexOfParticipantID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantID");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
        final int _columnIndexOfDateUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateUpdated");
        final int _columnIndexOfLastUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedBy");
        final int _columnIndexOfMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageIndex");
        final int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
        final MessageEntity _result;
        // Only one step is taken, so rows after the first are never read.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpConversationID;
          if (_stmt.isNull(_columnIndexOfConversationID)) {
            _tmpConversationID = null;
          } else {
            _tmpConversationID = _stmt.getText(_columnIndexOfConversationID);
          }
          final String _tmpParticipantID;
          if (_stmt.isNull(_columnIndexOfParticipantID)) {
            _tmpParticipantID = null;
          } else {
            _tmpParticipantID = _stmt.getText(_columnIndexOfParticipantID);
          }
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          final String _tmpSubject;
          if (_stmt.isNull(_columnIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _stmt.getText(_columnIndexOfSubject);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          final DateTime _tmpDateCreated;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfDateCreated)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfDateCreated);
          }
          _tmpDateCreated = __dateTimeConverters.toDateTime(_tmp);
          final DateTime _tmpDateUpdated;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDateUpdated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDateUpdated);
          }
          _tmpDateUpdated = __dateTimeConverters.toDateTime(_tmp_1);
          final String _tmpLastUpdatedBy;
          if (_stmt.isNull(_columnIndexOfLastUpdatedBy)) {
            _tmpLastUpdatedBy = null;
          } else {
            _tmpLastUpdatedBy = _stmt.getText(_columnIndexOfLastUpdatedBy);
          }
          final long _tmpMessageIndex;
          _tmpMessageIndex = _stmt.getLong(_columnIndexOfMessageIndex);
          final JSONObject _tmpAttributes;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAttributes);
          }
          _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_2);
          _result = new MessageEntity(_tmpId,_tmpConversationID,_tmpParticipantID,_tmpAuthor,_tmpSubject,_tmpBody,_tmpDateCreated,_tmpDateUpdated,_tmpLastUpdatedBy,_tmpMessageIndex,_tmpAttributes);
        } else {
          // No matching row, including a null messageId, resumes the caller with null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Suspending lookup of one message and its participant; ORDER BY has an effect only if several
  // rows share the id, and then the lowest messageIndex is the one returned.
  @Override
  @Nullable
  public Object getMessageWithParticipantById(@NonNull final String messageId,
      @NonNull final Continuation<? super MessageWithParticipant> $completion) {
    final String _sql = "SELECT * FROM message LEFT JOIN participant ON participant.participantId = message.author WHERE message.id = ? ORDER BY message.messageIndex ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConversationID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversationID");
        final int _columnIndexOfParticipantID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantID");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
        final int _columnIndexOfDateUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateUpdated");
        final int _columnIndexOfLastUpdatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedBy");
        final int _columnIndexOfMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageIndex");
        final int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
        final ArrayMap<String, ParticipantEntity> _collectionParticipant = new ArrayMap<String, ParticipantEntity>();
        // The first pass gathers the author of every matching row, even though only the first row
        // is turned into a result afterwards.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfAuthor);
          }
          if (_tmpKey != null) {
            _collectionParticipant.put(_tmpKey, null);
          }
        }
        // Rewinds so the single step below reads the first row again, after the participant map
        // has been filled.
        _stmt.reset();
        __fetchRelationshipparticipantAscomValnotixWiwChatParticipantEntity(_connection, _collectionParticipant);
        final MessageWithParticipant _result;
        // No row gives a null result; otherwise the pair is built with the same all-NULL test and
        // map lookup as the list queries.
        if (_stmt.step()) {
          final MessageEntity _tmpMessage;
          if (!(_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfConversationID) && _stmt.isNull(_columnIndexOfParticipantID) && _stmt.isNull(_columnIndexOfAuthor) && _stmt.isNull(_columnIndexOfSubject) && _stmt.isNull(_columnIndexOfBody) && _stmt.isNull(_columnIndexOfDateCreated) && _stmt.isNull(_columnIndexOfDateUpdated) && _stmt.isNull(_columnIndexOfLastUpdatedBy) && _stmt.isNull(_columnIndexOfMessageIndex) && _stmt.isNull(_columnIndexOfAttributes))) {
            final String _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getText(_columnIndexOfId);
            }
            final String _tmpConversationID;
            if (_stmt.isNull(_columnIndexOfConversationID)) {
              _tmpConversationID = null;
            } else {
              _tmpConversationID = _stmt.getText(_columnIndexOfConversationID);
            }
            final String _tmpParticipantID;
            if (_stmt.isNull(_columnIndexOfParticipantID)) {
              _tmpParticipantID = null;
            } else {
              _tmpParticipantID = _stmt.getText(_columnIndexOfParticipantID);
            }
            final String _tmpAuthor;
            if (_stmt.isNull(_columnIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
            }
            final String _tmpSubject;
            if (_stmt.isNull(_columnIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _stmt.getText(_columnIndexOfSubject);
            }
            final String _tmpBody;
            if (_stmt.isNull(_columnIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _stmt.getText(_columnIndexOfBody);
            }
            final DateTime _tmpDateCreated;
            final String _tmp;
            if (_stmt.isNull(_columnIndexOfDateCreated)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_columnIndexOfDateCreated);
            }
            _tmpDateCreated = __dateTimeConverters.toDateTime(_tmp);
            final DateTime _tmpDateUpdated;
            final String _tmp_1;
            if (_stmt.isNull(_columnIndexOfDateUpdated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfDateUpdated);
            }
            _tmpDateUpdated = __dateTimeConverters.toDateTime(_tmp_1);
            final String _tmpLastUpdatedBy;
            if (_stmt.isNull(_columnIndexOfLastUpdatedBy)) {
              _tmpLastUpdatedBy = null;
            } else {
              _tmpLastUpdatedBy = _stmt.getText(_columnIndexOfLastUpdatedBy);
            }
            final long _tmpMessageIndex;
            _tmpMessageIndex = _stmt.getLong(_columnIndexOfMessageIndex);
            final JSONObject _tmpAttributes;
            final String _tmp_2;
            if (_stmt.isNull(_columnIndexOfAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfAttributes);
            }
            _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_2);
            _tmpMessage = new MessageEntity(_tmpId,_tmpConversationID,_tmpParticipantID,_tmpAuthor,_tmpSubject,_tmpBody,_tmpDateCreated,_tmpDateUpdated,_tmpLastUpdatedBy,_tmpMessageIndex,_tmpAttributes);
          } else {
            _tmpMessage = null;
          }
          final ParticipantEntity _tmpParticipant;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfAuthor);
          }
          if (_tmpKey_1 != null) {
            _tmpParticipant = _collectionParticipant.get(_tmpKey_1);
          } else {
            _tmpParticipant = null;
          }
          _result = new MessageWithParticipant(_tmpMessage,_tmpParticipant);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Empties the message table inside a write transaction; the single step runs the DELETE, and it
  // produces no rows to read.
  @Override
  public void deleteMessages() {
    final String _sql = "delete from message";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every message of one conversation in a write transaction; a null id binds NULL and
  // deletes nothing.
  @Override
  public void deleteMessagesForConversation(@NonNull final String conversationID) {
    final String _sql = "delete from message WHERE conversationID = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (conversationID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, conversationID);
        }
        // One step runs the statement to completion, since a DELETE returns no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // No converter instances need to be supplied from outside; the three converters this class uses
  // are created in its own field initializers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the values of the given map in place: each author key gets its ParticipantEntity, and
  // keys with no matching row keep their null value. The callers read their results from this same
  // map, so the changes made here are the output.
  private void __fetchRelationshipparticipantAscomValnotixWiwChatParticipantEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ParticipantEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns without a query, which avoids preparing an IN clause with no
    // placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound parameters is 999, so a larger map is split by RelationUtil
    // into batches of at most 999 keys. Each batch is fetched by a recursive call and its values
    // are copied back into this map; 2500 keys run as batches of 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (__dataMap) -> {
        __fetchRelationshipparticipantAscomValnotixWiwChatParticipantEntity(_connection, __dataMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The column order in this SELECT fixes the cursor positions 0 to 6 used below.
    _stringBuilder.append("SELECT `participantId`,`firstName`,`lastName`,`avatarUrl`,`isDeleted`,`locations`,`positions` FROM `participant` WHERE `participantId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, so three keys give "?,?,?" and the IN list matches the number
    // of values bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound from position 1 in the key set's iteration order; IN does not depend on that
    // order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // The key column is found by name; if it were missing, the method would return with the map
      // unchanged, and the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "participantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed rather than looked up, which holds only while they match the SELECT
      // column order above.
      final int _cursorIndexOfParticipantId = 0;
      final int _cursorIndexOfFirstName = 1;
      final int _cursorIndexOfLastName = 2;
      final int _cursorIndexOfAvatarUrl = 3;
      final int _cursorIndexOfIsDeleted = 4;
      final int _cursorIndexOfLocations = 5;
      final int _cursorIndexOfPositions = 6;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Only rows whose id is one of the requested keys are used; a null id is skipped.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final ParticipantEntity _item_1;
          final String _tmpParticipantId;
          if (_stmt.isNull(_cursorIndexOfParticipantId)) {
            _tmpParticipantId = null;
          } else {
            _tmpParticipantId = _stmt.getText(_cursorIndexOfParticipantId);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_cursorIndexOfLastName);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_cursorIndexOfAvatarUrl);
          }
          final boolean _tmpIsDeleted;
          final int _tmp;
          // isDeleted is stored as an integer: any non-zero value means true, and NULL reads as 0
          // and so gives false.
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          final List<String> _tmpLocations;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfLocations)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfLocations);
          }
          // locations and positions are stored as text, and the list converter decodes them; a
          // NULL column is passed to it as null.
          _tmpLocations = __listConverters.toStringList(_tmp_1);
          final List<String> _tmpPositions;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfPositions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfPositions);
          }
          _tmpPositions = __listConverters.toStringList(_tmp_2);
          _item_1 = new ParticipantEntity(_tmpParticipantId,_tmpFirstName,_tmpLastName,_tmpAvatarUrl,_tmpIsDeleted,_tmpLocations,_tmpPositions);
          // Replaces the null placeholder for this key; if two rows had the same participantId,
          // the later row would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
