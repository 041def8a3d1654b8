/*
 * Room database of time-off MessageEntity rows. Its converters let Room store types such as
 * DateTime, and any schema change needs a version above 1.
 */
package com.valnotix.wiw.messages

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.DateTimeConverters

@Database(entities = [(MessageEntity::class)], version = 1)
@TypeConverters(DateTimeConverters::class, MessageConverters::class)
abstract class TimeOffMessagesDatabase : RoomDatabase() {

    abstract fun messagesDao(): TimeOffMessagesDao
}
