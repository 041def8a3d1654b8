/*
 * A RecyclerView adapter that holds a flat item list and passes each view-type, holder-creation
 * and binding call to an AdapterDelegatesManager, which picks the delegate for each item. setData
 * only swaps the list reference and sends no change notification, so the shown rows refresh only
 * after a notify call.
 */
package com.valnotix.wiw.util.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import java.util.ArrayList

class DelegatesAdapter(private val delegatesManager: AdapterDelegatesManager<List<Any>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = ArrayList()
        private set

    fun setData(items: List<Any>) {
        this.items = items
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
     * A position outside 0 until items.size throws rather than returning null.
     */
    fun getItem(position: Int): Any? {
        return items[position]
    }
}
