/*
 * Builds the navigation action from the code entry screen to the verification loading screen,
 * packing the entered code into the arguments bundle under the key authCode.
 */
package com.valnotix.wiw.mfa.authapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class MfaVerifyAuthenticatorCodeFragmentDirections private constructor() {
  private data class ActionMfaVerifyAuthenticatorCodeFragmentToMfaVerifyAuthenticatorCodeLoadingFragment(
    val authCode: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_mfaVerifyAuthenticatorCodeFragment_to_mfaVerifyAuthenticatorCodeLoadingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the one MfaVerifyCodeLoadingFragmentArgs reads, or fromBundle there
        // throws for a missing argument.
        result.putString("authCode", this.authCode)
        return result
      }
  }

  companion object {
    fun actionMfaVerifyAuthenticatorCodeFragmentToMfaVerifyAuthenticatorCodeLoadingFragment(authCode: String):
        NavDirections =
        ActionMfaVerifyAuthenticatorCodeFragmentToMfaVerifyAuthenticatorCodeLoadingFragment(authCode)
  }
}
