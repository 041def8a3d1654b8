/*
 * Describes one picker row that can act as its own adapter delegate. getDelegate wraps the row's
 * isForViewType, onCreateViewHolder and onBindViewHolder, so each implementation can supply its
 * own layout or fall back to the plain title row. The default binding shows the label and the
 * selected flag set by the presenter.
 */
package com.valnotix.wiw.itempicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemItemPickerBinding

interface ItemPickerVM {
    val itemId: String
    val viewType: Int
    var selected: Boolean
    fun getFilterableLabel(context: Context? = null): String
    fun getDetailText(context: Context? = null): String?

    fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean

    /**
     * Each call creates a new delegate. Binding uses the item at the given position, not the
     * instance the delegate came from.
     */
    fun getDelegate() = object : AdapterDelegate<List<ItemPickerVM>>() {

        override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean = this@ItemPickerVM.isForViewType(items, position)

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return this@ItemPickerVM.onCreateViewHolder(parent)
        }

        override fun onBindViewHolder(items: List<ItemPickerVM>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            this@ItemPickerVM.onBindViewHolder(items, position, viewHolder, payloads)
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself.
     */
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = ListItemItemPickerBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_item_picker, parent, false)
        )
        return ItemPickerViewHolder(itemBinding)
    }

    /**
     * Expects a holder created as an ItemPickerViewHolder. Only the default layout gets its title
     * set here; other layouts get just the checkmark update.
     */
    fun onBindViewHolder(items: List<ItemPickerVM>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position]
        val holder = viewHolder as ItemPickerViewHolder

        when (val viewBinding = holder.binding) {
            is ListItemItemPickerBinding -> {
                viewBinding.title.text = item.getFilterableLabel(viewHolder.itemView.context)
            }
        }

        holder.setRowSelected(item.selected)
    }
}
