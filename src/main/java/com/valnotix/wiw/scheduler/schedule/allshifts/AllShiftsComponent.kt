/*
 * Injection contract that supplies dependencies to an AllShiftsFragment.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts

interface AllShiftsComponent {
  fun inject(fragment: AllShiftsFragment)
}
