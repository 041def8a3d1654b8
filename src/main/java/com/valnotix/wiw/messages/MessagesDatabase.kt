package com.valnotix.wiw.messages

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Changing the MessageEntity schema requires raising this version for Room.
 */
@Database(entities = arrayOf(MessageEntity::class), version = 5)
@TypeConverters(Converters::class)
abstract class MessagesDatabase : RoomDatabase() {
    abstract fun messagesDao(): MessagesDao
}
