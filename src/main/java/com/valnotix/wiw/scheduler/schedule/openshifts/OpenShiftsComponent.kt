/*
 * Injection entry point that fills an OpenShiftsFragment's @Inject fields.
 */
package com.valnotix.wiw.scheduler.schedule.openshifts

interface OpenShiftsComponent {
  fun inject(fragment: OpenShiftsFragment)
}
