/*
 * Wraps a time-off request type, together with a paid flag, as an entry in an item picker. Both
 * the label and the id depend on isPaid, so the paid and unpaid forms of one type become separate
 * entries.
 */
package com.valnotix.wiw.requests

import android.content.Context
import com.valnotix.wiw.itempicker.ItemPickerVM

data class TimeOffRequestTypeItemPickerPOJO(
    val type: TimeOffRequestTypeViewModel,
    val isPaid: Boolean,
    override var selected: Boolean = false
) : ItemPickerVM {
    override val viewType: Int
        get() = 0

    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is TimeOffRequestTypeItemPickerPOJO
    }

    override fun getFilterableLabel(context: Context?): String {
        // A null context gives an empty label.
        return context?.let {
            type.getNameForDisplay(it, isPaid)
        } ?: ""
    }

    override fun getDetailText(context: Context?): String? {
        return null
    }

    override val itemId: String
        get() = type.getUniqueId(isPaid).toString()
}
