/*
 * Data state holding the paystub view models for a loaded list.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.cynovio.core.util.ui.ViewState

internal data class PaystubListDataState(val paystubs: List<PaystubVM>) : ViewState.DataState()
