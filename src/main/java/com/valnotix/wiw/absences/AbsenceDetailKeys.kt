/*
 * String keys for the absence detail screen; most are namespaced under PREFIX, while SCREEN is a
 * bare name without it.
 */
package com.valnotix.wiw.absences

object AbsenceDetailKeys {
    const val PREFIX = "com.valnotix.wiw.absences.detail"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val SCREEN = "absenceView"
    const val BOTTOM_SHEET = "$PREFIX.bottomSheet"
    const val KEY_ACTION_TAKEN = "$PREFIX.actionTaken"
    const val ARG_ID = "$PREFIX.args.id"
}
