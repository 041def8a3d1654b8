/*
 * Opens the position item picker with the shift's current position preselected, or shows a
 * snackbar when positions are disabled. The result comes back under request code 7731.
 */
package com.valnotix.wiw.shift.create

import android.view.View

import com.valnotix.wiw.R
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem

class PositionPickerClickListener(
    private val dataState: ShiftCreateUpdateViewStateLegacy.DataState,
    private val activity: ShiftCreateUpdateActivityLegacy,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dataState.positionDisabledReason == null) {
            // Builds a special-case entry labelled with the no_position string; it is handed to
            // the picker along with the positions.
            val specialCaseItem = SpecialCaseItem(true, activity.getString(R.string.no_position))
            val intent = ItemPickerActivity.IntentBuilder(activity, ItemType.POSITION)
                .withPreselectedItems(listOf(dataState.viewModel.positionId.toString()))
                .withSpecialCaseItem(specialCaseItem)
                .build()
            activity.startActivityForResult(intent, 7731)
        } else {
            activity.showSnackbarMessage(activity.getString(dataState.positionDisabledReason))
        }
    }
}
