/*
 * Singleton event carrying no data, sent by the presenter to request a Google login.
 */
package com.valnotix.wiw.onboarding.fre.registration

object AttemptGoogleLoginEvent
