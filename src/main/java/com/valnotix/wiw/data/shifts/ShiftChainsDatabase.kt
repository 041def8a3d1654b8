package com.valnotix.wiw.data.shifts

import androidx.room.RoomDatabase

/**
 * Room database that gives access to the shift chains DAO.
 */
abstract class ShiftChainsDatabase : RoomDatabase() {
    abstract fun shiftChainDao(): ShiftchainsDao
}
