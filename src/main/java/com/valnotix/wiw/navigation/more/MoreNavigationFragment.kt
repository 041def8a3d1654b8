/*
 * Builds the "more" navigation screen: it inflates a list of menu items, wires each item to open a
 * screen or a dialog, and shows or hides items according to state pushed by the presenter.
 * onCreateView injects the presenter, attaches this fragment as the presenter's view along with
 * the host activity's extras, and then sets up the toolbar, the result launchers, the shared event
 * collector and the click listeners. The presenter answers through render, which either fills
 * labels, visibility and the requests badge, or restarts the app after an account refresh. A
 * shared event can show a tooltip on the users item, and that tooltip changes how the users screen
 * opens.
 */
package com.valnotix.wiw.navigation.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.posthog.PostHog
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import com.valnotix.wiw.AboutWiwActivity
import com.valnotix.wiw.EnvironmentDebugActivity
import com.valnotix.wiw.LogoutIntentService
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AbsenceListActivity
import com.valnotix.wiw.analytics.PosthogDispatcher
import com.valnotix.wiw.annotations.AnnotationCreateUpdateActivity
import com.valnotix.wiw.attendance.AttendanceSplashActivity
import com.valnotix.wiw.attendance.paystubs.HoursAndPayActivity
import com.valnotix.wiw.availability.AvailabilityActivity
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ActivityMoreNavigationBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.documents.DocumentsActivity
import com.valnotix.wiw.employee.management.EmployeeListActivity
import com.valnotix.wiw.guidedsetup.ShowGuidedScheduleManageTeamMoreNavUserTooltipEvent
import com.valnotix.wiw.myhours.ui.MyHoursActivity
import com.valnotix.wiw.positions.PositionListActivity
import com.valnotix.wiw.requests.list.RequestsListFragment
import com.valnotix.wiw.schedules.list.ScheduleListActivity
import com.valnotix.wiw.scratchpad.ScratchpadActivity
import com.valnotix.wiw.sites.SiteListActivity
import com.valnotix.wiw.tags.TagListActivity
import com.valnotix.wiw.tasks.management.TaskListsActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.SendMessageActivity
import com.valnotix.wiw.ui.base.WebViewActivity
import com.valnotix.wiw.ui.paygates.Feature
import com.valnotix.wiw.ui.paygates.PayGateDialogFragment
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity
import com.valnotix.wiw.ui.workplaces.WorkplacesActivity
import com.valnotix.wiw.util.ViewBindingUtils
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.workchat.WorkchatSplashActivity
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Acts as the presenter's RenderableView, so all screen content arrives through render rather than
 * being pulled by the fragment.
 */
class MoreNavigationFragment : Fragment(), RenderableView {

    /**
     * Assigned by the inject call in onCreateView. Any use before that point throws because the
     * property is lateinit.
     */
    @Inject
    lateinit var presenter: MoreNavigationPresenter
    /**
     * Assigned at the start of onCreateView. Every setup method and render path reads it, so none
     * of them may run before inflation.
     */
    private lateinit var binding: ActivityMoreNavigationBinding
    /**
     * Assigned in setupResultListeners, which runs before setClickListeners. The profile item can
     * therefore never launch this before it exists.
     */
    private lateinit var myProfileResult: ActivityResultLauncher<Intent>
    /**
     * Follows the same ordering as myProfileResult: it is assigned before the send-message click
     * listener that launches it is installed.
     */
    private lateinit var sendMessageResult: ActivityResultLauncher<Intent>
    /**
     * Holds the shared event collector so onDestroy can cancel it. The coroutine also runs in the
     * view lifecycle scope, so it stops when the view is destroyed as well.
     */
    private var sharedEventJob: Job? = null
    /**
     * Starts false and becomes true in showManageYourTeamTooltip. No shown code resets it, so
     * every later tap on the users item opens the employee list in guided schedule mode.
     */
    private var manageTeamTooltipShown = false

