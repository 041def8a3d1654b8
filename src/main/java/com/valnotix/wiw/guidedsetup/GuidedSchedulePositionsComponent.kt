/*
 * Declares injection of dependencies into a GuidedSchedulePositionsFragment.
 */
package com.valnotix.wiw.guidedsetup

interface GuidedSchedulePositionsComponent {

    fun inject(fragment: GuidedSchedulePositionsFragment)
}
