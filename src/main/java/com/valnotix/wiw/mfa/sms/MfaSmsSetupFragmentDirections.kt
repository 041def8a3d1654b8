/*
 * Builds the navigation action from the setup step to the setup loading step. The entered phone
 * number is passed in the argument bundle under "phoneNumber".
 */
package com.valnotix.wiw.mfa.sms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class MfaSmsSetupFragmentDirections private constructor() {
  private data class ActionMfaSmsSetupFragmentToMfaSmsSetupLoadingFragment(
    val phoneNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mfaSmsSetupFragment_to_mfaSmsSetupLoadingFragment

    /**
     * A new Bundle is built on each read, so the phone number stored as a string is the value
     * passed to the factory.
     */
    override val arguments: Bundle get() {
      return Bundle().apply {
        putString("phoneNumber", this@ActionMfaSmsSetupFragmentToMfaSmsSetupLoadingFragment.phoneNumber)
      }
    }
  }

  companion object {
    fun actionMfaSmsSetupFragmentToMfaSmsSetupLoadingFragment(phoneNumber: String): NavDirections =
        ActionMfaSmsSetupFragmentToMfaSmsSetupLoadingFragment(phoneNumber)
  }
}
