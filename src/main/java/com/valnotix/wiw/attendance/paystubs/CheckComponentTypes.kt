package com.valnotix.wiw.attendance.paystubs

/**
 * The currently known types are:
 * onboarding
 * payment
 * withholdings
 */
object CheckComponentTypes {
    /**
     * Sent as the componentType extra by CheckOnboardingIntent.build().
     */
    const val TYPE_ONBOARDING = "onboarding"
    const val TYPE_PAYMENT = "payment"
    const val TYPE_WITHHOLDINGS = "withholdings"
}
