/*
 * The data state wraps one PaystubVM, and data class equality compares that paystub.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.cynovio.core.util.ui.ViewState

data class ShowPaystubDataState(val paystub: PaystubVM) : ViewState.DataState()
