/*
 * Holds the shift being swapped, the candidate shifts and users, and the candidate pojos, and
 * groups those pojos by date. The pojos default to a list built from shifts and users unless one
 * is passed in. buildMap keys a sorted map on the distinct shift dates, getSelectedPojos filters
 * on each pojo's mutable flag, and the parcel code writes and reads the fields in a fixed order.
 */
package com.valnotix.wiw.requests

import android.os.Parcel
import android.os.Parcelable

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.isSameDayAs
import com.cynovio.core.model.User

import org.joda.time.LocalDate

import java.util.SortedMap

@OpenForTesting
data class SwapCandidatePojoMap(
        val shift: ShiftViewModel?,
        val shifts: List<ShiftViewModel> = emptyList(),
        val users: List<User> = emptyList(),
        val pojos: List<SwapCandidatePOJO> = buildSwapCandidatePojoList(shifts, users)
) : Parcelable {

    fun buildMap(statuses: List<ShiftRequestUserStatusViewModel>? = null): SortedMap<LocalDate, List<SwapCandidatePOJO>> {

        val map = sortedMapOf<LocalDate, List<SwapCandidatePOJO>>()

        // Keys come from shifts, not from pojos. With shift dates D1, D1, D2 the map gets keys D1
        // and D2 in ascending order. A date with no pojo whose shift date isSameDayAs it maps to
        // an empty list.
        val shiftDates = shifts.asSequence().map { it.date }.distinct().toList()

        shiftDates.forEach { date ->
            val matchingPojos = pojos.filter {
                it.shift.date.isSameDayAs(date)
            }.toList()

            map[date] = matchingPojos
        }

        return map
    }

    fun getSelectedPojos() : List<SwapCandidatePOJO>{
        val selectedPojos = mutableListOf<SwapCandidatePOJO>()

        pojos.forEach {
            if(it.isSelected){
                selectedPojos.add(it)
            }
        }

        return selectedPojos
    }

    /**
     * Each list is preceded by its size. Pojos are written inline without a class header, so
     * createFromParcel must call SwapCandidatePOJO.createFromParcel directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(shift, flags)
        dest.writeInt(shifts.size)
        shifts.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(users.size)
        users.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(pojos.size)
        pojos.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwapCandidatePojoMap> {
        override fun createFromParcel(parcel: Parcel): SwapCandidatePojoMap {
            return SwapCandidatePojoMap(
            parcel.readParcelable<ShiftViewModel>(SwapCandidatePojoMap::class.java.classLoader),
            ArrayList<ShiftViewModel>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readParcelable<ShiftViewModel>(SwapCandidatePojoMap::class.java.classLoader)!!)
                }
            },
            ArrayList<User>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readParcelable<User>(SwapCandidatePojoMap::class.java.classLoader)!!)
                }
            },
            ArrayList<SwapCandidatePOJO>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(SwapCandidatePOJO.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<SwapCandidatePojoMap?> {
            return arrayOfNulls(size)
        }
    }
}
