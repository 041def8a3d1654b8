/*
 * Holds the string keys used to retain the absence list presenter and to name its screen.
 */
package com.valnotix.wiw.absences

object AbsenceListKeys {
    const val PREFIX = "com.valnotix.wiw.absences.list"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    const val SCREEN = "absencesList"
}
