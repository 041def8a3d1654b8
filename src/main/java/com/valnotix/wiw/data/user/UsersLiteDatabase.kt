/*
 * Room database for the users_lite table alone, kept apart from UsersDatabase. At version 1 it
 * needs no migrations yet.
 */
package com.valnotix.wiw.data.user

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.ListConverters

@Database(
    entities = [(UserLiteEntity::class)],
    version = 1,
    exportSchema = false
)
@TypeConverters(ListConverters::class)
abstract class UsersLiteDatabase : RoomDatabase() {
    abstract fun usersLiteDao(): UsersLiteDao
}
