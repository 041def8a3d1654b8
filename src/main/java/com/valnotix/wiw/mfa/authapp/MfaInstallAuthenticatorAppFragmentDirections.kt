/*
 * Supplies the navigation action from the install-authenticator-app screen to the authenticator
 * setup screen; the action carries no arguments, so it needs no bundle.
 */
package com.valnotix.wiw.mfa.authapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class MfaInstallAuthenticatorAppFragmentDirections private constructor() {
  companion object {
    fun actionMfaInstallAuthenticatorAppFragmentToMfaAuthenticatorSetupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mfaInstallAuthenticatorAppFragment_to_mfaAuthenticatorSetupFragment)
  }
}
