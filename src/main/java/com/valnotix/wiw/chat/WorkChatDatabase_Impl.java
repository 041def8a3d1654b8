/*
 * Provides the database that holds five tables (conversation, message, participant,
 * twilio_participants and user) and hands out one DAO per table. The open delegate built here
 * carries the schema: it creates every table on a new database, drops them when the database is
 * rebuilt destructively, starts change tracking each time a connection opens, and checks on open
 * that each existing table has the expected columns. The same five table names appear in table
 * creation, dropping, validation, the invalidation tracker and clearAllTables, so a schema change
 * has to be made in every one of these places. Each DAO getter builds its implementation on first
 * use and caches it in a volatile field.
 */
package com.valnotix.wiw.chat;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorkChatDatabase_Impl extends WorkChatDatabase {
    /**
     * The fields are volatile so that the unlocked first read in each getter sees a DAO fully
     * built by another thread, and never a half-published one.
     */
    private volatile ChatUserDao _chatUserDao;
    private volatile ConversationDao _conversationDao;
    private volatile MessageDao _messageDao;
    private volatile ParticipantDao _participantDao;
    private volatile ParticipantPivotDao _participantPivotDao;

    protected RoomOpenDelegate createOpenDelegate() {
        // The first argument is the schema version. The first hash string must stay equal to the
        // identity hash that createAllTables writes into room_master_table, because the value
        // stored there is compared with it when an existing database is opened.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(12, "c841d7a97171d593e01867e969ba25ed", "eaf58ab79f39840c604fa7500e7418c2") {
            public void createAllTables(SQLiteConnection connection) {
                // IF NOT EXISTS makes each CREATE harmless when the table is already present. The
                // column lists here must match the expectations in onValidateSchema exactly,
                // including the NOT NULL flags and the primary key.
                String sql_migrate_conversation_table_2_3 = "CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `uniqueName` TEXT NOT NULL, `unreadMessageCount` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `createdBy` TEXT NOT NULL, `twilioParticipants` TEXT, `participantsList` TEXT, `attributes` TEXT, `lastMessageIndex` INTEGER, `lastReadMessageIndex` INTEGER, PRIMARY KEY(`id`))";
                SQLite.execSQL(connection, sql_migrate_conversation_table_2_3);
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `conversationID` TEXT NOT NULL, `participantID` TEXT, `author` TEXT, `subject` TEXT, `body` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `dateUpdated` TEXT NOT NULL, `lastUpdatedBy` TEXT, `messageIndex` INTEGER NOT NULL, `attributes` TEXT, PRIMARY KEY(`id`))");
                String sql_migrate_participant_table_6_7 = "CREATE TABLE IF NOT EXISTS `participant` (`participantId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `locations` TEXT, `positions` TEXT, PRIMARY KEY(`participantId`))";
                SQLite.execSQL(connection, sql_migrate_participant_table_6_7);
                // sid and wiwId are NOT NULL here, and sid is the primary key that the INSERT OR
                // REPLACE in ParticipantPivotDao_Impl uses to decide between adding and
                // overwriting.
                String sql_migrate_twilio_participant_table_10_11 = "CREATE TABLE IF NOT EXISTS `twilio_participants` (`sid` TEXT NOT NULL, `wiwId` TEXT NOT NULL, `lastReadIndex` INTEGER NOT NULL, PRIMARY KEY(`sid`))";
                SQLite.execSQL(connection, sql_migrate_twilio_participant_table_10_11);
                String sql_migrate_user_table_11_12 = "CREATE TABLE IF NOT EXISTS `user` (`name` TEXT NOT NULL, `attributes` TEXT, `identity` TEXT NOT NULL, PRIMARY KEY(`identity`))";
                SQLite.execSQL(connection, sql_migrate_user_table_11_12);
                // room_master_table holds a single row with the fixed id 42, and INSERT OR REPLACE
                // keeps it a single row when createAllTables runs again.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c841d7a97171d593e01867e969ba25ed')");
            }

            // Only the five entity tables are dropped, and room_master_table is kept. No foreign
            // keys are declared between the tables, so the drop order does not matter.
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `conversation`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `participant`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `twilio_participants`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
            }

            public void onCreate(SQLiteConnection connection) {
            }

            // Tracking must start on every open, not only on creation; without it, Flow queries
            // such as getParticipantPivotsFlowBySids would never see table changes.
            public void onOpen(SQLiteConnection connection) {
                WorkChatDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            public void onPreMigrate(SQLiteConnection connection) {
                // FTS sync triggers are removed before any migration runs. The tracker has no
                // shadow tables, so this is expected to find nothing to drop here.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            public void onPostMigrate(SQLiteConnection connection) {
            }

            // Tables are checked one at a time in a fixed order, and the check stops at the first
            // mismatch, so the failure message names only the first table that differs. In each
            // Column, the third argument is the NOT NULL flag and the fourth is the column's
            // position in the primary key: 1 for the key column and 0 for all others.
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Map _columnsConversation = new HashMap(12);
                _columnsConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsConversation.put("friendlyName", new TableInfo.Column("friendlyName", "TEXT", true, 0, null, 1));
                _columnsConversation.put("uniqueName", new TableInfo.Column("uniqueName", "TEXT", true, 0, null, 1));
                _columnsConversation.put("unreadMessageCount", new TableInfo.Column("unreadMessageCount", "INTEGER", true, 0, null, 1));
                _columnsConversation.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsConversation.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsConversation.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, 1));
                _columnsConversation.put("twilioParticipants", new TableInfo.Column("twilioParticipants", "TEXT", false, 0, null, 1));
                _columnsConversation.put("participantsList", new TableInfo.Column("participantsList", "TEXT", false, 0, null, 1));
                _columnsConversation.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, 1));
                _columnsConversation.put("lastMessageIndex", new TableInfo.Column("lastMessageIndex", "INTEGER", false, 0, null, 1));
                _columnsConversation.put("lastReadMessageIndex", new TableInfo.Column("lastReadMessageIndex", "INTEGER", false, 0, null, 1));
                Set _foreignKeysConversation = new HashSet(0);
                Set _indicesConversation = new HashSet(0);
                TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
                TableInfo _existingConversation = TableInfo.read(connection, "conversation");
                // TableInfo.equals compares columns, foreign keys and indices. On a mismatch, the
                // failure carries the entity class together with the expected and found
                // descriptions, so a schema drift can be diagnosed from the message.
                if (!_infoConversation.equals(_existingConversation)) {
                    return new RoomOpenDelegate.ValidationResult(false, "conversation(com.valnotix.wiw.chat.ConversationEntity).\n Expected:\n" + _infoConversation + "\n Found:\n" + _existingConversation);
                }
                Map _columnsMessage = new HashMap(11);
                _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMessage.put("conversationID", new TableInfo.Column("conversationID", "TEXT", true, 0, null, 1));
                _columnsMessage.put("participantID", new TableInfo.Column("participantID", "TEXT", false, 0, null, 1));
                _columnsMessage.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                _columnsMessage.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
                _columnsMessage.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
                _columnsMessage.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, 1));
                _columnsMessage.put("dateUpdated", new TableInfo.Column("dateUpdated", "TEXT", true, 0, null, 1));
                _columnsMessage.put("lastUpdatedBy", new TableInfo.Column("lastUpdatedBy", "TEXT", false, 0, null, 1));
                _columnsMessage.put("messageIndex", new TableInfo.Column("messageIndex", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, 1));
                Set _foreignKeysMessage = new HashSet(0);
                Set _indicesMessage = new HashSet(0);
                TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                TableInfo _existingMessage = TableInfo.read(connection, "message");
                if (!_infoMessage.equals(_existingMessage)) {
                    return new RoomOpenDelegate.ValidationResult(false, "message(com.valnotix.wiw.chat.MessageEntity).\n Expected:\n" + _infoMessage + "\n Found:\n" + _existingMessage);
                }
                Map _columnsParticipant = new HashMap(7);
                _columnsParticipant.put("participantId", new TableInfo.Column("participantId", "TEXT", true, 1, null, 1));
                _columnsParticipant.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                _columnsParticipant.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                _columnsParticipant.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, 1));
                _columnsParticipant.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                _columnsParticipant.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, 1));
                _columnsParticipant.put("positions", new TableInfo.Column("positions", "TEXT", false, 0, null, 1));
                Set _foreignKeysParticipant = new HashSet(0);
                Set _indicesParticipant = new HashSet(0);
                TableInfo _infoParticipant = new TableInfo("participant", _columnsParticipant, _foreignKeysParticipant, _indicesParticipant);
                TableInfo _existingParticipant = TableInfo.read(connection, "participant");
                if (!_infoParticipant.equals(_existingParticipant)) {
                    return new RoomOpenDelegate.ValidationResult(false, "participant(com.valnotix.wiw.chat.ParticipantEntity).\n Expected:\n" + _infoParticipant + "\n Found:\n" + _existingParticipant);
                }
                // These expectations must match both the CREATE statement for twilio_participants
                // and the columns that ParticipantPivotDao_Impl reads and writes; for example,
                // making wiwId nullable in one place only would fail this check.
                Map _columnsTwilioParticipants = new HashMap(3);
                _columnsTwilioParticipants.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, 1));
                _columnsTwilioParticipants.put("wiwId", new TableInfo.Column("wiwId", "TEXT", true, 0, null, 1));
                _columnsTwilioParticipants.put("lastReadIndex", new TableInfo.Column("lastReadIndex", "INTEGER", true, 0, null, 1));
                Set _foreignKeysTwilioParticipants = new HashSet(0);
                Set _indicesTwilioParticipants = new HashSet(0);
                TableInfo _infoTwilioParticipants = new TableInfo("twilio_participants", _columnsTwilioParticipants, _foreignKeysTwilioParticipants, _indicesTwilioParticipants);
                TableInfo _existingTwilioParticipants = TableInfo.read(connection, "twilio_participants");
                if (!_infoTwilioParticipants.equals(_existingTwilioParticipants)) {
                    return new RoomOpenDelegate.ValidationResult(false, "twilio_participants(com.valnotix.wiw.chat.ParticipantPivot).\n Expected:\n" + _infoTwilioParticipants + "\n Found:\n" + _existingTwilioParticipants);
                }
                Map _columnsUser = new HashMap(3);
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsUser.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, 1));
                // identity is the key column (position 1) even though it is listed last; column
                // order in the map plays no part in the comparison.
                _columnsUser.put("identity", new TableInfo.Column("identity", "TEXT", true, 1, null, 1));
                Set _foreignKeysUser = new HashSet(0);
                Set _indicesUser = new HashSet(0);
                TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                TableInfo _existingUser = TableInfo.read(connection, "user");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenDelegate.ValidationResult(false, "user(com.valnotix.wiw.chat.ChatUserEntity).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                }
                // This is reached only when all five tables match; a true result with no message
                // lets the open continue.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no FTS shadow tables or views are defined, so the tracker
        // watches exactly the five plain tables.
        Map _shadowTablesMap = new HashMap(0);
        Map _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation", "message", "participant", "twilio_participants", "user");
    }

    public void clearAllTables() {
        // Deletes the rows of the five tables but keeps their definitions; every table that the
        // open delegate creates must be listed here for the clear to be complete.
        super.performClear(false, "conversation", "message", "participant", "twilio_participants", "user");
    }

    /**
     * Each DAO interface maps to the converter list that its implementation reports;
     * ParticipantPivotDao's list is empty.
     */
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ParticipantDao.class, ParticipantDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ParticipantPivotDao.class, ParticipantPivotDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatUserDao.class, ChatUserDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are declared, so a new empty set is returned.
     */
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations exist, so schema changes between versions rely on migrations supplied
        // elsewhere or on a destructive rebuild.
        return new ArrayList<>();
    }

    /**
     * This is double-checked locking: the unlocked read returns quickly once the DAO exists, and
     * the check is repeated inside the lock. For example, if two threads arrive while the field is
     * null, the first builds the DAO and the second finds it set and reuses it.
     */
    public ConversationDao conversationDao() {
        ConversationDao conversationDao;
        if (this._conversationDao != null) {
            return this._conversationDao;
        }
        synchronized (this) {
            if (this._conversationDao == null) {
                this._conversationDao = new ConversationDao_Impl(this);
            }
            conversationDao = this._conversationDao;
        }
        return conversationDao;
    }

    /**
     * This follows the same lazy, locked caching as conversationDao, so each database instance
     * builds at most one MessageDao_Impl.
     */
    public MessageDao messageDao() {
        MessageDao messageDao;
        if (this._messageDao != null) {
            return this._messageDao;
        }
        synchronized (this) {
            if (this._messageDao == null) {
                this._messageDao = new MessageDao_Impl(this);
            }
            messageDao = this._messageDao;
        }
        return messageDao;
    }

    /**
     * This uses the same double-checked caching, giving one ParticipantDao_Impl per database
     * instance.
     */
    public ParticipantDao participantDao() {
        ParticipantDao participantDao;
        if (this._participantDao != null) {
            return this._participantDao;
        }
        synchronized (this) {
            if (this._participantDao == null) {
                this._participantDao = new ParticipantDao_Impl(this);
            }
            participantDao = this._participantDao;
        }
        return participantDao;
    }

    /**
     * This uses the same double-checked caching. The single ParticipantPivotDao_Impl keeps its two
     * adapters for the life of the database.
     */
    public ParticipantPivotDao participantPivotDao() {
        ParticipantPivotDao participantPivotDao;
        if (this._participantPivotDao != null) {
            return this._participantPivotDao;
        }
        synchronized (this) {
            if (this._participantPivotDao == null) {
                this._participantPivotDao = new ParticipantPivotDao_Impl(this);
            }
            participantPivotDao = this._participantPivotDao;
        }
        return participantPivotDao;
    }

    /**
     * This is the getter for ChatUserDao, backed by _chatUserDao, with the same double-checked
     * caching as the other DAO getters.
     */
    public ChatUserDao userDao() {
        ChatUserDao chatUserDao;
        if (this._chatUserDao != null) {
            return this._chatUserDao;
        }
        synchronized (this) {
            if (this._chatUserDao == null) {
                this._chatUserDao = new ChatUserDao_Impl(this);
            }
            chatUserDao = this._chatUserDao;
        }
        return chatUserDao;
    }
}
