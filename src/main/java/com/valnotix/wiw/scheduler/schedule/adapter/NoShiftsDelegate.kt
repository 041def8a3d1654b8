/*
 * Shows the NoShiftsDay placeholder that toRedesignWeekViewModel inserts for empty days, using a
 * static layout.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.scheduler.schedule.NoShiftsDay

class NoShiftsDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NoShiftsDay
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_no_shifts, parent, false)

        // An anonymous holder is enough because nothing in this row is bound.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Left empty since the placeholder layout carries no per-day data.
     */
    override fun onBindViewHolder(
        objects: List<Any>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payload: List<Any>
    ) {
    }
}
