/*
 * Drives the "more" menu: on first attach it builds a MoreNavigationDataState from the current
 * user, account and visibility settings, and, when attendance is visible to the user, polls the
 * request count every 15 minutes into that state's badge. Its other methods build intents for
 * support emails and for ticket, tutorial and help center pages, picked by API environment, and
 * pass menu clicks on to analytics. refreshAccount compares feature flags before and after an
 * account refresh and emits AccountRefreshedViewState only when they differ. Poll results only
 * apply once a data state exists, since each count is copied onto the current one.
 */
package com.valnotix.wiw.navigation.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.FreePlanValues
import com.valnotix.wiw.analytics.values.GenericValues
import com.valnotix.wiw.analytics.values.PositionValues
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.ui.base.WebViewActivity
import com.valnotix.wiw.ui.paygates.Feature
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.ProductionEnvironment
import com.cynovio.core.pref.CynoVioAPIEndpoint
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.coroutineContext

class MoreNavigationPresenter(
    private var currentUser: User,
    private val account: Account,
    private val requestsRepository: RequestsRepository,
    private val accountsRepository: AccountsRepository,
    private val featureRouter: FeatureRouter,
    val application: CynoVioApplication,
    private val visibilityAccess: MoreNavigationVisibilityAccess,
    private val apiEnvironment: APIEnvironment,
    private val apiEndpoint: CynoVioAPIEndpoint,
    private val analyticsDispatcher: AnalyticsDispatcher,
    internal val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * The running request-count poll, kept so that re-registering cancels it first; it stays null
     * when attendance is hidden from the user.
     */
    private var requestCountJob: Job? = null

    /**
     * A state other than the initial loading one means setup already ran (e.g. the view is
     * re-attached), so it is re-emitted as is. Running setup again would restart the
     * request-count poll.
     */
    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)

        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            setup()
        }
    }

    /**
     * Builds the menu state from the current user and account; users who can supervise get the
     * "users" label, everyone else gets "coworkers". The fresh state gets no badge count from
     * here, but the restarted poll emits at once and copies its count onto whichever data state is
     * current then.
     */
    private fun setup() {
        val userFullName = currentUser.fullName
        val accountName = account.company
        val userMenuStringId = if (currentUser.canSupervise()) {
            R.string.drawer_item_users
        } else {
            R.string.drawer_item_coworkers
        }
        val userMenuText = application.getString(userMenuStringId)

        registerForRequestCountUpdates()

        updateState(
            MoreNavigationDataState(
                userFullName,
                accountName,
                userMenuText,
                visibilityAccess.computeVisibilitySettings()
            )
        )
    }

    private fun registerForRequestCountUpdates() {
        // Cancelling first keeps repeated setup calls, such as from profileUpdated, from leaving
        // two pollers running.
        requestCountJob?.cancel()
        requestCountJob = null
        if (!featureRouter.isAttendanceVisibleToUser(currentUser)) {
            return
        }

        // 15 minutes is 900,000 ms between fetches.
        val intervalMs = TimeUnit.MINUTES.toMillis(15)

        // A cold flow that fetches first and then waits, so the first count arrives without delay;
        // the loop ends when the collecting coroutine is cancelled.
        val requestPolling = flow {
            while (coroutineContext.isActive) {
                emit(requestsRepository.getRequestCount())
                delay(intervalMs)
            }
        }

        // Push each polled request count into the view state on the main thread
        requestCountJob = scope.launch {
            // collectLatest cancels the handling of a count if a newer one arrives before it
            // finishes.
            requestPolling.collectLatest { requestCount ->
                val currentState = state
                // If the state is not a MoreNavigationDataState, for example still loading or
                // AccountRefreshedViewState, the cast yields null and this count is dropped until
                // the next poll.
                val newState = (currentState as? MoreNavigationDataState)?.copy(
                    requestsBadgeCount = requestCount
                )
                // State updates are switched to the main context, while the polling itself runs on
                // the scope's own context.
                withContext(contextProvider.main) {
                    newState?.let {
                        updateState(it)
                    }
                }
            }
        }
    }

    /**
     * Rerunning setup refreshes the name, user label and visibility, and restarts the poll,
     * because attendance visibility is checked against the new user.
     */
    fun profileUpdated(currentUser: User) {
        this.currentUser = currentUser
        setup()
    }

    /**
     * The subject template is filled with the app-name prefix, and the body carries the user's
     * email, a fixed version string and the Android release.
     */
    fun reportBugIntent(context: Context): Intent {

        val subject = String.format(
            context.resources.getString(
                R.string.support_bug_subject
            ),
            getSupportEmailSubjectPrefix(context)
        )
        val email = context.resources.getString(R.string.support_bug_email)

        return sendEmailIntent(context, email, subject, getSupportEmailBody(context))
    }

    /**
     * Same as reportBugIntent but with the suggestion address and subject template.
     */
    fun suggestImprovementIntent(context: Context): Intent {

        val subject = String.format(
            context.resources.getString(
                R.string.support_suggestion_subject
            ),
            getSupportEmailSubjectPrefix(context)
        )
        val email = context.resources.getString(R.string.support_suggestion_email)

        return sendEmailIntent(context, email, subject, getSupportEmailBody(context))
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the targets to apps that handle mailto, and the
     * result is wrapped in a chooser titled with the send_email string.
     */
    private fun sendEmailIntent(
        context: Context,
        aToAddress: String,
        aSubject: String,
        aMessage: String
    ): Intent {
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", aToAddress, null)
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, aSubject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, aMessage)

        return Intent.createChooser(
            emailIntent, context.resources.getString(
                R.string.send_email
            )
        )
    }

    /**
     * Formats support_subject_prefix with the short app name; both support subjects embed this
     * result.
     */
    private fun getSupportEmailSubjectPrefix(context: Context): String {
        return String.format(
            context.resources.getString(R.string.support_subject_prefix),
            context.resources.getString(R.string.short_app_name)
        )
    }

    /**
     * Format arguments go in this order: user email, the fixed string literal, then
     * Build.VERSION.RELEASE, so the body template must expect three values.
     */
    private fun getSupportEmailBody(context: Context): String {

        return String.format(
            context.resources.getString(R.string.support_email_body),
            currentUser.email, "14.4-1752", Build.VERSION.RELEASE
        )
    }

    /**
     * The production URL is used only when apiEnvironment is a ProductionEnvironment; any other
     * environment gets the staging URL.
     */
    fun submitTicketIntent() = Intent(Intent.ACTION_VIEW).apply {
        data = when (apiEnvironment) {
            is ProductionEnvironment -> Uri.parse(MoreNavigationKeys.SUBMIT_TICKET_URL_PRODUCTION)
            else -> Uri.parse(MoreNavigationKeys.SUBMIT_TICKET_URL_STAGING)
        }
    }

    /**
     * Uses the same environment check as submitTicketIntent, with the tutorial URLs.
     */
    fun videoTutorialIntent() = Intent(Intent.ACTION_VIEW).apply {
        data = when (apiEnvironment) {
            is ProductionEnvironment -> Uri.parse(MoreNavigationKeys.VIDEO_TUTORIAL_URL_PRODUCTION)
            else -> Uri.parse(MoreNavigationKeys.VIDEO_TUTORIAL_URL_STAGING)
        }
    }

    /**
     * Maps the role to a help-center audience, for example MANAGER appends
     * ht_kb_applies_to=managers; any role not listed falls to "employees". The page opens in
     * WebViewActivity inside the app, not in an external browser.
     */
    fun helpCenterIntent(context: Context): Intent {
        val helpCenterRole = currentUser.role.let { role ->
            when (role) {
                User.Role.ADMIN -> "account-holders"
                User.Role.MANAGER -> "managers"
                User.Role.SUPERVISOR -> "supervisors"
                else -> "employees"
            }
        }
        val uri = Uri.parse(getHelpCenterUrl())
            .buildUpon()
            .appendQueryParameter("ht_kb_applies_to", helpCenterRole)
            .build()
        val title = context.getString(R.string.help_center)
        return WebViewActivity.newIntent(context, title, uri)
    }

    private fun getHelpCenterUrl(): String {
        // Chooses production by equality with APIEnvironment.PRODUCTION_ENVIRONMENT; any other
        // value selects the staging base URL.
        return if (apiEnvironment == APIEnvironment.PRODUCTION_ENVIRONMENT) {
            MoreNavigationKeys.HELP_CENTER_BASE_URL_PRODUCTION
        } else {
            MoreNavigationKeys.HELP_CENTER_BASE_URL_STAGING
        }
    }

    /**
     * True only when paystubs are enabled for the user and the user can supervise.
     */
    fun shouldShowHoursAndPay() =
        featureRouter.isPaystubsEnabled(currentUser) && currentUser.canSupervise()

    fun getDomain() = apiEndpoint.getDomain()

    fun trackWorkChatClicked(context: Context) {
        analyticsDispatcher.trackViewedSplashPage(
            FreePlanValues.ViewedSplashPageValues.WorkChat,
            context
        )
    }

    fun trackAttendanceClicked(context: Context) {
        analyticsDispatcher.trackViewedSplashPage(
            FreePlanValues.ViewedSplashPageValues.Attendance,
            context
        )
    }

    fun trackPayrollClicked(context: Context) {
        analyticsDispatcher.trackViewedSplashPage(
            FreePlanValues.ViewedSplashPageValues.Payroll,
            context
        )
    }

    /**
     * Translates the paygated feature into its analytics value; the when has no else, so a new
     * Feature value will not compile until a branch is added here.
     */
    fun trackWPOUpsellClicked(
        context: Context,
        feature: Feature
    ) {
        val feature = when (feature) {
            Feature.TAGS -> FreePlanValues.ViewedPayGateValues.Tags
            Feature.SCHEDULES -> FreePlanValues.ViewedPayGateValues.Schedules
            Feature.JOB_SITES -> FreePlanValues.ViewedPayGateValues.JobSites
            Feature.TASK_LISTS -> FreePlanValues.ViewedPayGateValues.TaskLists
            Feature.DOCUMENTS -> FreePlanValues.ViewedPayGateValues.Documents
        }

        analyticsDispatcher.trackViewedPayGate(feature, context)
    }

    fun trackHelpCenterClicked() {
        analyticsDispatcher.trackHelpCenterClicked(
            GenericValues.HelpCenterSourceValues.MoreMenu,
        )
    }

    fun trackSubmitTicketClicked() {
        analyticsDispatcher.trackSubmitTicketClicked(
            GenericValues.SubmitTicketSourceValues.MoreMenu,
        )
    }

    fun trackTutorialClicked() {
        analyticsDispatcher.trackTutorialClicked(
            GenericValues.TutorialSourceValues.MoreMenu,
        )
    }

    /**
     * Takes a snapshot of the feature flags, refreshes the account, takes a second snapshot and
     * compares the two with !=. Any exception from the refresh or the flag reads is caught by
     * runCatching, and then no state is emitted.
     */
    fun refreshAccount() {
        scope.launch {
            runCatching {
                val initialFeatureRouterState = MoreFeaturesState(
                    workchatEnabled = featureRouter.isWorkchatEnabled(),
                    attendanceEnabled = featureRouter.hasAttendanceSettingChanged(),
                    paystubsEnabled = featureRouter.isPayrollCheckEnabled()
                )

                // await suspends until the Rx refresh finishes, so the second snapshot reads flags
                // from the refreshed account.
                accountsRepository.refreshCurrentAccount().await()

                val currentFeatureRouterState = MoreFeaturesState(
                    workchatEnabled = featureRouter.isWorkchatEnabled(),
                    attendanceEnabled = featureRouter.hasAttendanceSettingChanged(),
                    paystubsEnabled = featureRouter.isPayrollCheckEnabled()
                )

                initialFeatureRouterState != currentFeatureRouterState

            }.onSuccess { isFeatureStateChanged ->
                if (isFeatureStateChanged) {
                    // Emitted only when a flag changed, so the view can rebuild its menu; it also
                    // replaces the data state, which makes later poll counts drop until setup runs
                    // again.
                    updateState(AccountRefreshedViewState)
                }
            }
        }
    }

    /**
     * Reports the position list as shown from the More tab source.
     */
    fun trackPositionListShown() {
        analyticsDispatcher.trackPositionListShown(PositionValues.PositionListSourceValues.MainTabMore)
    }
}
