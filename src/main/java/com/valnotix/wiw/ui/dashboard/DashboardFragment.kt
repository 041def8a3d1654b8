/*
 * Shows the dashboard screen: it builds a list of cards, shows a clock-in control and reacts to
 * app-wide events. Dependencies are injected in onCreateView. The fragment then attaches itself to
 * DashboardPresenter, which pushes ViewState objects back through render. A full data state
 * rebuilds the DashboardAdapter, while a single-card state updates only one card. The presenter's
 * isClockInUiUpdatesEnabled flag picks one of two clock-in widgets, the legacy clockInView or
 * clockInBottomSheet, and the swipe-refresh list is constrained to sit above whichever one is
 * active. While the view is at least STARTED, events from SharedEventFlow open dialogs, remove
 * cards or trigger reloads.
 */
package com.valnotix.wiw.ui.dashboard

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.recaptcha.Recaptcha
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.UserReadyEvent
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingActivity
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.clockin.ClockInBottomSheet
import com.valnotix.wiw.clockin.ClockInOutSuccessEvent
import com.valnotix.wiw.clockin.button.ClockinButtonKeys
import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.databinding.FragmentDashboardBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.feedback.FeedbackFormDialogFragment
import com.valnotix.wiw.guidedsetup.DismissEmployeeOnboardingDashItemEvent
import com.valnotix.wiw.login.stepuptoken.StepUpAuthActivity
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider
import com.valnotix.wiw.rx.SchedulerProvider
import com.valnotix.wiw.scheduler.confirmation.ConfirmViewState
import com.valnotix.wiw.scheduler.confirmation.ConfirmationActivity
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationHints
import com.valnotix.wiw.tasks.tasklists.TasksCompletedDialogFragment
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.dashboard.fragment.RatingPromptDialogFragment
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import com.valnotix.wiw.ui.widget.ClockInOutSuccessDialogFragment
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.DividerItemDecorNoLastLine
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ViewBindingUtils
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.initializeStreamClient
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.ProductionEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.joda.time.DateTime
import rx.functions.Action1
import timber.log.Timber

/**
 * Implements RenderableView so the presenter can drive the UI through render. It also implements
 * the bottom-sheet listener interface so the clock-in sheet can report expand and collapse, which
 * this class forwards to the host activity's listener.
 */
