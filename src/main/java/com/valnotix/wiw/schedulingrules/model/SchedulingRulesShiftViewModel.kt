/*
 * Holds one shift's ids as Strings plus its start and end DateTimes. It can be built from a
 * scheduling-rules data model field for field, or from a ShiftViewModel.
 */
package com.valnotix.wiw.schedulingrules.model

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.schedulingrules.SchedulingRulesShiftDataModel
import org.joda.time.DateTime

class SchedulingRulesShiftViewModel(
        val id: String,
        val accountId: String,
        val startTime: DateTime,
        val endTime: DateTime,
        val positionId: String,
        val locationId: String,
        val userId: String
) {
    /**
     * Arguments are positional, so their order must follow the primary constructor; swapping two
     * String ids would still compile but mislabel them.
     */
    constructor(dm: SchedulingRulesShiftDataModel) : this(
            dm.id,
            dm.accountId,
            dm.startTime,
            dm.endTime,
            dm.positionId,
            dm.locationId,
            dm.userId
    )

    /**
     * Each ShiftViewModel id goes through toString, so both secondary constructors fill the same
     * String-typed fields.
     */
    constructor(shift: ShiftViewModel) : this(
            shift.id.toString(),
            shift.accountId.toString(),
            shift.startDateTime,
            shift.endDateTime,
            shift.positionId.toString(),
            shift.locationId.toString(),
            shift.userId.toString()
    )
}
