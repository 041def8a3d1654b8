/*
 * Builds the location view model for all locations, using reserved id 0 and a localized name.
 */
package com.valnotix.wiw.data.location

import android.content.Context
import com.valnotix.wiw.R
import com.valnotix.wiw.schedules.LocationViewModel

open class AllLocationsVM(context: Context) : LocationViewModel(
    ALL_LOCATIONS_ID,
    context.getString(R.string.all_locations),
    ""
) {
    companion object {
        const val ALL_LOCATIONS_ID = 0L
    }
}
