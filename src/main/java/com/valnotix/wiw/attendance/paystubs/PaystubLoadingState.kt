/*
 * Single shared view state marking the paystub list as loading.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

internal object PaystubLoadingState : ViewState()
