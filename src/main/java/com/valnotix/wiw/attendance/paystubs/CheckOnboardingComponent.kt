/*
 * Declares the injection point that fills the activity's presenter field.
 */
package com.valnotix.wiw.attendance.paystubs

interface CheckOnboardingComponent {
    fun inject(activity: CheckOnboardingActivity)
}
