/*
 * Stores open shift request shifts in Room, converting ShiftDataModel to
 * OpenShiftRequestShiftEntity on write and entities to ShiftViewModel on read; writes are
 * blocking, reads suspend.
 */
package com.valnotix.wiw.requests.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.ShiftDataModel

@Database(entities = [OpenShiftRequestShiftEntity::class], version = 1)
abstract class OpenShiftRequestsShiftsDatabase: RoomDatabase() {
    abstract fun dao(): OpenShiftRequestsShiftsDao

    fun insert(shift: ShiftDataModel) {
        val dao = dao()
        dao.insert(OpenShiftRequestShiftEntity(shift))
    }

    /**
     * Replaces the whole table: rows are cleared before the new list is written, so an empty list
     * leaves it empty.
     */
    fun insert(shifts: List<ShiftDataModel>): OpenShiftRequestsShiftsDao {
        val dao = dao()
        dao.deleteAll()
        dao.insert(shifts.map { OpenShiftRequestShiftEntity(it) })
        return dao
    }

    suspend fun get(shiftId: Long): ShiftViewModel? {
        return dao().getShift(shiftId)?.toShiftViewModel()
    }

    suspend fun getAll(): List<ShiftViewModel> {
        return dao().getAll().map { it.toShiftViewModel() }
    }
}
