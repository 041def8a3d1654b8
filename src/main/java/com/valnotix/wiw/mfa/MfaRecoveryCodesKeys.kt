/*
 * String keys for recovery codes and a snackbar flag, each built on PREFIX.
 */
package com.valnotix.wiw.mfa

object MfaRecoveryCodesKeys {

    const val PREFIX = "com.valnotix.wiw.mfa.mfarecoverycodes"
    const val CODES = "$PREFIX.codes"
    const val SHOW_MFA_ENABLED_SNACKBAR = "$PREFIX.showSnackbar"

}
