/*
 * Plain RecyclerView adapter that holds a displayed list, data, beside a full backing list,
 * dataUnfiltered, and narrows data with a text filter. The filter scans dataUnfiltered with the
 * subclass's matchesFilter, then swaps data for the result and redraws every row.
 */
package com.valnotix.wiw.ui.base.list.adapter

import android.text.TextUtils
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView

abstract class FilterRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var searchFilter: SearchFilter? = null

    @JvmField
    protected var data: MutableList<T> = mutableListOf()
    @JvmField
    protected var dataUnfiltered: MutableList<T> = mutableListOf()

    /**
     * The item goes into both lists, so later filter passes still consider it.
     */
    open fun addItem(data: T) {
        this.data.add(data)

        dataUnfiltered.add(data)
    }

    fun clearList() {
        data.clear()

        dataUnfiltered.clear()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): T? {
        // A position at or past the end returns null instead of throwing.
        return if (position >= data.size) null else data[position]
    }

    fun setData(data: Collection<T>) {
        clearList()
        this.data.addAll(data)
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
            if (TextUtils.isEmpty(query)) {
                // An empty query returns a copy of every item, so data never ends up as the same
                // instance as dataUnfiltered.
                results.values = ArrayList<Any?>(dataUnfiltered)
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
            // The whole list is replaced, so every row is rebound instead of animating individual
            // changes.
            data = filterResults.values as MutableList<T>
            notifyDataSetChanged()
        }
    }
}
