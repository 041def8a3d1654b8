/*
 * Screen state that carries one PaystubVM for the paycheck summary to render.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.cynovio.core.util.ui.ViewState

data class PaycheckSummaryDataState(val paystubVM: PaystubVM): ViewState.DataState()
