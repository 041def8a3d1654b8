/*
 * Collects registration constants: tag and bundle keys namespaced under PREFIX, plus two distinct
 * request codes for the Google sign-up results.
 */
package com.valnotix.wiw.registration

object RegistrationKeys {
    const val PREFIX = "com.valnotix.wiw.registration.registration"
    const val TAG_ALREADY_REGISTERED_DIALOG = "$PREFIX.tags.alreadyRegisteredDialog"
    const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
    const val REGISTRATION_LOADING_DIALOG = "$PREFIX.loading_dialog"
    const val REQUEST_CODE_GOOGLE_SIGNUP = 6006
    const val REQUEST_CODE_GOOGLE_SIGNUP_FRE = 6007
}
