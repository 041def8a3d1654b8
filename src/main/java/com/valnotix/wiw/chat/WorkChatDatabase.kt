/*
 * Declares the Room database that stores chat conversations, participants, participant pivots,
 * users and messages at schema version 12, without exporting the schema. Room generates the
 * implementation behind the five DAO getters, and the listed converters let DateTime, JSON and
 * list fields be stored.
 */
package com.valnotix.wiw.chat

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.DateTimeConverters
import com.valnotix.wiw.data.JSONConverters
import com.valnotix.wiw.data.ListConverters

@Database(
    entities = [
        ConversationEntity::class,
        ParticipantPivot::class,
        ChatUserEntity::class,
        MessageEntity::class,
        ParticipantEntity::class
    ],
    version = 12,
    exportSchema = false )
@TypeConverters(DateTimeConverters::class, JSONConverters::class, ListConverters::class)

abstract class WorkChatDatabase: RoomDatabase() {
    abstract fun conversationDao(): ConversationDao
    abstract fun userDao(): ChatUserDao
    abstract fun messageDao(): MessageDao
    abstract fun participantDao(): ParticipantDao
    abstract fun participantPivotDao(): ParticipantPivotDao
}
