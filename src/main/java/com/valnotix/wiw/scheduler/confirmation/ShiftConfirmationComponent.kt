/*
 * Injection entry point that supplies dependencies to the confirmation activity.
 */
package com.valnotix.wiw.scheduler.confirmation

interface ShiftConfirmationComponent {
  fun inject(activity: ConfirmationActivity)
}
