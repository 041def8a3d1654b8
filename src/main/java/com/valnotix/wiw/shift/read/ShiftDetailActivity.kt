/*
 * Shows one shift's details read-only and turns the user's taps into calls on an injected
 * ShiftDetailPresenter, which answers by pushing ShiftDetailsViewState values back through render.
 * onCreate builds the binding, injects the presenter and attaches this view with the launch
 * extras, so presenter checks and state pushes can only happen after that point. render sends each
 * state to its own renderer. DataState fills the detail rows, the body actions, the options menu
 * and the bottom area with its confirm, take-shift and clock-in controls. The clock-in control is
 * either a button inflated from a stub or a bottom sheet, and a presenter flag picks one on each
 * update. Shared events are collected only between onResume and onPause, and some results from
 * launched screens reload the presenter and are passed back to the caller through setResult.
 */
package com.valnotix.wiw.shift.read

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AbsenceReporter
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.clockin.ClockInBottomSheet
import com.valnotix.wiw.clockin.button.ClockinButton
import com.valnotix.wiw.clockin.button.ClockinButtonKeys
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftchainViewModel
import com.valnotix.wiw.databinding.ActivityShiftDetailReadBinding
import com.valnotix.wiw.databinding.ViewClockInBottomSheetStubBinding
import com.valnotix.wiw.databinding.ViewClockInButtonStubBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.documents.data.displayDocumentsChooserIntent
import com.valnotix.wiw.documents.data.displayErrorForDocument
import com.valnotix.wiw.documents.data.toggleDocumentProgressVisibility
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.DataState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.DocChooserState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ErrorState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ErrorState.ApiErrorState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ErrorState.DocumentError
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.LaunchEditIntentState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.LaunchIntentState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.LoadingState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.LoadingState.ActionLoading
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.LoadingState.DocumentLoadingState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.LoadingState.InitialLoadingState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.LoadingState.SwipeRefreshLoadingState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ModalState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ModalState.DeleteShiftModalState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ModalState.MissedPunchModalState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ModalState.ReleaseShiftConfirmationModalState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ModalState.TasksCompletedModalState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ShiftDeletedState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.ShiftUnassignedState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.SnackbarState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.SnackbarState.ReminderSentState
import com.valnotix.wiw.shift.read.ShiftDetailsViewState.SnackbarState.ShiftTakenState
import com.valnotix.wiw.shiftbreaks.BreakListType
import com.valnotix.wiw.shiftbreaks.ViewScheduledBreaksAdapter
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.TasksCompletedDialogFragment
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.ClockInOutSuccessDialogFragment
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.formatting.TemporalFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Tag under which showSuccessDialog finds or adds its success dialog, so a second call shows the
 * existing one instead of stacking another.
 */
private const val SHIFT_DETAIL_SUCCESS_FRAGMENT_TAG = "SUCCESS_FRAGMENT_DIALOG"
/**
 * Shared tag for the loader dialog: renderActionLoading adds the dialog under it and hideLoading
 * looks it up to dismiss it.
 */
private const val DIALOG_TAG = "detail_dialog"

/**
 * Serves as the ShiftDetailView that the presenter renders into, and receives expand and collapse
 * callbacks from the clock-in bottom sheet through ClockInBottomSheet.ClockInBottomSheetListeners.
 */
