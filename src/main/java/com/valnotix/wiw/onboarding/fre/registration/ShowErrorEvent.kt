package com.valnotix.wiw.onboarding.fre.registration

/**
 * Carries the failure so the receiver can show the API's error message for it.
 */
data class ShowErrorEvent(
    val error: Throwable
)
