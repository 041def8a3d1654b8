/*
 * Sends the user to an outside app. If the package in CLAIR_PACKAGE is installed, it opens that
 * app's custom-scheme URI. Otherwise it opens the package's listing in the Play Store app.
 * navigate builds the intent and starts it from the held context, while getIntent only builds it.
 */
package com.valnotix.wiw.ondemandpay

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valnotix.wiw.util.isAppInstalled

class ClairNavigator(
    val context: Context
) {

    fun navigate() {
        context.startActivity(getIntent())
    }

    fun getIntent(): Intent {
        return when {
            checkInstalled() -> openUri()
            else -> openStore()
        }
    }

    private fun checkInstalled(): Boolean {
        return context.isAppInstalled(CLAIR_PACKAGE)
    }

    private fun openUri(): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(CLAIR_URI)
        }
    }

    private fun openStore(): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(CLAIR_LISTING)
            `package` = PLAY_STORE_PACKAGE
            // Only the store branch sets FLAG_ACTIVITY_NEW_TASK, so only this intent can start
            // from a context that is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    companion object {
        const val CLAIR_PACKAGE = "com.clair.clairpay"
        const val CLAIR_URI = "clair://"
        const val PLAY_STORE_PACKAGE = "com.android.vending"
        const val CLAIR_LISTING = "https://play.google.com/store/apps/details?id=$CLAIR_PACKAGE"
    }
}
