/*
 * Key strings and the payment-method value shared by the paycheck summary code, built on one
 * common prefix.
 */
package com.valnotix.wiw.attendance.paystubs

object PaycheckSummaryKeys {
    const val PREFIX = "com.valnotix.wiw.hoursAndPay"
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "${PREFIX}.PaycheckSummary.savedPresenter"
    const val DIRECT_DEPOSIT = "direct_deposit"
}
