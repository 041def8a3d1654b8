/*
 * Converts time-off status and type enums to plain Ints and a list of statuses to a
 * comma-separated string, and back again.
 */
package com.valnotix.wiw.requests.data

import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.TimeOffRequestType

class TimeOffRequestConverters {

    fun fromStatus(status: TimeOffRequestStatus): Int = status.value

    /**
     * fromValue gives null for an Int with no matching status, and !! then throws
     * NullPointerException, so only Ints written by fromStatus should come here.
     */
    fun toStatus(status: Int): TimeOffRequestStatus = TimeOffRequestStatus.fromValue(status)!!

    fun fromType(type: TimeOffRequestType): Int = type.value

    /**
     * Same as toStatus: an unknown Int makes !! throw NullPointerException.
     */
    fun toType(type: Int): TimeOffRequestType = TimeOffRequestType.fromValue(type)!!

    fun fromStatusList(list: List<TimeOffRequestStatus>): String =
        list.map(TimeOffRequestStatus::value).joinToString(",")

    // Unparseable and non-positive values are skipped.
    fun toStatusList(list: String): List<TimeOffRequestStatus> =
        list.splitToSequence(",")
            .map { value ->
                try {
                    Integer.parseInt(value)
                } catch (e: NumberFormatException) {
                    -1
                }
            }
            .filter { it > 0 }
            .map { TimeOffRequestStatus.fromValue(it) }
            .filterNotNull()
            .toList()
}
