/*
 * Data state pairing a failure with the hours data state it accompanies.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

data class PayErrorState(
        val error: Throwable,
        val hoursDataState: HoursDataState
) : ViewState.DataState()
