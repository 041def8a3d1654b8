/*
 * Injection entry point that fills this activity's injected presenter field.
 */
package com.valnotix.wiw.guidedsetup

interface GuidedScheduleCreateShiftTemplateComponent {
    fun inject(activity: GuidedScheduleCreateShiftTemplateActivity)
}
