/*
 * Stores and reads conversation rows through Room, turning each ConversationEntity into the twelve
 * columns of the conversation table and back. Writes use two adapters built once in the
 * constructor, one insert-or-replace and one delete-by-id, each run on a blocking writable
 * connection inside a transaction. Reads come in three shapes over the same row-to-entity mapping:
 * suspend calls that answer once, and Flow and Observable streams that run the query again
 * whenever a watched table changes. The joined reads scan conversations first, gather their ids
 * into one map, fetch all matching message rows with a single IN query, and then attach each list
 * to its conversation. The three converter fields are shared by every method and turn dates,
 * string lists and JSON objects to and from text columns.
 */
package com.valnotix.wiw.chat;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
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

import io.reactivex.Observable;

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
 * Every public method borrows a connection from the database held in __db and closes any statement
 * it prepares before it returns, so no statement outlives a call.
 */
public final class ConversationDao_Impl implements ConversationDao {
    /**
     * Supplies the connections and the table-change tracking that every method uses; it is set
     * once in the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Prepares the INSERT once and binds an entity's fields to the twelve placeholders in column
     * order.
     */
    private final EntityInsertAdapter<ConversationEntity> __insertAdapterOfConversationEntity;
    /**
     * Converts Joda DateTime values to and from text, both for createdAt and updatedAt here and
     * for dateCreated and dateUpdated of message rows.
     */
    private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();
    /**
     * Turns each of the two participant lists into a single text column and back again.
     */
    private final ListConverters __listConverters = new ListConverters();
    /**
     * Stores the attributes JSONObject as text, for conversation rows and message rows alike.
     */
    private final JSONConverters __jSONConverters = new JSONConverters();
    /**
     * Binds only the entity's id, so every other field of the entity passed in is ignored when
     * deleting.
     */
    private final EntityDeleteOrUpdateAdapter<ConversationEntity> __deleteAdapterOfConversationEntity;

