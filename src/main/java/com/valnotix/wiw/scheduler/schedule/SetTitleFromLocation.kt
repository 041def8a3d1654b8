/*
 * Sets the toolbar title to the location's name, read from the location given at construction on
 * each call.
 */
package com.valnotix.wiw.scheduler.schedule

import androidx.appcompat.widget.Toolbar
import com.valnotix.wiw.schedules.LocationLiteViewModel

class SetTitleFromLocation(
    private val toolbar: Toolbar,
    private val location: LocationLiteViewModel
) {
    suspend operator fun invoke() {
        toolbar.title = location.name
    }
}
