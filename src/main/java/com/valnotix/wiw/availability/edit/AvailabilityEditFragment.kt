package com.valnotix.wiw.availability.edit

import android.content.Context
import com.valnotix.wiw.R
import com.cynovio.core.model.DayOfWeek

/**
 * Keeps list order; an empty list gives "", and a day with no branch leaves an empty slot between
 * commas.
 */
fun List<DayOfWeek>.toDisplayableString(context: Context): String {
    return joinToString(", ") { day ->
        when (day) {
            DayOfWeek.SUNDAY -> context.getString(R.string.sun)
            DayOfWeek.MONDAY -> context.getString(R.string.mon)
            DayOfWeek.TUESDAY -> context.getString(R.string.tue)
            DayOfWeek.WEDNESDAY -> context.getString(R.string.wed)
            DayOfWeek.THURSDAY -> context.getString(R.string.thu)
            DayOfWeek.FRIDAY -> context.getString(R.string.fri)
            DayOfWeek.SATURDAY -> context.getString(R.string.sat)
            else -> ""
        }
    }
}
