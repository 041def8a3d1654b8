/*
 * Declares the injection entry point for AbsenceListActivity's dependencies.
 */
package com.valnotix.wiw.absences

interface AbsenceListComponent {
    fun inject(activity: AbsenceListActivity)
}
