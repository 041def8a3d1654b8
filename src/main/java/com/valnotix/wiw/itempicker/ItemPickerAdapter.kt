/*
 * Filters a list of picker rows and handles taps that select or deselect them. Building the view
 * type, creating holders and binding rows are all handed to an AdapterDelegatesManager over the
 * adapter's data. Each bound row's click runs one selection closure, which clears selections that
 * conflict with the tap, toggles the tapped row and refreshes visible holders. It then posts the
 * selected ids on RxBus2. Selection is kept in each view model's selected flag, not in the
 * adapter.
 */
package com.valnotix.wiw.itempicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.ui.base.list.adapter.FilterRecyclerViewAdapter
import java.util.Locale

class ItemPickerAdapter(
    private val items: List<ItemPickerVM>,
    private val manager: AdapterDelegatesManager<List<ItemPickerVM>>,
    private val recyclerView: RecyclerView,
    private val allowMultiSelect: Boolean
) :
    FilterRecyclerViewAdapter<ItemPickerVM, RecyclerView.ViewHolder>() {

    /**
     * Gets the full row list, a position into data and the tapped holder. In single-select mode it
     * clears every other selected row. In multi-select mode it does so only when the tapped row is
     * a special case that disallows multi-select. Tapping a normal or multi-select row also clears
     * any selected exclusive special case.
     */
    private val rowSelectFunc: (List<ItemPickerVM>, Int, RecyclerView.ViewHolder) -> Unit

    init {
        setData(items)
        this.rowSelectFunc = { rowItems, position, holder ->

            var removeOthers = false

            run {
                // position indexes data, while rowItems is the list captured from items, so the
                // two lists are used side by side below.
                val itemVM = data[position]

                // now check if we are allowed multi select
                if (allowMultiSelect) {
                    // allowed. check if the item is a special case (view type -1) and if in that event if it is allowed multi select
                    if (itemVM.viewType == ItemPickerViewTypes.SpecialCaseType) {
                        val sc = itemVM as? SpecialCaseItem
                        if (sc != null && !sc.allowsMultiSelect) {
                            // not allowed in multi select case
                            removeOthers = true
                        }
                    }
                } else {

                    // not allowed multi select.
                    removeOthers = true
                }

            }

            if (removeOthers) {
                // since not allowed multi select the other items should be 'unselected'
                for ((index, vm) in rowItems.withIndex()) {
                    // Rows are matched by itemId, so another row with the tapped id keeps its
                    // selection. Only a holder that findViewHolderForAdapterPosition currently
                    // returns is repainted; other rows show the cleared flag when they are bound
                    // again.
                    if (vm.itemId != data[position].itemId && vm.selected) {
                        vm.selected = false
                        (data.indexOf(vm).takeIf { it >= 0 }?.let { recyclerView.findViewHolderForAdapterPosition(it) } as? ItemPickerViewHolder)?.setRowSelected(
                            false
                        )
                    }
                }

            }

            val specialCaseItems = rowItems.filter { item ->
                if (item.viewType == ItemPickerViewTypes.SpecialCaseType &&
                    (item as? SpecialCaseItem)?.allowsMultiSelect == false
                )
                    return@filter true
                return@filter false
            } as List<SpecialCaseItem>

            if (specialCaseItems.isNotEmpty() &&
                (data[position].viewType != ItemPickerViewTypes.SpecialCaseType ||
                    (data[position].viewType == ItemPickerViewTypes.SpecialCaseType && (data[position] as? SpecialCaseItem)?.allowsMultiSelect == true)
                )
            ) {
                // For example, with multi-select on, if an exclusive special-case row is selected
                // and a normal row is tapped, the special case is deselected first and then the
                // normal row is toggled on.
                for ((index, item) in specialCaseItems.withIndex()) {
                    if (item.itemId != this@ItemPickerAdapter.data[position].itemId && item.selected) {
                        item.selected = false

                        data.indexOf(item).takeIf { it >= 0 }?.let { recyclerView.findViewHolderForAdapterPosition(it) }.let { holder ->
                            (holder as? ItemPickerViewHolder)?.setRowSelected(
                                false
                            )
                        }
                    }
                }
            }

            data[position].selected = !data[position].selected // toggle selection
            (holder as ItemPickerViewHolder).setRowSelected(data[position].selected)

            // notify anyone interested in changes to selected items
            RxBus2.send(SelectionChangedEvent(rowItems.filter { it.selected }.map { it.itemId }.toMutableList()))

        }
    }

    /**
     * Matches case-insensitively, using the default locale, on the label or the optional detail
     * text. An empty query matches every item, because contains("") is true.
     */
    override fun matchesFilter(query: String, item: ItemPickerVM): Boolean {
        val match1 =
            (item.getFilterableLabel().lowercase(Locale.getDefault()).contains(
                query.lowercase(
                    Locale.getDefault()
                )
            ))
        // check for secondary text as well
        var match2 = false
        item.getDetailText()?.let { text ->
            match2 = (text.lowercase(Locale.getDefault()).contains(
                query.lowercase(
                    Locale.getDefault()
                )
            ))
        }

        return match1 || match2
    }

    override fun getItemViewType(position: Int): Int {
        return manager.getItemViewType(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return manager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        manager.onBindViewHolder(data, position, holder)

        // The listener keeps the position from bind time and always passes the constructor items
        // list as rowItems.
        holder.itemView.setOnClickListener {
            rowSelectFunc(items, position, holder)
        }

    }

    /**
     * Only data is reset, and the full rebind repaints every row. No SelectionChangedEvent is
     * posted.
     */
    fun clearSelectedItems() {
        for (item in data) {
            item.selected = false
        }
        notifyDataSetChanged()
    }

}
