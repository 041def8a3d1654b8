/*
 * Room database holding only the messages table, storing non-primitive columns through the two
 * listed converter classes; any change to MessageEntity's schema requires raising the version.
 */
package com.valnotix.wiw.messages

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.DateTimeConverters

@Database(entities = arrayOf(MessageEntity::class), version = 5)
@TypeConverters(DateTimeConverters::class, MessageConverters::class)
abstract class MessagesDatabase : RoomDatabase() {
    abstract fun messagesDao(): MessagesDao
}
