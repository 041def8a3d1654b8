/*
 * A Room database of shift chain entities, reached through its DAO.
 */
package com.valnotix.wiw.data.shifts

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ShiftchainEntity::class], version = 1)
abstract class ShiftChainsDatabase : RoomDatabase() {
    abstract fun shiftChainDao(): ShiftchainsDao
}
