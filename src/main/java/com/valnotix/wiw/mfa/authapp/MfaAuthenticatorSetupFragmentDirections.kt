package com.valnotix.wiw.mfa.authapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class MfaAuthenticatorSetupFragmentDirections private constructor() {
    companion object {
        /**
         * Produces an action-only direction, so the verify screen receives no arguments from this
         * step.
         */
        fun actionMfaAuthenticatorSetupFragmentToMfaVerifyAuthenticatorCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mfaAuthenticatorSetupFragment_to_mfaVerifyAuthenticatorCodeFragment)
    }
}
