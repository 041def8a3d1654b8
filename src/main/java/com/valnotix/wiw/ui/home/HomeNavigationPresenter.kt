/*
 * Drives the home screen's tab bar state. On attach it loads the open request count and, for the
 * non-Stream chat, streams the unread chat count, rendering both together as a
 * HomeNavigationDataState; it also forwards network loss to the view. Callers set
 * currentNavDestination, from which it decides bar visibility, whether chat is showing and which
 * tab to remember, and it maps TargetTab values to menu ids. A push notification intent becomes a
 * LaunchIntentState that opens NotificationHandlerActivity for the object it names.
 */
package com.valnotix.wiw.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.R
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.properties.PermissionsValues
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.fcm.NotificationHandlerActivity
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.launchdarkly.LDClientFactory
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.util.NetworkStatusRepository
import com.valnotix.wiw.util.NetworkStatusState
import com.valnotix.wiw.util.UriUtils
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.valnotix.wiw.util.analytics.PushNotificationEvent
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.workchat.ChannelListFragment
import com.valnotix.wiw.workchat.StreamChatManager
import com.valnotix.wiw.workchat.UnreadCountRepository
import com.cynovio.core.model.Account
import com.cynovio.core.model.Request
import com.cynovio.core.model.Swap
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Presenter of the home screen's bottom tabs: badge counts, tab ids, push redirects, and the tab
 * and navigation state kept across recreation (the module retains this presenter).
 */
