/*
 * Room database holding the payroll and payroll-hour tables, with DateTimeConverters storing
 * DateTime fields.
 */
package com.valnotix.wiw.attendance.payroll

import com.valnotix.wiw.data.DateTimeConverters
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Changing either entity's columns requires raising this version.
 */
@Database(entities = [(PayrollEntity::class), (PayrollHourEntity::class)], version = 4)
@TypeConverters(DateTimeConverters::class)
abstract class PayrollDatabase : RoomDatabase() {
    abstract fun payrollDao(): PayrollDao
}
