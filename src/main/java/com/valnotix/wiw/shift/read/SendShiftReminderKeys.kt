/*
 * Builds each key by appending a dotted suffix to PREFIX, which is also used alone as the intent
 * and error prefix.
 */
package com.valnotix.wiw.shift.read

internal object SendShiftReminderKeys {
    const val PREFIX = "com.valnotix.wiw.shiftdetail.sendReminder"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val KEY_SHIFT = "$PREFIX.keys.shift"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
}