@Suppress("UNUSED_PARAMETER")
class HomeNavigationPresenter(
    private val preferences: AppPreferences,
    private val application: CynoVioApplication,
    private val analyticsLogger: AnalyticsLogger,
    private val featureRouter: FeatureRouter,
    private val currentUserProvider: CurrentUserProvider,
    account: Account,
    apiEnvironment: APIEnvironment,
    private val requestsRepository: RequestsRepository,
    private val unreadCountRepository: UnreadCountRepository,
    private val networkStatusRepository: NetworkStatusRepository,
    ldClient: LDClientFactory,
    private val analyticsDispatcher: AnalyticsDispatcher,
    contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    companion object {
        /**
         * Kept in the companion, so it is shared by every presenter instance and lasts as long as
         * the process; that is the session the accessors below refer to.
         */
        private var hasShownPermissionDialog = false
    }

    var currentNavDestination: NavDestination? = null
    /**
     * Starts on the dashboard tab and changes only through saveSelectedTab.
     */
    var selectedTab: Int = R.id.dashboardFragment
        private set
    var navState: Bundle? = null
        private set
    var fragmentArgs: Bundle? = null
        private set

    /**
     * Held per instance, so maybeUpdateLaunchStatus counts at most one launch for each presenter,
     * even if the same intent arrives again.
     */
    private var launchCounted = false
    private var unreadCount = 0
    private var requestCount = 0

    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        scope.launch {
            // A failed load is logged and treated as 0 requests, so the counts still render.
            requestCount = runCatching { requestsRepository.getRequestCount() }
                .onFailure { Timber.e(it, "Error loading request count") }.getOrDefault(0)
            renderCounts()
            // Only the non-Stream chat uses this repository. collect suspends until the flow ends,
            // which is why it comes last in this coroutine.
            if (featureRouter.isWorkchatEnabled() && !featureRouter.isStreamWorkChatEnabled()) {
                unreadCountRepository.unreadCount().collect { unreadCount = it; renderCounts() }
            }
        }
        scope.launch {
            // Only a lost connection reaches the view; other network states emit nothing here.
            networkStatusRepository.state.filter { it == NetworkStatusState.NetworkStatusLost }
                .collect { this@HomeNavigationPresenter.view?.render(NetworkStateChangedState) }
        }
    }

    /**
     * Both counts are sent together, so an update to one re-renders the other with its last value:
     * an unread count of 5 with 2 known requests renders (5, 2).
     */
    private fun renderCounts() = updateState(HomeNavigationDataState(unreadCount, requestCount))

    fun observeStreamUnreadCount() {
        // For the Stream chat: once the client is available, the unread total comes from its
        // current user, or 0 when there is no current user.
        StreamChatManager().getChatClient({ client ->
            unreadCount = client.getCurrentUser()?.totalUnreadCount ?: 0
            renderCounts()
        })
    }

    /**
     * Counts an app launch once, when the home screen was opened by LaunchActivity.
     */
    fun maybeUpdateLaunchStatus(intent: Intent) {
        // Counts only when the referrer extra equals LaunchActivity's simple class name and no
        // launch has been counted on this presenter yet; any other referrer, or none, leaves the
        // count unchanged.
        if (!launchCounted && intent.getStringExtra(DashboardFragment.EXTRA_REFERRER) == LaunchActivity::class.java.simpleName) {
            launchCounted = true
            preferences.incrementLaunchCount()
        }
    }

    /**
     * A push notification's intent (type, id, event id) opens the request, swap or shift it names;
     * its extras are then removed so it is handled once.
     */
    fun maybeHandleIntentRedirect(intent: Intent) {
        // Without a type extra, nothing is logged or removed. Otherwise the open event is logged
        // and all three extras are removed before the type and id are checked, so an unknown type
        // or a missing id still consumes the notification.
        val type = intent.getStringExtra("type") ?: return
        // A missing id reads as 0, which the id check below rejects.
        val id = intent.getLongExtra("id", 0)
        analyticsLogger.logPushNotificationEvent(intent.getStringExtra("event_id"), PushNotificationEvent.OPENED, type)
        intent.removeExtra("type")
        intent.removeExtra("id")
        intent.removeExtra("event_id")
        // Matched after lowercasing, so "Request" and "REQUEST" both open a request; "shift" and
        // "openshift" share the shift model.
        val modelClass = when (type.lowercase()) {
            "request" -> Request::class.java
            "swap" -> Swap::class.java
            "shift", "openshift" -> ShiftViewModel::class.java
            else -> return
        }
        if (id <= 0) return
        // The data URI is built from the model class and the id, for example Swap with id 42, and
        // the original type and the refresh flag travel with it to the handler activity.
        val objectIntent = Intent(application, NotificationHandlerActivity::class.java)
            .setData(UriUtils.buildUri(modelClass, id))
            .putExtra("type", type)
            .putExtra(NotificationHandlerActivity.ACTION_REFRESH_KEY, true)
        view?.render(LaunchIntentState(objectIntent))
    }

    /**
     * Returns false when there is no current user.
     */
    fun shouldShowAttendance(): Boolean =
        currentUserProvider.getCurrentUser()?.let { featureRouter.isAttendanceVisibleToUser(it) } ?: false

    fun shouldShowWorkchatWelcomeDialog(): Boolean =
        featureRouter.isWorkchatEnabled() && preferences.shouldShowWorkChatWelcomeDialog()

    /**
     * Comparing with true turns a missing user, acknowledgement or flag into false.
     */
    fun tosAcknowledgementRequired(): Boolean =
        currentUserProvider.getCurrentUser()?.tosAcknowledgement?.acknowledgementRequired == true

    fun menuIdForTarget(targetTab: TargetTab): Int = when (targetTab) {
        TargetTab.DASHBOARD -> R.id.dashboardFragment
        TargetTab.SCHEDULER -> R.id.schedulerFragment
        // A non-supervisor with paystubs enabled lands on hours and pay instead of attendance;
        // with no current user it falls back to attendance.
        TargetTab.ATTENDANCE -> {
            val user = currentUserProvider.getCurrentUser()
            if (user != null && !user.canSupervise() && featureRouter.isPaystubsEnabled(user)) {
                R.id.hoursAndPayFragment
            } else {
                R.id.attendanceFragment
            }
        }
        TargetTab.REQUESTS -> R.id.requestsListFragment
        // Points at the chat graph that the Stream flag selects, the same two graphs isInWorkchat
        // checks.
        TargetTab.WORKCHAT -> if (featureRouter.isStreamWorkChatEnabled()) R.id.streamWorkchatGraph else R.id.workchatGraph
        TargetTab.MORE -> R.id.moreNavigationFragment
    }

    fun isIdInMenu(id: Int, menu: Menu): Boolean = menu.findItem(id) != null

    /**
     * The bar shows on the tabs' own screens: a menu destination or the start of a tab's graph.
     */
    fun isBottomMenuVisible(menu: Menu): Boolean {
        // With no destination known yet, the bar shows. Otherwise it shows when the destination is
        // itself a menu item, or is the start destination of a graph that is a menu item, such as
        // the first screen inside a chat graph.
        val destination = currentNavDestination ?: return true
        val parent = destination.parent
        return isIdInMenu(destination.id, menu) ||
            (parent != null && parent.startDestinationId == destination.id && isIdInMenu(parent.id, menu))
    }

    fun isInWorkchat(): Boolean =
        currentNavDestination?.parent?.id.let { it == R.id.workchatGraph || it == R.id.streamWorkchatGraph }

    fun isOnChannelList(): Boolean =
        (currentNavDestination as? FragmentNavigator.Destination)?.className == ChannelListFragment::class.java.name

    fun saveSelectedTab() {
        val destination = currentNavDestination ?: return
        val parent = destination.parent
        // A destination inside a nested graph saves the graph's id, while one placed directly in
        // the root graph saves its own id. For example, a chat screen in workchatGraph under the
        // root saves workchatGraph, the tab's menu id.
        selectedTab = if (parent != null && parent.parent != null) parent.id else destination.id
    }

    /**
     * Stored as given, null included, for later reads through navState, whose setter is private to
     * this class.
     */
    fun saveNavState(state: Bundle?) {
        navState = state
    }

    fun saveFragmentArgs(args: Bundle?) {
        fragmentArgs = args
    }

    fun hasShownPermissionDialogThisSession(): Boolean = hasShownPermissionDialog

    fun saveHasShownPermissionDialogThisSession() {
        hasShownPermissionDialog = true
    }

    fun trackShowPushNotificationPermissionPrimer() =
        analyticsDispatcher.trackShowPushNotificationsPrimer(PermissionsValues.PushNotificationPermissionSource.Dashboard)
}
