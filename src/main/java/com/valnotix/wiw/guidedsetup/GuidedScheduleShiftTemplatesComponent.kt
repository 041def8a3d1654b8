/*
 * Declares member injection into GuidedScheduleShiftTemplatesFragment for implementing components.
 */
package com.valnotix.wiw.guidedsetup

interface GuidedScheduleShiftTemplatesComponent {
    fun inject(fragment: GuidedScheduleShiftTemplatesFragment)
}
