package com.valnotix.wiw.onboarding.fre.registration

/**
 * Signal-only event: the e-mail belongs to an account that signs in with Google only.
 */
object ShowSSOEvent
