/*
 * Declares the single entry point for injecting into a MyShiftsFragment.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts

interface MyShiftsComponent {
    fun inject(fragment: MyShiftsFragment)
}
