/*
 * Acts as a picker item for filtering by shift request status. It exposes the status value as its
 * id and a string-resource label as its filter text. onCreateViewHolder inflates the status row,
 * and onBindViewHolder fills it from the item at the given position with a tinted dot and a title.
 * The fixed view type 8 separates these rows from other picker items such as ShiftRequestTypeVM,
 * which uses 10.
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
import com.cynovio.core.model.ShiftRequestStatus

data class ShiftRequestStatusVM(
  val status: ShiftRequestStatus,
  override var selected: Boolean = false
) : ItemPickerVM {

  override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
    // Checks the item at the position, not this instance, so any instance can answer for the whole
    // list.
    return items[position] is ShiftRequestStatusVM
  }

  override val itemId: String get() {
    return status.value.toString()
  }

  override fun getFilterableLabel(context: Context?): String {
    // A null context yields an empty label rather than null.
    return context?.getString(stringResForStatus()).orEmpty()
  }

  override val viewType: Int get() = 8

  override fun getDetailText(context: Context?): String? = null

  override fun onBindViewHolder(
    items: List<ItemPickerVM>,
    position: Int,
    viewHolder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    // Runs the shared picker binding first, then sets the status-specific views.
    super.onBindViewHolder(items, position, viewHolder, payloads)

    // These casts assume the adapter routes only this view type here, with a holder built by
    // onCreateViewHolder below.
    val item = items[position] as ShiftRequestStatusVM
    val holder = viewHolder as ItemPickerViewHolder
    with(holder.binding as ListItemItemPickerStatusBinding) {
      // Resolves the color resource to an actual color before tinting the dot.
      ContextCompat.getColor(holder.itemView.context, item.colorResForStatus())
        .also {
          colorDot.setColorFilter(it)
        }
    }
    with(holder.binding as ListItemItemPickerStatusBinding) {
      title.text = item.getFilterableLabel(root.context)
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return ItemPickerViewHolder(
      ListItemItemPickerStatusBinding.bind(
        LayoutInflater
          .from(parent.context)
          .inflate(R.layout.list_item_item_picker_status, parent, false)
      )
    )
  }

  @ColorRes
  private fun colorResForStatus(): Int {
    // Has no else branch, so every status is mapped here. Pending is yellow, approved gray and
    // completed green, while denied, declined, canceled and expired all share red.
    return when (status) {
      ShiftRequestStatus.PENDING -> R.color.status_yellow
      ShiftRequestStatus.APPROVED -> R.color.status_gray
      ShiftRequestStatus.DENIED -> R.color.status_red
      ShiftRequestStatus.DECLINED -> R.color.status_red
      ShiftRequestStatus.CANCELED -> R.color.status_red
      ShiftRequestStatus.EXPIRED -> R.color.status_red
      ShiftRequestStatus.COMPLETED -> R.color.status_green
    }
  }

  @StringRes
  private fun stringResForStatus(): Int {
    // The labels do not mirror the enum names: APPROVED shows the pending-acceptance text, and
    // COMPLETED shows the approved text.
    return when (status) {
      ShiftRequestStatus.PENDING -> R.string.request_pending_status
      ShiftRequestStatus.APPROVED -> R.string.request_pending_acceptance
      ShiftRequestStatus.DENIED -> R.string.denied
      ShiftRequestStatus.DECLINED -> R.string.declined
      ShiftRequestStatus.CANCELED -> R.string.request_canceled
      ShiftRequestStatus.EXPIRED -> R.string.request_expired
      ShiftRequestStatus.COMPLETED -> R.string.approved
    }
  }
}
