/*
 * Renders location-name header rows in a RecyclerView list of mixed items by binding each String
 * entry into an inflated header layout. Each holder keeps the layout's original top margin, so
 * binding recomputes the margin from that base. When headers are turned off, the row collapses to
 * zero height instead.
 */
package com.valnotix.wiw.tasks.assign.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.databinding.ViewTaskListHeaderBinding
import kotlin.math.ceil

class TaskListLocationAdapterDelegate(
    var context: Context,
    var showHeaders: Boolean = true
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims every String item, so location headers must be the only String entries in the list.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is String

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val location = items[position] as String
        (holder as TaskLocationViewHolder).binding.locationName.text = location

        if (!showHeaders) {
            holder.binding.locationName.visibility = View.GONE
            // Hiding the view and zeroing its height collapses the row while it still takes an
            // adapter position.
            holder.binding.locationName.layoutParams.height = 0
        } else {
            // Pull the first header up by 10dp; other positions keep the original margin
            val dp = if (position == 0) ceil(10.0 * context.resources.displayMetrics.density).toInt() else 0
            with(holder.binding.locationName.layoutParams as ViewGroup.MarginLayoutParams) {
                // Subtracting from the stored base keeps repeated binds of the same holder from
                // shifting the margin further.
                topMargin = holder.baseTopMargin - dp
                holder.binding.locationName.layoutParams = this
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewTaskListHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        return TaskLocationViewHolder(binding).apply {
            setIsRecyclable(false)
        }
    }

    class TaskLocationViewHolder(var itemBinding: ViewTaskListHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding = itemBinding
        /**
         * Read once from the inflated layout, before any bind has changed the margin.
         */
        val baseTopMargin =
            (itemBinding.locationName.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    }
}
