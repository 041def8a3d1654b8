/*
 * Shows the details of one time entry and re-renders it whenever the presenter pushes a new
 * ViewState into render. onCreate inflates the binding, injects the presenter through a per-screen
 * module and then attaches this view along with the launch extras (or the saved state when there
 * are none). render passes each state type to its own renderer, and renderData fills only the rows
 * whose values are present. It also re-queries the presenter for menu visibility. The editor is
 * launched for a result so a successful edit can trigger a refresh, and a deletion is reported
 * back to the caller through a result extra. The nested IntentBuilder writes the launch extras
 * under namespaced keys.
 */
package com.valnotix.wiw.attendance.timesheets.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryActivity
import com.valnotix.wiw.attendance.timesheets.model.TimesheetDetailStateModel
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity
import com.valnotix.wiw.databinding.ActivityTimesheetDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.shiftbreaks.ShiftBreaksAdapter
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import org.joda.time.DateTime

class TimesheetDetailActivity : BaseAppCompatActivity(), RenderableView {

    // Vars

    private lateinit var binding: ActivityTimesheetDetailBinding
    /**
     * Stays null until the paid-breaks list is first needed; updateShiftBreaksLayout creates it
     * once and reuses it on later renders.
     */
    private var shiftBreaksAdapter: ShiftBreaksAdapter? = null

    // Injections

    @Inject lateinit var presenter: TimesheetDetailPresenter

    // Init

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTimesheetDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before anything touches the lateinit presenter: the refresh listener and
        // attachView below both use it.
        Injector.userComponent.plus(TimesheetDetailModule(this)).inject(this)

        // The toolbar comes from an included layout, so its root view is used as the action bar.
        setSupportActionBar(binding.toolbar.root)

        // Listeners
        binding.swipeRefresh.setOnRefreshListener { presenter.onSwipeRefresh() }

