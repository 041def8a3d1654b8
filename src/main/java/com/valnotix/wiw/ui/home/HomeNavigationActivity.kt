/*
 * Hosts the bottom-navigation shell for the dashboard, scheduling, attendance, workchat, requests
 * and More screens. A NavHostFragment supplies the NavController, and the bottom bar is rebuilt
 * from feature flags and the user's rights. A destination listener then keeps bar visibility, the
 * start-conversation button and chat notification muting in step with the current screen. Intents
 * from the companion factory or IntentBuilder carry a target tab extra, which setupTargetting and
 * onNewIntent turn into a tab switch. HomeNavigationPresenter holds the selected tab, saved nav
 * state, fragment args and current destination, and sends ViewState objects back through render.
 * onCreate must inject before attaching the presenter or building the menu, because both read
 * injected fields.
 */
package com.valnotix.wiw.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.announcement.AnnouncementDisplayManager
import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.ChatNotificationManager
import com.valnotix.wiw.chat.TwilioEvent
import com.valnotix.wiw.chat.WorkChatLifecycleOwner
import com.valnotix.wiw.databinding.ActivityHomeNavigationBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.guidedsetup.GuidedScheduleSetupActivity
import com.valnotix.wiw.guidedsetup.ShowGuidedScheduleCreateShiftTooltipEvent
import com.valnotix.wiw.guidedsetup.ShowGuidedScheduleManageTeamMoreNavUserTooltipEvent
import com.valnotix.wiw.guidedsetup.ShowGuidedSchedulePublishShiftTooltipEvent
import com.valnotix.wiw.launch.NewTermsOfServiceDialogFragment
import com.valnotix.wiw.navigation.more.MoreNavigationFragment
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity
import com.valnotix.wiw.permissions.AskPermissionDialogFragment
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.scheduler.schedule.SchedulerFragment
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.ui.dashboard.DashboardKeys
import com.valnotix.wiw.ui.dashboard.DashboardFragmentListener
import com.valnotix.wiw.util.IntentBuilder as BaseIntentBuilder
import com.valnotix.wiw.util.analytics.ChatLaunchSource
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.workchat.ChannelDetailFragment
import com.valnotix.wiw.workchat.ChannelListFragmentDirections
import com.valnotix.wiw.workchat.OpenFragmentState
import com.valnotix.wiw.workchat.StreamNewConversationClickedEvent
import com.valnotix.wiw.workchat.WorkchatActivityPresenter
import com.valnotix.wiw.workchat.startAnimation
import com.cynovio.core.model.Account
import com.cynovio.core.model.AnnouncementScope
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.twilio.conversations.ConversationsClient
import io.sentry.android.navigation.SentryNavigationListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Main container [AppCompatActivity] for the home, schedule,
 * hours, paystubs and more modules.
 */
