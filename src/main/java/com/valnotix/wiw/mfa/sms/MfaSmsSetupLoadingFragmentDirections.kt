/*
 * Supplies the navigation action, with no arguments, from the setup loading step to the SMS
 * verification step; it is used once setup succeeds.
 */
package com.valnotix.wiw.mfa.sms

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class MfaSmsSetupLoadingFragmentDirections private constructor() {
  companion object {
    fun actionMfaSmsSetupLoadingFragmentToMfaVerifySmsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mfaSmsSetupLoadingFragment_to_mfaVerifySmsFragment)
  }
}
