/*
 * Bundles pay data with its hours state so both render together.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

data class HoursAndPayDataState(
    val payVM: PayVM,
    val hoursDataState: HoursDataState,
) : ViewState.DataState()
