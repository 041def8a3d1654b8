/*
 * Groups the attendance-notice analytics strings. Its one nested family records which field of the
 * no-shift form was used, with a view. prefix for the pickers and a text. prefix for the note.
 */
package com.valnotix.wiw.analytics.values

sealed class AttendanceNoticesValues constructor(override val value: String) :
    AnalyticsValues {

    /**
     * Derives from DashboardValues rather than the enclosing class, so these objects are typed as
     * DashboardValues.
     */
    sealed class NoShiftFormInteractionValues(value: String) : DashboardValues(value) {
        data object Schedule : NoShiftFormInteractionValues("view.schedule")
        data object Location : NoShiftFormInteractionValues("view.location")
        data object JobSite : NoShiftFormInteractionValues("view.job_site")
        data object Position : NoShiftFormInteractionValues("view.position")
        data object AddNote : NoShiftFormInteractionValues("text.add_note")
    }

}
