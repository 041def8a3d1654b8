/*
 * Defines the Room row for a conversation, with each field mapped to a snake_case column and sid
 * as the primary key, plus a second constructor that flattens a ConversationVM into that row for
 * storage.
 */
package com.valnotix.wiw.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.valnotix.wiw.chat.conversation.ConversationVM

import org.joda.time.DateTime
import org.json.JSONObject

@Entity(
    tableName = "conversations"
)
/**
 * Room can store the DateTime, List and JSONObject fields only through type converters registered
 * on the database.
 */
data class ConversationEntity(
        @PrimaryKey
        @ColumnInfo(name = "sid")
        val id: String,
        @ColumnInfo(name = "friendly_name")
        val friendlyName: String,
        @ColumnInfo(name = "unique_name")
        val uniqueName: String,
        @ColumnInfo(name = "unread_messages_count")
        val unreadMessageCount: Long,
        @ColumnInfo(name = "created_at")
        val createdAt: DateTime,
        @ColumnInfo(name = "updated_at")
        val updatedAt: DateTime,
        @ColumnInfo(name = "created_by")
        val createdBy: String,
        @ColumnInfo(name = "twilio_participants")
        val twilioParticipants: List<String>? = emptyList(),
        @ColumnInfo(name = "participants")
        val participantsList: List<String>? = emptyList(),
        val attributes: JSONObject?,
        @ColumnInfo(name = "last_message_index")
        val lastMessageIndex: Long?,
        @ColumnInfo(name = "last_read_message_index")
        val lastReadMessageIndex: Long?
) {
    /**
     * Copies the view model field by field, keeping only participant ids rather than participant
     * objects, and building a new JSONObject from vm.attributes.
     */
    constructor(vm: ConversationVM): this(
            id = vm.id,
            friendlyName = vm.friendlyName,
            uniqueName = vm.uniqueName,
            unreadMessageCount = vm.unreadMessagesCount,
            createdAt = vm.createdAt,
            updatedAt = vm.updatedAt,
            createdBy = vm.createdBy,
            twilioParticipants = vm.twilioParticipants,
            participantsList = vm.participants.map { it.id },
            attributes = JSONObject(vm.attributes),
            lastMessageIndex = vm.lastMessageIndex,
            lastReadMessageIndex = vm.lastReadMessageIndex
    )
}
