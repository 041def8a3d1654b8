/*
 * Holds a shift break request whose start and end are kept as strings, set from outside only
 * through setStartTime and setEndTime, which format a Joda DateTime with
 * TemporalUtils.ISO_8601_FORMATTER.
 */
package com.cynovio.core.model.shiftbreaks

import com.cynovio.core.util.TemporalUtils
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class ShiftBreakRequest (
    private var start: String? = null,
    private var end: String? = null,
    var timeId: Long? = null,
    var length: Long? = null) {
        fun setStartTime(dateTime: DateTime) {
            start = dateTime.toString(TemporalUtils.ISO_8601_FORMATTER)
        }
        fun setEndTime(dateTime: DateTime) {
            end = dateTime.toString(TemporalUtils.ISO_8601_FORMATTER)
        }
    }
