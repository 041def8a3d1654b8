package com.valnotix.wiw.attendance.paystubs

import androidx.room.RoomDatabase

abstract class PaystubsDatabase : RoomDatabase() {
    /**
     * The only DAO exposed; Room generates the concrete implementation.
     */
    abstract fun paystubsDao(): PaystubsDao
}
