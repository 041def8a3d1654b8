/*
 * A Room database at schema version 2 that stores LDAttributesEntity rows and is reached through
 * IdentityDao.
 */
package com.valnotix.wiw.data.identity

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [LDAttributesEntity::class], version = 2)
abstract class IdentityDatabase : RoomDatabase() {

    abstract fun identityDao(): IdentityDao
}