class ShiftDetailActivity :
    BaseAppCompatActivity(),
    ShiftDetailView,
    ClockInBottomSheet.ClockInBottomSheetListeners {

    /**
     * Field-injected in onCreate through the user component; because the property is lateinit, any
     * use before that injection line throws.
     */
    @Inject
    lateinit var presenter: ShiftDetailPresenter
    private lateinit var binding: ActivityShiftDetailReadBinding
    /**
     * Assigned only inside the clock-in stub's inflate listener in updateClockInButton.
     */
    private lateinit var stubBinding: ViewClockInButtonStubBinding
    /**
     * Stays null until the stub button is inflated; refreshClockInView and updateClockInButton
     * treat null as not created yet.
     */
    private var clockInButton: ClockinButton? = null
    /**
     * Set in onResume and cleared in onPause, so shared events are collected only while the screen
     * is in the foreground.
     */
    private var sharedEventJob: Job? = null
    /**
     * Root of the inflated stub, hidden while the button is wired up and shown again once the
     * shift id has been handed over.
     */
    private var clockInButtonContainer: RelativeLayout? = null
    /**
     * Created on the first scheduled-breaks render and reused for later data updates.
     */
    private var viewScheduledBreaksAdapter: ViewScheduledBreaksAdapter? = null
    private var clockInBottomSheetStubBinding: ViewClockInBottomSheetStubBinding? = null
    private lateinit var absenceReporter: AbsenceReporter

    /**
     * Registered as a property initializer, which runs during construction and so before the
     * activity is started, as registerForActivityResult requires.
     */
    private val editResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful edit counts; a cancelled edit leaves both this screen and its
            // result untouched.
            if (it.resultCode == Activity.RESULT_OK) {
                // Marks this screen's own result as OK so the screen that opened it also learns
                // the shift was edited, then reloads the details.
                setResult(Activity.RESULT_OK)
                presenter.onSwipeRefresh()
            }
        }

    /**
     * Builds the launch Intent: the optional calls add extras, and build adds the required id and
     * source last and returns the same Intent instance every time it is called.
     */
    class IntentBuilder(
        context: Context,
        private val shiftId: Long,
        private val source: String
    ) {
        /**
         * One Intent instance is mutated by every builder call.
         */
        private var intent: Intent = Intent(context, ShiftDetailActivity::class.java)

        fun withStartDate(startDate: DateTime?): IntentBuilder {
            // Joda DateTime is Serializable, so this stores a Serializable extra that setupToolbar
            // reads back with getSerializable; a null date is stored as a null extra and gives no
            // early title.
            intent.putExtra(KEY_START_DATE, startDate)
            return this
        }

        /**
         * Only ever stores true; a missing key is the false case.
         */
        fun justCreated(): IntentBuilder {
            intent.putExtra(KEY_JUST_CREATED, true)
            return this
        }

        fun maybeShowPublishTooltip(): IntentBuilder {
            intent.putExtra(KEY_PUBLISH_TOOLTIP, true)
            return this
        }

        fun build(): Intent {
            intent.putExtra(KEY_SHIFT_ID, shiftId)
            intent.putExtra(KEY_SOURCE, source)
            return intent
        }

        /**
         * Keys shared by the builder and the readers in this activity: trackShiftDetailShown reads
         * KEY_SOURCE and setupToolbar reads KEY_START_DATE.
         */
        companion object {
            const val KEY_START_DATE = "start_date"
            const val KEY_JUST_CREATED = "just_created"
            const val KEY_SHIFT_ID = "shift_id"
            const val KEY_SOURCE = "source"
            const val KEY_PUBLISH_TOOLTIP = "publish_tooltip"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShiftDetailReadBinding.inflate(layoutInflater)
        // The reporter gets the inflated root before it becomes the content view; onDestroy
        // releases it.
        absenceReporter = AbsenceReporter(binding.root)
        setContentView(binding.root)
        // Injection must come before setupToolbar and attachView, because both use the presenter.
        Injector.getUserComponent().plus(ShiftDetailModule(this)).inject(this)
        setupToolbar()
        // A pull-to-refresh goes through renderSwipeRefresh, which also refreshes the clock-in
        // control.
        binding.swipe.setOnRefreshListener { renderSwipeRefresh() }
        // Hands the presenter the launch extras, including the shift id and source written by
        // IntentBuilder.build.
        presenter.attachView(this, intent.extras)

        trackShiftDetailShown()
        setupActionListeners()
        // Sets the body action rows from the presenter's current checks; renderData calls this
        // again after each load.
        onPrepareActionsMenu()

        binding.bottomContainer.let {
            // CHANGING is disabled by default in LayoutTransition; enabling it also animates the
            // bottom container's resizing, not only children being added or removed.
            it.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new collection in the presenter's scope with a fresh
        // ShiftDetailActivityClockInHandler; collectLatest cancels a handler still running when
        // the next event arrives.
        sharedEventJob = presenter.scope.launch {
            SharedEventFlow.sharedEvents.collectLatest(ShiftDetailActivityClockInHandler(this@ShiftDetailActivity)::handle)
        }
    }

    override fun onPause() {
        // Pairs with the launch in onResume, so at most one collector exists at a time.
        sharedEventJob?.cancel()
        sharedEventJob = null
        super.onPause()
    }

    fun showSuccessDialog(message: String?) {
        // Reuses a success dialog already registered under the tag rather than adding a second
        // one.
        val fragment =
            supportFragmentManager.findFragmentByTag(SHIFT_DETAIL_SUCCESS_FRAGMENT_TAG) as? ClockInOutSuccessDialogFragment
        if (fragment != null) {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        } else {
            // The message may be null and is passed straight to the new fragment together with a
            // true flag.
            ClockInOutSuccessDialogFragment.newInstance(
                message,
                true
            ).show(supportFragmentManager, SHIFT_DETAIL_SUCCESS_FRAGMENT_TAG)
        }
    }

    private fun trackShiftDetailShown() {
        // Analytics are recorded only when the source extra exists and fromValue maps it; an
        // unknown string gives null and nothing is tracked.
        intent.extras?.let { bundle ->
            bundle.getString(IntentBuilder.KEY_SOURCE)?.let { sourceString ->
                val source = ShiftValues.ShiftSourceValues.fromValue(sourceString)
                source?.let { presenter.trackShiftDetailShown(it) }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from a stopped state reloads the current shift; before the first load
        // presenter.shift is null and nothing is reloaded.
        presenter.shift?.let {
            presenter.refreshData(it.id, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter, then releases the absence reporter.
        presenter.detachView()
        absenceReporter.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shift_detail_read, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs again after each invalidateOptionsMenu, which renderData calls, so edit and delete
        // follow the presenter's latest checks.
        menu.findItem(R.id.menu_delete).isVisible = presenter.isDeleteVisible()
        menu.findItem(R.id.menu_edit).isVisible = presenter.isEditVisible()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items other than edit and delete, including ones handled by super, fall through to the
        // super call.
        when (item.itemId) {
            R.id.menu_edit -> presenter.onEditClicked(this@ShiftDetailActivity)
            R.id.menu_delete -> presenter.onDeleteClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onPrepareActionsMenu() {
        // These are the action rows in the page body, not the options menu; setIsPresent shows or
        // removes each one from the matching presenter check.
        setIsPresent(binding.actionReportAbsenceLayout, presenter.isReportAbsenceVisible())
        setIsPresent(binding.actionReleaseShiftLayout, presenter.isReleaseShiftVisible())
        setIsPresent(binding.actionDropShiftLayout, presenter.isDropShiftsVisible())
        setIsPresent(binding.actionSwapShiftLayout, presenter.isSwapShiftsVisible())
        setIsPresent(binding.actionViewDropLayout, presenter.isViewDropRequestVisible())
        setIsPresent(binding.actionViewSwapLayout, presenter.isViewSwapRequestVisible())
        setIsPresent(binding.actionPublishLayout, presenter.isPublishVisible())
        setIsPresent(binding.actionUnpublishLayout, presenter.isUnpublishVisible())
        setIsPresent(binding.actionFindReplacementLayout, presenter.isFindReplacementVisible())
        setIsPresent(binding.actionCopyShiftLayout, presenter.isCopyShiftVisible())
        setIsPresent(binding.actionSendReminderLayout, presenter.isSendReminderVisible())
        setIsPresent(
            binding.actionSendOpenShiftReminderLayout,
            presenter.isSendOpenShiftReminderVisible()
        )
    }

    private fun setupActionListeners() {
        // Every row only forwards to the presenter; handlers that may open another screen get this
        // activity as their context.
        binding.actionReportAbsenceLayout.setOnClickListener {
            presenter.onReportAbsenceClicked(this)
        }
        binding.actionReleaseShiftLayout.setOnClickListener {
            presenter.onReleaseShiftClicked()
        }
        binding.actionDropShiftLayout.setOnClickListener {
            presenter.onDropShiftClicked(this)
        }
        binding.actionSwapShiftLayout.setOnClickListener {
            presenter.onSwapShiftClicked(this)
        }
        binding.actionViewDropLayout.setOnClickListener {
            presenter.onViewDropRequestClicked(this)
        }
        binding.actionViewSwapLayout.setOnClickListener {
            presenter.onViewSwapRequestClicked(this)
        }
        binding.actionPublishLayout.setOnClickListener {
            presenter.onPublishClicked()
        }
        binding.actionUnpublishLayout.setOnClickListener {
            presenter.onUnpublishClicked()
        }
        binding.actionFindReplacementLayout.setOnClickListener {
            presenter.onFindReplacementClicked(this)
        }
        binding.actionCopyShiftLayout.setOnClickListener {
            presenter.onCopyShiftClicked(this)
        }
        binding.actionSendReminderLayout.setOnClickListener {
            presenter.onSendReminderClicked(this)
        }
        binding.actionSendOpenShiftReminderLayout.setOnClickListener {
            presenter.onSendOpenShiftReminderClicked()
        }
    }

    /**
     * Only RESULT_OK results are handled; any other code or unknown request code falls through to
     * super. For REQUEST_TASK_CHANGED, a missing "TASKS" extra means no update and no result is set
     * for the caller.
     * super is always called so fragments still receive their results.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SHIFT_REQUEST_CHANGED -> presenter.onShiftRequestChanged()
                REQUEST_ABSENCE_REPORTED ->
                    presenter.onSwipeRefresh()
                REQUEST_TASK_CHANGED ->
                    data?.getParcelableExtra<CompositeTaskListVM>("TASKS")?.let { model ->
                        presenter.onTasksUpdated(model)
                        // Passes the task change on to the screen that opened this one.
                        setResult(Activity.RESULT_OK)
                    }
                ClockinButtonKeys.REQUEST_CODE_TRIGGER_PARENT_REFRESH -> {
                    // The clock-in control asked its host to refresh; refreshClockInView recreates
                    // it if it is hidden and then notifies it.
                    refreshClockInView()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun refreshClockInView() {
        // The flag picks one of two clock-in UIs: the bottom sheet when true, the stub-inflated
        // button otherwise.
        val isClockInUiUpdatesEnabled = presenter.isClockInUiUpdatesEnabled()
        val clockInView =
            if (isClockInUiUpdatesEnabled) {
                binding.clockInBottomSheet
            } else {
                clockInButton
            }
        // A missing or hidden control is first recreated or shown. For example, with the flag off
        // and no stub inflated yet, updateClockInButton inflates it, and because ViewStub runs its
        // inflate listener inside inflate(), clockInButton is already set before the refresh
        // below.
        if (clockInView == null || clockInView.visibility != View.VISIBLE) {
            updateClockInButton()
        }

        if (isClockInUiUpdatesEnabled) {
            // The sheet is notified even if updateClockInButton left it hidden; the button is
            // notified only if it exists.
            binding.clockInBottomSheet.onParentRefreshed(this)
        } else {
            clockInButton?.onParentRefreshed()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        // The start date from the launch gives a title before the shift loads; renderData later
        // replaces it with the loaded start time.
        val startDate = intent.extras?.getSerializable(IntentBuilder.KEY_START_DATE) as? DateTime
        // Moves the date into the zone that getAppropriateTimeZoneFor returns for the account
        // before formatting, so the title follows that zone rather than the device zone.
        setToolbarTitle(
            startDate?.withZone(
                DateTimeZone.forTimeZone(
                    getAppropriateTimeZoneFor(account = presenter.account)
                )
            )
        )
        binding.toolbar.root.setNavigationOnClickListener {
            // When the presenter asks for a refresh, listeners of the shared flow receive
            // RefreshForCreatedShiftEvent before this screen closes.
            if (presenter.shouldRefresh) {
                SharedEventFlow.sendEvent(RefreshForCreatedShiftEvent)
            }
            finish() }
    }

    private fun setToolbarTitle(shiftDate: DateTime?) {
        // A null date or a null formatted string leaves the current title as it is.
        shiftDate?.let {
            val formatted = TemporalFormatter.getCompressedFormattedDate(it)
            formatted?.let(::setTitle)
        }
    }

    override fun render(state: ShiftDetailsViewState) {
        // A ModalState can also arrive inside DataState.modal, which renderData sends to the same
        // renderModal.
        when (state) {
            is DataState -> renderData(state)
            is LoadingState -> renderLoading(state)
            is ErrorState -> renderError(state)
            is SnackbarState -> renderSnackbar(state)
            is LaunchIntentState -> launchActivity(state)
            is LaunchEditIntentState -> renderLaunchEdit(state)
            is ModalState -> renderModal(state)
            is ShiftDeletedState -> renderShiftDeleted()
            is ShiftUnassignedState -> renderShiftUnassigned()
            is DocChooserState -> renderDocumentChooser(state)
        }
    }

    private fun renderLoading(state: LoadingState) {
        // DocumentLoadingState only turns on the document progress indicator;
        // renderDocumentChooser turns it off again.
        when (state) {
            is SwipeRefreshLoadingState -> renderSwipeRefresh()
            is InitialLoadingState -> renderInitialLoading()
            is ActionLoading -> renderActionLoading(state)
            is DocumentLoadingState -> toggleDocumentProgressVisibility(true)
        }
    }

    private fun renderInitialLoading() {
        // Grows the loading animation to full size over 200 ms after a 100 ms delay;
        // hideLottieLoading shrinks it back to zero.
        binding.lottieLoading
            .animate()
            .scaleX(1F)
            .scaleY(1F)
            .setDuration(200)
            .setStartDelay(100)
            .start()
    }

    private fun hideLoading() {
        // Passing false removes the loader without revealing the content, so error and deletion
        // paths do not uncover an unfilled page; this method also stops the swipe spinner and
        // dismisses any action loader dialog.
        hideLottieLoading(false)
        binding.swipe.isRefreshing = false
        val fragment = supportFragmentManager.findFragmentByTag(
            DIALOG_TAG
        )
        // Only a LoaderDialogFragment is dismissed; any other fragment under the same tag is left
        // alone.
        if (fragment is LoaderDialogFragment) {
            fragment.dismiss()
        }
    }

    private fun renderActionLoading(state: ActionLoading) {
        // The message is an optional string resource; null is passed on as a null message.
        val msg = state.message?.let { getString(it) }
        val loaderDialogFragment = LoaderDialogFragment.newInstance(msg, false)
        loaderDialogFragment.show(supportFragmentManager, DIALOG_TAG)
    }

    private fun hideLottieLoading(revealContent: Boolean = true) {
        // Acts only while the content is still INVISIBLE, which is only until it has been revealed
        // once; after that, calls do nothing, so refreshes never replay the animation.
        if (binding.content.visibility == View.INVISIBLE) {
            binding.lottieLoading.animate()
                .scaleX(0F)
                .scaleY(0F)
                .setDuration(200)
                .withEndAction {
                    binding.lottieLoading.visibility = View.GONE
                    // hideLoading calls this with false and renderData then calls it with the
                    // default true, so content is revealed only on the data path.
                    if (revealContent) {
                        binding.content.visibility = View.VISIBLE
                    }
                }
                .start()
        }
    }

    private fun renderSwipeRefresh() {
        // Asks the presenter to reload, refreshes the clock-in control and shows the spinner,
        // which hideLoading clears when the next data or error state arrives.
        presenter.onSwipeRefresh()
        refreshClockInView()
        binding.swipe.isRefreshing = true
    }

    private fun renderData(state: DataState) {
        // Both loaders are cleared first, and only the second call may reveal the content.
        hideLoading()
        hideLottieLoading()
        // invalidateOptionsMenu reruns onPrepareOptionsMenu, and onPrepareActionsMenu rechecks the
        // body actions, since both read presenter checks that can change after a load.
        invalidateOptionsMenu()
        onPrepareActionsMenu()
        // Replaces the title taken from the launch date with the model's start time in the
        // account's zone.
        setToolbarTitle(
            state.model.getStartDateTimeByAccountTZ(
                presenter.account
            )
        )
        binding.timeText.text = state.shiftTimeRange
        updateSchedule(state)
        binding.positionText.text =
            state.model.position?.name ?: getString(R.string.no_position)

        // Without scheduled breaks only the single unpaid-break row is used; with them,
        // updateScheduledBreaks hides that row and shows the list instead.
        if (!presenter.isScheduledBreaksEnabled) {
            setIsPresent(
                binding.unpaidBreakLayout,
                state.shouldDisplayBreak
            )
            binding.unpaidBreakText.text = state.model.getFormattedBreakTime()
        } else {
            updateScheduledBreaks(state.model)
        }

        updateSite(state)

        setIsPresent(binding.requiresApprovalLayout, state.shouldDisplayApprovalToggle)
        // An open shift shows the open-shift label and gets no assignee click handler here;
        // otherwise the user's full name is shown and a tap on it goes to the presenter.
        if (state.model.isOpenShift()) {
            binding.assigneeText.text = getString(R.string.open_shift)
        } else {
            binding.assigneeText.text = state.model.user?.fullName
            binding.assigneeLayout.setOnClickListener {
                presenter.onEmployeeTextClicked(this@ShiftDetailActivity)
            }
        }
        setIsPresent(binding.sharedShiftLayout, state.shouldDisplayIsShared)
        setIsPresent(binding.numShiftsLayout, state.shouldDisplayInstances)
        // The count text is set even when its row is hidden.
        binding.numShiftsText.text = state.model.instances.toString()
        // shift color
        updateColor(
            ColorUtils.parseColorString(state.model.color),
            state.shouldDisplayShiftColor
        )

        // notes
        if (state.shouldDisplayNotes) {
            updateNotes(state.model.notes ?: "")
        }

        // tasks
        if (state.shouldDisplayTasks) {
            updateTasks()
        }

        // tags
        if (state.shouldDisplayTags) {
            updateTags(state.tags)
        }

        // repeating
        if (presenter.isRepeatsVisible()) {
            // displayRepeating shows the row only when the model has a shift chain.
            displayRepeating(state.model.shiftchainViewModel)
        }

        if (state.shouldDisplayGuidedSchedulePublishShiftTooltip) {
            renderPublishShiftTooltip()
        }

        setIsPresent(binding.absenceBanner, state.shouldDisplayAbsenceBanner)

        state.modal?.let {
            // A modal carried in the data state is shown after the rows have been filled.
            renderModal(it)
        }

        // The bottom container's visibility is set first, then its clock-in, confirm and
        // take-shift parts are updated.
        updateBottomContainerVisibility(state)
        updateClockInButton()
        updateConfirmShift(state)
        updateTakeShiftButton(state)
    }

    private fun updateScheduledBreaks(viewModel: ShiftViewModel) {
        // Scheduled breaks replace the unpaid-break row entirely.
        setIsPresent(binding.unpaidBreakLayout, false)
        setIsPresent(binding.scheduledBreakLayout, true)

        if (viewScheduledBreaksAdapter == null) {
            // Built once with the 24-hour setting, user and account read at that moment; later
            // renders reuse it and only pass new break data.
            viewScheduledBreaksAdapter = ViewScheduledBreaksAdapter(
                presenter.is24HourFormat(),
                presenter.currentUser,
                presenter.account,
                BreakListType.SHIFT_DETAIL
            )
            binding.breaksList.layoutManager = LinearLayoutManager(this)
            binding.breaksList.adapter = viewScheduledBreaksAdapter
        }

        // When breaks is null, the adapter keeps whatever list it showed before.
        viewModel.breaks
            ?.let { breaks ->
                viewScheduledBreaksAdapter?.setData(breaks)
            }
    }

    private fun renderError(state: ErrorState) {
        // Clears the loaders first so that no spinner or loader dialog stays up behind the error.
        hideLoading()
        when (state) {
            is ApiErrorState ->
                APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, state.throwable, binding.root)
            is DocumentError -> displayErrorForDocument()
        }
    }

    private fun renderSnackbar(state: SnackbarState) {
        when (state) {
            is ShiftTakenState -> renderShiftTaken(state)
            is ReminderSentState -> renderReminderSent()
        }
    }

    private fun renderShiftTaken(state: ShiftTakenState) {
        val snackbar =
            if (!state.requiredApproval) {
                Snackbar.make(
                    binding.root,
                    R.string.shift_taken,
                    Snackbar.LENGTH_SHORT
                )
            } else {
                Snackbar.make(
                    binding.root,
                    R.string.openshift_requested,
                    Snackbar.LENGTH_SHORT
                )
            }
        snackbar.show()
    }

    private fun renderReminderSent() {
        Snackbar.make(binding.root, R.string.send_reminder_confirmation, Snackbar.LENGTH_SHORT).show()
    }

    private fun launchActivity(state: LaunchIntentState) {
        // A plain launch with no result handling, unlike edits, which go through
        // editResultLauncher.
        startActivity(state.intent)
    }

    private fun renderLaunchEdit(state: LaunchEditIntentState) {
        // Goes through editResultLauncher, so a successful edit sets this screen's result and
        // reloads it.
        editResultLauncher.launch(state.intent)
    }

    private fun renderModal(state: ModalState) {
        when (state) {
            is ReleaseShiftConfirmationModalState -> renderReleaseShiftConfirmationModal()
            is DeleteShiftModalState -> renderDeleteShiftModal()
            is MissedPunchModalState -> renderMissedPunchModal(state)
            is TasksCompletedModalState -> renderTasksCompletedModal(state)
        }
    }

    private fun renderDocumentChooser(state: DocChooserState) {
        // Ends the progress started by DocumentLoadingState before the chooser opens.
        toggleDocumentProgressVisibility(false)
        // fileVmPair is cast unchecked to a pair of a File and its DocumentVM, the type
        // displayDocumentsChooserIntent takes.
        displayDocumentsChooserIntent(state.fileVmPair as androidx.core.util.Pair<java.io.File, com.valnotix.wiw.documents.DocumentVM>, binding.root)
    }

    private fun renderTasksCompletedModal(state: TasksCompletedModalState) {
        // The class's simple name serves as the tag, so a repeat of the same state shows the
        // existing dialog instead of adding a second one.
        val fragment = supportFragmentManager.findFragmentByTag(TasksCompletedDialogFragment::class.simpleName) as? TasksCompletedDialogFragment

        if (fragment == null) {
            TasksCompletedDialogFragment.newInstance(
                state.event.startDate,
                state.event.endDate,
                state.event.locationId,
                state.event.tasks
            ).show(supportFragmentManager, TasksCompletedDialogFragment::class.simpleName)
        } else {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        }
    }

    private fun renderMissedPunchModal(state: MissedPunchModalState) {
        // Uses the same find-or-create pattern as the tasks dialog, tagged by class name.
        val fragment = supportFragmentManager.findFragmentByTag(MissedPunchDialogFragment::class.simpleName) as? MissedPunchDialogFragment

        if (fragment == null) {
            MissedPunchDialogFragment.newInstance(
                state.event.userTime,
                state.event.entryPoint
            ).show(supportFragmentManager, MissedPunchDialogFragment::class.simpleName)
        } else {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        }
    }

    private fun renderDeleteShiftModal() {
        // Confirm calls onDeleteConfirmed, while cancel, back press and outside taps reach
        // onDialogDismissed. AlertDialog also dismisses itself after either button, so the dismiss
        // listener runs after confirm and cancel as well.
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setTitle(getString(R.string.shift_delete_message))
            .setPositiveButton(R.string.dialog_delete) { _, _ -> presenter.onDeleteConfirmed() }
            .setNegativeButton(R.string.cancel) { _, _ -> presenter.onDialogDismissed() }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    private fun renderReleaseShiftConfirmationModal() {
        // Has the same shape as the delete dialog, with onReleaseShiftConfirmClicked as the
        // positive action.
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setTitle(getString(R.string.release_shift))
            .setMessage(getString(R.string.release_shift_dialog_description))
            .setPositiveButton(R.string.action_release_shift) { _, _ -> presenter.onReleaseShiftConfirmClicked() }
            .setNegativeButton(R.string.cancel) { _, _ -> presenter.onDialogDismissed() }
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    private fun renderShiftDeleted() {
        // Clears the loaders without revealing the content before the deletion is announced.
        hideLoading()
        Snackbar.make(
            binding.root,
            R.string.shift_deleted,
            Snackbar.LENGTH_LONG
        ).show()
        // The 1 s delay leaves the long snackbar visible before the screen closes. The caller
        // receives RESULT_DELETED for a deleted shift.
        val handlerDelay: Long = 1000
        binding.root.postDelayed(
            {
                setResult(RESULT_DELETED)
                finish()
            },
            handlerDelay
        )
    }

    private fun renderShiftUnassigned() {
        hideLoading()
        Snackbar.make(
            binding.root,
            R.string.shift_has_been_released,
            Snackbar.LENGTH_LONG
        ).show()
        // Same delayed close as a deletion, but with RESULT_UNASSIGNED so the caller can tell a
        // released shift apart.
        val handlerDelay: Long = 1000
        binding.root.postDelayed(
            {
                setResult(RESULT_UNASSIGNED)
                finish()
            },
            handlerDelay
        )
    }

    private fun updateSchedule(state: DataState) {
        // The location's name and address fill the schedule row; the address line is removed when
        // it is null or blank.
        binding.scheduleText.text = state.model.location?.name
        binding.scheduleSubtext.text = state.model.location?.address
        val shouldDisplaySubtext =
            state.model.location?.address?.isNotBlank() ?: false
        setIsPresent(binding.scheduleSubtext, shouldDisplaySubtext)
        binding.scheduleLayout.setOnClickListener {
            presenter.onScheduleTextClicked(
                this
            )
        }
    }

    private fun updateSite(state: DataState) {
        // With sites off the row is GONE and its texts are not touched.
        if (presenter.areSitesEnabled()) {
            binding.jobSiteLayout.visibility = View.VISIBLE
            binding.jobSiteText.text =
                state.model.site?.name ?: getString(R.string.no_site)
            binding.jobSiteSubtext.text = state.model.site?.address
            val shouldDisplaySubtext =
                state.model.site?.address?.isNotBlank() ?: false
            setIsPresent(binding.jobSiteSubtext, shouldDisplaySubtext)
            binding.jobSiteLayout.setOnClickListener {
                presenter.onSiteTextClicked(
                    this
                )
            }
        } else {
            binding.jobSiteLayout.visibility = View.GONE
        }
    }

    private fun updateColor(shiftColor: Int, shouldDisplayColor: Boolean) {
        setIsPresent(binding.colorLayout, shouldDisplayColor)
        // UIUtils.getShiftColors gives pairs of a color resource and a name resource. The first
        // pair whose resolved color equals the shift color supplies the name, and R.string.color
        // is used when none matches.
        binding.colorText.text = getString(
            UIUtils.getShiftColors()
                .firstOrNull { getColor(it.first) == shiftColor }
                ?.second ?: R.string.color
        )
        // The bar is painted even when the color row is hidden.
        binding.colorBar.setBackgroundColor(shiftColor)
    }

    private fun updateNotes(notes: String) {
        setIsPresent(binding.notesLayout, true)
        binding.noteText.text = notes
        val noteTextMethod: BetterLinkMovementMethod =
            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, binding.noteText)
        noteTextMethod.setOnLinkClickListener { _, url ->
            if (presenter.doesNotesContainDocsUrl(url)) {
                presenter.onDocLinkClicked(url)
            } else {
                presenter.onWebLinkClicked(url)
            }
            // Returning true marks the click as handled, so the movement method does not open the
            // link itself.
            true
        }
    }

    private fun updateTasks() {
        binding.tasksLayout.visibility = View.VISIBLE
        binding.tasksLayout.setOnClickListener { presenter.onTasksClicked(this) }
        // The label is built by the presenter, not taken from the DataState.
        binding.tasksText.text = presenter.getLabelForTasksCard(resources)
    }

    private fun updateTags(tags: List<TagVM>) {
        binding.tagsLayout.visibility = View.VISIBLE
        // Names are joined with a comma and a space, so tags named Night and Float give "Night,
        // Float".
        binding.tagsText.text = tags.joinToString(separator = ", ") { it.name }
    }

    private fun displayRepeating(shiftchainViewModel: ShiftchainViewModel?) {
        // The chain only decides whether the row shows; its text is built by the presenter.
        shiftchainViewModel?.let {
            binding.repeatsLayout.visibility = View.VISIBLE
            binding.repeatsText.text = presenter.getRepeatingDisplayString(this)
        }
    }

    private fun renderPublishShiftTooltip() {
        // Builds a tooltip for the publish action: arrow at the bottom, 60 percent of the screen
        // width, themed colors, and tied to this activity's lifecycle so it is dismissed along
        // with it.
        val tooltip = Balloon.Builder(this)
            .setText(getString(R.string.gsc_publish_shift_tooltip))
            .setTextSize(16f)
            .setTextTypeface(
                ResourcesCompat.getFont(
                    this,
                    R.font.source_sans_pro
                )!!
            )
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowSize(10)
            .setArrowPosition(0.1f)
            .setPadding(12)
            .setCornerRadius(8f)
            .setWidthRatio(0.60f)
            .setBackgroundColor(getColor(R.color.tooltip_background))
            .setTextColor(getColor(R.color.tooltip_text))
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setLifecycleOwner(this)
            .build()
        // showAlignTop places the balloon above the action row, which matches the bottom-pointing
        // arrow.
        binding.actionPublishLayout.showAlignTop(tooltip)
    }

    private fun updateBottomContainerVisibility(state: DataState) {
        // GONE only when all three flags are false; a shift with only shouldDisplayTakeShift true,
        // for example, keeps the container visible.
        binding.bottomContainer.visibility =
            if (!state.shouldDisplayConfirmShift && !state.shouldDisplayClockIn && !state.shouldDisplayTakeShift) {
                GONE
            } else {
                VISIBLE
            }
    }

    private fun updateClockInButton() {
        // The container follows the presenter check; when the check fails nothing below runs, so
        // an existing button or sheet keeps its state inside the hidden container.
        binding.clockInContainer.visibility =
            if (presenter.shouldDisplayClockInOutButton()) VISIBLE else GONE

        if (!presenter.shouldDisplayClockInOutButton()) {
            return
        }

        // Button mode: inflate the stub once, hide the sheet and show the button.
        if (!presenter.isClockInUiUpdatesEnabled()) {
            // A ViewStub can be inflated only once, and this null check keeps later calls from
            // inflating it again.
            if (clockInButton == null) {
                binding.clockInButtonStub.setOnInflateListener { _, inflated ->
                    stubBinding = ViewClockInButtonStubBinding.bind(inflated)
                    clockInButtonContainer = inflated as RelativeLayout
                    clockInButtonContainer?.visibility = GONE
                    clockInButton = stubBinding.clockInView
                    // The id is set only when the presenter already has a shift; otherwise the
                    // button is shown without one.
                    presenter.shift?.id?.let {
                        clockInButton?.setShiftId(it)
                    }
                    clockInButtonContainer?.visibility = VISIBLE
                }

                // inflate runs the listener above before it returns, so clockInButton is already
                // set for the lines below.
                binding.clockInButtonStub.inflate()
            }

            setIsPresent(binding.clockInBottomSheet, false)

            clockInButton?.let {
                setIsPresent(it, true)
            }
        } else {
            // Sheet mode: hide any button inflated earlier and show the sheet.
            clockInButton?.let {
                setIsPresent(it, false)
            }
            showClockInBottomSheet()
        }
    }

    private fun showClockInBottomSheet() {
        // Listeners and the shift id are set only when the sheet goes from hidden to visible, so
        // repeated data renders do not reset a sheet that is already showing.
        if (binding.clockInBottomSheet.visibility != View.VISIBLE) {
            binding.clockInBottomSheet.setListeners(this)
            setIsPresent(binding.clockInBottomSheet, true)
            // The presenter's id is converted with toLong for setShiftId; a null id leaves the
            // sheet without one.
            presenter.shiftId?.let { id ->
                binding.clockInBottomSheet.setShiftId(id.toLong())
            }
        }
    }

    private fun updateConfirmShift(state: DataState) {
        binding.confirmContainer.visibility =
            if (state.shouldDisplayConfirmShift) VISIBLE else GONE
        // Listeners are reassigned on every data render; these handlers take no state, so each
        // render just sets the same actions again.
        binding.confirmShiftButton.setOnClickListener { presenter.onConfirmShiftClicked() }
        binding.contactManagerContainer.visibility =
            if (state.shouldDisplayContactManager) VISIBLE else GONE
        binding.contactManagerContainer.setOnClickListener { presenter.onContactManagerClicked(this) }
    }

    private fun updateTakeShiftButton(state: DataState) {
        binding.takeShiftContainer.visibility =
            if (state.shouldDisplayTakeShift) VISIBLE else GONE
        // The listener captures this render's state, and each later render replaces it, so a tap
        // always follows the flags from the latest data.
        binding.takeShiftContainer.setOnClickListener {
            if (state.shouldDisplayViewOpenShiftRequest) {
                presenter.onViewOpenShiftRequestClicked(this@ShiftDetailActivity)
            } else {
                presenter.onTakeShiftClicked()
            }
        }
        binding.takeShiftText.text =
            when {
                state.shouldDisplayViewOpenShiftRequest -> getString(R.string.description_view_request)
                state.model.requiresApproval -> getString(R.string.request_shift)
                else -> getString(R.string.take_shift)
            }
    }

    override fun onExpandClockInSheet() {
        // While the sheet is expanded, a tap on the overlay resets the sheet to its initial state
        // and refreshes it; onCollapseClockInSheet removes the overlay again.
        binding.backgroundOverlay.setOnClickListener {
            binding.clockInBottomSheet.resetToInitialStateAndRefresh()
        }
        setIsPresent(binding.backgroundOverlay, true)
    }

    override fun onCollapseClockInSheet() {
        setIsPresent(binding.backgroundOverlay, false)
    }
}
