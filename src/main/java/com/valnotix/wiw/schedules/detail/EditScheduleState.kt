/*
 * Carries the location id the view needs to open the schedule editor.
 */
package com.valnotix.wiw.schedules.detail

import com.cynovio.core.util.ui.ViewState

data class EditScheduleState(val locationId: Long) : ViewState()
