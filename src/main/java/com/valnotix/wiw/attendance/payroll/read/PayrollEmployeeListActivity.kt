/*
 * Shows the employees of one payroll period in a screen that a presenter drives. The activity
 * reads its launch extras to set a toolbar title, sets up the list and swipe refresh, then gives
 * the extras (or the saved state) to the presenter. The presenter sends view states back through
 * render. Each state chooses which area is visible: the loading animation, the swipe-refresh list
 * or the no-data layout, with snackbars for errors. The add item asks the presenter whether an
 * entry is allowed, opens the timesheet editor for a result and passes a successful result back to
 * the presenter.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.AddEntryState
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.DataState
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.DifferentPayrollPeriodState
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.ErrorState
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.ErrorState.ApiError
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.ErrorState.Timeout
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.LoadingState
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.LoadingState.ActionLoading
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.LoadingState.InitialLoading
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListViewState.NoDataState
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity
import com.valnotix.wiw.databinding.ActivityPayrollEmployeeListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.AlertDialogFragment
import com.valnotix.wiw.util.formatDateToShortMonthDay
import javax.inject.Inject
import org.joda.time.DateTime

class PayrollEmployeeListActivity : BaseAppCompatActivity(), PayrollEmployeeListView {

    /**
     * Set by the inject call in onCreate; being lateinit, it must not be read before that call.
     */
    @Inject
    internal lateinit var presenter: PayrollEmployeeListPresenter

    /**
     * Gathers launch extras for this screen; screen and target are added only at build time and
     * only when non-null, while payrollId and dateRange write straight into the shared intent and
     * return the same builder so calls can chain.
     */
    class IntentBuilder(context: Context,
                        private val screen: String? = null,
                        private val target: String? = null) {

        private val intent = Intent(context, PayrollEmployeeListActivity::class.java)

        fun payrollId(payrollId: Long): IntentBuilder {
            intent.putExtra(KEY_PAYROLL_ID, payrollId)
            return this
        }

        fun dateRange(start: DateTime, end: DateTime): IntentBuilder {
            // Stored as Serializable extras; onCreate reads them back with a safe cast, so a
            // missing or wrongly typed value becomes null rather than throwing.
            intent.putExtra(KEY_START_DATE, start)
            intent.putExtra(KEY_END_DATE, end)
            return this
        }

        fun build(): Intent {
            intent.apply {
                screen?.let { putExtra(KEY_SCREEN, it) }
                target?.let { putExtra(KEY_TARGET, it) }
            }
            return intent
        }

        companion object {
            /**
             * The same keys are read back in onCreate, so the builder and the reads must stay in
             * step or the title is silently skipped.
             */
            const val KEY_PAYROLL_ID = "com.valnotix.wiw.attendance.payroll.read.employeeList.key.payrollId"
            const val KEY_START_DATE = "com.valnotix.wiw.attendance.payroll.read.employeeList.key.startDate"
            const val KEY_END_DATE = "com.valnotix.wiw.attendance.payroll.read.employeeList.key.endDate"
            const val KEY_SCREEN = "com.valnotix.wiw.attendance.payroll.read.employeeList.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.attendance.payroll.read.employeeList.key.target"
        }

    }

    /**
     * Null until the first DataState creates it; later DataStates refill it through setData
     * instead of replacing the recycler's adapter.
     */
    private var adapter: PayrollEmployeeListAdapter? = null
    private lateinit var binding: ActivityPayrollEmployeeListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayrollEmployeeListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the toolbar setup below, which already calls presenter.buildTitle.
        Injector.userComponent
                .plus(PayrollEmployeeListModule(this))
                .inject(this)

        val toolbar = binding.toolbar.root
                .apply {
                    intent.extras?.apply {
                        val start = getSerializable(IntentBuilder.KEY_START_DATE) as? DateTime
                        val end = getSerializable(IntentBuilder.KEY_END_DATE) as? DateTime
                        // The title is built only when both dates are present; otherwise the
                        // toolbar keeps its default title until a DataState brings a non-blank
                        // one.
                        if (start != null && end != null) {
                            title = presenter.buildTitle(start, end)
                        }
                    }
                }

        setSupportActionBar(toolbar)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            // Uses the gray_divider drawable when it resolves; if it returns null, the decoration
            // keeps its own default divider.
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(context, R.drawable.gray_divider)?.let {
                    setDrawable(it)
                }
                addItemDecoration(this)
            }
        }

        binding.swipeRefresh.setOnRefreshListener { presenter.onSwipeRefresh() }

        // Launch extras win: the saved state is used only when the intent carries no extras bundle
        // at all.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_payroll_employee_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Enabled and visible state both follow the presenter; this runs again after every
        // rendered state because render invalidates the menu.
        menu.findItem(R.id.menu_add)?.apply {
            val addEntry = presenter.isAddEntryEnabled()
            isEnabled = addEntry
            isVisible = addEntry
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
                // When future entries are prevented, an explanatory dialog is shown and the
                // presenter is not told of the click.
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
        // An existing dialog with this tag is shown again instead of stacking a second one; if the
        // tagged fragment is not an AlertDialogFragment, a new dialog is created.
        supportFragmentManager.findFragmentByTag("com.valnotix.wiw.employee.management.list.alert_dialog")
                ?.let {
                    if (it is AlertDialogFragment) {
                        supportFragmentManager
                                .beginTransaction()
                                .show(it)
                                .commit()
                        return
                    }
                }
        val message = getString(R.string.future_entries_unavailable_for_payroll)
        AlertDialogFragment.newInstance(message).show(supportFragmentManager, "com.valnotix.wiw.employee.management.list.alert_dialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 9836 matches the request code used in showAddEntry; only an OK result for that request
        // reaches the presenter, and every result still goes to super.
        if ((resultCode == RESULT_OK) && (requestCode == 9836)) {
            presenter.onEntryAdded(data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun render(state: PayrollEmployeeListViewState) {
        when (state) {
            is DataState -> renderData(state)
            is NoDataState -> renderNoData(state)
            is AddEntryState -> showAddEntry(state)
            is DifferentPayrollPeriodState -> showDifferentPayrollPeriodMsg(state)
            is ErrorState -> renderError(state)
            is LoadingState -> renderLoading(state)
        }
        // Refreshes the add menu item after each state, since its availability may change with the
        // loaded data.
        invalidateOptionsMenu()
    }

    private fun renderData(state: DataState) {
        hideLoading()
        hideNoData()
        binding.swipeRefresh.visibility = View.VISIBLE
        // The first DataState finds adapter null and takes the run branch; every later one only
        // updates the existing adapter.
        adapter?.apply {
            setData(state.payrollEmployeeListStateModel)
        } ?: run {
            adapter = PayrollEmployeeListAdapter(this, state.payrollEmployeeListStateModel)
            binding.recycler.adapter = adapter
        }

        // A blank title leaves the current one, for example the title built from the launch dates.
        if (state.title.isNotBlank()) {
            binding.toolbar.root.title = state.title
        }
    }

    /**
     * Only the swipe-refresh container is hidden, which also hides the recycler inside it.
     */
    private fun hideData() {
        binding.swipeRefresh.visibility = View.GONE
    }

    private fun renderNoData(state: NoDataState) {
        hideLoading()
        hideData()
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.text = getString(R.string.no_users_found)
    }

    private fun hideNoData() {
        binding.noDataLayout.root.visibility = View.GONE
    }

    private fun showAddEntry(state: AddEntryState) {
        val intentBuilder = TimesheetEditActivity.IntentBuilder(this).create()
        // Each optional field is passed to the editor only when the state holds it, so absent
        // values keep the editor's defaults.
        state.payrollUser?.also { intentBuilder.user(it) }
        state.payrollStart?.also { intentBuilder.payrollStart(it) }
        state.payrollEnd?.also { intentBuilder.payrollEnd(it) }
        startActivityForResult(intentBuilder.build(), 9836)
    }

    private fun showDifferentPayrollPeriodMsg(state: DifferentPayrollPeriodState) {
        // When date is null, the string resource is formatted with a null argument.
        val msg = getString(state.stringRes, state.date?.let { it.formatDateToShortMonthDay() })
        showSnackbarMessage(msg)
    }

    private fun renderError(state: ErrorState) {
        // Errors stop both loading indicators but leave the list and the no-data layout as they
        // were.
        hideLoading()
        when (state) {
            is ApiError -> renderApiError(state)
            is Timeout -> renderTimeOut(state)
        }
    }

    private fun renderApiError(state: ApiError) {
        // Falls back to the generic server error when the helper has no message for this error.
        val msg: String = APIErrorHelper.getErrorMessage(this,
                state.error) ?: getString(R.string.error_server)

        showSnackbarMessage(msg)
    }

    /**
     * Timeouts carry no detail of their own and always show the generic server error.
     */
    private fun renderTimeOut(state: Timeout) {
        val msg = getString(R.string.error_server)
        showSnackbarMessage(msg)
    }

    private fun showSnackbarMessage(msg: String) {
        Snackbar.make(binding.rootPayrollEmployees, msg, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderLoading(state: LoadingState) {
        when (state) {
            is InitialLoading -> showInitialLoading()
            is ActionLoading -> showSwipeRefreshLoading()
        }
    }

    /**
     * Refresh loading keeps the list on screen and shows only the pull-to-refresh spinner.
     */
    private fun showSwipeRefreshLoading() {
        hideNoData()
        hideInitialLoading()
        binding.swipeRefresh.isRefreshing = true
    }

    private fun hideSwipeRefreshLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Initial loading hides both the list and the no-data layout, so only the animation is
     * visible.
     */
    private fun showInitialLoading() {
        binding.noDataLayout.root.visibility = View.GONE
        binding.swipeRefresh.visibility = View.GONE
        binding.lottieLoading.visibility = View.VISIBLE
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.visibility = View.GONE
    }

    /**
     * Clears both kinds of loading indicator, because the data, no-data and error paths do not
     * know which one is showing.
     */
    private fun hideLoading() {
        hideInitialLoading()
        hideSwipeRefreshLoading()
    }

}
