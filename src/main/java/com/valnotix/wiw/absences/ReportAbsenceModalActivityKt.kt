/*
 * Formatting helpers for the report absence data state: a one-line shift summary and the note hint
 * resource for the case at hand.
 */
@file:JvmName("ReportAbsenceModalActivityKt")

package com.valnotix.wiw.absences

import android.content.Context
import com.valnotix.wiw.R
import com.valnotix.wiw.scheduler.ScheduleUtils
import com.valnotix.wiw.util.formatDateToShortLengthYearNoComma
import com.cynovio.core.util.formatting.TemporalFormatter

fun ReportAbsenceModalDataState.getShiftDetails(context: Context): String {
    val date = shift.date.formatDateToShortLengthYearNoComma()
    val timeRange = TemporalFormatter.formatTimeRange(context, user.toLegacyUser(), shift.startDateTime, shift.endDateTime)
    // With a position this reads "as <position> at <site or location>", otherwise just "at <site
    // or location>", giving for example "<date> | <time range> as Cook at <site>".
    val position = if (shift.position != null) "as ${shift.position?.name} at ${ScheduleUtils.getSiteOrLocationName(shift)}" else "at ${ScheduleUtils.getSiteOrLocationName(shift)}"
    return "$date | $timeRange $position"
}

fun ReportAbsenceModalDataState.getNotesHint(): Int {
    return if (isForCurrentUser) {
        R.string.absence_note_hint
    } else {
        R.string.absence_reporter_note_hint
    }
}