class DashboardFragment : Fragment(), RenderableView,
    ClockInBottomSheet.ClockInBottomSheetListeners {

    /**
     * String resource id set by onActivityResult and shown in onResume. A value of 0 means nothing
     * is pending. It is reset to 0 after showing, so each message appears once.
     */
    private var resultSnackBarMessage: Int = 0
    private lateinit var binding: FragmentDashboardBinding
    /**
     * Stays null until the first data arrives. Until then, updateCard does nothing, and removeCard
     * only updates the presenter.
     */
    private var adapter: DashboardAdapter? = null
    /**
     * Set only when the host activity implements DashboardFragmentListener, and cleared in
     * onDetach, so every use goes through a safe call.
     */
    private var listener: DashboardFragmentListener? = null
    /**
     * The view can be created more than once for the same fragment instance, and this field lives
     * on the instance. The notification "type" argument is therefore tracked only on the first
     * onCreateView.
     */
    private var onCreateCalled = false
    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created. RESULT_OK from step-up authentication continues into payroll
     * onboarding. The password-reset result shows a snackbar instead.
     */
    private val stepUpContractResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                renderPayrollOnboarding()
            } else if (result.resultCode == StepUpAuthActivity.StepUpAuthIntent.RESULT_PASSWORD_RESET_MAIL_SENT) {
                showSnackbarMessage(getString(R.string.reset_link_sent))
            }
        }

    /**
     * Injected in onCreateView rather than onAttach or onCreate, so no injected field may be
     * touched before the view is first created.
     */
    @Inject
    lateinit var presenter: DashboardPresenter

    @Inject
    lateinit var user: User

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var dashboardPreferences: DashboardPreferences

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    @Inject
    lateinit var mercuryLogger: MercuryLogger

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var recaptchaClientProvider: RecaptchaClientProvider

    @Inject
    lateinit var application: CynoVioApplication

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Exposed as a plain public field for Java and Rx callers. It takes a string resource id,
     * ignores null and uses the current binding, so it only works once a view exists.
     */
    @JvmField
    val showSnackbarAction = Action1<Int> {
        it?.let { message -> UIUtils.showSnackbar(binding.root, message, Snackbar.LENGTH_LONG) }
    }

    /**
     * Cleared on every onResume and again in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Evaluated once and cached. A smallestScreenWidthDp of 720 gives true and 411 gives false. A
     * missing context gives false.
     */
    private val isTablet by lazy {
        context?.resources?.configuration?.smallestScreenWidthDp?.let { width -> width >= 600 } == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The binding is replaced each time the view is recreated.
        binding = FragmentDashboardBinding.inflate(layoutInflater)

        // The host activity must implement ConfigurationRetainer, otherwise this cast throws
        // before injection happens.
        val configRetainer = requireActivity() as ConfigurationRetainer

        // Everything below relies on the injected fields, so this must stay ahead of the
        // analytics, clock-in, presenter and preference calls.
        Injector.getUserComponent()
            .plus(DashboardActivityModule(configRetainer))
            .inject(this)
        if (!onCreateCalled) {
            arguments?.getString("type")?.also { notificationType ->
                analyticsDispatcher.trackDashboardShownNotification(source = notificationType)
            }
        }
        // setupToolbar casts the activity to AppCompatActivity. initializeClockinView needs the
        // injected account, user and presenter.
        setupToolbar()
        setHasOptionsMenu(true)
        initializeClockinView()
        initializeRecaptchaClient()
        binding.activityDashboardSwipeRefreshLayout.setColorSchemeResources(R.color.wiw_green)
        // Pull-to-refresh reloads the cards through the presenter and also refreshes whichever
        // clock-in widget is active.
        binding.activityDashboardSwipeRefreshLayout.setOnRefreshListener {
            Timber.d("Dashboard onRefreshListener")
            presenter.loadDashboardContent()
            refreshClockInView()
        }
        binding.recyclerDashboard.layoutManager = LinearLayoutManager(requireContext())
        // If the drawable cannot be resolved, the list simply has no dividers.
        ContextCompat.getDrawable(requireContext(), R.drawable.gray_divider)
            ?.also { drawable ->
                val divider = DividerItemDecorNoLastLine(1, drawable)
                binding.recyclerDashboard.addItemDecoration(divider)
            }
        // After this call the presenter can call render, so the binding must already be assigned.
        presenter.attachView(this, null)

        // Marks the dashboard as seen for this user the first time it is shown.
        if (!dashboardPreferences.wasDashboardShown(user)) {
            dashboardPreferences.setDashboardShown(user)
        }
        // The rating prompt can only appear against the production API environment, and only when
        // the preference check agrees.
        if (dashboardPreferences.shouldShowRatingDialog(user, preferences) && apiEnvironment is ProductionEnvironment) {
            showRatingDialog()
        }
        onCreateCalled = true
        // Tags crash reports with the signed-in user id and account id.
        FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("Account ID", user.accountId)
        return binding.root
    }

    /**
     * Works on the active widget, chosen from the presenter flag. If that widget is not visible,
     * the full initialization runs again, which may be delayed by a second on first run. The
     * widget is then told to refresh. The bottom sheet receives this fragment as its listener.
     */
    private fun refreshClockInView() {
        val isClockInUiUpdatesEnabled = presenter.isClockInUiUpdatesEnabled()
        val view = when {
            isClockInUiUpdatesEnabled -> binding.clockInBottomSheet
            else -> binding.clockInView
        }
        if (view.visibility != View.VISIBLE) {
            initializeClockinView()
        }
        if (isClockInUiUpdatesEnabled) {
            binding.clockInBottomSheet.onParentRefreshed(this)
        } else {
            binding.clockInView.onParentRefreshed()
        }
    }

    /**
     * Turning on CHANGING transitions animates size changes of the root's children, such as the
     * clock-in widget appearing. Shared-event collection is tied to the view lifecycle started
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        listenForSharedEvents()
        initializeStreamClient()
    }

    /**
     * A host that does not implement the listener interface leaves listener null instead of
     * throwing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DashboardFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Runs in the fragment's lifecycleScope, not the view's. On success the client is stored in
     * RecaptchaClientProvider for other components. On failure the error is only logged, and the
     * provider is not set.
     */
    private fun initializeRecaptchaClient() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                Recaptcha.getClient(application, getSiteKey())
                    .onSuccess { recaptchaClient ->
                        recaptchaClientProvider.setRecaptchaClient(recaptchaClient)
                    }
                    .onFailure { exception ->
                        Timber.e(exception, "Error initializing Recaptcha client")
                    }
            }
        }
    }

    /**
     * The production environment gets its own key. Every other environment shares the second key.
     */
    private fun getSiteKey() = when (apiEnvironment) {
        is ProductionEnvironment -> {
            "YOUR_RECAPTCHA_SITE_KEY_PROD"
        }
        else -> {
            "YOUR_RECAPTCHA_SITE_KEY_NON_PROD"
        }
    }

    /**
     * The isInitialized check covers a fragment destroyed before onCreateView ever ran injection.
     * In that case there is no presenter to detach.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
    }

    /**
     * onActivityResult runs before the fragment resumes, so a queued snackbar id is shown here.
     * The snackbar is anchored to the recycler view and has an OK action that dismisses it.
     */
    override fun onResume() {
        super.onResume()
        disposables.clear()
        if (resultSnackBarMessage != 0) {
            val snackbar = Snackbar.make(
                binding.recyclerDashboard,
                resultSnackBarMessage,
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction(R.string.action_ok) {
                snackbar.dismiss()
            }
            snackbar.show()
            resultSnackBarMessage = 0
        }
    }

    /**
     * Lets the presenter know the dashboard is leaving the foreground.
     */
    override fun onPause() {
        super.onPause()
        presenter.screenSwitched()
    }

    /**
     * Changes the visibility of the active clock-in widget only. The other widget keeps its
     * current visibility.
     */
    fun showClockInView(showView: Boolean) {
        val visibility = when (showView) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        val isClockInUiUpdatesEnabled = presenter.isClockInUiUpdatesEnabled()
        if (!isClockInUiUpdatesEnabled) {
            binding.clockInView.visibility = visibility
        } else {
            binding.clockInBottomSheet.visibility = visibility
        }
    }

    /**
     * The snackbar result code is checked for every request code, and its message is held until
     * onResume. A missing extra yields 0, which shows nothing. PERMISSIONS_REQUEST_LOCATION and
     * TRIGGER_REFRESH_REQUEST_CODE share the value 1, so both match here. RESULT_OK reloads the
     * cards and the clock-in view. Result 205 reloads the cards only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == ShiftConfirmationHints.RESULT_CODE_SHOW_SNACKBAR) {
            resultSnackBarMessage = data!!.getIntExtra(ShiftConfirmationHints.SNACKBAR_KEY, 0)
        }
        if (requestCode == PERMISSIONS_REQUEST_LOCATION ||
            requestCode == ClockinButtonKeys.REQUEST_CODE_TRIGGER_PARENT_REFRESH) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadDashboardContent()
                refreshClockInView()
            }
            if (resultCode == 205) {
                presenter.loadDashboardContent()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Records the prompt and sends the analytics event before the dialog is shown. The dialog goes
     * on the parent fragment manager, tagged with its class name.
     */
    private fun showRatingDialog() {
        preferences.saveLastPrompted()
        analyticsDispatcher.trackRatingsPromptShown()
        RatingPromptDialogFragment().show(
            parentFragmentManager,
            RatingPromptDialogFragment::class.java.simpleName
        )
    }

    /**
     * Always builds a fresh adapter, so any previous adapter state is dropped. This uses the
     * account passed in, whereas renderData uses the injected account. The host activity must be a
     * BaseAppCompatActivity.
     */
    fun bindData(data: DashboardModel, cardsIds: List<Int>, account: Account) {
        Timber.v("bindData($data: DashboardModel, $cardsIds: List<Int>, $account: Account)")
        adapter = DashboardAdapter(
            account,
            user,
            analyticsDispatcher,
            requireActivity() as BaseAppCompatActivity
        )
        binding.recyclerDashboard.adapter = adapter
        adapter?.setData(data, cardsIds)
        adapter?.notifyDataSetChanged()
    }

    /**
     * States other than the three handled types are ignored.
     */
    override fun render(state: ViewState) {
        Timber.v("rendering dashboard state $state")
        when (state) {
            is DashboardViewState.DataState -> renderData(state)
            is DashboardViewState.ShowShiftConfirmation -> showShiftConfirmationScreen(state.shiftListBundle)
            is ViewState.ErrorState -> showApiError(state.error)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The refresh spinner follows progressVisibility for both kinds of update. A full rebuild
     * needs a model, card ids and an attached activity. If any is missing, the adapter is left
     * alone, but re-authentication and payroll onboarding are still handled. A null
     * showPayrollOnBoarding counts as false.
     */
    private fun renderData(state: DashboardViewState.DataState) {
        binding.activityDashboardSwipeRefreshLayout.isRefreshing = state.progressVisibility
        // -1 means a full reload; any other value updates a single card
        if (state.updateCardId != -1) {
            updateCard(state)
            return
        }
        if (state.dashboardModel != null &&
            state.cardsIds != null &&
            activity != null) {
            adapter = DashboardAdapter(
                account,
                user,
                analyticsDispatcher,
                requireActivity() as BaseAppCompatActivity
            )
            binding.recyclerDashboard.adapter = adapter
            adapter?.setData(state.dashboardModel, state.cardsIds)
            adapter?.notifyDataSetChanged()
        }
        state.reAuthMethods?.also { askForReAuth(it) }
        if (state.showPayrollOnBoarding == true) {
            renderPayrollOnboarding()
        }
    }

    /**
     * Does nothing if there is no adapter yet or the activity is gone. In either case
     * presenter.cardUpdated is not called. Otherwise the card update and the presenter
     * notification run together on the UI thread.
     */
    private fun updateCard(state: DashboardViewState.DataState) {
        ViewBindingUtils.whenNonNull(adapter) { dashboardAdapter ->
            activity?.runOnUiThread {
                state.updateCardId?.let { cardId -> dashboardAdapter?.updateCard(state.dashboardModel, cardId) }
                presenter.cardUpdated()
            }
        }
    }

    /**
     * The step-up screen's outcome comes back through stepUpContractResult.
     */
    private fun askForReAuth(authMethods: java.util.ArrayList<String>) {
        val intent: Intent? =
            context?.let { StepUpAuthActivity.StepUpAuthIntent(it, authMethods).build() }
        stepUpContractResult.launch(intent)
    }

    /**
     * Called both from the data state and after a successful step-up authentication.
     */
    private fun renderPayrollOnboarding() {
        val intent = CheckOnboardingActivity.CheckOnboardingIntent(requireContext()).build()
        startActivity(intent)
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * repeatOnLifecycle stops collecting when the view drops below STARTED and starts again when
     * it returns. collectLatest cancels a handler still suspended, for example inside withContext,
     * as soon as a newer event arrives.
     */
    private fun listenForSharedEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SharedEventFlow.sharedEvents.collectLatest { event ->
                    when (event) {
                        is MissedPunchDialogFragment.ShowMissedPunchDialogEvent -> {
                            MissedPunchDialogFragment.newInstance(
                                userTime = event.userTime,
                                entryPoint = event.entryPoint
                            ).show(
                                parentFragmentManager,
                                MissedPunchDialogFragment::class.java.simpleName
                            )
                        }
                        is TasksCompletedDialogFragment.ShowTasksCompletedDialogEvent -> {
                            TasksCompletedDialogFragment.newInstance(
                                startDate = event.startDate,
                                endDate = event.endDate,
                                locationId = event.locationId,
                                tasks = event.tasks
                            ).show(
                                parentFragmentManager,
                                TasksCompletedDialogFragment::class.java.simpleName
                            )
                        }
                        is FeedbackFormDialogFragment.OnFeedbackSubmittedEvent -> {
                            // The card is removed first. The thank-you snackbar is then posted 400
                            // ms later on the root view's handler.
                            withContext(contextProvider.main) {
                                removeCard(DashboardContract.Cards.FEEDBACK_REQUEST)
                                binding.root.postDelayed({
                                    showSnackbarAction.call(R.string.feedback_snackbar_message)
                                }, 400)
                            }
                        }
                        is FeedbackFormDialogFragment.OnFeedbackDismissedEvent -> {
                            withContext(contextProvider.main) {
                                removeCard(DashboardContract.Cards.FEEDBACK_REQUEST)
                            }
                        }
                        is DashboardContract.PayrollOnboardingClickedEvent -> {
                            presenter.checkStepUpToken()
                        }
                        is DashboardContract.PayrollOnboardingClosedEvent -> {
                            presenter.updatePayrollOnboardingCard()
                        }
                        is ClockInOutSuccessEvent -> {
                            showSuccessDialog(event.message)
                        }
                        is DismissEmployeeOnboardingDashItemEvent -> {
                            // Asks for confirmation first. Only OK removes the card and saves the
                            // dismissal preference, so the card stays away after later reloads.
                            // Cancel changes nothing.
                            AlertDialog.Builder(requireContext())
                                .setMessage(R.string.employee_onboarding_dismiss_dash_item)
                                .setPositiveButton(
                                    R.string.action_ok
                                ) { dialog: DialogInterface, _ ->
                                    removeCard(DashboardContract.Cards.EMPLOYEE_ONBOARDING)
                                    preferences.setHasDismissedEmployeeOnboardingDashItem(true)
                                    dialog.dismiss()
                                }
                                .setNegativeButton(
                                    R.string.action_cancel
                                ) { dialog: DialogInterface, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                        is UserReadyEvent -> {
                            // Reloads the dashboard once the user becomes available.
                            presenter.loadDashboardContent()
                        }
                    }
                }
            }
        }
    }

    /**
     * If a dialog with this tag already exists, that instance is shown again, and the message
     * argument is used only when creating a new one. When the paid-breaks flag is on, the
     * presenter's cached data state is rendered again afterwards.
     */
    private fun showSuccessDialog(message: String) {
        val dialog =
            childFragmentManager.findFragmentByTag("SUCCESS_FRAGMENT_DIALOG") as? ClockInOutSuccessDialogFragment
        if (dialog != null) {
            childFragmentManager
                .beginTransaction()
                .show(dialog)
                .commit()
        } else {
            ClockInOutSuccessDialogFragment.newInstance(
                message = message,
                cancelable = true
            ).show(childFragmentManager, "SUCCESS_FRAGMENT_DIALOG")
        }
        if (presenter.isClockInOutOfPaidBreaksEnabled()) {
            presenter.getDataState()?.also { dataState -> renderData(dataState) }
        }
    }

    /**
     * Tapping the dimmed overlay resets and refreshes the sheet. The overlay is shown and the host
     * is told the sheet expanded.
     */
    override fun onExpandClockInSheet() {
        binding.backgroundOverlay.setOnClickListener {
            binding.clockInBottomSheet.resetToInitialStateAndRefresh()
        }
        binding.backgroundOverlay.setIsPresent(true)
        listener?.onExpandClockInSheet()
    }

    override fun onCollapseClockInSheet() {
        binding.backgroundOverlay.setIsPresent(false)
        listener?.onCollapseClockInSheet()
    }

    /**
     * While loading, the frame layout intercepts child touches so the cards cannot be tapped, and
     * the spinner matches the same flag.
     */
    fun toggleProgressVisibility(show: Boolean) {
        binding.dashboardFramelayout.interceptChildTouchEvents(show)
        binding.activityDashboardSwipeRefreshLayout.isRefreshing = show
    }

    /**
     * Error display is delegated to the shared helper, which logs under LOGTAG and shows a
     * snackbar on the root view.
     */
    fun showApiError(throwable: Throwable) {
        APIErrorHelper.defaultHandlingWithSnackbar(
            LOGTAG,
            throwable,
            binding.root
        )
    }

    /**
     * A null acknowledgement setting counts as not disabled. The confirmation screen opens unless
     * acknowledgement is disabled or the confirm-later toggle is set.
     */
    fun showShiftConfirmationScreen(shiftListBundle: List<ShiftWithSwapsViewModel>) {
        val allowDisable: Boolean = preferences.isShiftAcknowledgementDisabled() == true
        if (!allowDisable && !ConfirmViewState.confirmShiftLaterToggle) {
            ConfirmationActivity.ConfirmationIntent(
                requireActivity(),
                "shiftConfirmModal"
            ).start(DateTime.now())
        }
    }

    fun refreshData() {
        presenter.loadDashboardContent()
        Timber.d("Refreshing")
    }

    /**
     * The adapter is updated first if it exists. The presenter is told either way, so its model
     * drops the card even before any adapter has been created.
     */
    fun removeCard(cardId: Int) {
        ViewBindingUtils.whenNonNull(adapter) { dashboardAdapter ->
            dashboardAdapter?.removeCard(cardId)
        }
        presenter.removeCard(cardId)
    }

    /**
     * Runs only when mobile clock-in and attendance are both enabled for this account and user. On
     * first run the work waits 1000 ms; otherwise it is posted with no delay. The first-run flag
     * is cleared inside the posted block, so calls made before it executes still see first run.
     */
    private fun initializeClockinView() {
        if (account.isMobileClockInEnabled(user) && account.hasAttendance()) {
            val delay: Long = when {
                presenter.isFirstRun() -> { 1000 }
                else -> { 0 }
            }
            binding.root.postDelayed({
                adjustRecyclerConstraints(presenter.isClockInUiUpdatesEnabled())
                val isClockInUiUpdatesEnabled = presenter.isClockInUiUpdatesEnabled()
                when {
                    !isClockInUiUpdatesEnabled -> {
                        binding.clockInView.visibility = View.VISIBLE
                        hideClockInBottomSheet()
                    }
                    isClockInUiUpdatesEnabled -> {
                        showClockInBottomSheet()
                        binding.clockInView.visibility = View.GONE
                    }
                    else -> {
                        binding.clockInView.visibility = View.GONE
                        binding.clockInBottomSheet.visibility = View.GONE
                    }
                }
                presenter.setFirstRunComplete()
            }, delay)
        }
    }

    private fun hideClockInBottomSheet() {
        binding.clockInBottomSheet.setIsPresent(false)
    }

    /**
     * Listeners are set before the sheet is shown. On first run the sheet is refreshed at once,
     * because setFirstRunComplete runs only after this method returns.
     */
    private fun showClockInBottomSheet() {
        binding.clockInBottomSheet.setListeners(this)
        binding.clockInBottomSheet.setIsPresent(true)
        if (presenter.isFirstRun()) {
            binding.clockInBottomSheet.onParentRefreshed(this)
        }
    }

    /**
     * Anchors the bottom of the swipe-refresh layout to the top of the active widget. The layout
     * params are reassigned and a layout is requested so the change takes effect.
     */
    private fun adjustRecyclerConstraints(isClockInUiUpdatesEnabled: Boolean) {
        (binding.activityDashboardSwipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToTop = when {
                isClockInUiUpdatesEnabled -> R.id.clockInBottomSheet
                else -> R.id.clock_in_view
            }
            binding.activityDashboardSwipeRefreshLayout.layoutParams = this
        }
        binding.activityDashboardSwipeRefreshLayout.requestLayout()
        // Posted so the sheet's measured height is known. Only tablets using the bottom sheet get
        // bottom padding. For example, a 240 px sheet gives 240 px padding with clipToPadding on.
        // Everything else gets 0 with clipping off.
        binding.recyclerDashboard.post {
            val padding = when {
                isClockInUiUpdatesEnabled && isTablet -> {
                    binding.clockInBottomSheet.height
                }
                else -> { 0 }
            }
            binding.recyclerDashboard.apply {
                this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, padding)
                clipToPadding = padding > 0
            }
        }
    }

    /**
     * The host must be an AppCompatActivity. The toolbar from the binding becomes the action bar,
     * with no up arrow and the app name as its title.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (requireActivity() as AppCompatActivity).setTitle(R.string.app_name)
    }

    /**
     * Uses the activity's fragment manager under a fixed tag, so any existing loader is reused
     * rather than stacked. A new loader cannot be cancelled by the user.
     */
    private fun showLoading(message: String) {
        val dialog = requireActivity().supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.dashboard.loadingDialog") as? LoaderDialogFragment
        if (dialog != null) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .show(dialog)
                .commit()
        } else {
            LoaderDialogFragment.newInstance(message = message, cancelable = false)
                .show(requireActivity().supportFragmentManager, "com.valnotix.wiw.dashboard.loadingDialog")
        }
    }

    /**
     * Looks up the same tag and does nothing if no loader is showing.
     */
    private fun hideLoading() {
        val dialog = requireActivity().supportFragmentManager
            .findFragmentByTag("com.valnotix.wiw.dashboard.loadingDialog") as? LoaderDialogFragment
        dialog?.dismiss()
    }

    companion object {

        val LOGTAG: String = DashboardFragment::class.java.simpleName
        const val REQUEST_CHECK_SETTINGS = 0
        const val PERMISSIONS_REQUEST_LOCATION = 1
        private const val REQUEST_RESOLVE_ERROR = 1001
        const val STATE_RESOLVING_ERROR: String = "resolving_error"
        const val TRIGGER_REFRESH_REQUEST_CODE = 1

        val EXTRA_REFERRER = "referrer"

        /**
         * Opens HomeNavigationActivity on the dashboard tab, passing the caller's simple class
         * name as the referrer. Setting flags to 0 clears any intent flags.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, HomeNavigationActivity::class.java)
            intent.putExtra(EXTRA_REFERRER, context.javaClass.simpleName)
            intent.putExtra("com.valnotix.wiw.homenavigation.TARGET_TAB", TargetTab.DASHBOARD)
            intent.flags = 0
            return intent
        }
    }
}
