/*
 * Defines a picker row that shows a label, a padding background and an optional icon, and acts as
 * its own list delegate. isForViewType claims rows by their class, onCreateViewHolder inflates the
 * special-case layout, and onBindViewHolder fills it from the item at that position. By default
 * the id is the scheduler filters' all-items id.
 */
package com.valnotix.wiw.itempicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemItemPickerSpecialCaseBinding
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.util.ui.setIsPresent
import java.io.Serializable

/**
 * padding is a drawable resource that is set as a background, not a dimension; selected is mutable
 * so the picker can toggle it in place.
 */
data class SpecialCaseItem(
    val first: Boolean = true,
    val text: String,
    val allowsMultiSelect: Boolean = false,
    @DrawableRes val padding: Int = Padding.PADDING_DEFAULT,
    val id: String = SchedulerFiltersActivity.ALL_ITEMS_ID.toString(),
    @DrawableRes val drawable: Int? = null,
    override var selected: Boolean = false
) : Serializable, ItemPickerVM {

    /**
     * Special rows have no detail line, and filtering matches on their text alone.
     */
    override fun getDetailText(context: Context?): String? = null

    override fun getFilterableLabel(context: Context?): String = text

    override val itemId: String get() = id

    /**
     * Checks the type of the item at that position, not this instance, so any SpecialCaseItem in
     * the list matches.
     */
    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is SpecialCaseItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_item_picker_special_case, parent, false)
            .let(ListItemItemPickerSpecialCaseBinding::bind)

        return ItemPickerViewHolder(itemView)
    }

    override fun onBindViewHolder(
        items: List<ItemPickerVM>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(items, position, viewHolder, payloads)

        viewHolder as ItemPickerViewHolder
        // These casts rely on the adapter sending only positions claimed by isForViewType here.
        val item = items[position] as SpecialCaseItem

        (viewHolder.binding as ListItemItemPickerSpecialCaseBinding).run {
            padding.background = ContextCompat.getDrawable(viewHolder.itemView.context, item.padding)
            title.text = item.text

            if (item.drawable != null) {
                drawable.setIsPresent(true)
                drawable.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.context, item.drawable))
            } else {
                // Clearing and hiding the icon stops a recycled holder from keeping a previous
                // row's icon.
                drawable.setImageDrawable(null)
                drawable.setIsPresent(false)
            }
        }
    }

    override val viewType: Int get() = ItemPickerViewTypes.SpecialCaseType

    /**
     * Position rows use the larger padding drawable; all other rows use the default.
     */
    object Padding {
        @JvmField @DrawableRes val PADDING_DEFAULT: Int = R.drawable.padding_14dp
        @JvmField @DrawableRes val PADDING_POSITIONS: Int = R.drawable.padding_17dp
    }
}
