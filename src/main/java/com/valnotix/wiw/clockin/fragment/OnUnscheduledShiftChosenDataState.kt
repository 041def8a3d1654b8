/*
 * Data state with no payload that signals an unscheduled shift was chosen.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object OnUnscheduledShiftChosenDataState : ViewState.DataState()
