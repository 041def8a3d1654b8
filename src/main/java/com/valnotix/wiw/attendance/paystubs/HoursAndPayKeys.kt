/*
 * Holds string keys for this screen, each built from one shared prefix.
 */
package com.valnotix.wiw.attendance.paystubs

object HoursAndPayKeys {
    const val PREFIX = "com.valnotix.wiw.hoursAndPay"
    /**
     * Resolves to "com.valnotix.wiw.hoursAndPay.loadingDialog".
     */
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
}
