/*
 * Supplies the item picker with a fixed list of the seven weekdays, Sunday first, each starting
 * unselected.
 */
package com.valnotix.wiw.availability.edit

import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.cynovio.core.model.DayOfWeek

class WeekdayRepository : ItemPickerRepository {
    /**
     * Ignores both query and forceRefresh and builds new instances on every call, so selection
     * flags from an earlier list do not carry over.
     */
    override suspend fun getItems(query: ItemPickerQueryVM?, forceRefresh: Boolean): List<ItemPickerVM> = listOf(
        WeekdayItemPickerVM(DayOfWeek.SUNDAY),
        WeekdayItemPickerVM(DayOfWeek.MONDAY),
        WeekdayItemPickerVM(DayOfWeek.TUESDAY),
        WeekdayItemPickerVM(DayOfWeek.WEDNESDAY),
        WeekdayItemPickerVM(DayOfWeek.THURSDAY),
        WeekdayItemPickerVM(DayOfWeek.FRIDAY),
        WeekdayItemPickerVM(DayOfWeek.SATURDAY))
}
