/*
 * Room database holding only the shift_request_shifts table. Its helpers turn ShiftDataModel input
 * into entities on write and map stored rows to ShiftViewModel on read, so callers never handle
 * ShiftRequestShiftEntity directly.
 */
package com.valnotix.wiw.requests.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnotix.wiw.data.DateTimeConverters
import com.valnotix.wiw.data.ListConverters
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.ShiftDataModel
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The converters let Room store linkedUsers as a list and persist the DateTime columns.
 */
@Database(entities = [ShiftRequestShiftEntity::class], exportSchema = false, version = 1)
@TypeConverters(ListConverters::class, DateTimeConverters::class)
abstract class ShiftRequestsShiftsDatabase : RoomDatabase() {

    abstract fun dao(): ShiftRequestsShiftsDao

    fun insert(shift: ShiftDataModel) {
        dao().insert(ShiftRequestShiftEntity(shift))
    }

    // Replaces all stored shifts with the given ones
    fun insert(shifts: List<ShiftDataModel>): ShiftRequestsShiftsDao = dao().apply {
        // The table is cleared first so shifts absent from the new list do not survive; the DAO is
        // returned for further calls.
        deleteAll()
        insert(shifts.map { ShiftRequestShiftEntity(it) })
    }

    /**
     * Enables database[id] syntax and yields nothing when the shift is not stored.
     */
    operator fun get(shiftId: Long): Maybe<ShiftViewModel> {
        return dao().getShift(shiftId).map { it.toShiftViewModel() }
    }

    fun getAllSingle(): Single<List<ShiftViewModel>> {
        return dao().getAllSingle().map { shifts ->
            shifts.map { it.toShiftViewModel() }
        }
    }

    suspend fun getAll(): List<ShiftViewModel> = dao().run {
        getAll().map { it.toShiftViewModel() }
    }
}
