/*
 * Declares one inject method that takes a ShiftDetailActivity as its target.
 */
package com.valnotix.wiw.shift.read

interface ShiftDetailComponent {
    fun inject(activity: ShiftDetailActivity)
}
