/*
 * A Parcelable list of shifts, with a filter that keeps the open shifts in their original order.
 */
package com.valnotix.wiw.data.shifts

import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting
import kotlinx.parcelize.Parcelize

@OpenForTesting
@Parcelize
data class ShiftListViewModel(
    open val shifts: List<ShiftViewModel>
): Parcelable {
    fun getAllOpenShifts(): List<ShiftViewModel> = shifts.filter { it.isOpenShift() }
}
