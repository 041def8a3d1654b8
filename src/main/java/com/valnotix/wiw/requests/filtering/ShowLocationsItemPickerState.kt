/*
 * View state that carries the locations to show in a picker, or null.
 */
package com.valnotix.wiw.requests.filtering

import com.cynovio.core.util.ui.ViewState

data class ShowLocationsItemPickerState(val locationsToShow: List<Long>?) : ViewState()
