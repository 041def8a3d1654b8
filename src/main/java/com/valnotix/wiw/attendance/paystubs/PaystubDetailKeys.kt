/*
 * Key strings for the paystub detail screen, each built from one shared prefix.
 */
package com.valnotix.wiw.attendance.paystubs

object PaystubDetailKeys {
    const val PREFIX = "com.valnotix.wiw.hoursAndPay"
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.PaystubDetail.savedPresenter"
}
