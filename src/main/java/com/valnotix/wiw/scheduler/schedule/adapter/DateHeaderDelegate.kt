/*
 * Claims Joda DateTime items in the schedule list and draws each as a header row whose text comes
 * from formatDateToMediumLength.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.databinding.SchedulerItemHeaderBinding
import com.valnotix.wiw.util.formatDateToMediumLength
import org.joda.time.DateTime

/**
 * Day header row. The schedule list holds each day's DateTime ahead of that day's items.
 */
class DateHeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Any DateTime instance at the position matches, whatever its time of day.
        return items[position] is DateTime
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false since RecyclerView adds the row to the parent itself.
        val binding = SchedulerItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DateHeaderViewHolder(binding)
    }

    /**
     * Casts without checking; isForViewType guarantees the item type, and this delegate's
     * onCreateViewHolder the holder type, for positions it owns.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as DateHeaderViewHolder).binding.date.text = (items[position] as DateTime).formatDateToMediumLength()
    }

    class DateHeaderViewHolder(val binding: SchedulerItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
