/*
 * Stateless singleton view state that signals the unscheduled clock-in succeeded.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object UnscheduledShiftClockInSuccessState : ViewState()
