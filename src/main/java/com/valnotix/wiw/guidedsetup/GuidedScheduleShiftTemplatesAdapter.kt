/*
 * Renders a mixed list of String section headers and ShiftTemplateVM rows in a RecyclerView.
 * ListAdapter keeps the list and diffs updates with TemplateListDiffCallback, and view-type
 * lookup, creation and binding all pass through an AdapterDelegatesManager. Each delegate claims a
 * position by the runtime type of its item, so only String and ShiftTemplateVM items are matched.
 * A template row shows its time range with an optional position name and a colour swatch. Its
 * delete button posts DeleteTemplateEvent and swaps to a loading animation.
 */
package com.valnotix.wiw.guidedsetup

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemGuidedScheduleHeaderBinding
import com.valnotix.wiw.databinding.ListItemGuidedScheduleShiftTemplateBinding
import com.valnotix.wiw.itempicker.ShiftTemplateVM
import com.valnotix.wiw.util.getFormattedTimeRangeShortenedMinutes
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.setIsVisible

class GuidedScheduleShiftTemplatesAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(TemplateListDiffCallback()) {

    /**
     * The manager is always given currentList, so the delegates see the same list that ListAdapter
     * diffs and displays.
     */
    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    init {
        delegateManager.addDelegate(GuidedScheduleShiftTemplateHeaderDelegate())
        delegateManager.addDelegate(GuidedScheduleShiftTemplateDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(currentList, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(currentList, position)
    }

    private inner class GuidedScheduleShiftTemplateHeaderDelegate :
        AdapterDelegate<List<Any>>() {

        /**
         * The items argument is ignored, and getItem from the outer adapter reads the same
         * currentList entry.
         */
        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            return getItem(position) is String
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val viewHolder = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_guided_schedule_header, parent, false)
            val binding = ListItemGuidedScheduleHeaderBinding.bind(viewHolder)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
            // The holder was created by this delegate's onCreateViewHolder for the matching view
            // type, so the cast holds.
            val viewHolder = holder as ViewHolder
            val item = getItem(position) as String
            val binding = viewHolder.binding
            binding.listHeader.text = item
        }

        inner class ViewHolder(
            val binding: ListItemGuidedScheduleHeaderBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }


    private inner class GuidedScheduleShiftTemplateDelegate :
        AdapterDelegate<List<Any>>() {

        /**
         * A ShiftTemplateVM is recognised by its type alone, like the String check in the header
         * delegate.
         */
        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            return getItem(position) is ShiftTemplateVM
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val viewHolder = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_guided_schedule_shift_template, parent, false)

            val binding = ListItemGuidedScheduleShiftTemplateBinding.bind(viewHolder)

            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
            val viewHolder = holder as ViewHolder
            val item = getItem(position) as ShiftTemplateVM
            val binding = viewHolder.binding

            binding.apply {
                templateTimePosition.text =
                    getTimePositionString(item, root.context)
                templateColor.imageTintList =
                    ColorStateList.valueOf(item.color)
                // Holders are recycled, and an earlier delete click may have hidden the button and
                // shown the loader, so each bind restores the normal state.
                deleteButton.setIsPresent(true)
                lottieLoading.setIsVisible(false)
                // Nothing here undoes the swap to the loader, so the row returns to normal only
                // when it is bound again.
                deleteButton.setOnClickListener {
                    SharedEventFlow.sendEvent(DeleteTemplateEvent(item))
                    deleteButton.setIsVisible(false)
                    lottieLoading.setIsVisible(true)
                }
            }
        }

        /**
         * With a position, the time and the position name are combined through the
         * time_as_position string; without one, the plain time range is returned.
         */
        private fun getTimePositionString(item: ShiftTemplateVM, context: Context): String {
            val time = getFormattedTimeRangeShortenedMinutes(item.startTime, item.endTime, false)

            if (item.positionVM != null) {
                return context.getString(R.string.time_as_position, time, item.positionVM!!.name)
            }

            return time
        }

        inner class ViewHolder(
            val binding: ListItemGuidedScheduleShiftTemplateBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
