/*
 * Represents one tag as a selectable item-picker entry that can be built from the API model or the
 * stored entity and converted back to the API model. Data-class equality includes selected, while
 * ordering looks only at the name.
 */
package com.valnotix.wiw.tags

import android.content.Context

import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.itempicker.ItemPickerViewTypes
import com.cynovio.core.model.tags.TagDataModel

import java.util.Locale

data class TagVM(
    val id: String = "",
    val accountId: Long = 0,
    val name: String = "",
    override var selected: Boolean = false
) : ItemPickerVM, Comparable<TagVM> {

    /**
     * Both secondary constructors copy only id, accountId and name, so selected always starts as
     * false.
     */
    constructor(tag: TagDataModel) : this(
        id = tag.id,
        accountId = tag.accountId,
        name = tag.name,
    )

    constructor(tag: TagEntity) : this(
        id = tag.id,
        accountId = tag.accountId,
        name = tag.name,
    )

    fun toDataModel() = TagDataModel(
        id = id,
        accountId = accountId,
        name = name
    )

    /**
     * Checks the type of the item at that position rather than comparing with this instance.
     */
    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is TagVM
    }

    override val itemId: String
        get() = id

    override fun getFilterableLabel(context: Context?) = name

    /**
     * Compares lowercased names in the device locale, so "apple" sorts before "Banana" and names
     * differing only in case compare as 0.
     */
    override fun compareTo(other: TagVM): Int {
        return name.lowercase(Locale.getDefault()).compareTo(other.name.lowercase(Locale.getDefault()))
    }

    override fun getDetailText(context: Context?): String? = null

    override val viewType: Int
        get() = ItemPickerViewTypes.TagViewType
}
