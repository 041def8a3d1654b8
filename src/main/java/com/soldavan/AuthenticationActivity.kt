package com.soldavan

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Opens the sign-in page in the browser and waits for the browser to redirect back here. The
 * redirect URI goes back to [SoldaVanModule] as the result data; coming back without one is a
 * cancellation.
 */
class AuthenticationActivity : Activity() {

    private var browserOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        browserOpened = savedInstanceState?.getBoolean(KEY_BROWSER_OPENED) ?: false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The redirect arrives as a new intent carrying the URI as its data.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        val authorizeUri: Uri? = intent.getParcelableExtra(EXTRA_AUTHORIZE_URI)
        if (!browserOpened && authorizeUri != null) {
            browserOpened = true
            try {
                startActivity(Intent(Intent.ACTION_VIEW, authorizeUri))
            } catch (e: ActivityNotFoundException) {
                setResult(SoldaVanModule.NO_BROWSER_FOUND_RESULT_CODE)
                finish()
            }
            return
        }
        val redirectUri = intent.data
        setResult(if (redirectUri != null) RESULT_OK else RESULT_CANCELED, Intent().setData(redirectUri))
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_BROWSER_OPENED, browserOpened)
    }

    companion object {
        private const val EXTRA_AUTHORIZE_URI = "com.soldavan.AUTHORIZE_URI"
        private const val KEY_BROWSER_OPENED = "com.soldavan.BROWSER_OPENED"

        /** SoldaVanModule answers only results with this request code. */
        const val AUTHENTICATION_REQUEST_CODE = 1000

        fun authenticateUsingBrowser(activity: Activity, authorizeUri: Uri) {
            val intent = Intent(activity, AuthenticationActivity::class.java)
                .putExtra(EXTRA_AUTHORIZE_URI, authorizeUri)
            activity.startActivityForResult(intent, AUTHENTICATION_REQUEST_CODE)
        }
    }
}
