package com.valnotix.wiw.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GenericValues
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.attendance.payroll.read.PayrollListFragment
import com.valnotix.wiw.availability.AvailabilityActivity
import com.valnotix.wiw.employee.management.EmployeeListActivity
import com.valnotix.wiw.invite.AcceptInviteActivity
import com.valnotix.wiw.login.resetpassword.ResetPasswordActivity
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.list.RequestsListFragment
import com.valnotix.wiw.scheduler.schedule.SchedulerIntent
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity
import com.valnotix.wiw.ui.workplaces.WorkplacesActivity
import com.valnotix.wiw.util.logging.FileLogger

import java.net.URLDecoder

import timber.log.Timber

@SuppressLint("UnsafeOptInUsageError")
class DeepLinkRouter(
    private val application: CynoVioApplication,
    private val appPreferences: AppPreferences,
    private val analyticsDispatcher: AnalyticsDispatcher
) {
    /**
     * Built once per router and ended after each result.
     */
    private var referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(application).build()

    private val fileLogger = FileLogger.getInstance()

    /**
     * Checks for deferred deep links using the Install Referrer API
     * @param callback Called with the result of deferred deep link processing
     */
    fun checkForDeferredDeepLinks(callback: (DeepLinkResult) -> Unit) {
        // Only check for deferred deep links if we haven't already done so
        if (!appPreferences.hasRetrievedDeferredDeeplink()) {
            // First check if we have a saved deferred deep link
            val savedDeferredDeepLink = appPreferences.getDeferredDeepLink()
            // The saved link is cleared before it is processed, so it is used only once even if
            // processing fails.
            if (!savedDeferredDeepLink.isNullOrEmpty()) {
                appPreferences.clearDeferredDeepLink()
                callback(processDeepLink(Uri.parse(savedDeferredDeepLink)))
                return
            }

            // If no saved deep link, try fetching from Install Referrer API
            fetchDeferredDeepLink { result ->
                callback(result)
            }
        } else {
            // Once a referrer has been read, later launches skip both the saved link and the
            // referrer lookup.
            callback(DeepLinkResult.NoAction)
        }
    }

    /**
     * Checks for deep links from an intent
     * @param intent The intent to check for deep links
     * @param callback Called with the result of deep link processing
     */
    fun checkForDeeplinks(intent: Intent, callback: (DeepLinkResult) -> Unit) {
        // A link in the intent data always takes precedence. Deferred links are checked only when
        // the data is null.
        intent.data?.let { uri ->
            callback(processDeepLink(uri))
            return
        }

        // If no deep link in intent, check for deferred deep links
        checkForDeferredDeepLinks(callback)
    }

    /**
     * Processes a URI as a deep link
     * @param uri The URI to process
     * @return A result indicating how the deep link should be handled
     */
    fun processDeepLink(uri: Uri?): DeepLinkResult {
        // A null URI is treated as "no link", not as an error.
        if (uri == null) return DeepLinkResult.NoAction

        // Check for X-Ray autologin first (highest priority)
        processXRayAutologin(uri)?.let { return it }

        // Process based on path segments
        return processPathBasedRouting(uri)
    }

    /**
     * Fetches deep link information from the Install Referrer API
     * @param callback Called with the result of deferred deep link processing
     */
    private fun fetchDeferredDeepLink(callback: (DeepLinkResult) -> Unit) {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Every response code maps to a result, so the callback runs exactly once per
                // completed setup.
                val result = when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.getInstallReferrer()
                            val referrerUrl = response?.installReferrer
                            processReferrerString(referrerUrl)
                        } catch (e: Exception) {
                            Timber.e("Error getting referrer details: ${e.message}")
                            DeepLinkResult.Error(e)
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Timber.e("Install referrer not supported on this device")
                        DeepLinkResult.NoAction
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Timber.e("Install referrer service unavailable")
                        DeepLinkResult.NoAction
                    }

                    else -> {
                        Timber.e("Unexpected response code: ${responseCode}")
                        DeepLinkResult.NoAction
                    }
                }

                // The connection is ended before the callback, so the callback never runs with an
                // open client.
                referrerClient.endConnection()
                callback(result)
            }

            // There is no retry here. A disconnect reports NoAction and leaves the retrieved flag
            // unchanged.
            override fun onInstallReferrerServiceDisconnected() {
                Timber.e("Install referrer service disconnected")
                referrerClient.endConnection()
                callback(DeepLinkResult.NoAction)
            }
        })
    }

    /**
     * Processes a referrer string and extracts deep link information
     * @param referrerString The install referrer string
     * @return A result indicating how the deep link should be handled
     */
    private fun processReferrerString(referrerString: String?): DeepLinkResult {
        // An empty referrer counts as retrieved, so the API is not queried on later launches.
        if (referrerString.isNullOrEmpty()) {
            appPreferences.setHasRetrievedDeferredDeeplink(true)
            return DeepLinkResult.NoAction
        }

        return try {
            // Decode URL from install referrer
            val decoded = URLDecoder.decode(referrerString, "UTF-8")

            if (decoded.contains(DeepLinkKeys.DEEP_LINK_KEY + "=")) {
                // A limit of 2 keeps any later "deep_link=" inside the link. Everything after the
                // key, including following "&" parameters, becomes part of the link.
                val parts = decoded.split(DeepLinkKeys.DEEP_LINK_KEY + "=", limit = 2)
                if (parts.size > 1) {
                    val deepLinkUrl = parts[1]

                    // Save the deep link and mark as retrieved
                    appPreferences.saveDeferredDeepLink(deepLinkUrl)
                    // The flag is set only when a link value is found. A referrer without the key
                    // leaves it false, so the API is asked again on the next launch.
                    appPreferences.setHasRetrievedDeferredDeeplink(true)

                    // Process the URL and return the result
                    processDeepLink(Uri.parse(deepLinkUrl))
                } else {
                    DeepLinkResult.NoAction
                }
            } else {
                DeepLinkResult.NoAction
            }
        } catch (e: Exception) {
            // Malformed percent escapes end up here. The retrieved flag stays unset.
            DeepLinkResult.Error(e)
        }
    }

    /**
     * Processes X-Ray autologin links
     * @param uri The URI to check
     * @return An XRayAutologin result if applicable, null otherwise
     */
    private fun processXRayAutologin(uri: Uri): DeepLinkResult? {
        // The value is null only when the parameter is absent. "autologin=" with an empty value
        // still triggers autologin.
        val loginHash = uri.getQueryParameter(DeepLinkKeys.QUERY_PARAM_XRAY_LOGIN)
        if (loginHash != null) {
            // The match is exact and case-sensitive. Any other value, or no role at all, gives
            // false.
            val isSupport = uri.getQueryParameter(DeepLinkKeys.QUERY_PARAM_SUPPORT)?.contentEquals("support") == true
            val environment = uri.getQueryParameter(DeepLinkKeys.QUERY_PARAM_ENV)
            val branch = uri.getQueryParameter(DeepLinkKeys.QUERY_PARAM_BRANCH)

            return DeepLinkResult.XRayAutologin(loginHash, isSupport, environment, branch)
        }
        return null
    }

    /**
     * Processes deep links based on their path
     * @param uri The URI to process
     * @return A result indicating how the deep link should be handled
     */
    private fun processPathBasedRouting(uri: Uri): DeepLinkResult {
        val deeplinkSlug = getDeeplinkSlug(uri)

        return when {
            // Reset and invite are checked before the standard routes, so a path containing both
            // kinds of segment goes here.
            deeplinkSlug.contains(DeepLinkKeys.LINK_RESET_PASSWORD) ->
                createResetPasswordIntent(uri, deeplinkSlug)

            deeplinkSlug.contains(DeepLinkKeys.LINK_ACCEPT_INVITE) ->
                createAcceptInviteIntent(uri, deeplinkSlug)

            else -> createStandardNavigationIntent(uri, deeplinkSlug)
        }
    }

    /**
     * Gets the deep link slug from a URI
     * @param uri The URI to extract the slug from
     * @return The URI path, or an empty string if the URI has no path
     */
    private fun getDeeplinkSlug(uri: Uri): String {
        // A URI with no path gives "", which matches no route and yields NoAction.
        return uri.path ?: ""
    }

    /**
     * Creates a reset password intent from a URI
     * @param uri The URI containing reset password parameters
     * @param deeplinkSlug The deep link slug
     * @return A result with the reset password intent
     */
    private fun createResetPasswordIntent(uri: Uri, deeplinkSlug: String): DeepLinkResult {
        try {
            // A missing token is passed on as an empty string, not rejected.
            val token = uri.getQueryParameter(DeepLinkKeys.QUERY_PARAM_PASSWORD_RESET_TOKEN) ?: ""
            val intent = ResetPasswordActivity.ResetPasswordIntent(
                application,
                "externalApp",
                "deepLink:${uri}"
            )
                .token(token)
                .build()

            analyticsDispatcher.trackAppOpenedDeeplink(GenericValues.DeepLinkValues.ResetPassword)
            // Assigning flags replaces any flags the builder set.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            // No sign-in is needed to reset a password.
            return DeepLinkResult.Success(intent, requiresAuth = false)
        } catch (e: Exception) {
            // The query holds the reset token, so only the path is logged
            Timber.e("Error creating reset password intent: ${uri.path}")
            return DeepLinkResult.Error(e)
        }
    }

    /**
     * Creates an accept invite intent from a URI
     * @param uri The URI containing invite parameters
     * @param deeplinkSlug The deep link slug
     * @return A result with the accept invite intent
     */
    private fun createAcceptInviteIntent(uri: Uri, deeplinkSlug: String): DeepLinkResult {
        try {
            val token = uri.getQueryParameter(DeepLinkKeys.QUERY_PARAM_AUTH_TOKEN) ?: ""
            // Any utm_source value, even an empty one, marks the invite as an SMS invite.
            val isFromSpecialUrlInvite = uri.getQueryParameter(DeepLinkKeys.QUERY_PARAM_INVITE_SOURCE) != null

            val intentBuilder = AcceptInviteActivity.IntentBuilder(application, token)
            if (isFromSpecialUrlInvite) {
                intentBuilder.isInviteFromSMS(true)
            }

            val intent = intentBuilder.build()
            // Invite links are tracked as NewPassword.
            analyticsDispatcher.trackAppOpenedDeeplink(GenericValues.DeepLinkValues.NewPassword)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            return DeepLinkResult.Success(intent, requiresAuth = false)
        } catch (e: Exception) {
            // The query holds the auth token, so only the path is logged
            Timber.e("Error creating accept invite intent: ${uri.path}")
            return DeepLinkResult.Error(e)
        }
    }

    /**
     * Creates a standard navigation intent from a URI
     * @param uri The URI to process
     * @param deeplinkSlug The deep link slug
     * @return A result with the appropriate navigation intent
     */
    private fun createStandardNavigationIntent(uri: Uri, deeplinkSlug: String): DeepLinkResult {
        try {
            var intent: Intent? = null
            var analyticsValue: GenericValues.DeepLinkValues? = null

            // The first matching branch wins. For example, "/scheduler/requests" opens the
            // scheduler, not requests.
            when {
                deeplinkSlug.contains(DeepLinkKeys.LINK_WORKCHAT_PREFERENCES) -> {
                    analyticsValue = GenericValues.DeepLinkValues.WorkchatPreferences
                    intent = Intent(application, HomeNavigationActivity::class.java)
                        .putExtra(LaunchKeys.NEEDS_BACK_STACK, true)

                }

                deeplinkSlug.contains(DeepLinkKeys.LINK_WORKPLACES_LIST) -> {
                    analyticsValue = GenericValues.DeepLinkValues.WorkplacesList
                    intent = Intent(application, WorkplacesActivity::class.java)

                }

                deeplinkSlug.contains(DeepLinkKeys.LINK_AVAILABILITY) -> {
                    analyticsValue = GenericValues.DeepLinkValues.Availability
                    intent = AvailabilityActivity.IntentBuilder(application).build()

                }

                deeplinkSlug.contains(DeepLinkKeys.LINK_EMPLOYEES) -> {
                    analyticsValue = GenericValues.DeepLinkValues.Employees
                    intent = Intent(application, EmployeeListActivity::class.java)

                }

                deeplinkSlug.contains(DeepLinkKeys.LINK_PAYROLL) -> {
                    analyticsValue = GenericValues.DeepLinkValues.Payroll
                    intent = PayrollListFragment.IntentBuilder(
                        application,
                        "externalApp",
                        "deepLink:${uri}"
                    ).build()

                }

                deeplinkSlug.contains(DeepLinkKeys.LINK_SCHEDULER) -> {
                    analyticsValue = GenericValues.DeepLinkValues.Scheduler
                    intent = SchedulerIntent(
                        application,
                        "externalApp",
                        "deepLink:${uri}",
                        SchedulerValues.SchedulerSourceValues.DeepLinkScheduler.value
                    ).build()

                }

                deeplinkSlug.contains(DeepLinkKeys.LINK_REQUESTS) -> {
                    analyticsValue = GenericValues.DeepLinkValues.Requests
                    intent = RequestsListFragment.RequestsListIntentBuilder(
                        application,
                        "externalApp",
                        "deepLink:${uri}"
                    ).build()

                }

                deeplinkSlug.contains(DeepLinkKeys.LINK_PROFILE) -> {
                    analyticsValue = GenericValues.DeepLinkValues.Profile
                    intent = Intent(application, ProfileSettingsActivity::class.java)
                        .putExtra(LaunchKeys.NEEDS_BACK_STACK, true)

                }

                deeplinkSlug.contains(DeepLinkKeys.LINK_MY_SCHEDULE) -> {
                    analyticsValue = GenericValues.DeepLinkValues.MySchedule
                    intent = SchedulerIntent(
                        application,
                        "externalApp",
                        "deepLink:${uri}",
                        SchedulerValues.SchedulerSourceValues.DeepLinkMySchedule.value
                    )
                        .showMyShifts()
                        .build()

                }

            }

            // Return NoAction if we couldn't create an intent
            if (intent == null) {
                // An unmatched path yields NoAction, and no analytics event is sent.
                return DeepLinkResult.NoAction
            }

            // Track analytics if applicable
            analyticsValue?.let { analyticsDispatcher.trackAppOpenedDeeplink(it) }

            // Set common flags
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            // Get the needsBackStack flag from the intent extras
            val needsBackStack = intent.getBooleanExtra(LaunchKeys.NEEDS_BACK_STACK, false)
            // All standard routes require a signed-in user.
            return DeepLinkResult.Success(intent, requiresAuth = true, needsBackStack = needsBackStack)
        } catch (e: Exception) {
            Timber.e("Error processing navigation deep link: ${uri}")
            return DeepLinkResult.Error(e)
        }
    }
}