        // Data
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after the framework teardown so the presenter stops rendering into a destroyed
        // view.
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_timesheet_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // renderData calls invalidateOptionsMenu, so this runs again once data arrives and picks
        // up the presenter's current answers. The safe calls let the menu lack either item without
        // failing.
        menu.findItem(R.id.menu_delete)?.isVisible = presenter.isDeleteActionVisible()
        menu.findItem(R.id.menu_edit)?.isVisible = presenter.isEditActionVisible()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation finishes without setting a result, so the caller sees no deletion
            // flag.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_delete -> {
                presenter.onDeleteClicked()
                true
            }
            R.id.menu_edit -> {
                presenter.onEditClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Activity Results

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the edit screen reloads the entry; a cancelled edit or
        // another request code leaves the shown data as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EDIT_ENTRY) {
            presenter.onShouldRefresh()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The payroll bounds are optional and only written as extras when non-null, so the editor gets
     * exactly the bounds that were supplied.
     */
    fun handleEditClicked(timeId: Long, stateModel: TimesheetDetailStateModel, payrollStart: DateTime? = null, payrollEnd: DateTime? = null) {
        startActivityForResult(TimesheetEditActivity.IntentBuilder(this).edit(timeId, stateModel).run {
            payrollStart?.let { this.payrollStart(it) }
            payrollEnd?.let { this.payrollEnd(it) }
            build()
        }, REQUEST_CODE_EDIT_ENTRY)
    }

    // Actions

    fun handleEntryDeleted() {
        // The caller can tell a deletion apart from a plain back press by this true flag, because
        // Up navigation finishes with no result.
        setResult(RESULT_OK, Intent().apply {
            putExtra(IntentBuilder.KEY_ENTRY_DELETED, true)
        })
        finish()
    }

    // RenderableView

    override fun render(state: ViewState) {
        // Used as a statement, so a ViewState subtype not listed here is ignored without an error.
        when (state) {
            is TimesheetDetailViewState.DataState -> renderData(state)
            is TimesheetDetailViewState.NoDataState -> renderNoData(state)
            is TimesheetDetailViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
            is TimesheetDetailViewState.ModalState -> renderModal(state)
        }
    }

    // Data

    private fun renderData(state: TimesheetDetailViewState.DataState) {
        // Clears both the initial animation and the swipe spinner, whichever one started this
        // load.
        hideLoading()

        // Views
        hideNoData()
        binding.swipeRefresh.visibility = View.VISIBLE

        // Menu
        invalidateOptionsMenu()

        val stateModel = state.timesheetDetailStateModel

        // Who
        stateModel.user?.fullName?.let { fullName ->
            binding.whoText.text = fullName
            // Rows are only ever switched on in this method, so a later state with a null value
            // keeps the row and text from an earlier render.
            binding.whoContainer.visibility = View.VISIBLE
        }

        // When
        val displayDate = stateModel.formattedStartDate()
        // An all-day time-off request shows the fixed "all day" string. Anything else is formatted
        // using the user, the account and the 24-hour flag.
        val displayTime = if (stateModel.timeOffRequest?.isAllDay == true) getString(R.string.all_day) else {
            stateModel.formattedTime(resources, state.currentUser, state.account, state.is24HourFormat)
        }
        // Both parts must be non-empty, otherwise the date and time views keep whatever they
        // showed before.
        if (!displayDate.isNullOrEmpty() && !displayTime.isNullOrEmpty()) {
            // Time-off entries label this row as hours, and regular entries label it as time.
            val timeHeaderText = if (stateModel.timeOffRequest != null) getString(R.string.hours) else getString(R.string.time)
            binding.timeHeader.text = timeHeaderText
            binding.timeText.text = displayTime
            binding.dateText.text = displayDate
        }

        // Schedule
        stateModel.location?.let { location ->
            binding.scheduleText.text = location.name
            binding.scheduleContainer.visibility = View.VISIBLE
        }

        // Position
        stateModel.position?.let { position ->
            binding.positionText.text = position.name
            binding.positionContainer.visibility = View.VISIBLE
        }

        // Site
        if (presenter.areSitesEnabled()) {
            // With sites enabled, the row appears only when the entry has a site. With sites
            // disabled, it is hidden explicitly, even if an earlier render showed it.
            stateModel.site?.let { site ->
                binding.siteText.text = site.name
                binding.siteContainer.visibility = View.VISIBLE
            }
        } else {
            binding.siteContainer.visibility = View.GONE
        }

        // Tips
        if (presenter.areTipsEnabled() || stateModel.tips != null) {
            // The row appears if the tips feature is on or the entry carries a tips value. The
            // format string receives the currency and the tips value as its two arguments.
            binding.tipsContainer.visibility = View.VISIBLE
            binding.tipsText.text = getString(
                R.string.tips_value,
                stateModel.currency,
                stateModel.tips,
            )
        }

        // Breaks
        if (!presenter.isClockInOutOfPaidBreaksEnabled()) {
            // Without clock in/out of paid breaks, breaks are shown as one formatted line. With
            // it, they are shown as a list through the adapter.
            stateModel.formattedBreaksString(resources, state.currentUser, state.account, state.is24HourFormat)?.let { breaksString ->
                binding.breaksText.text = breaksString
                binding.breaksContainer.visibility = View.VISIBLE
            }
        } else {
            updateShiftBreaksLayout(stateModel.breaks)
        }

        // Notes
        stateModel.run {
            // The whole notes section appears if at least one note is non-empty. Each sub-row then
            // appears when its note is non-null, so with clockInNote "" and managerNote "late",
            // the section, the clock-in row (blank) and the manager row are all shown.
            if (clockInNote?.isNotEmpty() == true || clockOutNote?.isNotEmpty() == true || managerNote?.isNotEmpty() == true) {
                binding.notesContainer.visibility = View.VISIBLE

                clockInNote?.let {
                    binding.clockInNotesText.text = it
                    binding.clockInNotesContainer.visibility = View.VISIBLE
                }

                clockOutNote?.let {
                    binding.clockOutNotesText.text = it
                    binding.clockOutNotesContainer.visibility = View.VISIBLE
                }

                managerNote?.let {
                    binding.managerNotesText.text = it
                    binding.managerNotesContainer.visibility = View.VISIBLE
                }
            }
        }

        // Time off type
        stateModel.timeOffRequest?.let { request ->
            binding.timeOffTypeText.text = request.getTypeLabel(this)
            binding.timeOffTypeContainer.visibility = View.VISIBLE
        }

        // Orphaned Breaks
        stateModel.breaks?.run {
            // Only the first orphaned break matters: it reveals the icon and sets the listener,
            // and the loop then stops. The permission check runs at click time, not at render
            // time.
            if (isEmpty()) return@run
            for (shiftBreak in this) {
                if (shiftBreak.isOrphaned) {
                    binding.orphanBreakImg.visibility = View.VISIBLE
                    binding.orphanBreakImg.setOnClickListener {
                        val shouldViewBasedOnPermission = presenter.isEditActionVisible()
                        renderOrphanBreakAlertDialog(shouldViewBasedOnPermission)
                    }
                    break
                }
            }
        }

        // View Entry History
        binding.viewEntryHistoryBtn.visibility = View.VISIBLE
        // The button is always visible, but it only gets a click handler when the presenter has a
        // time id. A missing request id falls back to 1L.
        presenter.timeId?.let { timeId ->
            binding.viewEntryHistoryBtn.setOnClickListener {
                startActivity(
                    EntryHistoryActivity.IntentBuilder(this)
                        .timeId(timeId)
                        .payrollId(presenter.payrollId)
                        .requestId(
                            presenter.requestId ?: 1L
                        )
                        .build()
                )
            }
        }

        // Modal
        state.modalState?.let { renderModal(it) }
    }

    /**
     * Swaps the single-line breaks text for the list. On the first call it builds the adapter and
     * the layout manager. Later calls only replace the data, so the list is not set up twice.
     */
    private fun updateShiftBreaksLayout(breaks: List<ShiftBreakVM>) {
        binding.breaksContainer.setIsPresent(false)
        binding.shiftBreaksLayout.setIsPresent(true)
        val localShiftBreaksAdapter = shiftBreaksAdapter
        if (localShiftBreaksAdapter == null) {
            shiftBreaksAdapter = ShiftBreaksAdapter(displayBreaksOrder = true)
            binding.breaksList.layoutManager = LinearLayoutManager(this)
            binding.breaksList.adapter = shiftBreaksAdapter
            shiftBreaksAdapter?.setData(breaks)
        } else {
            localShiftBreaksAdapter.setData(breaks)
        }
    }

    /**
     * The swipe-refresh view wraps the content, so hiding it hides every detail row at once.
     */
    private fun hideData() {
        binding.swipeRefresh.visibility = View.GONE
    }

    // No Data

    private fun renderNoData(state: TimesheetDetailViewState.NoDataState) {
        // Loading is cleared before the content is swapped for the no-data message.
        hideLoading()

        hideData()
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.text = getString(R.string.no_time_entries_found)
    }

    private fun hideNoData() {
        binding.noDataLayout.root.visibility = View.GONE
    }

    // Error

    private fun renderError(state: TimesheetDetailViewState.ErrorState) {
        hideLoading()

        when (state) {
            is TimesheetDetailViewState.ErrorState.ApiError -> renderApiError(state)
            is TimesheetDetailViewState.ErrorState.Timeout -> renderTimeout(state)
        }
    }

    private fun renderApiError(state: TimesheetDetailViewState.ErrorState.ApiError) {
        // Falls back to the generic server message when the helper finds no specific text for this
        // error.
        val errorMessage = APIErrorHelper.getErrorMessage(this, state.error)
            ?: getString(R.string.error_server)

        showSnackbarMessage(errorMessage)
    }

    /**
     * A timeout has no details of its own and shows the same generic server message.
     */
    private fun renderTimeout(state: TimesheetDetailViewState.ErrorState.Timeout) {
        showSnackbarMessage(getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootTimesheetDetail, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderOrphanBreakAlertDialog(shouldViewBasedOnPermission: Boolean) {
        // Users who can edit see a message for editable entries, and the others see the
        // cannot-edit variant.
        val messageRes = if (shouldViewBasedOnPermission) R.string.timesheet_entry_orphaned_break_edit_message else R.string.timesheet_entry_orphaned_break_cannot_edit_message
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setMessage(messageRes)
            .setPositiveButton(R.string.action_ok) { _, _ ->
                presenter.onDialogDismissed()
            }
            .show()
    }

    // Loading

    private fun renderLoading(state: ViewState.LoadingState) {
        // Initial loading hides all content behind the animation. Action loading only spins the
        // refresh indicator and leaves the current content on screen.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> showInitialLoading()
            is ViewState.LoadingState.ActionLoadingState -> showSwipeRefreshLoading()
        }
    }

    private fun showInitialLoading() {
        binding.noDataLayout.root.visibility = View.GONE
        binding.swipeRefresh.visibility = View.GONE
        binding.lottieLoading.visibility = View.VISIBLE
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.visibility = View.GONE
    }

    private fun showSwipeRefreshLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun hideSwipeRefreshLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Both indicators are cleared whichever one was shown, so renderers do not need to know which
     * kind of load ran.
     */
    private fun hideLoading() {
        hideInitialLoading()
        hideSwipeRefreshLoading()
    }

    // Modal

    private fun renderModal(state: TimesheetDetailViewState.ModalState) {
        when (state) {
            is TimesheetDetailViewState.ModalState.ConfirmDeleteDialog -> renderConfirmDeleteDialog()
        }
    }

    /**
     * Cancel sits on the positive button and Delete on the negative one. Cancel reports a
     * dismissal to the presenter, and Delete asks it to perform the deletion.
     */
    private fun renderConfirmDeleteDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setMessage(R.string.timesheet_entry_delete_message)
            .setPositiveButton(R.string.action_cancel) { _, _ ->
                presenter.onDialogDismissed()
            }
            .setNegativeButton(R.string.action_delete) { _, _ ->
                presenter.onDeleteConfirmClicked()
            }.show()
    }

    companion object {
        /**
         * Matched in onActivityResult so that only results from the edit screen cause a reload.
         */
        private const val REQUEST_CODE_EDIT_ENTRY = 7631
    }

    // Intent Builder

    class IntentBuilder(context: Context, private val screen: String? = null, private val target: String? = null) : com.valnotix.wiw.util.IntentBuilder<TimesheetDetailActivity>(context, TimesheetDetailActivity::class.java, "com.valnotix.wiw.attendance.timesheets.read.detail", screen, target) {

        /**
         * Each setter returns the builder via apply so calls can be chained before build. DateTime
         * is stored as a serializable extra.
         */
        fun payrollStart(payrollStart: DateTime) = apply {
            intent.putExtra(KEY_PAYROLL_START, payrollStart)
        }

        fun payrollEnd(payrollEnd: DateTime) = apply {
            intent.putExtra(KEY_PAYROLL_END, payrollEnd)
        }

        fun payrollId(payrollId: Long) = apply {
            intent.putExtra(KEY_PAYROLL_ID, payrollId)
        }

        fun requestId(requestId: Long) = apply {
            intent.putExtra(KEY_REQUEST_ID, requestId)
        }

        fun timeId(timeId: Long) = apply {
            intent.putExtra(KEY_TIME_ID, timeId)
        }

        companion object {
            /**
             * Matches the namespace string passed to the base IntentBuilder. KEY_ENTRY_DELETED is
             * used in the result intent, while the other keys are launch extras.
             */
            private const val KEY_NAMESPACE = "com.valnotix.wiw.attendance.timesheets.read.detail"
            internal const val KEY_ENTRY_DELETED = "$KEY_NAMESPACE.key.timesheetEntryDeleted"
            /**
             * Unlike its siblings, this key has no ".key." segment, so readers must use the
             * constant rather than rebuild the string.
             */
            internal const val KEY_PAYROLL_ID = "$KEY_NAMESPACE.payrollId"
            internal const val KEY_PAYROLL_START = "$KEY_NAMESPACE.key.payrollStart"
            internal const val KEY_PAYROLL_END = "$KEY_NAMESPACE.key.payrollEnd"
            internal const val KEY_REQUEST_ID = "$KEY_NAMESPACE.key.requestId"
            internal const val KEY_TIME_ID = "$KEY_NAMESPACE.key.timeId"
        }

    }
}
