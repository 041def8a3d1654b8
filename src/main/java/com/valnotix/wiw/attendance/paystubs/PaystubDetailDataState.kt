/*
 * View state carrying the downloaded paystub file, which may be null.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

import java.io.File

data class PaystubDetailDataState(val file: File?) : ViewState.DataState()
