/*
 * View state carrying location ids to show; the list may be null.
 */
package com.valnotix.wiw.scheduler.filters

import com.cynovio.core.util.ui.ViewState

data class ShowLocationsItemPickerState(
    val locationsToShow: List<Long>?
) : ViewState()
