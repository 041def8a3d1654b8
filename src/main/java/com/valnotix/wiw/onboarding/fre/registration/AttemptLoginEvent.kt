package com.valnotix.wiw.onboarding.fre.registration

/**
 * Asks the registration screen to log in with the e-mail and password typed into the dialog.
 */
data class AttemptLoginEvent(
    val email: String,
    val password: String
)
