/*
 * Opens help center pages in a WebViewActivity, using the base address for the current API
 * environment. An optional page path is added to it, along with a query parameter naming the
 * audience that matches the user's role.
 */
package com.valnotix.wiw.util

import android.app.Activity
import android.net.Uri
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.base.WebViewActivity
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment

@OpenForTesting
open class HelpCenterHelper(private val currentUser: User, private val apiEnvironment: APIEnvironment) {

    open fun launchHelpCenter(pageUri: String?, activity: Activity) {
        // Admin, manager and supervisor roles have their own audience, and every other role falls
        // back to employees.
        val appliesTo = when (currentUser.role) {
            User.Role.ADMIN -> "account-holders"
            User.Role.MANAGER -> "managers"
            User.Role.SUPERVISOR -> "supervisors"
            else -> "employees"
        }

        // The base address already carries a query parameter. The Builder keeps it, so the page
        // path is added to the path and ht_kb_applies_to follows as a second parameter.
        val url = Uri.parse(getHelpCenterUrl()).buildUpon()
        pageUri?.let {
            // appendEncodedPath does not re-encode, so pageUri must already be URL-encoded.
            url.appendEncodedPath(pageUri)
        }
        url.appendQueryParameter("ht_kb_applies_to", appliesTo)


        val startIntent = WebViewActivity.newIntent(activity, activity.getString(R.string.help_center), url.build())
        activity.startActivity(startIntent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun getHelpCenterUrl(): String {
        // Only PRODUCTION_ENVIRONMENT gets the production site, and every other environment is
        // sent to staging.
        return if (apiEnvironment == APIEnvironment.PRODUCTION_ENVIRONMENT) {
            HELP_CENTER_BASE_URL_PRODUCTION
        } else {
            HELP_CENTER_BASE_URL_STAGING
        }
    }
}
