/*
 * Wraps an OpenShiftRequestStatus as a selectable row in the item picker, supplying its id, view
 * type, label and view holder. The picker calls isForViewType to choose a delegate for a position,
 * onCreateViewHolder to inflate the status row, and onBindViewHolder to fill it. The status is
 * mapped to a dot color and a label through two when expressions with no else branch, so the
 * compiler requires each status to be covered in both.
 */
package com.valnotix.wiw.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemItemPickerStatusBinding
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.itempicker.ItemPickerViewHolder
import com.cynovio.core.model.OpenShiftRequestStatus

data class OpenShiftRequestStatusVM(
    val status: OpenShiftRequestStatus,
    override var selected: Boolean = false
) : ItemPickerVM {
    /**
     * This checks the item at the position, not this instance, so any instance can answer for the
     * whole list.
     */
    override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
        return items[position] is OpenShiftRequestStatusVM
    }

    override val itemId: String
        get() = status.value.toString()

    /**
     * RecyclerView pools holders by this number, so sharing it with another item type would hand
     * this status binding to the wrong row.
     */
    override val viewType: Int
        get() = 11

    override fun getFilterableLabel(context: Context?): String {
        // With no context the label is empty, so filtering and the title both see "".
        return context?.getString(getStringResForStatus()) ?: ""
    }

    override fun getDetailText(context: Context?): String? = null

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemPickerViewHolder(
            ListItemItemPickerStatusBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_item_picker_status,
                    parent,
                    false
                )
            )
        )
    }

    override fun onBindViewHolder(
        items: List<ItemPickerVM>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base binding runs first, so the dot color and title set below take precedence over
        // it.
        super.onBindViewHolder(items, position, viewHolder, payloads)
        // Values come from the item at the position, not from this, because one instance may bind
        // every row of this type.
        val itemVM = items[position] as OpenShiftRequestStatusVM
        val itemPickerViewHolder = viewHolder as ItemPickerViewHolder
        // Turns the color resource into a color int through the row's context; for example,
        // PENDING resolves status_yellow.
        val dotColor = ContextCompat.getColor(
            itemPickerViewHolder.itemView.context,
            itemVM.getColorResForStatus()
        )
        (itemPickerViewHolder.binding as ListItemItemPickerStatusBinding).colorDot.setColorFilter(dotColor)
        (itemPickerViewHolder.binding as ListItemItemPickerStatusBinding).title.text =
            itemVM.getFilterableLabel(itemPickerViewHolder.binding.root.context)
    }

    @ColorRes
    private fun getColorResForStatus(): Int {
        // APPROVED is green; DENIED, CANCELED and EXPIRED all share red; PENDING is yellow.
        return when (status) {

            OpenShiftRequestStatus.APPROVED -> R.color.status_green

            OpenShiftRequestStatus.DENIED -> R.color.status_red
            OpenShiftRequestStatus.CANCELED -> R.color.status_red
            OpenShiftRequestStatus.EXPIRED -> R.color.status_red

            OpenShiftRequestStatus.PENDING -> R.color.status_yellow
        }
    }

    @StringRes
    private fun getStringResForStatus(): Int {
        return when (status) {
            OpenShiftRequestStatus.APPROVED -> R.string.request_approved
            OpenShiftRequestStatus.CANCELED -> R.string.request_canceled
            OpenShiftRequestStatus.DENIED -> R.string.denied
            OpenShiftRequestStatus.EXPIRED -> R.string.request_expired
            OpenShiftRequestStatus.PENDING -> R.string.request_pending_status
        }
    }
}