class HomeNavigationActivity :
    BaseAppCompatActivity(), RenderableView, DashboardFragmentListener {

    companion object {
        /**
         * Create a new intent for starting a [HomeNavigationActivity].
         *
         *
         * @param context - the [Context] to use for creating the [Intent].
         * @return [Intent]
         */
        @JvmStatic
        fun newIntent(context: Context, targetTab: TargetTab = TargetTab.DASHBOARD): Intent =
            Intent(context, HomeNavigationActivity::class.java).apply {
                // The referrer is the simple class name of the calling context. For example, a
                // caller activity named LaunchActivity stores "LaunchActivity".
                putExtra(DashboardFragment.EXTRA_REFERRER, context.javaClass.simpleName)
                // TargetTab travels as a Serializable extra. setupTargetting and onNewIntent read
                // it back with this exact key string.
                putExtra("com.valnotix.wiw.homenavigation.TARGET_TAB", targetTab)
            }

        /**
         * Logtag
         */
        val LOGTAG = HomeNavigationActivity::class.java.simpleName

        const val REQUEST_CHECK_SETTINGS = 0

        const val TRIGGER_REFRESH_REQUEST_CODE = 1
    }

    /**
     * Custom IntentBuilder for creating [Intent]s to start
     * [HomeNavigationActivity].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open class IntentBuilder(context: Context, screen: String) :
        BaseIntentBuilder<HomeNavigationActivity>(context, HomeNavigationActivity::class.java, "com.valnotix.wiw.homenavigation", screen) {
        /**
         * Sets the target tab that the user should land on.
         * @return the [IntentBuilder] to allow for chaining.
         */
        fun setTargetTab(targetTab: TargetTab): IntentBuilder {
            // Uses the same key as newIntent, so builder-made and factory-made intents are
            // targeted the same way.
            intent.putExtra("com.valnotix.wiw.homenavigation.TARGET_TAB", targetTab)
            return this
        }

        /**
         * [IntentBuilder] used to specify the extra parameters required to open
         * our workchat modules.
         */
        class WorkChatBuilder(context: Context, chatLaunchSource: ChatLaunchSource) : IntentBuilder(context, chatLaunchSource.name) {
            /**
             * Every WorkChatBuilder presets the referrer and the WORKCHAT tab, so callers only add
             * channel details. The screen name given to the base builder is the enum name of
             * chatLaunchSource.
             */
            init {
                intent.putExtra(DashboardFragment.EXTRA_REFERRER, context.javaClass.simpleName)
                intent.putExtra("com.valnotix.wiw.homenavigation.TARGET_TAB", TargetTab.WORKCHAT)
            }

            /**
             * Sets the [com.twilio.conversations.Conversation.getSid] that we want to open up in
             * workchat.
             * @return the [WorkChatBuilder] to allow for chaining.
             */
            fun setChannelSid(sid: String): WorkChatBuilder {
                // Reaches workchat through the intent extras, which onCreate passes to
                // workchatPresenter.attachView when there is no saved state.
                intent.putExtra("com.valnotix.wiw.workchat.host.conversationSid", sid)
                return this
            }

            /**
             * Adds the necessary parameter to open up the workplace [com.twilio.conversations.Conversation]
             * once workchat opens up.
             * @param redirect - true if we should tell workchat to open the workplace conversation
             * @return the [WorkChatBuilder] to allow for chaining.
             */
            fun openWorkplaceChannel(redirect: Boolean): WorkChatBuilder {
                // Like the channel sid, this flag is read from the extras handed to
                // workchatPresenter.attachView on a fresh launch.
                intent.putExtra("com.valnotix.wiw.workchat.host.workplaceChannel", redirect)
                return this
            }
        }
    }

    @Inject lateinit var accountsRepository: AccountsRepository

    @Inject lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject lateinit var preferences: AppPreferences

    @Inject lateinit var workChatLifecycleOwner: WorkChatLifecycleOwner

    @Inject lateinit var workchatPresenter: WorkchatActivityPresenter


    @Inject lateinit var announcementDisplayManager: AnnouncementDisplayManager

    @Inject lateinit var presenter: HomeNavigationPresenter

    @Inject lateinit var chatNotificationManager: ChatNotificationManager

    @Inject lateinit var contextProvider: CoroutineContextProvider

    @Inject lateinit var featureRouter: FeatureRouter

    @Inject lateinit var apiEnvironment: APIEnvironment

    /**
     * Injected from the user component. canSupervise on it chooses the supervisor labels for the
     * scheduler and attendance tabs.
     */
    @Inject lateinit var currentUser: User

    /**
     * Read by isCreateChannelVisible and passed to analytics. refreshAccount recreates the
     * activity rather than updating this field in place.
     */
    @Inject lateinit var account: Account

    /**
     * Inflated in onCreate before any view access. The lazy snackbars below also read it, so they
     * must not be touched earlier.
     */
    lateinit var binding: ActivityHomeNavigationBinding

    /**
     * Taken from the NavHostFragment in onCreate. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Replaced by the extras of each new intent. It is stored in the presenter on save and copied
     * back in setupTargetting when restoring.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var fragmentArgs: Bundle? = null

    /**
     * Stays true for 3 seconds after the first back press at the root, during which a second press
     * finishes the activity.
     */
    private var exitOnBackPressed: Boolean = false

    /**
     * Set by the clock-in sheet callbacks. While it is true, determineBottomNavVisibility keeps
     * the bar hidden whatever the presenter says.
     */
    private var isClockInSheetExpanded: Boolean = false
    /**
     * Set when a workchat announcement is shown, and cleared by the next destination change, which
     * re-checks the workchat tab.
     */
    private var isShowingWCAnnouncement = false
    /**
     * Set by showManageTeamTooltip and consumed the first time the More destination appears.
     */
    private var manageTeamTooltipShown: Boolean = false

    /**
     * Attached in onResume and removed in onPause, so navigation breadcrumbs and tracing are
     * recorded only while the activity is in the foreground.
     */
    private val sentryNavListener: SentryNavigationListener =
        SentryNavigationListener(enableNavigationBreadcrumbs = true, enableNavigationTracing = true)

    /**
     * Registered during construction, as the activity result API requires registration before the
     * activity starts. RESULT_OK triggers a non-forced refresh, so the activity recreates only if
     * the account is no longer a trial.
     */
    val trialResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                refreshAccount()
            }
        }

    /**
     * Built on first access and reused afterwards, so show and dismiss always act on the same
     * instance. It is anchored to the FAB at creation and later re-anchored to the bottom bar by
     * the Twilio collector.
     */
    internal val twilioDownSnackbar: Lazy<Snackbar> = lazy {
        Snackbar.make(
            binding.startConversationFab,
            R.string.twilio_down_error,
            Snackbar.LENGTH_INDEFINITE
        )
    }

    /**
     * Follows the same lazy, single-instance pattern as the Twilio snackbar. handleNoNetwork shows
     * it and handleNetwork dismisses it.
     */
    private val noNetworkSnackbar: Lazy<Snackbar> = lazy {
        Snackbar.make(
            binding.startConversationFab,
            R.string.network_down_error,
            Snackbar.LENGTH_INDEFINITE
        )
    }

    /**
     * Clears the bar and rebuilds it from flags. The third add argument is the order: dashboard 0,
     * scheduler 1, timesheets and requests 2, workchat 3, More 4. For example, with no scheduling,
     * attendance on and classic workchat, the bar holds dashboard, timesheets, requests, workchat
     * and More.
     */
    private fun inflateNavigationMenu() {
        binding.bottomNavigationView.menu.clear()

        // -- Dashboard
        binding.bottomNavigationView.menu
            .add(0, R.id.dashboardFragment, 0, R.string.dashboard)

        // -- Scheduling
        var hideSchedulerFromFinance = true
        // Each hide flag starts true and is cleared only when its tab is added. Any tab left
        // hidden frees a slot for My Requests below.
        if (featureRouter.isSchedulingEnabled()) {
            hideSchedulerFromFinance = false
            // Supervisors and other users get different title strings. The icon pass below matches
            // on those titles, so the two must stay in sync.
            if (currentUser.canSupervise()) {
                binding.bottomNavigationView.menu
                    .add(0, R.id.schedulerFragment, 1, R.string.drawer_item_schedule)
            } else {
                binding.bottomNavigationView.menu
                    .add(0, R.id.schedulerFragment, 1, R.string.schedule)
            }
        }

        // -- Timesheets
        var shouldHideTimesheets = true
        if (presenter.shouldShowAttendance()) {
            shouldHideTimesheets = false
            if (currentUser.canSupervise()) {
                binding.bottomNavigationView.menu
                    .add(0, R.id.attendanceFragment, 2, R.string.drawer_item_attendance)
            } else {
                // Non-supervisors with paystubs get the hours-and-pay destination in slot 2
                // instead of attendance.
                if (featureRouter.isPaystubsEnabled(currentUser)) {
                    binding.bottomNavigationView.menu
                        .add(0, R.id.hoursAndPayFragment, 2, R.string.drawer_item_hoursandpay)
                } else {
                    binding.bottomNavigationView.menu
                        .add(0, R.id.attendanceFragment, 2, R.string.drawer_item_timesheets)
                }
            }
        }

        // -- Workchat
        var hideWorkChat = true
        // The stream flag picks which workchat graph id fills slot 3. When workchat is off,
        // hideWorkChat stays true and requests can appear.
        when {
            !featureRouter.isWorkchatEnabled() -> {
                // Workchat is disabled, do nothing
            }
            featureRouter.isWorkchatEnabled() && !featureRouter.isStreamWorkChatEnabled() -> {
                hideWorkChat = false
                binding.bottomNavigationView.menu
                    .add(0, R.id.workchatGraph, 3, R.string.workchat)
            }
            featureRouter.isWorkchatEnabled() && featureRouter.isStreamWorkChatEnabled() -> {
                hideWorkChat = false
                binding.bottomNavigationView.menu
                    .add(0, R.id.streamWorkchatGraph, 3, R.string.workchat)
            }
        }


        // -- My Requests (only when one of the other tabs is hidden)
        if (hideSchedulerFromFinance || shouldHideTimesheets || hideWorkChat) {
            // My Requests appears if at least one of scheduler, timesheets or workchat is missing.
            binding.bottomNavigationView.menu
                .add(0, R.id.requestsListFragment, 2, R.string.drawer_item_requests)
        }


        // -- More
        binding.bottomNavigationView.menu
            .add(0, R.id.moreNavigationFragment, 4, R.string.more)

        // Icons are chosen by comparing each item's title text to string resources. A title
        // missing from this list gets no icon, and the first matching branch wins.
        binding.bottomNavigationView.menu.forEach { menuItem ->
            when (menuItem.title) {
                getString(R.string.dashboard) -> {
                    menuItem.setIcon(R.drawable.ic_nav_dashboard)
                }

                getString(R.string.drawer_item_schedule),
                getString(R.string.schedule) -> {
                    menuItem.setIcon(R.drawable.ic_nav_scheduler)
                }

                getString(R.string.drawer_item_attendance),
                getString(R.string.drawer_item_timesheets) -> {
                    menuItem.setIcon(R.drawable.ic_nav_attendance)
                }

                getString(com.valnotix.wiw.R.string.drawer_item_hoursandpay) -> {
                    menuItem.setIcon(R.drawable.ic_nav_hoursandpay)
                }

                getString(com.valnotix.wiw.R.string.drawer_item_requests) -> {
                    menuItem.setIcon(R.drawable.ic_requests)
                }

                getString(com.valnotix.wiw.R.string.workchat) -> {
                    menuItem.setIcon(R.drawable.ic_workchat)
                }

                getString(com.valnotix.wiw.R.string.more) -> {
                    menuItem.setIcon(R.drawable.ic_nav_more)
                }
            }
        }

        binding.bottomNavigationView.invalidate()

        // Installs the destination listener. inflateNavigationMenu is called only from onCreate
        // here, so one listener is added per instance.
        watchDestination()
    }

    /**
     * Load view and inject ourselves into the dependency injection graph.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before any @Inject field is read, including presenter and
        // featureRouter just below.
        Injector.getUserComponent().plus(HomeNavigationActivityModule(this)).inject(this)

        navController = (supportFragmentManager.findFragmentById(R.id.navigation_container) as NavHostFragment).run {
            navController
        }

        // Only installs the FAB click handler. Whether the FAB shows is decided later by the
        // destination listener.
        setupFabAnimation()

        // The presenter receives the saved bundle before the menu exists. The intent-driven calls
        // come after attachment.
        presenter.attachView(this, savedInstanceState)
        presenter.maybeUpdateLaunchStatus(intent)

        // Binds menu item ids to destinations, so selecting an item navigates. The menu is filled
        // afterwards with ids matching graph destinations.
        binding.bottomNavigationView.setupWithNavController(navController)
        // No tint: each tab's icon keeps its own colours.
        binding.bottomNavigationView.itemIconTintList = null
        inflateNavigationMenu()

        // Runs after the menu is built, so isIdInMenu checks against the real tabs.
        setupTargetting(savedInstanceState)

        presenter.maybeHandleIntentRedirect(intent)
        // Saved state wins. On a first launch the intent extras, such as a conversation sid or
        // workplace flag, reach workchat instead.
        workchatPresenter.attachView(this, savedInstanceState ?: intent.extras)
        askForNotificationsPermissionIfRequired()
        setupConnectionErrorFlows()

        // The unread-count observer runs only for the stream variant. Classic workchat counts
        // arrive through HomeNavigationDataState.
        if (featureRouter.isStreamWorkChatEnabled()) {
            observeStreamUnreadCount()
        }
    }

    private fun setupTargetting(savedInstanceState: Bundle?) {
        // Traced cases: extra SCHEDULER and no welcome dialog switches to SCHEDULER. Extra
        // SCHEDULER with the welcome dialog due switches to WORKCHAT. No extra and no dialog
        // switches nothing now, and restores saved tab state if there is any.
        var targetTab = (intent.getSerializableExtra("com.valnotix.wiw.homenavigation.TARGET_TAB") as? TargetTab)
        val didHandleTarget = targetTab != null || presenter.shouldShowWorkchatWelcomeDialog()

        if (!didHandleTarget) {
            targetTab = TargetTab.DASHBOARD
        } else if (presenter.shouldShowWorkchatWelcomeDialog()) {
            targetTab = TargetTab.WORKCHAT
        }

        if (didHandleTarget) {
            // Non-null here, because either the extra was present or the welcome branch set
            // WORKCHAT.
            switchTab(targetTab!!)
            // Removing the extra stops later reads of this intent from applying the same target
            // again.
            intent.removeExtra("com.valnotix.wiw.homenavigation.TARGET_TAB")
        }

        // Restores tab, fragment args and nav state only when nothing else chose a tab. An
        // explicit target overrides saved state.
        if (savedInstanceState != null && !didHandleTarget) {
            switchTab(presenter.selectedTab)
            fragmentArgs = presenter.fragmentArgs
            navController.restoreState(presenter.navState)
        }
        // Analytics is given the current user and account on every creation, not only on first
        // launch.
        analyticsDispatcher.setUser(currentUser)
        analyticsDispatcher.setAccount(account)
        analyticsDispatcher.registerPerson(this, currentUser, apiEnvironment)

        // Registered with this activity as lifecycle owner, so results from the permission dialog
        // are delivered only while it is at least started.
        listenForPermissionRationaleCallback()
    }

    private fun observeStreamUnreadCount() {
        // Posted to the bar's message queue, so the presenter starts observing after the current
        // creation pass has finished.
        binding.bottomNavigationView.post { presenter.observeStreamUnreadCount() }
    }

    /**
     * Render this renderable view with this [ViewState].
     *
     * @param state - the [ViewState] to render.
     */
    override fun render(state: ViewState) {
        Timber.v("render($state)")
        // Dispatches on the state type. Any other ViewState is ignored.
        when (state) {
            is HomeNavigationDataState -> renderData(state)
            is LaunchIntentState -> startActivity(state.intent)
            is OpenFragmentState.ChannelDetailState -> renderWorkchatChannelDetail(state)
            is NetworkStateChangedState -> renderNoNetworkConnectivity()
        }
    }

    /**
     * The workchat badge uses the same graph id that inflateNavigationMenu chose. For example, an
     * unreadCount of 3 shows a red badge with 3, and 0 removes the badge.
     */
    private fun renderData(state: HomeNavigationDataState) {
        // workchat badge
        if (featureRouter.isWorkchatEnabled()) {
            val structureBadgeId = if (featureRouter.isStreamWorkChatEnabled()) R.id.streamWorkchatGraph else R.id.workchatGraph
            if (state.unreadCount > 0) {
                binding.bottomNavigationView.getOrCreateBadge(structureBadgeId).run {
                    backgroundColor = ContextCompat.getColor(this@HomeNavigationActivity, R.color.status_red)
                    number = state.unreadCount
                }
            } else {
                binding.bottomNavigationView.removeBadge(structureBadgeId)
            }
        }

        // request badge
        if (state.requestCount > 0 && presenter.isIdInMenu(R.id.requestsListFragment, binding.bottomNavigationView.menu)) {
            binding.bottomNavigationView.getOrCreateBadge(R.id.requestsListFragment).run {
                backgroundColor = ContextCompat.getColor(this@HomeNavigationActivity, R.color.status_red)
                number = state.requestCount
            }
        } else {
            binding.bottomNavigationView.removeBadge(R.id.requestsListFragment)
        }
    }

    private fun renderWorkchatChannelDetail(state: OpenFragmentState.ChannelDetailState) {
        // The navigation action starts from the channel list, so the state is applied only there
        // and is dropped on any other screen.
        if (isOnChannelList()) {
            navController.navigate(ChannelListFragmentDirections.actionChannelListFragmentToChannelDetailFragment(state.sid))
        }
    }

    override fun onResume() {
        super.onResume()
        // Chat notifications are muted while a workchat screen is showing, and onPause turns them
        // back on.
        chatNotificationManager.shouldSend = !isInWorkchat()
        determineBottomNavVisibility()
        navController.addOnDestinationChangedListener(sentryNavListener)
        // Checks the restart flag on every resume, so a flag set elsewhere takes effect when the
        // user returns here.
        checkIfShouldRestart()
        checkTos()
    }

    override fun onDestroy() {
        super.onDestroy()
        determineBottomNavVisibility()
        // Detaches the presenter so it no longer renders into this instance.
        presenter.detachView()
    }

    /**
     * Tab, nav state and args are kept in the presenter rather than outState. setupTargetting
     * reads them back when savedInstanceState is non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter.saveSelectedTab()
        presenter.saveNavState(navController.saveState())
        presenter.saveFragmentArgs(fragmentArgs)
        super.onSaveInstanceState(outState)
    }

    /**
     * Results are forwarded only to the dashboard or scheduler fragment that is currently showing.
     * The request code is not inspected here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Send the data back to the fragment within the activity.
        val idCheck = navController.currentDestination

        if (idCheck != null && idCheck.id == R.id.dashboardFragment) {
            // Searches the NavHostFragment's child fragments and forwards to the first
            // DashboardFragment found, if any.
            binding.navigationContainer.getFragment<NavHostFragment>().childFragmentManager.fragments.find { it is DashboardFragment }
                ?.onActivityResult(requestCode, resultCode, data)
        }

        val schedulerIdCheck = navController.currentDestination

        if (schedulerIdCheck != null && schedulerIdCheck.id == R.id.schedulerFragment) {
            binding.navigationContainer.getFragment<NavHostFragment>().childFragmentManager.fragments.find { it is SchedulerFragment }
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Inside workchat, announcements are scoped to WORKCHAT. Everywhere else the base class picks
     * the scope.
     */
    override fun getCurrentAnnouncementScope(): AnnouncementScope =
        if (!isInWorkchat())
            super.getCurrentAnnouncementScope()
        else AnnouncementScope.WORKCHAT

    override fun onProcessAnnouncement(announcement: AppAnnouncementVM) {
        // Announcements without a close button that arrive inside workchat go through the manager
        // with the nav controller. The flag makes the next destination change re-check the
        // workchat tab.
        if (isInWorkchat() && !announcement.showClose) {
            isShowingWCAnnouncement = true
            announcementDisplayManager.showAnnouncement(
                this,
                announcement,
                navController,
                null,
                getString(R.string.workchat)
            )
        } else {
            super.onProcessAnnouncement(announcement)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == DashboardKeys.PUSH_NOTIFICATION_PERMISSION_KEY && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }


    private fun askForNotificationsPermissionIfRequired() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPushNotificationsPermission()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestPushNotificationsPermission() {
        val pushPrefs = preferences.hasBeenPromptedForPushNotifificationsPermission()
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Applies only while the permission is not granted. If the system wants a rationale
            // and showAgain is set, show the primer. If it was shown before and showAgain is set,
            // show the primer again. If showAgain is clear, stop. Otherwise request the permission
            // directly.
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS) && pushPrefs.showAgain) {
                showRationaleDialog()
            } else if (pushPrefs.shown && pushPrefs.showAgain) {
                showRationaleDialog()
            } else if (!pushPrefs.showAgain) {
                return
            } else {
                requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), DashboardKeys.PUSH_NOTIFICATION_PERMISSION_KEY)
            }
        }
    }

    private fun showRationaleDialog() {
        val tag = "com.valnotix.wiw.permissions.askpermission"
        val existing = supportFragmentManager.findFragmentByTag(tag)
        // At most one primer exists at a time, and at most one is shown per session as tracked by
        // the presenter.
        if ((existing != null
                    && existing.isAdded
                    && !existing.isRemoving)
            || presenter.hasShownPermissionDialogThisSession()
        ) {
            return
        }
        AskPermissionDialogFragment.newInstance(AllowPermissionAccessActivity.AllowPermissionType.PUSH_NOTIFICATIONS)
            .show(supportFragmentManager, tag)
        // Marked as shown right after show, so a later onResume in the same session returns early.
        presenter.saveHasShownPermissionDialogThisSession()
        presenter.trackShowPushNotificationPermissionPrimer()
    }

    private fun listenForPermissionRationaleCallback() {
        // Results from AskPermissionDialogFragment arrive through the fragment result API under
        // this request key, with the chosen action in the bundle.
        supportFragmentManager.setFragmentResultListener("com.valnotix.wiw.permissions.askpermission.request", this) { _, bundle ->
            when (bundle.getString("com.valnotix.wiw.permissions.askpermission.action.key")) {
                "com.valnotix.wiw.permissions.askpermission.action.primary" -> {
                    // If the system will still show its own prompt, ask again. Otherwise send the
                    // user to AllowPermissionAccessActivity for the push notifications type.
                    if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                        requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 7005)
                    } else {
                        startActivity(
                            AllowPermissionAccessActivity.IntentBuilder(
                                this,
                                AllowPermissionAccessActivity.AllowPermissionType.PUSH_NOTIFICATIONS
                            ).build()
                        )
                    }
                }

                "com.valnotix.wiw.permissions.askpermission.action.cancel" -> {
                }
            }
        }
    }

    private fun checkTos() {
        // Checked on every resume, so the dialog reappears until the presenter no longer requires
        // acknowledgement.
        if (presenter.tosAcknowledgementRequired()) {
            NewTermsOfServiceDialogFragment.FragmentBuilder()
                .build()
                .show(supportFragmentManager, "com.valnotix.wiw.launchtos_fragment")
        }
    }

    private fun watchDestination() {
        // The listener first stores the destination in the presenter, because
        // determineBottomNavVisibility, isInWorkchat and isOnChannelList read it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            presenter.currentNavDestination = destination
            determineBottomNavVisibility()

            // The class name exists only for fragment destinations and is null for others, so both
            // comparisons below fail for non-fragment destinations.
            val fullscreenClassName = (presenter.currentNavDestination as? FragmentNavigator.Destination)?.className

            // if we just opened a workchat announcement we want to make sure the workchat button
            // is selected instead of showing the default
            if (isShowingWCAnnouncement) {
                isShowingWCAnnouncement = false
                // findItem returns null when the workchat tab is not in the bar, and then nothing
                // is checked.
                binding.bottomNavigationView.menu.findItem(if (featureRouter.isStreamWorkChatEnabled()) R.id.streamWorkchatGraph else R.id.workchatGraph)
                    ?.let {
                        it.isChecked = true
                    }
            }
            // The FAB shows only on the channel list, and only when the account allows custom
            // channels.
            if (isOnChannelList()) {
                binding.startConversationFab.setIsPresent(isCreateChannelVisible())
            } else {
                binding.startConversationFab.setIsPresent(false)
            }

            if (fullscreenClassName == ChannelDetailFragment::class.java.name) {
                binding.startConversationFab.visibility = View.GONE
            }

            // Sends the tooltip event 500 ms after landing on More. The flag is cleared at once,
            // so later visits to More send nothing.
            if (fullscreenClassName == MoreNavigationFragment::class.java.name
                && manageTeamTooltipShown
            ) {
                binding.root.postDelayed({
                    SharedEventFlow.sendEvent(ShowGuidedScheduleManageTeamMoreNavUserTooltipEvent)
                }, 500L)
                manageTeamTooltipShown = false
            }

            // Re-applied on every destination change so notification muting follows the user into
            // and out of workchat.
            chatNotificationManager.shouldSend = !isInWorkchat()
        }
    }

    private fun determineBottomNavVisibility() {
        // The bar shows only when the presenter allows it for this menu and the clock-in sheet is
        // collapsed.
        binding.bottomNavigationView.setIsPresent(
            presenter.isBottomMenuVisible(binding.bottomNavigationView.menu) && !isClockInSheetExpanded
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.v("HomeNavigationActivity.onNewIntent($intent)")
        // Args always come from the newest intent, replacing any args restored earlier.
        fragmentArgs = intent.extras

        // finish only schedules teardown, so the rest of this method still runs on this instance
        // after the fresh dashboard intent is started.
        if (fragmentArgs != null && fragmentArgs!!.getBoolean("recreate activity", false)) {
            finish()
            startActivity(newIntent(this))
        }

        val targetTab = intent.getSerializableExtra("com.valnotix.wiw.homenavigation.TARGET_TAB") as? TargetTab
        if (targetTab != null) {
            // Example: if the target's menu id is not in the bar, as when scheduling is disabled,
            // SHOW_UP becomes true, and switchTab navigates to that id directly instead of
            // selecting an item.
            val shouldShowUp = !presenter.isIdInMenu(
                presenter.menuIdForTarget(
                    targetTab
                ), binding.bottomNavigationView.menu
            )
            fragmentArgs?.putBoolean("com.valnotix.wiw.homenavigation.SHOW_UP", shouldShowUp)
        }
        // Unlike onCreate, a new intent without a target always returns to the dashboard.
        switchTab(targetTab = targetTab ?: TargetTab.DASHBOARD)
        presenter.maybeHandleIntentRedirect(intent)
    }

    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
                val stackSize = navController.currentBackStack.value.size

                // The exit prompt applies only at the base back stack depth with the bar visible.
                // Deeper stacks or hidden bars use normal back handling.
                if ((stackSize <= HomeNavigationKeys.BASE_BACKSTACK_SIZE)  && binding.bottomNavigationView.visibility != View.GONE) {
                    // Example: the first press shows the toast and sets the flag. A second press
                    // within 3 seconds finishes, and after 3 seconds the flag resets.
                    when (exitOnBackPressed) {
                        false -> {
                            Toast.makeText(this, R.string.repeat_to_exit, Toast.LENGTH_SHORT).show()
                            exitOnBackPressed = true
                            resetExitFlagAfterDelay()
                        }
                        true -> finish()
                    }
                } else {
                    super.onBackPressed()
                }
    }

    private fun resetExitFlagAfterDelay() {
        // Posted on the main looper and not cancelled, so it can also run after the activity has
        // finished, where it only clears the field.
        Handler(Looper.getMainLooper()).postDelayed({
            if (exitOnBackPressed) {
                exitOnBackPressed = false
            }
        }, 3000)
    }

    private fun setupConnectionErrorFlows() {
        lifecycleScope.launch {
            // Collects only while RESUMED. repeatOnLifecycle cancels the collector on pause and
            // starts a fresh one on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                workChatLifecycleOwner.twilioEvents.collect {
                    Timber.i("Twilio connection state change $it")
                    when (it) {
                        is TwilioEvent.ConnectionStateChange -> {
                            // ERROR and FATAL_ERROR show the Twilio snackbar above the bar. Any
                            // other connection state dismisses both the Twilio and network
                            // snackbars.
                            if (it.state == ConversationsClient.ConnectionState.ERROR ||
                                it.state == ConversationsClient.ConnectionState.FATAL_ERROR
                            ) {
                                withContext(Dispatchers.Main) {
                                    handleTwilioConnectionError()
                                    twilioDownSnackbar.value.anchorView = binding.bottomNavigationView
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    handleTwilioConnection()
                                    handleNetwork()
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    override fun handleNoNetwork() {
        // Inside workchat a persistent snackbar anchored to the bar is shown. Elsewhere the base
        // class handles the lost network.
        if (isInWorkchat()) {
            handleNoNetworkWorkchat()
            noNetworkSnackbar.value.anchorView = binding.bottomNavigationView
        } else {
            super.handleNoNetwork()
        }
    }

    override fun handleNetworkRestored() {
        // Both snackbars are dismissed on any restore. The base handling runs only outside
        // workchat.
        handleNetwork()
        handleTwilioConnection()

        if (!isInWorkchat()) {
            super.handleNetworkRestored()
        }
    }

    private fun isCreateChannelVisible(): Boolean {
        // Comparing with true makes missing settings, workchat settings or flag count as false.
        return account.settings?.workchat?.customChannelsAllowed == true
    }

    private fun setupFabAnimation() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.explosion_anim)
        animation.interpolator = AccelerateDecelerateInterpolator()

        binding.startConversationFab.setOnClickListener {
            // For classic workchat, the FAB hides and a circle plays the explosion animation after
            // a 200 ms delay, then the app navigates to start a channel and hides the circle. The
            // stream variant only sends an event.
            if (!featureRouter.isStreamWorkChatEnabled()) {
                binding.startConversationFab.visibility = View.INVISIBLE
                binding.circle.visibility = View.VISIBLE

                binding.circle.startAnimation(animation, delay = 200L) {
                    navController?.navigate(ChannelListFragmentDirections.actionChannelListFragmentToStartChannelFragment(null))
                    binding.circle.visibility = View.INVISIBLE
                }
            } else {
                SharedEventFlow.sendEvent(StreamNewConversationClickedEvent)
            }
        }
    }

    override fun onExpandClockInSheet() {
        // Hides the bar directly. The flag keeps determineBottomNavVisibility from showing it
        // again while the sheet is open.
        isClockInSheetExpanded = true
        binding.bottomNavigationView.setIsPresent(false)
    }

    override fun onCollapseClockInSheet() {
        // Shows the bar unconditionally. This does not consult the presenter's visibility rule.
        isClockInSheetExpanded = false
        binding.bottomNavigationView.setIsPresent(true)
    }

    private fun refreshAccount(forceRefresh: Boolean = false) {
        // Runs on the provider's default scope, not the lifecycle scope, so it is not cancelled
        // when the activity is destroyed.
        contextProvider.defaultScope().launch {
            runCatching { accountsRepository.refreshCurrentAccount().await() }
                .onSuccess { newAccount ->
                    if (!newAccount.isTrial() || forceRefresh) {
                        withContext(contextProvider.main) {
                            // Retained items are cleared on the main context before recreate, so
                            // the new instance does not pick them up.
                            clearRetainedItems()
                            recreate()
                        }
                    }
                }.onFailure { throwable ->
                    throwable.let {
                        Timber.e(it, "Error refreshing account")
                    }
                }
        }
    }

    private fun checkIfShouldRestart() {
        // A one-shot flag. It is cleared right after the asynchronous refresh is launched, so
        // later resumes do not refresh again.
        if (preferences.shouldRestartHomeActivity()) {
            refreshAccount(true)
            preferences.setShouldRestartHomeActivity(false)
        }
    }

    private fun isInWorkchat() = presenter.isInWorkchat()

    private fun isOnChannelList() = presenter.isOnChannelList()

    internal fun handleTwilioConnectionError() {
        // Reading value creates the snackbar on first use. Showing an already visible snackbar
        // leaves a single instance on screen.
        twilioDownSnackbar.value.show()
    }

    internal fun handleTwilioConnection() {
        twilioDownSnackbar.value.dismiss()
    }

    private fun handleNoNetworkWorkchat() {
        noNetworkSnackbar.value.show()
    }

    internal fun handleNetwork() {
        noNetworkSnackbar.value.dismiss()
    }

    // Guided schedule setup card steps

    fun navigateToSchedulerGuide() {
        startActivity(GuidedScheduleSetupActivity.IntentBuilder(this).build())
    }

    fun showManageTeamTooltip() {
        // The tooltip is sent once the More screen is shown (see the destination listener).
        manageTeamTooltipShown = true
        // Switching to More triggers the destination listener, which sends the tooltip event
        // because the flag was set first.
        switchTab(TargetTab.MORE)
    }

    fun navigateToCreateShiftTooltip() {
        switchTab(TargetTab.SCHEDULER)
        // The event is sent right after switching tabs, so it reaches the scheduler only if
        // something is already collecting SharedEventFlow.
        SharedEventFlow.sendEvent(ShowGuidedScheduleCreateShiftTooltipEvent)
    }

    fun navigateToPublishShiftTooltip() {
        switchTab(TargetTab.SCHEDULER)
        SharedEventFlow.sendEvent(ShowGuidedSchedulePublishShiftTooltipEvent)
    }

    private fun switchTab(targetTab: TargetTab) {
        // Maps the tab to its menu id through the presenter, then applies the id-based rules.
        switchTab(presenter.menuIdForTarget(targetTab))
    }

    private fun switchTab(itemId: Int) {
        // Tabs in the bar are selected, and setupWithNavController performs the navigation. Ids
        // not in the bar are navigated directly, unless the user is already on that destination.
        if (presenter.isIdInMenu(itemId, binding.bottomNavigationView.menu)) {
            binding.bottomNavigationView.selectedItemId = itemId
        } else {
            if (presenter.currentNavDestination?.id != itemId) {
                navController.navigate(itemId)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Notifications are always allowed while the activity is not in the foreground. onResume
        // and the destination listener mute them again in workchat.
        chatNotificationManager.shouldSend = true
        navController.removeOnDestinationChangedListener(sentryNavListener)
    }


}
