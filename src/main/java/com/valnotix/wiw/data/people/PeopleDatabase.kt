/*
 * Room database holding the People table; the type converters let PersonEntity store its token and
 * MFA status columns.
 */
package com.valnotix.wiw.data.people

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        PersonEntity::class
    ],
    version = 1
)
@TypeConverters(value = [
    LoginTokenTypeConverter::class, MfaStatusTypeConverter::class
])
abstract class PeopleDatabase : RoomDatabase() {
    abstract fun peopleDao(): PeopleDao
}
