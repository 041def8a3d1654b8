/*
 * Tells ListAdapter's diff how dates match: items are equal dates, and contents compare by day of
 * the year.
 */
package com.valnotix.wiw.calendar.calendar

import androidx.recyclerview.widget.DiffUtil
import org.joda.time.LocalDate

class CalendarDiffCallback : DiffUtil.ItemCallback<LocalDate>() {

    override fun areItemsTheSame(oldItem: LocalDate, newItem: LocalDate): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: LocalDate, newItem: LocalDate): Boolean {
        return oldItem.dayOfYear == newItem.dayOfYear
    }
}
