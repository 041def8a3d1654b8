/*
 * A view state with no data that signals the calendar screen should be shown.
 */
package com.valnotix.wiw.availability.edit

import com.cynovio.core.util.ui.ViewState

object ShowCalendarScreenState: ViewState()