    /**
     * Returns an empty list because the three converters are created with new in their own fields,
     * so nothing has to be handed to the database when it is built.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds both adapters up front. Their bind methods reach the converter fields through the
     * enclosing instance, and field initializers have already run before this body starts.
     */
    public ConversationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfConversationEntity = new EntityInsertAdapter<ConversationEntity>() {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that clashes on a unique or primary key be removed and
                // the new row written, so insert also serves as update. The column list fixes the
                // order that every bind index below must follow.
                return "INSERT OR REPLACE INTO `conversation` (`id`,`friendlyName`,`uniqueName`,`unreadMessageCount`,`createdAt`,`updatedAt`,`createdBy`,`twilioParticipants`,`participantsList`,`attributes`,`lastMessageIndex`,`lastReadMessageIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, ConversationEntity entity) {
                // Each nullable text field binds SQL NULL instead of text. Index 1 is id, matching
                // the first column named in the INSERT.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
                if (entity.getFriendlyName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getFriendlyName());
                }
                if (entity.getUniqueName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getUniqueName());
                }
                // unreadMessageCount is a primitive and is always bound, so a count of zero is
                // stored as 0 and never as NULL.
                statement.bindLong(4, entity.getUnreadMessageCount());
                // The converter's output, not the entity field, decides NULL here: when
                // fromDateTime yields null, column 5 gets NULL.
                String it = ConversationDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getCreatedAt());
                if (it == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, it);
                }
                String it2 = ConversationDao_Impl.this.__dateTimeConverters.fromDateTime(entity.getUpdatedAt());
                if (it2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, it2);
                }
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getCreatedBy());
                }
                // Both lists go through the same converter. Slots 8 and 9 must keep this order to
                // match the two participant columns in the INSERT.
                String it3 = ConversationDao_Impl.this.__listConverters.fromStringList(entity.getTwilioParticipants());
                if (it3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, it3);
                }
                String it4 = ConversationDao_Impl.this.__listConverters.fromStringList(entity.getParticipantsList());
                if (it4 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, it4);
                }
                // Slot 10 receives the converter's text form of the JSONObject, or NULL when the
                // converter returns null.
                String it5 = ConversationDao_Impl.this.__jSONConverters.fromJsonObjectToString(entity.getAttributes());
                if (it5 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, it5);
                }
                // The two message indexes are boxed Longs, so a missing index stays NULL rather
                // than turning into 0. For example, a null lastMessageIndex binds NULL at slot 11,
                // while 42 binds 42.
                if (entity.getLastMessageIndex() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getLastMessageIndex().longValue());
                }
                if (entity.getLastReadMessageIndex() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getLastReadMessageIndex().longValue());
                }
            }
        };
        this.__deleteAdapterOfConversationEntity = new EntityDeleteOrUpdateAdapter<ConversationEntity>() {
            @Override
            protected String createQuery() {
                // Only the id is bound. With a null id the test `id = NULL` is never true in SQL,
                // so no row is deleted.
                return "DELETE FROM `conversation` WHERE `id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, ConversationEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
            }
        };
    }

    @Override
    public void insert(ConversationEntity conversation) {
        // The flags ask for a writable connection (read-only false) inside a transaction (true).
        // The calling thread blocks until the write finishes.
        DBUtil.performBlocking(this.__db, false, true, _connection -> {
            __insertAdapterOfConversationEntity.insert(_connection, conversation);
            return null;
        });
    }

    @Override
    public void insert(List<ConversationEntity> conversations) {
        // The whole list is written in one transaction, so if any row throws, the rows already
        // written are rolled back with it. An empty list writes nothing.
        DBUtil.performBlocking(this.__db, false, true, _connection -> {
            __insertAdapterOfConversationEntity.insert(_connection, conversations);
            return null;
        });
    }

    @Override
    public void delete(ConversationEntity conversation) {
        DBUtil.performBlocking(this.__db, false, true, _connection -> {
            // handle binds the id and runs the DELETE once. An entity with no stored row changes
            // nothing.
            __deleteAdapterOfConversationEntity.handle(_connection, conversation);
            return null;
        });
    }

    @Override
    public Object getConversations(Continuation<? super List<ConversationEntity>> continuation) {
        final String _sql = "select * from conversation";
        return DBUtil.performSuspending(this.__db, true, false, _connection -> {
            // The statement is prepared inside the block so that it runs on the connection lent
            // for this call.
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Column positions are looked up by name once per query, not once per row. A
                // missing column throws rather than reading the wrong slot.
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _cursorIndexOfFriendlyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "friendlyName");
                int _cursorIndexOfUniqueName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueName");
                int _cursorIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
                int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                int _cursorIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
                int _cursorIndexOfTwilioParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twilioParticipants");
                int _cursorIndexOfParticipantsList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantsList");
                int _cursorIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
                int _cursorIndexOfLastMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageIndex");
                int _cursorIndexOfLastReadMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadMessageIndex");
                List<ConversationEntity> _result = new ArrayList<>();
                // Builds one entity per row. An empty table gives an empty list, never null.
                while (_stmt.step()) {
                    String _tmpId = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                    String _tmpFriendlyName = _stmt.isNull(_cursorIndexOfFriendlyName) ? null : _stmt.getText(_cursorIndexOfFriendlyName);
                    String _tmpUniqueName = _stmt.isNull(_cursorIndexOfUniqueName) ? null : _stmt.getText(_cursorIndexOfUniqueName);
                    // There is no null check here: a NULL count reads as 0 from SQLite.
                    long _tmpUnreadMessageCount = _stmt.getLong(_cursorIndexOfUnreadMessageCount);
                    String _tmp_2 = _stmt.isNull(_cursorIndexOfCreatedAt) ? null : _stmt.getText(_cursorIndexOfCreatedAt);
                    // Each date is read as text or null first and then passed to the converter,
                    // which receives null for a NULL column.
                    DateTime _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_2);
                    String _tmp_3 = _stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt);
                    DateTime _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_3);
                    String _tmpCreatedBy = _stmt.isNull(_cursorIndexOfCreatedBy) ? null : _stmt.getText(_cursorIndexOfCreatedBy);
                    String _tmp_4 = _stmt.isNull(_cursorIndexOfTwilioParticipants) ? null : _stmt.getText(_cursorIndexOfTwilioParticipants);
                    List<String> _tmpTwilioParticipants = __listConverters.toStringList(_tmp_4);
                    String _tmp_5 = _stmt.isNull(_cursorIndexOfParticipantsList) ? null : _stmt.getText(_cursorIndexOfParticipantsList);
                    List<String> _tmpParticipantsList = __listConverters.toStringList(_tmp_5);
                    String _tmp_6 = _stmt.isNull(_cursorIndexOfAttributes) ? null : _stmt.getText(_cursorIndexOfAttributes);
                    JSONObject _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_6);
                    // The boxed Long keeps apart the NULL and 0 values that bind wrote.
                    Long _tmpLastMessageIndex = _stmt.isNull(_cursorIndexOfLastMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastMessageIndex));
                    Long _tmpLastReadMessageIndex = _stmt.isNull(_cursorIndexOfLastReadMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastReadMessageIndex));
                    _result.add(new ConversationEntity(_tmpId, _tmpFriendlyName, _tmpUniqueName, _tmpUnreadMessageCount, _tmpCreatedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpTwilioParticipants, _tmpParticipantsList, _tmpAttributes, _tmpLastMessageIndex, _tmpLastReadMessageIndex));
                }
                return _result;
            } finally {
                // Closing in finally frees the statement even when a column lookup or a converter
                // throws.
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Flow<List<ConversationEntity>> getConversationsFlow() {
        final String _sql = "select * from conversation";
        // Watches only the conversation table. Any write to it runs this whole query again, and
        // the Flow emits a fresh list. The false flag means no transaction wraps this single read.
        return FlowUtil.createFlow(this.__db, false, new String[]{"conversation"}, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _cursorIndexOfFriendlyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "friendlyName");
                int _cursorIndexOfUniqueName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueName");
                int _cursorIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
                int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                int _cursorIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
                int _cursorIndexOfTwilioParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twilioParticipants");
                int _cursorIndexOfParticipantsList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantsList");
                int _cursorIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
                int _cursorIndexOfLastMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageIndex");
                int _cursorIndexOfLastReadMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadMessageIndex");
                // A new list is built on each run, so a list a collector already received is never
                // changed afterwards.
                List<ConversationEntity> _result = new ArrayList<>();
                while (_stmt.step()) {
                    String _tmpId = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                    String _tmpFriendlyName = _stmt.isNull(_cursorIndexOfFriendlyName) ? null : _stmt.getText(_cursorIndexOfFriendlyName);
                    String _tmpUniqueName = _stmt.isNull(_cursorIndexOfUniqueName) ? null : _stmt.getText(_cursorIndexOfUniqueName);
                    long _tmpUnreadMessageCount = _stmt.getLong(_cursorIndexOfUnreadMessageCount);
                    String _tmp_2 = _stmt.isNull(_cursorIndexOfCreatedAt) ? null : _stmt.getText(_cursorIndexOfCreatedAt);
                    DateTime _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_2);
                    String _tmp_3 = _stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt);
                    DateTime _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_3);
                    String _tmpCreatedBy = _stmt.isNull(_cursorIndexOfCreatedBy) ? null : _stmt.getText(_cursorIndexOfCreatedBy);
                    String _tmp_4 = _stmt.isNull(_cursorIndexOfTwilioParticipants) ? null : _stmt.getText(_cursorIndexOfTwilioParticipants);
                    List<String> _tmpTwilioParticipants = __listConverters.toStringList(_tmp_4);
                    String _tmp_5 = _stmt.isNull(_cursorIndexOfParticipantsList) ? null : _stmt.getText(_cursorIndexOfParticipantsList);
                    List<String> _tmpParticipantsList = __listConverters.toStringList(_tmp_5);
                    String _tmp_6 = _stmt.isNull(_cursorIndexOfAttributes) ? null : _stmt.getText(_cursorIndexOfAttributes);
                    JSONObject _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_6);
                    Long _tmpLastMessageIndex = _stmt.isNull(_cursorIndexOfLastMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastMessageIndex));
                    Long _tmpLastReadMessageIndex = _stmt.isNull(_cursorIndexOfLastReadMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastReadMessageIndex));
                    _result.add(new ConversationEntity(_tmpId, _tmpFriendlyName, _tmpUniqueName, _tmpUnreadMessageCount, _tmpCreatedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpTwilioParticipants, _tmpParticipantsList, _tmpAttributes, _tmpLastMessageIndex, _tmpLastReadMessageIndex));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Observable<List<ConversationEntity>> getConversationsObservable() {
        final String _sql = "select * from conversation";
        // Observable counterpart of getConversationsFlow for RxJava callers, with the same table
        // watch and the same flags.
        return RxRoom.createObservable(this.__db, false, new String[]{"conversation"}, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _cursorIndexOfFriendlyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "friendlyName");
                int _cursorIndexOfUniqueName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueName");
                int _cursorIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
                int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                int _cursorIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
                int _cursorIndexOfTwilioParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twilioParticipants");
                int _cursorIndexOfParticipantsList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantsList");
                int _cursorIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
                int _cursorIndexOfLastMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageIndex");
                int _cursorIndexOfLastReadMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadMessageIndex");
                // The row mapping matches getConversations. A change to one column here must be
                // made in every copy of the mapping in this class.
                List<ConversationEntity> _result = new ArrayList<>();
                while (_stmt.step()) {
                    String _tmpId = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                    String _tmpFriendlyName = _stmt.isNull(_cursorIndexOfFriendlyName) ? null : _stmt.getText(_cursorIndexOfFriendlyName);
                    String _tmpUniqueName = _stmt.isNull(_cursorIndexOfUniqueName) ? null : _stmt.getText(_cursorIndexOfUniqueName);
                    long _tmpUnreadMessageCount = _stmt.getLong(_cursorIndexOfUnreadMessageCount);
                    String _tmp_2 = _stmt.isNull(_cursorIndexOfCreatedAt) ? null : _stmt.getText(_cursorIndexOfCreatedAt);
                    DateTime _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_2);
                    String _tmp_3 = _stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt);
                    DateTime _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_3);
                    String _tmpCreatedBy = _stmt.isNull(_cursorIndexOfCreatedBy) ? null : _stmt.getText(_cursorIndexOfCreatedBy);
                    String _tmp_4 = _stmt.isNull(_cursorIndexOfTwilioParticipants) ? null : _stmt.getText(_cursorIndexOfTwilioParticipants);
                    List<String> _tmpTwilioParticipants = __listConverters.toStringList(_tmp_4);
                    String _tmp_5 = _stmt.isNull(_cursorIndexOfParticipantsList) ? null : _stmt.getText(_cursorIndexOfParticipantsList);
                    List<String> _tmpParticipantsList = __listConverters.toStringList(_tmp_5);
                    String _tmp_6 = _stmt.isNull(_cursorIndexOfAttributes) ? null : _stmt.getText(_cursorIndexOfAttributes);
                    JSONObject _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_6);
                    Long _tmpLastMessageIndex = _stmt.isNull(_cursorIndexOfLastMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastMessageIndex));
                    Long _tmpLastReadMessageIndex = _stmt.isNull(_cursorIndexOfLastReadMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastReadMessageIndex));
                    _result.add(new ConversationEntity(_tmpId, _tmpFriendlyName, _tmpUniqueName, _tmpUnreadMessageCount, _tmpCreatedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpTwilioParticipants, _tmpParticipantsList, _tmpAttributes, _tmpLastMessageIndex, _tmpLastReadMessageIndex));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Flow<ConversationEntity> getConversationByIdFlow(final String conversationId) {
        final String _sql = "select * from conversation where id = ?";
        // Still watches the whole conversation table, so a change to any conversation, not only
        // the one with this id, runs the query again.
        return FlowUtil.createFlow(this.__db, false, new String[]{"conversation"}, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A null id binds NULL, and `id = NULL` matches no row, so the lookup yields null.
                if (conversationId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, conversationId);
                }
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _cursorIndexOfFriendlyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "friendlyName");
                int _cursorIndexOfUniqueName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueName");
                int _cursorIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
                int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                int _cursorIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
                int _cursorIndexOfTwilioParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twilioParticipants");
                int _cursorIndexOfParticipantsList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantsList");
                int _cursorIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
                int _cursorIndexOfLastMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageIndex");
                int _cursorIndexOfLastReadMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadMessageIndex");
                ConversationEntity _tmpConversationEntity;
                // Reads only the first row. If step finds no row the block returns null, and the
                // Flow emits that null as a value.
                if (_stmt.step()) {
                    String _tmp = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                    String _tmpFriendlyName = _stmt.isNull(_cursorIndexOfFriendlyName) ? null : _stmt.getText(_cursorIndexOfFriendlyName);
                    String _tmpUniqueName = _stmt.isNull(_cursorIndexOfUniqueName) ? null : _stmt.getText(_cursorIndexOfUniqueName);
                    long _tmpUnreadMessageCount = _stmt.getLong(_cursorIndexOfUnreadMessageCount);
                    String _tmp_1 = _stmt.isNull(_cursorIndexOfCreatedAt) ? null : _stmt.getText(_cursorIndexOfCreatedAt);
                    DateTime _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_1);
                    String _tmp_2 = _stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt);
                    DateTime _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_2);
                    String _tmpCreatedBy = _stmt.isNull(_cursorIndexOfCreatedBy) ? null : _stmt.getText(_cursorIndexOfCreatedBy);
                    String _tmp_3 = _stmt.isNull(_cursorIndexOfTwilioParticipants) ? null : _stmt.getText(_cursorIndexOfTwilioParticipants);
                    List<String> _tmpTwilioParticipants = __listConverters.toStringList(_tmp_3);
                    String _tmp_4 = _stmt.isNull(_cursorIndexOfParticipantsList) ? null : _stmt.getText(_cursorIndexOfParticipantsList);
                    List<String> _tmpParticipantsList = __listConverters.toStringList(_tmp_4);
                    String _tmp_5 = _stmt.isNull(_cursorIndexOfAttributes) ? null : _stmt.getText(_cursorIndexOfAttributes);
                    JSONObject _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_5);
                    Long _tmpLastMessageIndex = _stmt.isNull(_cursorIndexOfLastMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastMessageIndex));
                    Long _tmpLastReadMessageIndex = _stmt.isNull(_cursorIndexOfLastReadMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastReadMessageIndex));
                    _tmpConversationEntity = new ConversationEntity(_tmp, _tmpFriendlyName, _tmpUniqueName, _tmpUnreadMessageCount, _tmpCreatedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpTwilioParticipants, _tmpParticipantsList, _tmpAttributes, _tmpLastMessageIndex, _tmpLastReadMessageIndex);
                } else {
                    _tmpConversationEntity = null;
                }
                return _tmpConversationEntity;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Object getConversationById(final String conversationId, Continuation<? super ConversationEntity> continuation) {
        final String _sql = "select * from conversation where id = ?";
        // Runs the same query as getConversationByIdFlow, but only once, on a read-only
        // connection. The caller gets null when no row matches.
        return DBUtil.performSuspending(this.__db, true, false, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (conversationId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, conversationId);
                }
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _cursorIndexOfFriendlyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "friendlyName");
                int _cursorIndexOfUniqueName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueName");
                int _cursorIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
                int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                int _cursorIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
                int _cursorIndexOfTwilioParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twilioParticipants");
                int _cursorIndexOfParticipantsList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantsList");
                int _cursorIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
                int _cursorIndexOfLastMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageIndex");
                int _cursorIndexOfLastReadMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadMessageIndex");
                ConversationEntity _tmpConversationEntity;
                // Any matching rows after the first are never stepped to, so they are ignored.
                if (_stmt.step()) {
                    String _tmp = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                    String _tmpFriendlyName = _stmt.isNull(_cursorIndexOfFriendlyName) ? null : _stmt.getText(_cursorIndexOfFriendlyName);
                    String _tmpUniqueName = _stmt.isNull(_cursorIndexOfUniqueName) ? null : _stmt.getText(_cursorIndexOfUniqueName);
                    long _tmpUnreadMessageCount = _stmt.getLong(_cursorIndexOfUnreadMessageCount);
                    String _tmp_1 = _stmt.isNull(_cursorIndexOfCreatedAt) ? null : _stmt.getText(_cursorIndexOfCreatedAt);
                    DateTime _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_1);
                    String _tmp_2 = _stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt);
                    DateTime _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_2);
                    String _tmpCreatedBy = _stmt.isNull(_cursorIndexOfCreatedBy) ? null : _stmt.getText(_cursorIndexOfCreatedBy);
                    String _tmp_3 = _stmt.isNull(_cursorIndexOfTwilioParticipants) ? null : _stmt.getText(_cursorIndexOfTwilioParticipants);
                    List<String> _tmpTwilioParticipants = __listConverters.toStringList(_tmp_3);
                    String _tmp_4 = _stmt.isNull(_cursorIndexOfParticipantsList) ? null : _stmt.getText(_cursorIndexOfParticipantsList);
                    List<String> _tmpParticipantsList = __listConverters.toStringList(_tmp_4);
                    String _tmp_5 = _stmt.isNull(_cursorIndexOfAttributes) ? null : _stmt.getText(_cursorIndexOfAttributes);
                    JSONObject _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_5);
                    Long _tmpLastMessageIndex = _stmt.isNull(_cursorIndexOfLastMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastMessageIndex));
                    Long _tmpLastReadMessageIndex = _stmt.isNull(_cursorIndexOfLastReadMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastReadMessageIndex));
                    _tmpConversationEntity = new ConversationEntity(_tmp, _tmpFriendlyName, _tmpUniqueName, _tmpUnreadMessageCount, _tmpCreatedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpTwilioParticipants, _tmpParticipantsList, _tmpAttributes, _tmpLastMessageIndex, _tmpLastReadMessageIndex);
                } else {
                    _tmpConversationEntity = null;
                }
                return _tmpConversationEntity;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object getConversationsWithMessages(Continuation<? super List<ConversationWithMessages>> continuation) {
        final String _sql = "SELECT * FROM conversation";
        // Unlike the single-table reads, this runs in a transaction, so the conversation scan and
        // the message fetch below see the same database state.
        return DBUtil.performSuspending(this.__db, true, true, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _cursorIndexOfFriendlyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "friendlyName");
                int _cursorIndexOfUniqueName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueName");
                int _cursorIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
                int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                int _cursorIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
                int _cursorIndexOfTwilioParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twilioParticipants");
                int _cursorIndexOfParticipantsList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantsList");
                int _cursorIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
                int _cursorIndexOfLastMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageIndex");
                int _cursorIndexOfLastReadMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadMessageIndex");
                // Maps each conversation id to the list its messages will be added to. The keys
                // are filled before the fetch, and the fetch fills the lists.
                final ArrayMap<String, ArrayList<MessageEntity>> _collectionMessages = new ArrayMap<>();
                // The first pass reads only the id column to collect the keys.
                while (_stmt.step()) {
                    String _tmpId = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                    // A null id gets no key, and a repeated id keeps its first list, so each id
                    // appears only once in the IN query.
                    if (_tmpId != null && !_collectionMessages.containsKey(_tmpId)) {
                        _collectionMessages.put(_tmpId, new ArrayList<>());
                    }
                }
                // reset rewinds the statement so the second loop reads the same rows again from
                // the start. Without it, step would return false at once and the result would be
                // empty.
                _stmt.reset();
                // Adds every matching message row to the lists in the map, in place.
                __fetchRelationshipmessageAscomValnotixWiwChatMessageEntity(_connection, _collectionMessages);
                List<ConversationWithMessages> _result = new ArrayList<>();
                // The second pass builds the entities and pairs each one with its list.
                while (_stmt.step()) {
                    String _tmpId2 = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                    String _tmpFriendlyName = _stmt.isNull(_cursorIndexOfFriendlyName) ? null : _stmt.getText(_cursorIndexOfFriendlyName);
                    String _tmpUniqueName = _stmt.isNull(_cursorIndexOfUniqueName) ? null : _stmt.getText(_cursorIndexOfUniqueName);
                    long _tmpUnreadMessageCount = _stmt.getLong(_cursorIndexOfUnreadMessageCount);
                    String _tmp_2 = _stmt.isNull(_cursorIndexOfCreatedAt) ? null : _stmt.getText(_cursorIndexOfCreatedAt);
                    DateTime _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_2);
                    String _tmp_3 = _stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt);
                    DateTime _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_3);
                    String _tmpCreatedBy = _stmt.isNull(_cursorIndexOfCreatedBy) ? null : _stmt.getText(_cursorIndexOfCreatedBy);
                    String _tmp_4 = _stmt.isNull(_cursorIndexOfTwilioParticipants) ? null : _stmt.getText(_cursorIndexOfTwilioParticipants);
                    List<String> _tmpTwilioParticipants = __listConverters.toStringList(_tmp_4);
                    String _tmp_5 = _stmt.isNull(_cursorIndexOfParticipantsList) ? null : _stmt.getText(_cursorIndexOfParticipantsList);
                    List<String> _tmpParticipantsList = __listConverters.toStringList(_tmp_5);
                    String _tmp_6 = _stmt.isNull(_cursorIndexOfAttributes) ? null : _stmt.getText(_cursorIndexOfAttributes);
                    JSONObject _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_6);
                    Long _tmpLastMessageIndex = _stmt.isNull(_cursorIndexOfLastMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastMessageIndex));
                    Long _tmpLastReadMessageIndex = _stmt.isNull(_cursorIndexOfLastReadMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastReadMessageIndex));
                    ConversationEntity _tmpConversationEntity = new ConversationEntity(_tmpId2, _tmpFriendlyName, _tmpUniqueName, _tmpUnreadMessageCount, _tmpCreatedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpTwilioParticipants, _tmpParticipantsList, _tmpAttributes, _tmpLastMessageIndex, _tmpLastReadMessageIndex);
                    // The id is read again here only to pick the list; it holds the same value as
                    // _tmpId2.
                    String _tmp_1;
                    if (!_stmt.isNull(_cursorIndexOfId)) {
                        _tmp_1 = _stmt.getText(_cursorIndexOfId);
                    } else {
                        _tmp_1 = null;
                    }
                    ArrayList<MessageEntity> _tmpMessagesCollection;
                    // A conversation with a null id never got a key, so it gets a fresh empty
                    // list. Every non-null id had a key put in the first pass, so get finds a list
                    // for it.
                    if (_tmp_1 != null) {
                        _tmpMessagesCollection = _collectionMessages.get(_tmp_1);
                    } else {
                        _tmpMessagesCollection = new ArrayList<>();
                    }
                    _result.add(new ConversationWithMessages(_tmpConversationEntity, _tmpMessagesCollection));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Flow<List<ConversationWithMessages>> getConversationsWithUpdates() {
        // Newest first by updatedAt. The comparison uses the stored text of that column, and
        // SQLite places NULL values last in descending order.
        final String _sql = "SELECT * FROM conversation ORDER BY updatedAt DESC ";
        // Watches both message and conversation, so a new or changed message also runs this query
        // again. The true flag wraps both queries in one transaction.
        return FlowUtil.createFlow(this.__db, true, new String[]{"message", "conversation"}, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _cursorIndexOfFriendlyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "friendlyName");
                int _cursorIndexOfUniqueName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueName");
                int _cursorIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
                int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                int _cursorIndexOfCreatedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdBy");
                int _cursorIndexOfTwilioParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twilioParticipants");
                int _cursorIndexOfParticipantsList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participantsList");
                int _cursorIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
                int _cursorIndexOfLastMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMessageIndex");
                int _cursorIndexOfLastReadMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadMessageIndex");
                final ArrayMap<String, ArrayList<MessageEntity>> _collectionMessages = new ArrayMap<>();
                while (_stmt.step()) {
                    String _tmpId = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                    if (_tmpId != null && !_collectionMessages.containsKey(_tmpId)) {
                        _collectionMessages.put(_tmpId, new ArrayList<>());
                    }
                }
                _stmt.reset();
                // Runs the same relation fetch as getConversationsWithMessages. With ids A and B
                // and messages only for A, A receives its filled list and B keeps the empty list
                // put in during the first pass.
                __fetchRelationshipmessageAscomValnotixWiwChatMessageEntity(_connection, _collectionMessages);
                List<ConversationWithMessages> _result = new ArrayList<>();
                while (_stmt.step()) {
                    String _tmpId2 = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                    String _tmpFriendlyName = _stmt.isNull(_cursorIndexOfFriendlyName) ? null : _stmt.getText(_cursorIndexOfFriendlyName);
                    String _tmpUniqueName = _stmt.isNull(_cursorIndexOfUniqueName) ? null : _stmt.getText(_cursorIndexOfUniqueName);
                    long _tmpUnreadMessageCount = _stmt.getLong(_cursorIndexOfUnreadMessageCount);
                    String _tmp_2 = _stmt.isNull(_cursorIndexOfCreatedAt) ? null : _stmt.getText(_cursorIndexOfCreatedAt);
                    DateTime _tmpCreatedAt = __dateTimeConverters.toDateTime(_tmp_2);
                    String _tmp_3 = _stmt.isNull(_cursorIndexOfUpdatedAt) ? null : _stmt.getText(_cursorIndexOfUpdatedAt);
                    DateTime _tmpUpdatedAt = __dateTimeConverters.toDateTime(_tmp_3);
                    String _tmpCreatedBy = _stmt.isNull(_cursorIndexOfCreatedBy) ? null : _stmt.getText(_cursorIndexOfCreatedBy);
                    String _tmp_4 = _stmt.isNull(_cursorIndexOfTwilioParticipants) ? null : _stmt.getText(_cursorIndexOfTwilioParticipants);
                    List<String> _tmpTwilioParticipants = __listConverters.toStringList(_tmp_4);
                    String _tmp_5 = _stmt.isNull(_cursorIndexOfParticipantsList) ? null : _stmt.getText(_cursorIndexOfParticipantsList);
                    List<String> _tmpParticipantsList = __listConverters.toStringList(_tmp_5);
                    String _tmp_6 = _stmt.isNull(_cursorIndexOfAttributes) ? null : _stmt.getText(_cursorIndexOfAttributes);
                    JSONObject _tmpAttributes = __jSONConverters.fromStringToJsonObject(_tmp_6);
                    Long _tmpLastMessageIndex = _stmt.isNull(_cursorIndexOfLastMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastMessageIndex));
                    Long _tmpLastReadMessageIndex = _stmt.isNull(_cursorIndexOfLastReadMessageIndex) ? null : Long.valueOf(_stmt.getLong(_cursorIndexOfLastReadMessageIndex));
                    ConversationEntity _tmpConversationEntity = new ConversationEntity(_tmpId2, _tmpFriendlyName, _tmpUniqueName, _tmpUnreadMessageCount, _tmpCreatedAt, _tmpUpdatedAt, _tmpCreatedBy, _tmpTwilioParticipants, _tmpParticipantsList, _tmpAttributes, _tmpLastMessageIndex, _tmpLastReadMessageIndex);
                    String _tmp_1;
                    if (!_stmt.isNull(_cursorIndexOfId)) {
                        _tmp_1 = _stmt.getText(_cursorIndexOfId);
                    } else {
                        _tmp_1 = null;
                    }
                    ArrayList<MessageEntity> _tmpMessagesCollection;
                    if (_tmp_1 != null) {
                        // The list handed out is the map's own list, so it already holds whatever
                        // the fetch added.
                        _tmpMessagesCollection = _collectionMessages.get(_tmp_1);
                    } else {
                        _tmpMessagesCollection = new ArrayList<>();
                    }
                    _result.add(new ConversationWithMessages(_tmpConversationEntity, _tmpMessagesCollection));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteConversations() {
        // Removes every conversation row in one statement.
        final String _sql = "delete from conversation";
        // Uses a writable connection inside a transaction and blocks the caller until it finishes.
        DBUtil.performBlocking(this.__db, false, true, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A DELETE returns no rows, so a single step runs it and its result is not read.
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    /**
     * Fills each list in _map with the message rows whose conversationID equals that list's key.
     * The keys decide what is fetched, and rows are appended to the existing lists, not put in new
     * ones.
     */
    private void __fetchRelationshipmessageAscomValnotixWiwChatMessageEntity(SQLiteConnection _connection, final ArrayMap<String, ArrayList<MessageEntity>> _map) {
        String _tmpKey;
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys there is nothing to fetch, and every list stays as it was.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are split into smaller maps and fetched one by one.
        if (_map.size() > 999) {
            // Each smaller map goes back into this method with at most 999 keys, staying within
            // SQLite's usual bind-parameter limit. The true flag marks the values as lists, so the
            // fetched rows are merged back into _map. For example, 2500 ids run as three fetches.
            RelationUtil.recursiveFetchArrayMap(_map, true, _tmpInnerMap -> {
                __fetchRelationshipmessageAscomValnotixWiwChatMessageEntity(_connection, _tmpInnerMap);
                return Unit.INSTANCE;
            });
            // Returning here keeps the same keys from also being queried in one oversized
            // statement.
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // The column order here is fixed, which is why the indexes 0 to 10 below are hard-coded
        // instead of looked up.
        _stringBuilder.append("SELECT `id`,`conversationID`,`participantID`,`author`,`subject`,`body`,`dateCreated`,`dateUpdated`,`lastUpdatedBy`,`messageIndex`,`attributes` FROM `message` WHERE `conversationID` IN (");
        // Appends one ? per key; for example, 3 keys give `(?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, __mapKeySet.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SQLiteStatement _stmt = _connection.prepare(_sql);
        // Bind indexes start at 1 and follow the key set's iteration order, matching the
        // placeholders one to one.
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null key would bind NULL, which no row's conversationID can equal under IN, so it
            // would fetch nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
        }
        try {
            // Finds the key column by name. A value of -1 means the result lacks that column, so
            // nothing is added, and the finally block still closes the statement.
            final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "conversationID");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These must match the SELECT column order above; moving a column there shifts every
            // index here.
            int _cursorIndexOfId = 0;
            int _cursorIndexOfConversationId = 1;
            int _cursorIndexOfParticipantId = 2;
            int _cursorIndexOfAuthor = 3;
            int _cursorIndexOfSubject = 4;
            int _cursorIndexOfBody = 5;
            int _cursorIndexOfDateCreated = 6;
            int _cursorIndexOfDateUpdated = 7;
            int _cursorIndexOfLastUpdatedBy = 8;
            int _cursorIndexOfMessageIndex = 9;
            int _cursorIndexOfAttributes = 10;
            while (_stmt.step()) {
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _stmt.getText(_itemKeyIndex);
                }
                // Rows with a NULL conversationID, or with one that is not a key in the map, are
                // skipped.
                if (_tmpKey != null) {
                    ArrayList<MessageEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        String _tmpId = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                        String _tmpConversationId = _stmt.isNull(_cursorIndexOfConversationId) ? null : _stmt.getText(_cursorIndexOfConversationId);
                        String _tmpParticipantId = _stmt.isNull(_cursorIndexOfParticipantId) ? null : _stmt.getText(_cursorIndexOfParticipantId);
                        String _tmpAuthor = _stmt.isNull(_cursorIndexOfAuthor) ? null : _stmt.getText(_cursorIndexOfAuthor);
                        String _tmpSubject = _stmt.isNull(_cursorIndexOfSubject) ? null : _stmt.getText(_cursorIndexOfSubject);
                        String _tmpBody = _stmt.isNull(_cursorIndexOfBody) ? null : _stmt.getText(_cursorIndexOfBody);
                        String _tmp = _stmt.isNull(_cursorIndexOfDateCreated) ? null : _stmt.getText(_cursorIndexOfDateCreated);
                        DateTime _tmpDateCreated = this.__dateTimeConverters.toDateTime(_tmp);
                        String _tmp_1 = _stmt.isNull(_cursorIndexOfDateUpdated) ? null : _stmt.getText(_cursorIndexOfDateUpdated);
                        DateTime _tmpDateUpdated = this.__dateTimeConverters.toDateTime(_tmp_1);
                        String _tmpLastUpdatedBy = _stmt.isNull(_cursorIndexOfLastUpdatedBy) ? null : _stmt.getText(_cursorIndexOfLastUpdatedBy);
                        // messageIndex is a primitive, so a NULL value reads as 0.
                        long _tmpMessageIndex = _stmt.getLong(_cursorIndexOfMessageIndex);
                        String _tmp_2 = _stmt.isNull(_cursorIndexOfAttributes) ? null : _stmt.getText(_cursorIndexOfAttributes);
                        JSONObject _tmpAttributes = this.__jSONConverters.fromStringToJsonObject(_tmp_2);
                        // Rows are appended in the order SQLite returns them. The query has no
                        // ORDER BY, so it does not fix the order of messages within a list.
                        _tmpRelation.add(new MessageEntity(_tmpId, _tmpConversationId, _tmpParticipantId, _tmpAuthor, _tmpSubject, _tmpBody, _tmpDateCreated, _tmpDateUpdated, _tmpLastUpdatedBy, _tmpMessageIndex, _tmpAttributes));
                    }
                }
            }
        } finally {
            // Closes the statement both after the loop and after the early return above.
            _stmt.close();
        }
    }
}
