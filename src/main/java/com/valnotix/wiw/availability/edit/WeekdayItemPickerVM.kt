/*
 * Wraps one day of the week as an item-picker entry. Its id comes from the day's value, and its
 * label is the localized day name, or an English literal when no Context is given. Selection is a
 * mutable flag that the picker can flip.
 */
package com.valnotix.wiw.availability.edit

import android.content.Context

import com.valnotix.wiw.R
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.cynovio.core.model.DayOfWeek

class WeekdayItemPickerVM(private val weekday: DayOfWeek, override var selected: Boolean = false) : ItemPickerVM {
    /**
     * Matches by type alone, so every weekday entry at any position shares one view type.
     */
    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is WeekdayItemPickerVM
    }

    /**
     * The id is the string form of weekday.value.
     */
    override val itemId: String get() = weekday.value.toString()

    override fun getFilterableLabel(context: Context?): String = getStringForDay(context)

    override fun getDetailText(context: Context?): String? = null

    override val viewType: Int get() = 4

    /**
     * The when covers all seven days. A null Context skips the resource lookup and returns the
     * English name.
     */
    private fun getStringForDay(context: Context?): String = when (weekday) {
        DayOfWeek.SUNDAY -> context?.getString(R.string.sunday) ?: "Sunday"
        DayOfWeek.MONDAY -> context?.getString(R.string.monday) ?: "Monday"
        DayOfWeek.TUESDAY -> context?.getString(R.string.tuesday) ?: "Tuesday"
        DayOfWeek.WEDNESDAY -> context?.getString(R.string.wednesday) ?: "Wednesday"
        DayOfWeek.THURSDAY -> context?.getString(R.string.thursday) ?: "Thursday"
        DayOfWeek.FRIDAY -> context?.getString(R.string.friday) ?: "Friday"
        DayOfWeek.SATURDAY -> context?.getString(R.string.saturday) ?: "Saturday"
    }
}
