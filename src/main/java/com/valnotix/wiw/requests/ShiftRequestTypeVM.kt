/*
 * Acts as a picker item for filtering by shift request type. It exposes the type value as its id,
 * a string-resource label (empty without a context) and view type 10. Only SWAP has its own label.
 */
package com.valnotix.wiw.requests

import android.content.Context
import androidx.annotation.StringRes
import com.valnotix.wiw.R
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.cynovio.core.model.ShiftRequestType

data class ShiftRequestTypeVM(
  val type: ShiftRequestType,
  override var selected: Boolean = false
) : ItemPickerVM {

  override fun isForViewType(items: List<ItemPickerVM>, position: Int): Boolean {
    return items[position] is ShiftRequestTypeVM
  }

  override val itemId: String get() {
    return type.value.toString()
  }

  override fun getFilterableLabel(context: Context?): String {
    return context?.getString(stringResForType()).orEmpty()
  }

  override val viewType: Int get() = 10

  @StringRes
  private fun stringResForType(): Int {
    // Every type other than SWAP falls to the else branch and shows the drop label.
    return when (type) {
      ShiftRequestType.SWAP -> R.string.request_type_swap
      else -> R.string.request_type_drop
    }
  }

  override fun getDetailText(context: Context?): String? = null

}
