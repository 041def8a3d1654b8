/*
 * Room database holding only the users table at schema version 8, with UserMigrations supplying
 * the steps up from earlier versions.
 */
package com.valnotix.wiw.data.user

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.DateTimeConverters

@Database(entities = [UserEntity::class], version = 8, exportSchema = false)
@TypeConverters(
    UserConverters::class,
    DateTimeConverters::class)
abstract class UsersDatabase : RoomDatabase() {
    abstract fun usersDao(): UsersDao
}
