/*
 * Immutable flags for the guided schedule setup steps. Each flag is false unless set at
 * construction or through copy.
 */
package com.valnotix.wiw.guidedsetup

data class GuidedSchedulePreferences(
        val setupSchedule: Boolean = false,
        val manageTeam: Boolean = false,
        val scheduleShift: Boolean = false,
        val publishShift: Boolean = false,
        val hasCompletedGss: Boolean = false,
        val finished: Boolean = false
)
