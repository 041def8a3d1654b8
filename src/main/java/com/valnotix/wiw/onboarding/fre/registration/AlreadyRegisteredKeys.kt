/*
 * Holds string keys for the dialog's retained presenter and its email argument, all built on one
 * shared prefix.
 */
package com.valnotix.wiw.onboarding.fre.registration

object AlreadyRegisteredKeys {
    const val PREFIX = "com.valnotix.wiw.onboarding.registration.alreadyRegisteredDialog"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val ARG_EMAIL = "$PREFIX.args.email"
}
