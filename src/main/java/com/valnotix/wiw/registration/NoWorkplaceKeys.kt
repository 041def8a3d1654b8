/*
 * Holds the email extra key for the no-workplace screen, namespaced under PREFIX.
 */
package com.valnotix.wiw.registration

object NoWorkplaceKeys {
    const val PREFIX = "com.valnotix.wiw.registration.noWorkplace"
    const val ARG_EMAIL = "$PREFIX.arg.email"
}
