/*
 * Holds the intent extra keys for the join-or-create screen, each namespaced under PREFIX.
 */
package com.valnotix.wiw.registration

object JoinOrCreateWorkplaceKeys {
    const val PREFIX = "com.valnotix.wiw.registration.joinOrCreateWorkplace"
    const val ARG_EXISTING_USER = "$PREFIX.arg.existingUser"
    const val ARG_EMAIL = "$PREFIX.arg.email"
}
