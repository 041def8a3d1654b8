package com.valnotix.wiw.data.identity

import androidx.room.RoomDatabase

/**
 * Room generates the concrete subclass and the identityDao implementation.
 */
abstract class IdentityDatabase : RoomDatabase() {

    abstract fun identityDao(): IdentityDao
}
