/*
 * Feeds a RecyclerView from an untyped item list by handing view-type lookup, holder creation and
 * binding to an AdapterDelegatesManager, which picks the delegate for each item. The whole list is
 * swapped through setData, and every other method reads it by position.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import java.util.ArrayList

@Deprecated("")
class ShiftsAdapter(private val delegatesManager: AdapterDelegatesManager<List<Any>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = ArrayList()
        private set

    /**
     * Swaps the list reference without notifying the RecyclerView, so rows change only after a
     * separate notify call or a relayout.
     */
    fun setData(shiftData: List<Any>) {
        items = shiftData
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): Any {
        return items[position]
    }
}
