/*
 * Hosts step-up authentication and picks a password or email-code fragment based on the auth
 * methods listed in its launching Intent. Callers build that Intent with StepUpAuthIntent, which
 * stores the methods, a token-expired flag, a success result code and optional screen and target
 * extras. On a fresh start, onCreate reads those extras back, and determineAuthMethod chooses the
 * fragment that goes into frame_content. When methods are given but none is supported, the
 * activity finishes straight away.
 */
package com.valnotix.wiw.login.stepuptoken

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.valnotix.wiw.R
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UnauthorizedScreen

import kotlin.jvm.JvmField

class StepUpAuthActivity : BaseAppCompatActivity(), UnauthorizedScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_step_up_auth)

        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would put a duplicate into the frame.
        if (savedInstanceState == null) {
            showFragment()
        }
    }

    /**
     * Builder for the launching Intent; extras() may be called before build(), and because build()
     * writes its own keys afterwards, its values replace any same-named keys from those extras.
     */
    class StepUpAuthIntent(
        val context: Context,
        private val authMethods: ArrayList<String>?,
        private val isTokenExpired: Boolean? = false,
        private val successResultCode: Int? = -1,
        val screen: String? = null,
        val target: String? = null
    ) {
        /**
         * Each builder owns a single Intent, and build() returns that same instance each time it
         * is called.
         */
        private val intent: Intent = Intent(context, StepUpAuthActivity::class.java)

        fun extras(extras: Bundle): StepUpAuthIntent {
            intent.putExtras(extras)
            return this
        }

        fun build(): Intent {
            // Screen and target are written only when non-null.
            screen?.apply { intent.putExtra(SCREEN_KEY, this) }
            target?.apply { intent.putExtra(TARGET_KEY, this) }

            intent.putStringArrayListExtra(EXTRA_AUTH_METHODS, authMethods)
            intent.putExtra(EXTRA_IS_TOKEN_EXPIRED, isTokenExpired)
            // The default of -1 is read back in determineAuthMethod as meaning no result code.
            intent.putExtra(EXTRA_SUCCESS_RESULT_CODE, successResultCode)
            return intent
        }

        companion object {
            const val RESULT_PASSWORD_RESET_MAIL_SENT = 101

            @JvmField
            val SCREEN_KEY = "com.valnotix.wiw.StepUpAuthActivity.key.screen"

            @JvmField
            val TARGET_KEY = "com.valnotix.wiw.StepUpAuthActivity.key.target"

            /**
             * These keys must match the ones read in showFragment and determineAuthMethod.
             */
            const val EXTRA_AUTH_METHODS = "authMethods"
            const val EXTRA_IS_TOKEN_EXPIRED = "isTokenExpired"
            const val EXTRA_SUCCESS_RESULT_CODE = "resultCode"
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button closes this screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showFragment() {
        val authMethods = intent.getStringArrayListExtra(StepUpAuthIntent.EXTRA_AUTH_METHODS)
        // A fragment is placed only when the methods extra is present; a list with no supported
        // method ends the activity.
        authMethods?.let { methods ->
            determineAuthMethod(methods)?.let { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_content, fragment)
                    .commit()
            } ?: finish()
        }
    }

    /**
     * Password wins when both methods are listed; for example, ["email-code", "password"] yields
     * the password fragment.
     */
    private fun determineAuthMethod(authMethods: ArrayList<String>): Fragment? {
        val isTokenExpired = intent.getBooleanExtra(StepUpAuthIntent.EXTRA_IS_TOKEN_EXPIRED, false)
        // A -1 result code, whether passed in or defaulted, is handed to the fragment as null.
        val resultCode = intent.getIntExtra(StepUpAuthIntent.EXTRA_SUCCESS_RESULT_CODE, -1).takeIf { it != -1 }
        return when {
            authMethods.contains("password") -> {
                StepUpAuthPasswordFragment.newInstance(isTokenExpired, resultCode)
            }
            authMethods.contains("email-code") -> {
                StepUpAuthEmailFragment.newInstance(isTokenExpired, resultCode)
            }
            else -> {
                null
            }
        }
    }
}
