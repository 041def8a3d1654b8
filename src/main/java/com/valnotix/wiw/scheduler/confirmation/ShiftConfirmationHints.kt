/*
 * Holds string resource ids for the list hint, success and remind-later messages, plus snackbar
 * key and result code constants.
 */
package com.valnotix.wiw.scheduler.confirmation

import com.valnotix.wiw.R

class ShiftConfirmationHints(
  val listTapping: Int,
  val confirmSuccess: Int,
  val confirmLater: Int = R.string.confirmation_remind_later
) {
  companion object {
    @JvmField
    val SNACKBAR_KEY = "shifts.confirmation.message.key"
    @JvmField
    val RESULT_CODE_SHOW_SNACKBAR = 2342342
  }
}
