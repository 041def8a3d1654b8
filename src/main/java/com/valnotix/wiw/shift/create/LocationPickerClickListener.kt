/*
 * Opens the location item picker with the shift's current location preselected, or shows a
 * snackbar when scheduling is disabled. The picker result comes back under request code 7730.
 */
package com.valnotix.wiw.shift.create

import android.view.View

import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType

class LocationPickerClickListener(
    private val dataState: ShiftCreateUpdateViewStateLegacy.DataState,
    private val activity: ShiftCreateUpdateActivityLegacy
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dataState.scheduleDisabledReason == null) {
            // When isManagerOrAdmin is true for the current user, every loaded location is
            // offered. Otherwise only the user's own location ids are offered, and these must be
            // non-null or the !! throws.
            val currLocations =
                if (activity.isManagerOrAdmin(dataState.currentUser)) dataState.locations.map { it.id }
                    .toLongArray()
                else dataState.currentUser.locations!!.toLongArray()
            val intent = ItemPickerActivity.IntentBuilder(activity, ItemType.LOCATION_ADDRESS)
                .withPreselectedItems(listOf(dataState.viewModel.locationId.toString()))
                .withQuery(LocationsItemPickerQueryVM(currLocations.toList()))
                .build()
            activity.startActivityForResult(intent, 7730)
        } else {
            activity.showSnackbarMessage(activity.getString(dataState.scheduleDisabledReason))
        }
    }
}
