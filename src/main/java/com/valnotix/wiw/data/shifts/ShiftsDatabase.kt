package com.valnotix.wiw.data.shifts

import androidx.room.RoomDatabase

/**
 * Declares only the shifts DAO. The shiftchain DAO is not reachable from this database.
 */
abstract class ShiftsDatabase : RoomDatabase() {
    abstract fun shiftsDao(): ShiftsDao
}
