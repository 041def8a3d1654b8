/*
 * Holds the fragment-manager tag MyShiftsFragment uses for its loading dialog.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts

object MyShiftsKeys {
    const val PREFIX = "com.valnotix.wiw.scheduler.myshifts"
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
}
