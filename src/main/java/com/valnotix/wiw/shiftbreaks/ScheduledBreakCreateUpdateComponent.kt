/*
 * Injection entry point that fills the dependencies of ScheduledBreakCreateUpdateActivity.
 */
package com.valnotix.wiw.shiftbreaks

interface ScheduledBreakCreateUpdateComponent {
    fun inject(activity: ScheduledBreakCreateUpdateActivity)
}
