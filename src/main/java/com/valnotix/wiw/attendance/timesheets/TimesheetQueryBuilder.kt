/*
 * Builds the query values for a timesheet request through chained setters. Each setter stores one
 * key with putQueryValue and returns this, so calls can be chained in any order. Times are written
 * with the ISO 8601 formatter. Id lists are joined with commas, so [3, 7] becomes "3,7", and an
 * empty list becomes an empty string.
 */
package com.valnotix.wiw.attendance.timesheets

import com.valnotix.wiw.util.RequestBuilder
import com.cynovio.core.util.TemporalUtils
import org.joda.time.DateTime

class TimesheetQueryBuilder : RequestBuilder() {

    fun startTime(startTime: DateTime): TimesheetQueryBuilder {
        val timeStr = startTime.toString(TemporalUtils.ISO_8601_FORMATTER)
        putQueryValue("startTime", timeStr)

        return this
    }

    fun endTime(endTime: DateTime): TimesheetQueryBuilder {
        val timeStr = endTime.toString(TemporalUtils.ISO_8601_FORMATTER)
        putQueryValue("endTime", timeStr)

        return this
    }

    fun positionIds(positionIds: List<Long>): TimesheetQueryBuilder {
        putQueryValue("positionId", positionIds.joinToString(","))

        return this
    }

    fun shiftIds(shiftIds: List<Long>): TimesheetQueryBuilder {
        putQueryValue("shiftId", shiftIds.joinToString(","))

        return this
    }

    fun siteIds(siteIds: List<Long>): TimesheetQueryBuilder {
        putQueryValue("siteId", siteIds.joinToString(","))

        return this
    }

    fun timeIds(timeIds: List<Long>): TimesheetQueryBuilder {
        // Time ids are sent under the key "id".
        putQueryValue("id", timeIds.joinToString(","))

        return this
    }

    fun userIds(userIds: List<Long>): TimesheetQueryBuilder {
        putQueryValue("userId", userIds.joinToString(","))

        return this
    }
}
