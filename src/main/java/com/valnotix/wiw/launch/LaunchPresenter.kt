/*
 * Decides where the app goes after launch and pushes that choice to the attached view as a
 * redirect or error state. determineRedirect is the entry point: it saves the intent and context,
 * applies any environment override, then asks DeepLinkRouter for a result. A deep link leads to a
 * direct redirect, to an X-Ray autologin (logout, wait for LogoutConcludedEvent, then log in
 * again), or to an error. With no deep link, the stored user ID decides between sending the user
 * home and loading the user, with a pending-registration lookup if that load fails. Coroutine work
 * runs in the inherited scope, while RxJava subscriptions are collected in disposables.
 */
package com.valnotix.wiw.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.valnotix.wiw.DebugBean
import com.valnotix.wiw.LogoutConcludedEvent
import com.valnotix.wiw.LogoutIntentService
import com.valnotix.wiw.MercuryDebugLoggingIntentService
import com.valnotix.wiw.SingleScheduleFilterSelectionWorker
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.DashboardValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.identity.IdentityRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.launch.DeepLinkResult.Error
import com.valnotix.wiw.launch.DeepLinkResult.NoAction
import com.valnotix.wiw.launch.DeepLinkResult.Success
import com.valnotix.wiw.launch.DeepLinkResult.XRayAutologin
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.login.AuthenticationResult.FailedLoginResult
import com.valnotix.wiw.login.AuthenticationResult.SuccessfulResult.SuccessfulAutoLoginResult
import com.valnotix.wiw.login.AuthenticationResult.SuccessfulResult.SuccessfulAutoLoginResult.MultipleWorkspaces
import com.valnotix.wiw.login.AuthenticationResult.SuccessfulResult.SuccessfulAutoLoginResult.NoWorkSpace
import com.valnotix.wiw.login.AuthenticationResult.SuccessfulResult.SuccessfulAutoLoginResult.SingleWorkspace
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.ActivityStackUtils
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.api.LoginApiMonolith
import com.cynovio.core.model.Account
import com.cynovio.core.model.LoginResponse
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.StagingBranchEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class LaunchPresenter(
    private val loginApiMonolith: LoginApiMonolith,
    private val authenticationController: AuthenticationController,
    private val usersRepository: UsersRepository,
    private val loginTokenRepository: LoginTokenRepository,
    private val identityRepository: IdentityRepository,
    private val appPreferences: AppPreferences,
    private val deepLinkRouter: DeepLinkRouter,
    private val application: CynoVioApplication,
    private val schedulerProviderV2: SchedulerProviderV2,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Set by determineRedirect and read later by maybeSetCurrentEnvironment, so determineRedirect
     * must run first or the lateinit access throws.
     */
    private lateinit var intent: Intent
    /**
     * Holds the logout-event listener and the pending-registration login request, so both
     * subscriptions are kept in one place.
     */
    private val disposables = CompositeDisposable()
    /**
     * Saved by determineRedirect; the back-stack deep-link path casts it to BaseAppCompatActivity,
     * so callers must pass an activity of that type.
     */
    private lateinit var context: Context

    /**
     * When a view reattaches, the last state is pushed to it again, such as a redirect or an
     * error. The initial loading state is skipped.
     */
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        }
    }

    /**
     * Determines where the app should route to after initial app launch
     *
     * @param intent If intent contains a deep link URI, this method will attempt to proceed based on that URI. Otherwise, this method will fall back to checking for persisted login data.
     */
    fun determineRedirect(intent: Intent, context: Context) {
        // Both are kept because callbacks and coroutines finishing later still need the intent and
        // the context.
        this.intent = intent
        this.context = context

        // cutover to rippling screen.
        if (appPreferences.isRipplingMigrationCutover()) {
            // This return comes before the environment override and the deep-link check, so
            // neither of them runs during the cutover.
            view?.render(RedirectState.RipplingRedirectState)
            return
        }

        // The extra is applied before deep links are routed, so an X-Ray link's own environment
        // can still override it afterwards.
        maybeSetCurrentEnvironment()

        // Any deferred deep link is cleared on every result, including NoAction and Error, so it
        // is handled at most once.
        deepLinkRouter.checkForDeeplinks(intent) { deepLinkResult ->
            appPreferences.clearDeferredDeepLink()

            if (deepLinkResult != NoAction) {
                handleDeepLink(deepLinkResult)
                return@checkForDeeplinks
            }

            // No deep link was supplied; proceed based on persisted data
            maybeFetchCurrentUserAndProceed()
        }
    }

    /**
     * NoAction is listed so the when covers every case; determineRedirect already sends NoAction
     * to maybeFetchCurrentUserAndProceed before this method is called.
     */
    private fun handleDeepLink(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult) {
            is Success -> handleDeepLinkSuccess(deepLinkResult)
            is XRayAutologin -> {
                // The environment is set before the logout starts, so the autologin call that
                // follows goes to the chosen environment.
                setEnvironmentFromXRayResult(deepLinkResult)
                logoutThenHandleAutologin(deepLinkResult.xrayLoginHash)
            }
            is Error -> {
                CrashlyticsLog.e(
                    "com.valnotix.wiw.launch.launchActivity",
                    "Failed processing deep link", deepLinkResult.throwable
                )
                view?.render(ViewState.ErrorState(deepLinkResult.throwable))
            }
            is NoAction -> maybeFetchCurrentUserAndProceed()
        }
    }

    /**
     * Certain parameters in the intent extra (like environment) can be set at any time.
     * So always try to set them (if they exist)
     */
    private fun maybeSetCurrentEnvironment() {
        // The match is case-insensitive. Any other present value, for example "dev", selects
        // production, and a missing extra leaves the environment unchanged.
        intent.getStringExtra("environment")?.let {
            when {
                it.equals("staging", true) ->
                    application.currentEnvironment = APIEnvironment.STAGING_ENVIRONMENT
                it.equals("acceptance", true) ->
                    application.currentEnvironment = APIEnvironment.ACCEPTANCE_ENVIRONMENT
                else ->
                    application.currentEnvironment = APIEnvironment.PRODUCTION_ENVIRONMENT
            }
        }
    }

    /**
     * Sets the current environment (and staging branch, if any) from an X-Ray autologin deep link.
     */
    private fun setEnvironmentFromXRayResult(xrayLoginResult: XRayAutologin) {
        // A null environment, or any value other than the two matched here, leaves the current
        // environment unchanged.
        xrayLoginResult.environment?.let {
            when {
                it.equals("staging", true) -> {
                    // TextUtils.isEmpty is true for null as well as for "", so the !! below is
                    // only reached with a non-empty branch. For example, branch "feature-x" gives
                    // StagingBranchEnvironment("feature-x").
                    val cynoVioEnvironment: APIEnvironment = if (TextUtils.isEmpty(xrayLoginResult.branch)) {
                        APIEnvironment.STAGING_ENVIRONMENT
                    } else {
                        StagingBranchEnvironment(xrayLoginResult.branch!!)
                    }
                    application.currentEnvironment = cynoVioEnvironment
                }
                it.equals("acceptance") ->
                    application.currentEnvironment = APIEnvironment.ACCEPTANCE_ENVIRONMENT
            }
        }
    }

    private fun handleDeepLinkSuccess(deepLinkSuccess: Success) {
        // A link that needs authentication but has no stored user ID (an ID of 0 or less) goes to
        // home rather than to the link's target.
        if (deepLinkSuccess.requiresAuth && !doesValidUserIDExist()) {
            view?.render(RedirectState.HomeRedirectState)
        } else if (deepLinkSuccess.needsBackStack) {
            // Opens the target with HomeNavigationActivity as its parent, so that going back
            // returns to home navigation.
            ActivityStackUtils.startActivityWithParent(
                context as BaseAppCompatActivity,
                HomeNavigationActivity::class.java,
                deepLinkSuccess.intent
            )
        }
        else {
            view?.render(RedirectState.DeeplinkRedirectState(deepLinkSuccess.intent))
        }
    }

    private fun logoutThenHandleAutologin(autologinHash: String) {
        // The logout runs as queued work, and the autologin only begins after the bus reports that
        // it has finished.
        LogoutIntentService.enqueueWork(application)

        // The Timber map only logs each bus event as it passes; take(1) ensures a single autologin
        // even if several logout events arrive.
        disposables.add(
            RxBus2.toObservable()
                .map { event ->
                    Timber.v("AUTOLOGIN EventBus Events $event")
                    event
                }
                .ofType(LogoutConcludedEvent::class.java)//listen for logout completion, in-turn start auto login flow.
                .take(1)// only the first logout completion event is handled, the rest are discarded.
                .subscribe { handleAutologin(autologinHash) }
        )
    }

    private fun handleAutologin(autologinHash: String) {
        // The autologin suspends inside the presenter scope; the result type decides which
        // redirect is rendered.
        scope.launch {
            when (
                val autoLoginResult =
                    authenticationController.autologin(autologinHash, application.appKey)
            ) {
                is SuccessfulAutoLoginResult -> {

                    // runBlocking waits for its inner launch, so this coroutine does not continue
                    // until the delay, the component refresh and the render are done.
                    runBlocking {
                        launch {
                            delay(250)// short delay before rebuilding the components and redirecting.
                            Injector.refreshComponents(application)// rebuild components after logout/login
                            when (autoLoginResult) {
                                is MultipleWorkspaces -> view?.render(RedirectState.WorkplacesRedirectState)
                                is SingleWorkspace -> view?.render(RedirectState.DashboardRedirectState)
                                is NoWorkSpace -> view?.render(RedirectState.JoinOrCreateWorkplaceRedirectState)
                            }
                        }
                    }
                }
                else -> {
                    // Any result that is not a successful autologin is treated as
                    // FailedLoginResult, and its error is rendered.
                    view?.render(ViewState.ErrorState((autoLoginResult as FailedLoginResult).error))
                }
            }
        }
    }

    private fun maybeFetchCurrentUserAndProceed() {
        // With no stored user ID, the user is sent home without a network call.
        if (!doesValidUserIDExist()) {
            handleNoCurrentUser()
            return
        }

        fetchAndProcessUser()
    }

    /**
     * A stored ID of 0 or below counts as no user.
     */
    private fun doesValidUserIDExist(): Boolean {
        // check for current user ID
        return appPreferences.currentUserId > 0
    }

    private fun handleNoCurrentUser() {
        // The meaning of the false argument is defined by CynoVioApplication.logout.
        application.logout(false)
        view?.render(RedirectState.HomeRedirectState)
    }

    private fun fetchAndProcessUser() {
        scope.launch {
            // Failures in the user fetch become a null result, so processLoadedUser only runs for
            // a user that loaded. A failure inside updateLDAttributes is swallowed there and does
            // not fail this block.
            runCatching {
                usersRepository.getUserById(appPreferences.currentUserId)
                    .also {
                        updateLDAttributes(it.id, it.accountId)
                    }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                handleUserFetchFailure(error)
            }
                .getOrNull()?.let { user -> processLoadedUser(user) }
        }
    }

    private fun processLoadedUser(cachedUser: User) {
        logUser(cachedUser, "userObservable (refreshed user)")

        // A loginId below 1, for example 0, is treated the same as a deleted user: the user is
        // logged out and sent home.
        if (cachedUser.isDeleted || cachedUser.loginId < 1) {
            logDeletedUser(cachedUser)
            application.logout()
            view?.render(RedirectState.HomeRedirectState)
            return
        }

        // The user is cached before the dashboard redirect, so screens opened after the redirect
        // can read the cached current user.
        usersRepository.cacheCurrentUser(cachedUser)

        //Otherwise we have a valid logged in user, continue app launch
        view?.render(RedirectState.DashboardRedirectState)
        // The schedule-selection work is only queued for a user who passed the deleted and loginId
        // checks.
        performSingleScheduleSelection()
    }

    private fun handleUserFetchFailure(error: Throwable) {
        LoggingUtils.logToTrace(
            "LaunchActivity.onCreate: api sent null/invalid user",
            null, null, null
        )

        // A stored, non-empty token means a login exists without a workspace user, so the
        // workspace choice is looked up from the server.
        if (hasToken()) {
            handlePendingRegistration()
        } else {
            view?.render(RedirectState.HomeRedirectState)
        }

        view?.render(ViewState.ErrorState(error))
    }

    /**
     * The identity data is discarded and failures other than cancellation are swallowed; a failed
     * call never blocks launch.
     */
    private suspend fun updateLDAttributes(userId: Long, accountId: Long) = runCatching {
        // The result is discarded; the call is made only for its side effects.
        identityRepository.getUserIdentityData(userId, accountId)
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * @return true if there is a token, false if not
     */
    private fun hasToken(): Boolean {
        return runCatching {
            // A missing token, a null coded string or an empty coded string all give false; any
            // exception is logged and also gives false.
            loginTokenRepository.getCurrentLoginToken()?.codedTokenString?.isNotEmpty() ?: false
        }.onFailure {
            Timber.e(it,"No login token.")
        }.getOrDefault(false)
    }

    private fun handlePendingRegistration() {
        LoggingUtils.logToTrace(
            "LaunchActivity.handlePendingRegistration: enter",
            null, null, null
        )

        // The request runs asynchronously, so the "finished" trace below is logged once the
        // subscription starts, not once the response arrives.
        disposables.add(
            loginApiMonolith.getLogin()
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(
                    { loginResponse: LoginResponse? ->
                        if (loginResponse!!.allUsers.isEmpty()) {
                            view?.render(RedirectState.JoinOrCreateWorkplaceRedirectState)
                        } else {
                            logUserAndAccountForPendingRegistration(loginResponse)
                            view?.render(RedirectState.WorkplacesRedirectState)
                        }
                    },
                    { throwable: Throwable -> view?.render(ViewState.ErrorState(throwable)) }
                )
        )

        LoggingUtils.logToTrace(
            "LaunchActivity.handlePendingRegistration: finished",
            null, null, null
        )
    }

    private fun performSingleScheduleSelection() {
        // A unique name with REPLACE means a new launch cancels any pending selection work and
        // queues the new request in its place.
        val workManager = WorkManager.getInstance(application)
        val request = OneTimeWorkRequest.Builder(SingleScheduleFilterSelectionWorker::class.java)
            .build()
        workManager.enqueueUniqueWork(
            "SingleScheduleSelection",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    private fun logUser(user: User, source: String) {
        LoggingUtils.logToTrace(
            "LaunchActivity.logUser: logging user; source=$source",
            user,
            null,
            null
        )
    }

    private fun logAccount(account: Account?, source: String) {
        LoggingUtils.logToTrace(
            "LaunchActivity.logAccount: logging account; source=$source",
            null,
            account,
            null
        )
    }

    private fun logUserAndAccountForPendingRegistration(loginResponse: LoginResponse?) {
        // Nothing is logged when the response has no user; the account is logged only alongside a
        // user.
        val optionalUser = loginResponse!!.user
        optionalUser?.let { valid ->
            logUser(valid, "handlePendingRegistration")
            logAccount(loginResponse.account, "handlePendingRegistration")
        }
    }

    private fun logDeletedUser(user: User) {
        LoggingUtils.logToTrace(
            "LaunchActivity.onCreate: deleted user attempted app launch; calling logout and sending to login screen",
            user,
            null,
            null
        )
        // The Throwable is never thrown; it only carries the message to the debug logging service
        // under the API_401_ERRORS category.
        val throwMeAway =
            Throwable("LaunchActivity.onCreate: deleted user attempted app launch; calling logout and sending to login screen")
        MercuryDebugLoggingIntentService.enqueueWork(
            application,
            throwMeAway,
            DebugBean.API_401_ERRORS
        )
    }

    /**
     * Records the dashboard view with AppLaunch as its source. Nothing in this presenter calls it.
     */
    fun trackDashboardShown() {
        analyticsDispatcher.trackDashboardShown(DashboardValues.DashboardTabSourceValues.AppLaunch)
    }
}
