/*
 * Room database holding only the paystubs table at schema version 4, with DateTime converters,
 * exposing its DAO.
 */
package com.valnotix.wiw.attendance.paystubs

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.DateTimeConverters

@Database(entities = [PaystubEntity::class], version = 4)
@TypeConverters(DateTimeConverters::class)
abstract class PaystubsDatabase : RoomDatabase() {
    abstract fun paystubsDao(): PaystubsDao
}
