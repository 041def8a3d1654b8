/*
 * Holds the selected filter ids for each request category and builds them from a stored
 * RequestFiltersEntity. It counts how many filters apply to a RequestType and turns them into a
 * predicate over RequestVM items. Users and schedules count for every type, while the other lists
 * count only for the type they name. Within one list any match passes, and across lists every
 * non-empty list must match.
 */
package com.valnotix.wiw.requests.filtering

import com.valnotix.wiw.requests.RequestVM

data class RequestFilters(
        var schedules: ArrayList<Long> = arrayListOf(),
        var timeOffStatus: ArrayList<Long> = arrayListOf(),
        var timeOffTypes: ArrayList<Long> = arrayListOf(),
        var users: ArrayList<Long> = arrayListOf(),
        var shiftStatus: ArrayList<Long> = arrayListOf(),
        var shiftTypes: ArrayList<Long> = arrayListOf(),
        var openShiftStatus: ArrayList<Long> = arrayListOf(),
        var isModified: Boolean = false

) {
    /**
     * Copies each stored list into a new ArrayList, so later edits here leave the entity's lists
     * alone; a null list becomes empty.
     */
    constructor(entity: RequestFiltersEntity) : this(entity.schedules?.let { ArrayList(it) } ?: arrayListOf(),
            entity.timeOffStatus?.let { ArrayList(it) } ?: arrayListOf(),
            entity.timeOffTypes?.let { ArrayList(it) } ?: arrayListOf(),
            entity.users?.let { ArrayList(it) } ?: arrayListOf(),
            entity.shiftStatus?.let { ArrayList(it) } ?: arrayListOf(),
            entity.shiftTypes?.let { ArrayList(it) } ?: arrayListOf(),
            entity.openShiftStatus?.let { ArrayList(it) } ?: arrayListOf(),
            entity.isModified)

    /**
     * Example: 2 users, 1 schedule, 3 shift types and 0 shift statuses give 6 for SHIFT, but only
     * 3 for TIMEOFF.
     */
    fun getCount(type: RequestType): Int = users.size + schedules.size + when (type) {
        RequestType.SHIFT -> shiftTypes.size + shiftStatus.size
        RequestType.OPENSHIFT -> openShiftStatus.size
        RequestType.TIMEOFF -> timeOffTypes.size + timeOffStatus.size
    }

    fun isNotEmpty(type: RequestType): Boolean = getCount(type) > 0

    /**
     * An empty list places no restriction; once a check sets show to false, the later checks are
     * skipped.
     */
    fun getFilterMethod(type: RequestType): (RequestVM) -> Boolean = { it ->
        var show = true
        if (users.isNotEmpty())
            show = users.any { otherId -> it.requestUser?.id == otherId }

        if (show && type == RequestType.SHIFT) {
            // The type argument must match the item's subclass, or this cast, like those below,
            // throws ClassCastException.
            val reqsh = (it as RequestVM.ShiftRequestVM)
            if (!schedules.isNullOrEmpty())
                // A request without a shift has a null location id, which matches no schedule, so
                // it is hidden whenever schedules are set.
                show = schedules.any { loc -> loc == reqsh.shift?.locationId }
            if (show && !shiftStatus.isNullOrEmpty()) {
                show = shiftStatus.any { sh -> sh == reqsh.userStatus.value.toLong() }
            }
            if (show && !shiftTypes.isNullOrEmpty()) {
                show = shiftTypes.any { sh -> sh == reqsh.type.value.toLong() }
            }
        } else if (show && type == RequestType.OPENSHIFT) {
            val reqos = (it as RequestVM.OpenShiftRequestVM)
            if (!schedules.isNullOrEmpty())
                show = schedules.any { loc -> loc == reqos.shift?.locationId }
            if (show && !openShiftStatus.isNullOrEmpty()) {
                show = openShiftStatus.any { sh -> sh == reqos.status.value.toLong() }
            }
        } else if (show && type == RequestType.TIMEOFF) {
            val timeOffRequest = (it as RequestVM.TimeOffRequestVM)
            if (!timeOffStatus.isNullOrEmpty()) {
                show = timeOffStatus.any { sh -> sh == timeOffRequest.userStatus?.value?.toLong() }
            }
            if (show && !timeOffTypes.isNullOrEmpty()) {
                show = timeOffTypes.any { sh -> sh == timeOffRequest.uniqueTypeId }
            }
            if (show && !schedules.isNullOrEmpty()) {
                // Time-off requests match schedules through the requesting user's locations; a
                // user with null locations is hidden.
                show = schedules.any { schedule -> timeOffRequest.requestUser?.locations?.contains(schedule) ?: false }
            }
        }
        show
    }
}
