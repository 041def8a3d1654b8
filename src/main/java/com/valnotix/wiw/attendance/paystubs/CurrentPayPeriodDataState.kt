/*
 * Data state that carries one paystub view model for the current pay period screen.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.cynovio.core.util.ui.ViewState

data class CurrentPayPeriodDataState(
        val paystubVM: PaystubVM
) : ViewState.DataState()
