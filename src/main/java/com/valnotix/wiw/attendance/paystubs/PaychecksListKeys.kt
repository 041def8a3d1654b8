/*
 * Key strings for the paycheck list screen, each built from one shared prefix.
 */
package com.valnotix.wiw.attendance.paystubs

object PaychecksListKeys {
    const val PREFIX = "com.valnotix.wiw.paycheckList"
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.PaychecksList.savedPresenter"
}
