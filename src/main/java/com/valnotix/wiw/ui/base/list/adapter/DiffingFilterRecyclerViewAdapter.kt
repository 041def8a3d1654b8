/*
 * List adapter that keeps a full copy of its items and shows either all of them or a filtered
 * subset, with ListAdapter diffing each change. setData and addItem update both the displayed list
 * and dataUnfiltered. The filter reads dataUnfiltered off the main thread and submits its result
 * back as the displayed list.
 */
package com.valnotix.wiw.ui.base.list.adapter

import android.text.TextUtils
import android.widget.Filter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class DiffingFilterRecyclerViewAdapter<T : Any, VH : RecyclerView.ViewHolder> :
    ListAdapter<T, VH> {

    private var searchFilter: SearchFilter? = null

    @JvmField
    protected var dataUnfiltered: MutableList<T> = mutableListOf()

    constructor(diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback)

    open fun addItem(data: T) {
        // A fresh list is submitted because ListAdapter ignores a list that is identical to the
        // one it already holds, and so that the displayed list never shares an instance with
        // dataUnfiltered.
        submitList((dataUnfiltered + data).toMutableList())
        dataUnfiltered.add(data)
    }

    fun clearList() {
        // Only the backing copy is cleared, so the items on screen stay until a new list is
        // submitted.
        dataUnfiltered.clear()
    }

    override fun submitList(list: MutableList<T>?) {
        super.submitList(list)
    }

    fun setData(data: Collection<T>) {
        clearList()
        super.submitList(data.toMutableList())
        dataUnfiltered.addAll(data)
    }

    protected abstract fun matchesFilter(query: String, item: T): Boolean

    val filter: Filter
        get() {
            if (searchFilter == null) searchFilter = SearchFilter()
            return searchFilter!!
        }

    private inner class SearchFilter : Filter() {
        override fun performFiltering(query: CharSequence): FilterResults {
            val results = FilterResults()
            // An empty query restores every item, as a copy of the backing list.
            if (TextUtils.isEmpty(query)) {
                results.values = ArrayList(dataUnfiltered)
                results.count = with(dataUnfiltered) { size }
                return results
            }
            val filteredData: MutableList<T> = mutableListOf()
            for (data: T in dataUnfiltered) {
                if (matchesFilter(query.toString(), data)) filteredData.add(data)
            }

            results.values = filteredData
            results.count = filteredData.size
            return results
        }

        override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
        ) {
            submitList(filterResults.values as MutableList<T>)
        }
    }
}
