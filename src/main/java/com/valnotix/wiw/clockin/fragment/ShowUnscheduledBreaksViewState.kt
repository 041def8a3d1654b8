/*
 * Argument-free data state that makes StartBreakFragment open unscheduled-break selection.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object ShowUnscheduledBreaksViewState : ViewState.DataState()
