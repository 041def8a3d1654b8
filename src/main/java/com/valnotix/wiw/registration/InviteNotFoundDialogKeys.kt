/*
 * Argument key and help page address for InviteNotFoundDialogFragment and its FragmentBuilder.
 */
package com.valnotix.wiw.registration

object InviteNotFoundDialogKeys {
    const val PREFIX = "com.valnotix.wiw.registration.inviteNotFoundDialog"

    // args
    const val KEY_EMAIL_PHONE = "$PREFIX.key.emailOrPhone"

    const val NEED_HELP_URI = "https://help.example/articles/registering-with-your-workplace-computer/"
}
