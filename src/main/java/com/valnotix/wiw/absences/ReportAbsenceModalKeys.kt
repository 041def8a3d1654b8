/*
 * Constant keys for the report-absence modal; the saved-presenter and argument keys all share one
 * prefix.
 */
package com.valnotix.wiw.absences

object ReportAbsenceModalKeys {
    const val PREFIX = "com.valnotix.wiw.absences.reportAbsenceModal"
    const val SCREEN = "reportAbsence"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val ARG_USERID = "$PREFIX.args.userId"
    const val ARG_SHIFTID = "$PREFIX.args.shiftId"
}
