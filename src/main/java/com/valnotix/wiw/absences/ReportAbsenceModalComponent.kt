/*
 * Injection entry point through which the report absence activity receives its dependencies.
 */
package com.valnotix.wiw.absences

interface ReportAbsenceModalComponent {
    fun inject(activity: ReportAbsenceModalActivity)
}
