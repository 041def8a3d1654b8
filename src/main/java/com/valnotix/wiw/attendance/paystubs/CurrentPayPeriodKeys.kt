/*
 * Holds the string keys for current pay period state, all built on one shared prefix.
 */
package com.valnotix.wiw.attendance.paystubs

object CurrentPayPeriodKeys {
  const val PREFIX = "com.valnotix.wiw.hoursAndPay"
  const val SAVED_PRESENTER = "$PREFIX.CurrentPayPeriod.savedPresenter"
  const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
}
