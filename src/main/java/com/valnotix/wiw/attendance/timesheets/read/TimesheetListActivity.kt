/*
 * Shows a user's timesheet entries for a payroll period as a list with a paid-hours total, driven
 * by a presenter that pushes ViewState objects into render. onCreate reads the user and date range
 * from the launching intent to title the toolbar, sets up the recycler and swipe refresh, then
 * attaches to the presenter. Each rendered state switches between the loading animation, the list
 * with its total, and the empty layout, or it opens the add screen or shows a snackbar. After
 * every state the options menu is refreshed so the add action follows the presenter. Results for
 * the added-entry and changed-entry request codes are passed back to the presenter, and
 * IntentBuilder writes the extras keys this screen reads.
 */
package com.valnotix.wiw.attendance.timesheets.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity
import com.valnotix.wiw.databinding.ActivityPayrollDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.AlertDialogFragment
import com.valnotix.wiw.util.formatDateToShortMonthDay
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.text.DecimalFormat
import org.joda.time.DateTime

/**
 * Acts as the presenter's view: the presenter never touches widgets directly and only calls render
 * with a state.
 */
class TimesheetListActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Set by the injection in onCreate, so neither may be read before that call.
     */
    internal lateinit var presenter: TimesheetListPresenter
    internal lateinit var featureRouter: FeatureRouter
    private lateinit var binding: ActivityPayrollDetailBinding
    private val decimalFormat = DecimalFormat("#.##")
    /**
     * Created on the first DataState and kept for the life of the activity.
     */
    private var adapter: TimesheetListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayrollDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before presenter.buildTitle below, which would otherwise read an uninitialized
        // lateinit presenter.
        Injector.getUserComponent().plus(TimesheetListModule(this)).inject(
            this
        )

        val toolbar = binding.toolbar.root
        // The toolbar title is set only when both a user and a start date are present. A missing
        // end date falls back to now, and without extras the toolbar keeps its layout title.
        intent.extras?.let { bundle ->
            val user = bundle.getParcelable<Parcelable>(IntentBuilder.KEY_USER) as? User
            val startDate = bundle.getSerializable(IntentBuilder.KEY_START_DATE) as? DateTime
            val endDate = bundle.getSerializable(IntentBuilder.KEY_END_DATE) as? DateTime ?: DateTime.now()
            if (user != null && startDate != null && endDate != null) {
                var title = presenter.buildTitle(startDate, endDate, toolbar.resources)
                toolbar.title = title
            }
        }
        setSupportActionBar(toolbar)

        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        val dividerItemDecoration = DividerItemDecoration(binding.recycler.context, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(binding.recycler.context, R.drawable.gray_divider)
        if (divider != null) dividerItemDecoration.setDrawable(divider)
        binding.recycler.addItemDecoration(dividerItemDecoration)

        // A pull gesture only informs the presenter, which answers with an ActionLoadingState and
        // then a result state through render.
        binding.swipeRefresh.setOnRefreshListener { presenter.onSwipeRefresh() }

        // Intent extras take precedence. The saved instance state is passed only when the intent
        // carries no extras at all.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here keeps later presenter callbacks from rendering into a destroyed activity.
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_payroll_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val addMenuItem = menu.findItem(R.id.menu_add)
        addMenuItem?.run {
            // The add item is hidden as well as disabled, so users never see an inactive add
            // button.
            val enabled = presenter.isAddEntryEnabled()
            isEnabled = enabled
            isVisible = enabled
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.menu_add -> {
                // The future-entry rule is checked before the presenter is told, so a blocked add
                // shows a dialog and never reaches onAddEntryClicked.
                if (!presenter.isFutureEntryPrevented()) {
                    presenter.onAddEntryClicked()
                } else {
                    showEntryPreventedDialog()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showEntryPreventedDialog() {
        // Looks up the dialog by tag first, so repeated taps re-show the existing fragment instead
        // of stacking new copies.
        val alertDialogFragment = supportFragmentManager.findFragmentByTag("com.valnotix.wiw.employee.management.list.alert_dialog") as? AlertDialogFragment
        if (alertDialogFragment != null) {
            supportFragmentManager.beginTransaction().show(alertDialogFragment).commit()
        } else {
            AlertDialogFragment
                .newInstance(getString(R.string.future_entries_unavailable_for_payroll))
                .show(supportFragmentManager, "com.valnotix.wiw.employee.management.list.alert_dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored here and only reach super.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                // REQUEST_CODE_TIMESHEET_ENTRY_ADDED is the request code used when starting the add
                // screen in showAddEntry.
                REQUEST_CODE_TIMESHEET_ENTRY_ADDED -> presenter.onEntryAdded(data)

                REQUEST_CODE_TIMESHEET_ENTRY_CHANGED -> {
                    // A missing result intent or a missing flag both read as false, so the result
                    // is treated as an edit and not a deletion.
                    val deleted = data?.getBooleanExtra("com.valnotix.wiw.attendance.timesheets.read.detail.key.timesheetEntryDeleted", false) ?: false
                    when (deleted) {
                        true -> handleEntryDeleted()
                        else -> presenter.onEntryChanged()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun render(state: ViewState) {
        when (state) {
            is TimesheetListViewState.DataState -> renderData(state)
            is TimesheetListViewState.NoDataState -> renderNoData(state)
            is TimesheetListViewState.AddEntryState -> showAddEntry(state)
            is TimesheetListViewState.DifferentPayrollPeriodState -> showDifferentPayrollPeriodMsg(state)
            is TimesheetListViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
        }
        // Runs after every state so that onPrepareOptionsMenu asks isAddEntryEnabled again with
        // the newest presenter data.
        invalidateOptionsMenu()
    }

    private fun renderData(viewState: TimesheetListViewState.DataState) {
        hideLoading()

        hideNoData()
        binding.totalHoursLayout.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.VISIBLE

        // The adapter captures the user, account, work-day start and 24-hour setting from the
        // first DataState only. Later DataStates only replace its rows through setData.
        if (adapter == null) {
            adapter = TimesheetListAdapter(
                this,
                viewState.currentUser,
                viewState.account,
                featureRouter,
                viewState.workDayStart,
                viewState.is24HourFormat
            )
            binding.recycler.adapter = adapter
        }

        adapter?.setData(viewState.payrollVM, viewState.dataList)

        val hours = viewState.totalPaidHours
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 8.0 shows as
        // "8", 7.5 as "7.5" and 7.456 as "7.46".
        val hrsLbl = decimalFormat.format(hours)
        binding.totalHoursLayout.visibility = View.VISIBLE
        binding.totalHoursText.text = hrsLbl
    }

    private fun hideData() {
        binding.swipeRefresh.visibility = View.GONE
        binding.totalHoursLayout.visibility = View.GONE
    }

    /**
     * Loading and the list are hidden before the empty layout is shown, so only one of the three
     * areas is visible.
     */
    private fun renderNoData(viewState: TimesheetListViewState.NoDataState) {
        hideLoading()
        hideData()
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.text = getString(R.string.no_timesheets_found)
    }

    private fun showAddEntry(viewState: TimesheetListViewState.AddEntryState) {
        // Only the payroll bounds and user that the state provides are copied. Null fields are
        // left off the intent, so the edit screen sees no extra for them.
        TimesheetEditActivity.IntentBuilder(this)
            .create().apply {
                viewState.payrollStart?.let { payrollStart(it) }
                viewState.payrollEnd?.let { payrollEnd(it) }
                viewState.payrollUser?.let { user(it) }
            }.also {
                // The request code is matched in onActivityResult, which routes the result to
                // presenter.onEntryAdded.
                startActivityForResult(it.build(), REQUEST_CODE_TIMESHEET_ENTRY_ADDED)
            }
    }

    private fun showDifferentPayrollPeriodMsg(viewState: TimesheetListViewState.DifferentPayrollPeriodState) {
        // The state's string resource receives the date formatted as a short month and day.
        val message = getString(viewState.stringRes, viewState.date?.formatDateToShortMonthDay())
        showSnackbarMessage(message)
    }

    private fun hideNoData() {
        binding.noDataLayout.root.visibility = View.GONE
    }

    /**
     * Loading is hidden first so neither the animation nor the refresh spinner stays on after a
     * failed load.
     */
    private fun renderError(viewState: TimesheetListViewState.ErrorState) {
        hideLoading()
        when (viewState) {
            is TimesheetListViewState.ErrorState.ApiError -> renderApiError(viewState)
            is TimesheetListViewState.ErrorState.Timeout -> renderTimeout(viewState)
        }
    }

    private fun renderApiError(viewState: TimesheetListViewState.ErrorState.ApiError) {
        // Falls back to the generic server message when the helper yields no text for this error.
        val errorMsg = APIErrorHelper.getErrorMessage(this, viewState.error) ?: getString(R.string.error_server)
        showSnackbarMessage(errorMsg)
    }

    private fun renderTimeout(viewState: TimesheetListViewState.ErrorState.Timeout) {
        val errorMsg = getString(R.string.error_server)
        showSnackbarMessage(errorMsg)
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootPayrollDetail, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderLoading(viewState: ViewState.LoadingState) {
        when (viewState) {
            is ViewState.LoadingState.ActionLoadingState -> showSwipeRefreshLoading()
            is ViewState.LoadingState.InitialLoadingState -> showInitialLoading()
        }
    }

    /**
     * The first load hides all content and shows only the animation, while a pull-to-refresh load
     * only turns on the spinner and keeps the list visible.
     */
    private fun showInitialLoading() {
        binding.noDataLayout.root.visibility = View.GONE
        binding.totalHoursLayout.visibility = View.GONE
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
     * Both indicators are cleared because a result state can follow either kind of loading.
     */
    private fun hideLoading() {
        hideInitialLoading()
        hideSwipeRefreshLoading()
    }

    /**
     * The presenter is told before the confirmation snackbar is shown.
     */
    private fun handleEntryDeleted() {
        presenter.onEntryDeleted()
        showSnackbarMessage(getString(R.string.timesheet_entry_deleted))
    }

    /**
     * Extras set through the setters are written at once, while screen and target are added only
     * when build runs. This activity reads the start date, end date and user keys itself and hands
     * the whole bundle to the presenter.
     */
    class IntentBuilder(context: Context, private val screen: String? = null, private val target: String? = null) {

        companion object {
            const val KEY_SCREEN = "com.valnotix.wiw.attendance.timesheet.read.list.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.attendance.timesheet.read.list.key.target"
            const val KEY_PAYROLL_ID = "com.valnotix.wiw.attendance.timesheet.read.list.key.payrollId"
            const val KEY_START_DATE = "com.valnotix.wiw.attendance.timesheet.read.list.key.startDate"
            const val KEY_END_DATE = "com.valnotix.wiw.attendance.timesheet.read.list.key.endDate"
            const val KEY_USER = "com.valnotix.wiw.attendance.timesheet.read.list.key.user"
        }

        private val intent: Intent = Intent(context, TimesheetListActivity::class.java)

        fun payrollId(payrollId: Long): IntentBuilder {
            intent.putExtra(KEY_PAYROLL_ID, payrollId)
            return this
        }

        fun dateRange(start: DateTime, end: DateTime): IntentBuilder {
            intent.putExtra(KEY_START_DATE, start)
            intent.putExtra(KEY_END_DATE, end)
            return this
        }

        fun user(user: User): IntentBuilder {
            intent.putExtra(KEY_USER, user)
            return this
        }

        /**
         * Returns the same Intent instance on every call, so building twice returns one object
         * that carries the same extras.
         */
        fun build() = intent.apply {
            screen?.let { putExtra(KEY_SCREEN, it) }
            target?.let { putExtra(KEY_TARGET, it) }
        }

    }

}
