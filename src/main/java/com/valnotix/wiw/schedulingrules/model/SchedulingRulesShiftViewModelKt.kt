/*
 * Builds the scheduling-rules data model from a ShiftViewModel, turning each id into a String with
 * toString and passing the start and end DateTimes as they are. JvmName fixes the class name Java
 * callers use for this top-level function.
 */
@file:JvmName("SchedulingRulesShiftViewModelKt")

package com.valnotix.wiw.schedulingrules.model

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.User
import com.cynovio.core.model.schedulingrules.SchedulingRulesShiftDataModel

fun ShiftViewModel.toSchedulingRulesShift(currentUser: User): SchedulingRulesShiftDataModel {
    return SchedulingRulesShiftDataModel(
            this.id.toString(),
            this.accountId.toString(),
            this.startDateTime,
            this.endDateTime,
            this.positionId.toString(),
            this.locationId.toString(),
            this.userId.toString()
    )
}
