/*
 * Builds the navigation action from the SMS verification screen to the code-loading screen. The
 * auth code goes in the argument bundle under the key "authCode".
 */
package com.valnotix.wiw.mfa.sms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotix.wiw.R

class MfaVerifySmsFragmentDirections private constructor() {
    companion object {
        fun actionMfaVerifySmsFragmentToMfaVerifyCodeLoadingFragment(authCode: String): NavDirections =
            ActionMfaVerifySmsFragmentToMfaVerifyCodeLoadingFragment(authCode)
    }

    /**
     * Being a data class, two actions with the same code are equal; each read of arguments builds
     * a new Bundle.
     */
    private data class ActionMfaVerifySmsFragmentToMfaVerifyCodeLoadingFragment(val authCode: String) :
        NavDirections {
        override val actionId: Int =
            R.id.action_mfaVerifySmsFragment_to_mfaVerifyCodeLoadingFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("authCode", authCode) }
    }
}
