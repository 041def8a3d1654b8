/*
 * Holds the extra keys that InviteLookupResultActivity and its IntentBuilder share, plus the help
 * page address that the already-registered view opens.
 */
package com.valnotix.wiw.registration

object InviteLookupResultKeys {
    /**
     * Namespaces the extras. For example, KEY_TYPE becomes
     * "com.valnotix.wiw.registration.inviteLookupResult.key.lookupResultType".
     */
    const val PREFIX = "com.valnotix.wiw.registration.inviteLookupResult"

    // args
    const val KEY_TYPE = "$PREFIX.key.lookupResultType"
    const val KEY_PHONE_EMAIL = "$PREFIX.key.emailOrPhone"

    const val HELP_CENTER_URI = "https://help.example/articles/employee-training-resources/"
}
