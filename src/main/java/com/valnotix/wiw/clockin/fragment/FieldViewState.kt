/*
 * Holds the display state of four clock-in form fields: schedule, site, position and a free-text
 * location. Every subtype starts hidden and empty by default. The location field also carries a
 * LocationFieldType of SCHEDULE or JOB_SITE beside its text.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.util.ui.ViewState

sealed class FieldViewState : ViewState() {
    /**
     * Each subtype overrides this from its own constructor, so copy() can change visibility
     * without touching the selection.
     */
    open val isVisible: Boolean = false

    data class ScheduleFieldViewState(
            override val isVisible: Boolean = false,
            val selectedSchedule: LocationViewModel? = null
    ) : FieldViewState()

    data class SiteFieldViewState(
            override val isVisible: Boolean = false,
            val selectedSite: SiteVM? = null
    ) : FieldViewState()

    data class PositionFieldViewState(
            override val isVisible: Boolean = false,
            val selectedPosition: PositionVM? = null
    ) : FieldViewState()

    data class LocationFieldViewState(
            override val isVisible: Boolean = false,
            val text: String? = null,
            val type: LocationFieldType? = null
    ) : FieldViewState()
}
