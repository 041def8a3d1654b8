/*
 * Data state carrying the hours view model and a nullable swipe-refresh flag, false by default.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

data class HoursDataState(val hoursVM: HoursVM, val isSwipeRefresh: Boolean? = false) : ViewState.DataState()
