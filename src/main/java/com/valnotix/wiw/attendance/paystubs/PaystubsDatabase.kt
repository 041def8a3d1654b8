package com.valnotix.wiw.attendance.paystubs

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PaystubEntity::class], version = 4)
abstract class PaystubsDatabase : RoomDatabase() {
    /**
     * The only DAO exposed; Room generates the concrete implementation.
     */
    abstract fun paystubsDao(): PaystubsDao
}