    /**
     * Registered as a property initializer, which runs while the fragment is constructed. Only the
     * app information item launches it. Only a RESULT_OK return triggers the reset; any other
     * result code leaves the screen as it is.
     */
    private val localFlagsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (requireActivity() as ConfigurationRetainer).clearRetainedItems()
                // Retained items are cleared before recreate, so the recreated activity starts
                // without the objects it held across configuration changes.
                requireActivity().recreate()
            }
        }

    /**
     * Runs on every return, whatever the result code. It asks the presenter for an account
     * refresh, and render restarts the app if an AccountRefreshedViewState comes back.
     */
    private val webViewResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.refreshAccount()
        }

    /**
     * Setup order matters: inflate first, then inject, then attach the presenter, then wire views
     * and listeners that read both binding and presenter.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with the fragment's own layoutInflater and is not attached to
        // container. The root is returned at the end of this method.
        binding = ActivityMoreNavigationBinding.inflate(layoutInflater)

        // The host activity must implement ConfigurationRetainer, or this cast throws. The same
        // retainer is passed into the module and used again when the app information screen
        // returns OK.
        val configurationRetainer = requireActivity() as ConfigurationRetainer
        val component = Injector.getUserComponent()
        // Injection has to happen here, before attachView on the next line, because attachView
        // reads the lateinit presenter.
        component.plus(MoreNavigationModule(configurationRetainer)).inject(this)
        // The host activity's intent extras go to the presenter as they are, and they may be null
        // when the intent carries none.
        presenter.attachView(this, requireActivity().intent.extras)

        setupToolbar()
        setupResultListeners()
        setupEventFlowListeners()
        setClickListeners()

        return binding.root
    }

    /**
     * The collector job is cancelled and dropped here, so no tooltip event is handled after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    /**
     * The host activity must be an AppCompatActivity. The toolbar in this layout becomes its
     * action bar, and the up arrow is turned off for this top-level screen.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)
        requireActivity().setTitle(R.string.drawer_group_more)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Only the two state types below are handled. Any other ViewState is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is MoreNavigationDataState -> renderData(state)
            is AccountRefreshedViewState -> restartApp()
        }
    }

    /**
     * The restart happens only when the package has a launch intent; otherwise nothing happens.
     * makeRestartActivityTask clears the task and starts the launcher activity, then exit(0) ends
     * the process so the next start rebuilds all in-memory state from scratch.
     */
    private fun restartApp() {
        requireActivity().applicationContext.apply {
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                val restartIntent = Intent.makeRestartActivityTask(it.component)
                startActivity(restartIntent)
                Runtime.getRuntime().exit(0)
            }
        }
    }

    /**
     * Fills the header labels and the users label, then applies per-item visibility and the
     * requests badge from the same state object.
     */
    private fun renderData(state: MoreNavigationDataState) {
        binding.headerUser.text = state.userLabel
        binding.headerWorkplace.text = state.accountLabel
        binding.navUsers.text = state.employeesLabel

        // The same presenter check chooses the destination in the my-hours click listener. When it
        // is false, the default label and icon from the layout stay in place.
        if (presenter.shouldShowHoursAndPay()) {
            binding.navMyHours.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_nav_hoursandpay, 0, 0, 0
            )
            binding.navMyHours.text = getString(R.string.drawer_item_my_hoursandpay)
        }

        renderItemVisibility(state.visibilitySettings)
        maybeRenderRequestBadge(state.requestsBadgeCount)
    }

    /**
     * The text is always set, but the badge is shown only for positive counts. For example, 0
     * hides it and 3 shows "3".
     */
    private fun maybeRenderRequestBadge(requestsBadgeCount: Int) {
        binding.textviewRequestsCount.text = requestsBadgeCount.toString()
        binding.textviewRequestsCount.setIsPresent(requestsBadgeCount > 0)
    }

    /**
     * Both launchers are assigned here during onCreateView, and the click listeners that launch
     * them are installed only afterwards.
     */
    private fun setupResultListeners() {
        myProfileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    (result.data as Intent).let { data ->
                        if (data.hasExtra("user_parcelable")) {
                            // The extra is read as a Parcelable and then cast to User. Any other
                            // parcelable type stored under this key would throw here.
                            val user = data.getParcelableExtra<Parcelable>("user_parcelable") as User
                            presenter.profileUpdated(user)
                        }
                    }
                }
            }

        sendMessageResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The snackbar is anchored on the view that currently has focus. If no view is
                    // focused, no confirmation appears.
                    ViewBindingUtils.whenNonNull<View>(requireActivity().currentFocus) {
                        Snackbar.make(it, R.string.send_message_success, Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            }
    }

    /**
     * collectLatest drops any unfinished handling when a newer event arrives. Only the manage-team
     * tooltip event is acted upon; all other shared events pass through.
     */
    private fun setupEventFlowListeners() {
        sharedEventJob = viewLifecycleOwner.lifecycleScope.launch {
            SharedEventFlow.sharedEvents.collectLatest { event ->
                if (event is ShowGuidedScheduleManageTeamMoreNavUserTooltipEvent) {
                    showManageYourTeamTooltip()
                }
            }
        }
    }

    /**
     * Most items start a screen directly. Upsell items record tracking first and then show the pay
     * gate dialog, and a few items launch through result launchers so their returns can be
     * handled.
     */
    private fun setClickListeners() {
        binding.navProfile.setOnClickListener {
            val intent = Intent(requireContext(), ProfileSettingsActivity::class.java)
            // Launched through myProfileResult, so an updated User returned by the settings screen
            // reaches the presenter.
            myProfileResult.launch(intent)
        }

        binding.navAvailability.setOnClickListener {
            startActivity(
                AvailabilityActivity.IntentBuilder(requireContext())
                    .build()
            )
        }

        // The destination is chosen at tap time with the same check renderData uses for the label.
        // Both branches pass this screen's name string and an item-specific name.
        binding.navMyHours.setOnClickListener {
            if (presenter.shouldShowHoursAndPay()) {
                startActivity(
                    HoursAndPayActivity.HoursAndPayIntent(
                        requireContext(),
                        "com.valnotix.wiw.navigation.moreNavigation",
                        "myHoursAndPayMenuItem"
                    ).build()
                )
            } else {
                startActivity(
                    MyHoursActivity.MyHoursIntent(
                        requireContext(),
                        "com.valnotix.wiw.navigation.moreNavigation",
                        "myHoursMenuItem",
                    ).build()
                )
            }
        }

        binding.navSwitchWorkplaces.setOnClickListener {
            startActivity(
                WorkplacesActivity.newIntent(
                    requireContext()
                )
            )
        }

        binding.navLogout.setOnClickListener {
            logout()
        }

        binding.navDeleteProfile.setOnClickListener {
        }

        binding.navDocuments.setOnClickListener {
            startActivity(
                DocumentsActivity.newInstance(requireContext())
            )
        }

        // The upsell click is tracked before the dialog opens, and it is tracked even when a pay
        // gate dialog is already showing and no new one is created.
        binding.navDocumentsUpsell.setOnClickListener {
            presenter.trackWPOUpsellClicked(requireContext(), Feature.DOCUMENTS)
            showPayGatesDialog(Feature.DOCUMENTS)
        }

        binding.navSendMessage.setOnClickListener {
            val intent = Intent(requireContext(), SendMessageActivity::class.java)
            // Launched through sendMessageResult, so a successful send shows a snackbar on return.
            sendMessageResult.launch(intent)
        }

        // After the tooltip has been shown, the builder is marked fromGuidedSchedule. Before that,
        // a plain employee list intent is built.
        binding.navUsers.setOnClickListener {
            startActivity(
                EmployeeListActivity.IntentBuilder(requireContext()).also { builder ->
                    if (manageTeamTooltipShown) builder.fromGuidedSchedule()
                }.build()
            )
        }

        binding.navTags.setOnClickListener {
            startActivity(
                TagListActivity.IntentBuilder(requireContext())
                    .build()
            )
        }

        binding.navTagsUpsell.setOnClickListener {
            presenter.trackWPOUpsellClicked(requireContext(), Feature.TAGS)
            showPayGatesDialog(Feature.TAGS)
        }

        binding.navPositions.setOnClickListener {
            // The tracking call runs before the position list opens.
            presenter.trackPositionListShown()
            startActivity(
                PositionListActivity.IntentBuilder(
                    requireContext()
                )
                    .build()
            )
        }

        binding.navSchedules.setOnClickListener {
            startActivity(
                ScheduleListActivity.IntentBuilder(requireContext())
                    .build()
            )
        }

        binding.navJobSites.setOnClickListener {
            startActivity(Intent(requireContext(), SiteListActivity::class.java))
        }

        binding.navJobSitesUpsell.setOnClickListener {
            presenter.trackWPOUpsellClicked(requireContext(), Feature.JOB_SITES)
            showPayGatesDialog(Feature.JOB_SITES)
        }

        binding.navTaskLists.setOnClickListener {
            startActivity(Intent(requireContext(), TaskListsActivity::class.java))
        }

        binding.navTaskListsUpsell.setOnClickListener {
            presenter.trackWPOUpsellClicked(requireContext(), Feature.TASK_LISTS)
            showPayGatesDialog(Feature.TASK_LISTS)
        }

        binding.navRequests.setOnClickListener {
            startActivity(
                RequestsListFragment.RequestsListIntentBuilder(
                    requireContext(),
                    "com.valnotix.wiw.navigation.moreNavigation",
                    "requestsMenuItem"
                ).build()
            )
        }

        binding.navAbsences.setOnClickListener {
            startActivity(AbsenceListActivity.IntentBuilder(requireContext()).build())
        }

        binding.navAddAnnotation.setOnClickListener {
            startActivity(
                AnnotationCreateUpdateActivity.IntentBuilder(requireContext())
                    .build()
            )
        }

        // The presenter both records the click and builds the intent, so this fragment does not
        // know the help center target.
        binding.navHelpCenter.setOnClickListener {
            presenter.trackHelpCenterClicked()
            startActivity(presenter.helpCenterIntent(requireContext()))
        }

        binding.navVideoTutorials.setOnClickListener {
            presenter.trackTutorialClicked()
            startActivity(presenter.videoTutorialIntent())
        }

        binding.navSubmitTicket.setOnClickListener {
            presenter.trackSubmitTicketClicked()
            startActivity(presenter.submitTicketIntent())
        }

        binding.navReportBug.setOnClickListener {
            startActivity(presenter.reportBugIntent(requireContext()))
        }

        binding.navSuggestImprovement.setOnClickListener {
            startActivity(presenter.suggestImprovementIntent(requireContext()))
        }

        // Launched through localFlagsResultLauncher, so an OK return from the about screen clears
        // retained items and recreates the activity.
        binding.navAppInformation.setOnClickListener {
            localFlagsResultLauncher.launch(
                Intent(
                    requireContext(),
                    AboutWiwActivity::class.java
                )
            )
        }

        binding.navScratchpad.setOnClickListener {
            startActivity(Intent(requireContext(), ScratchpadActivity::class.java))
        }

        binding.navEnvironmentDebug.setOnClickListener {
            startActivity(Intent(requireContext(), EnvironmentDebugActivity::class.java))
        }

        // WorkChat and Attendance each record a tracking event with the current context before
        // opening their splash screen.
        binding.navWorkChat.setOnClickListener {
            presenter.trackWorkChatClicked(requireContext())
            startActivity(Intent(requireContext(), WorkchatSplashActivity::class.java))
        }

        binding.navAttendance.setOnClickListener {
            presenter.trackAttendanceClicked(requireContext())
            startActivity(Intent(requireContext(), AttendanceSplashActivity::class.java))
        }
    }

    /**
     * Launches through webViewResultLauncher, so closing the web view always triggers an account
     * refresh.
     */
    private fun startWebViewActivity(title: String, webUri: Uri) {
        webViewResultLauncher.launch(
            WebViewActivity.newIntent(requireActivity(), title, webUri)
        )
    }

    /**
     * Analytics is flushed before it is reset, so queued events are sent under the current
     * identity before that identity is cleared. Super properties are registered again afterwards
     * because reset removes them. Only then is the logout work handed to the background service.
     */
    private fun logout() {
        PostHog.flush()
        PostHog.reset()
        PosthogDispatcher(presenter.application).setSuperProperties()

        LogoutIntentService.enqueueWork(requireContext())
    }

    /**
     * The activity's fragment manager is searched for a dialog with this tag, so repeated taps, or
     * any other caller using the same tag, never stack a second pay gate dialog.
     */
    private fun showPayGatesDialog(feature: Feature) {
        val TAG = "PAY_GATES_DIALOG"
        if (requireActivity().supportFragmentManager.findFragmentByTag(TAG) == null) {
            val newFrag = PayGateDialogFragment.newInstance(feature)
            newFrag.show(requireActivity().supportFragmentManager, TAG)
        }
    }

    /**
     * Each item is shown or hidden by its own flag in the settings. Items and their upsell
     * counterparts are controlled separately.
     */
    private fun renderItemVisibility(visibilitySettings: MoreNavigationVisibilitySettings) {
        binding.navProfile.setIsPresent(visibilitySettings.profileAndSettingsVisibility)
        binding.navMyHours.setIsPresent(visibilitySettings.myHoursVisibility)
        binding.navSwitchWorkplaces.setIsPresent(visibilitySettings.switchWorkplaceVisibility)
        binding.navLogout.setIsPresent(visibilitySettings.logoutVisibility)
        binding.navDeleteProfile.setIsPresent(visibilitySettings.deleteProfileVisibility)
        binding.navDocuments.setIsPresent(visibilitySettings.documentsVisibility)
        binding.navSendMessage.setIsPresent(visibilitySettings.sendMessageVisibility)
        binding.navUsers.setIsPresent(visibilitySettings.usersVisibility)
        binding.navTags.setIsPresent(visibilitySettings.tagsVisibility)
        binding.navPositions.setIsPresent(visibilitySettings.positionsVisibility)
        binding.navSchedules.setIsPresent(visibilitySettings.schedulesVisibility)
        binding.navJobSites.setIsPresent(visibilitySettings.jobSitesVisibility)
        binding.navTaskLists.setIsPresent(visibilitySettings.taskListsVisibility)
        binding.navRequests.setIsPresent(visibilitySettings.manageRequestsVisibility)
        binding.navAbsences.setIsPresent(visibilitySettings.absencesVisibility)
        binding.navAddAnnotation.setIsPresent(visibilitySettings.addAnnotationVisibility)
        binding.navHelpCenter.setIsPresent(visibilitySettings.helpCenterVisibility)
        binding.navVideoTutorials.setIsPresent(visibilitySettings.videoTutorialsVisibility)
        binding.navSubmitTicket.setIsPresent(visibilitySettings.submitTicketVisibility)
        binding.navReportBug.setIsPresent(visibilitySettings.reportBugVisibility)
        binding.navSuggestImprovement.setIsPresent(visibilitySettings.suggestImprovementVisibility)
        binding.navAppInformation.setIsPresent(visibilitySettings.appInformationVisibility)
        binding.navScratchpad.setIsPresent(visibilitySettings.scratchpadVisibility)
        binding.navEnvironmentDebug.setIsPresent(visibilitySettings.environmentDebugVisibility)

        // The section header appears when at least one of its two items is visible. For example,
        // workchat false and attendance true still shows the header.
        binding.headerMoreFromWIW.setIsPresent(visibilitySettings.workchatVisibility || visibilitySettings.attendanceVisibility)
        binding.navWorkChat.setIsPresent(visibilitySettings.workchatVisibility)
        binding.navAttendance.setIsPresent(visibilitySettings.attendanceVisibility)

        // The upsell rows use flags separate from the real items, so whether a real item and its
        // upsell can show together depends only on the presenter's settings.
        binding.navTagsUpsell.setIsPresent(visibilitySettings.tagsUpsellVisibility)
        binding.navJobSitesUpsell.setIsPresent(visibilitySettings.jobSitesUpsellVisibility)
        binding.navTaskListsUpsell.setIsPresent(visibilitySettings.taskListsUpsellVisibility)
        binding.navDocumentsUpsell.setIsPresent(visibilitySettings.documentsUpsellVisibility)
    }

    /**
     * Shows the manage-your-team tooltip below the users item and remembers
     * that it was shown, so the users screen opens in guided schedule mode.
     */
    @VisibleForTesting
    internal fun showManageYourTeamTooltip() {
        // The flag is set before the balloon is built, so the users item switches to guided mode
        // even if building the tooltip fails.
        manageTeamTooltipShown = true

        // Binding the balloon to this fragment's lifecycle lets the library dismiss it with the
        // fragment. The font lookup is forced non-null, so a missing font resource throws here.
        val tooltip = Balloon.Builder(requireContext())
            .setText(getString(R.string.gsc_manage_team_more_tooltip))
            .setTextSize(16f)
            .setTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setPadding(12)
            .setCornerRadius(8f)
            .setWidthRatio(0.6f)
            .setBackgroundColor(requireActivity().getColor(R.color.tooltip_background))
            .setTextColor(requireActivity().getColor(R.color.tooltip_text))
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setLifecycleOwner(this)
            .build()

        // The balloon is anchored under the users item, and the arrow is placed at its middle
        // through ALIGN_ANCHOR with position 0.5.
        binding.navUsers.showAlignBottom(tooltip)
    }

    /**
     * The generic builder is given this fragment's class and the same screen name string that the
     * click listeners pass as their source.
     */
    class IntentBuilder(context: Context) :
        com.valnotix.wiw.util.IntentBuilder<MoreNavigationFragment>(
            context,
            MoreNavigationFragment::class.java,
            "com.valnotix.wiw.navigation.moreNavigation"
        )
}
