/*
 * Declares one inject method taking an UnscheduledBreaksSelectionFragment, the usual shape of a
 * dependency-injection component.
 */
package com.valnotix.wiw.clockin.fragment

interface UnscheduledBreaksSelectionComponent {
    fun inject(target: UnscheduledBreaksSelectionFragment)
}
