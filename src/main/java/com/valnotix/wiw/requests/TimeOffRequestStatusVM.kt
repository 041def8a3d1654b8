/*
 * Wraps one time-off request status as a selectable entry in an item picker list, giving it a
 * label, a colored dot and its own row layout. The list code first asks isForViewType to pick this
 * entry type, then onCreateViewHolder to inflate the status row, then onBindViewHolder to fill it
 * in. Binding reads the entry at the given position, not the instance it is called on. The mutable
 * selected flag is the only state a picker can change.
 */
package com.valnotix.wiw.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemItemPickerStatusBinding
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.itempicker.ItemPickerViewHolder
import com.cynovio.core.model.TimeOffRequestStatus

data class TimeOffRequestStatusVM(
    val status: TimeOffRequestStatus,
    override var selected: Boolean = false
): ItemPickerVM {
    override val viewType: Int
        get() = 7
    override val itemId: String
        get() = status.value.toString()

    /**
     * Any status not matched here, EXPIRED included, falls to the expired label.
     */
    private fun stringResForStatus(): Int {
        return when (status) {
            TimeOffRequestStatus.PENDING -> R.string.pending_approval
            TimeOffRequestStatus.DENIED -> R.string.denied
            TimeOffRequestStatus.CANCELED -> R.string.request_canceled
            TimeOffRequestStatus.ACCEPTED -> R.string.approved
            else -> R.string.request_expired
        }
    }

    /**
     * EXPIRED is red like DENIED and CANCELED; any other unmatched status is gray.
     */
    private fun colorResForStatus(): Int {
        return when (status) {
            TimeOffRequestStatus.PENDING -> R.color.status_yellow
            TimeOffRequestStatus.DENIED, TimeOffRequestStatus.CANCELED -> R.color.status_red
            TimeOffRequestStatus.ACCEPTED -> R.color.status_green
            TimeOffRequestStatus.EXPIRED -> R.color.status_red
            else -> R.color.status_gray
        }
    }

    override fun getDetailText(context: Context?): String? {
        return null
    }

    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is TimeOffRequestStatusVM
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemItemPickerStatusBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_item_picker_status, parent, false)
        )
        return ItemPickerViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<ItemPickerVM>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(items, position, viewHolder, payloads)
        // These casts throw ClassCastException if the row at this position was not created by
        // onCreateViewHolder for this entry type.
        val item = items[position] as TimeOffRequestStatusVM
        val holder = viewHolder as ItemPickerViewHolder
        val binding = holder.binding as ListItemItemPickerStatusBinding
        // The color resource is turned into a color integer with the row's own context on each
        // bind.
        val color = ContextCompat.getColor(holder.itemView.context, item.colorResForStatus())
        binding.colorDot.setColorFilter(color)
        binding.title.text = item.getFilterableLabel(binding.root.context)
    }

    override fun getFilterableLabel(context: Context?): String {
        // With a null context the label is an empty string, so the row title is blank.
        return context?.getString(stringResForStatus()) ?: ""
    }
}
