/*
 * Shows a payroll summary list and turns each state the presenter pushes through render into
 * visible views. onCreate inflates the layout, injects the presenter, sets the toolbar title from
 * the intent's date range, wires swipe-to-refresh and only then attaches itself to the presenter.
 * Each render handler hides the views that conflict with its own. The adapter is built on the
 * first data state and reused afterwards. IntentBuilder writes the extras that onCreate reads and
 * that are handed on to the presenter.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityPayrollSummaryBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime

class PayrollSummaryActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Assigned by the inject call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: PayrollSummaryPresenter

    private lateinit var binding: ActivityPayrollSummaryBinding

    /**
     * Null until the first data state; later data states only replace its contents.
     */
    private var adapter: PayrollSummaryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayrollSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the title block below, which already calls presenter.buildTitle.
        Injector.userComponent
            .plus(PayrollSummaryModule(this))
            .inject(this)

        // The title is set only when both extras are present and are DateTime; otherwise the
        // toolbar keeps its default until a data state supplies one.
        val toolbar = binding.toolbar.root
        // Set title
        intent.extras?.let { bundle ->
            (bundle.getSerializable(EXTRA_START_DATE) as? DateTime)?.let { startDate ->
                (bundle.getSerializable(EXTRA_END_DATE) as? DateTime)?.let { endDate ->
                    toolbar.title = presenter.buildTitle(startDate, endDate)
                }
            }
        }
        setSupportActionBar(toolbar)

        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        }

        binding.swipeRefresh.setOnRefreshListener { presenter.onSwipeRefresh() }

        // Attached last so a state rendered right away finds the recycler, listener and toolbar
        // ready; saved state is used only when the intent has no extras.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun render(state: ViewState) {
        // A state that matches none of these branches is ignored.
        when (state) {
            is PayrollSummaryViewState.DataState -> renderData(state)
            is PayrollSummaryViewState.NoDataState -> renderNoData(state)
            is PayrollSummaryViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
        }
    }

    private fun renderData(state: PayrollSummaryViewState.DataState) {
        hideLoading()
        hideNoData()

        binding.swipeRefresh.visibility = View.VISIBLE
        // Built from the first data state's currentUser; later states reuse it even if their user
        // differs.
        if (adapter == null) {
            adapter = PayrollSummaryAdapter(
                this,
                presenter.account,
                state.currentUser,
                presenter.featureRouter
            )
            binding.recycler.adapter = adapter
        }
        adapter?.setData(state.payrollVM, state.payrollSummaryBeans)

        // A null title leaves the title set in onCreate.
        state.title?.let { binding.toolbar.root.title = it }
    }

    private fun hideData() {
        binding.swipeRefresh.visibility = View.GONE
    }

    private fun renderNoData(state: PayrollSummaryViewState.NoDataState) {
        hideLoading()
        hideData()

        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.text = getString(R.string.no_time_entries_found)
    }

    private fun hideNoData() {
        binding.noDataLayout.root.visibility = View.GONE
    }

    private fun renderError(state: PayrollSummaryViewState.ErrorState) {
        hideLoading()
        // Errors only show a snackbar and leave the list or empty layout as it was.
        when (state) {
            is PayrollSummaryViewState.ErrorState.ApiError -> renderApiError(state)
            is PayrollSummaryViewState.ErrorState.Timeout -> renderTimeout(state)
        }
    }

    private fun renderApiError(state: PayrollSummaryViewState.ErrorState.ApiError) {
        // Falls back to the generic server message when the helper returns null.
        val errorMessage = APIErrorHelper.getErrorMessage(this, state.error)
                ?: getString(R.string.error_server)
        showSnackbarMessage(errorMessage)
    }

    private fun renderTimeout(state: PayrollSummaryViewState.ErrorState.Timeout) {
        showSnackbarMessage(getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootPayrollPositionSummary, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        // Other loading kinds do nothing here; loading is hidden only when a data, empty or error
        // state arrives.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> showInitialLoading()
            is ViewState.LoadingState.ActionLoadingState -> showSwipeRefreshLoading()
        }
    }

    //loading
    private fun showInitialLoading() {
        // Hides the list and empty layout so only the animation shows.
        binding.noDataLayout.root.visibility = View.GONE
        binding.swipeRefresh.visibility = View.GONE
        binding.lottieLoading.visibility = View.VISIBLE
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.visibility = View.GONE
    }

    private fun showSwipeRefreshLoading() {
        // Keeps the current list visible and shows the refresh spinner over it.
        binding.swipeRefresh.isRefreshing = true
    }

    private fun hideSwipeRefreshLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun hideLoading() {
        // Clears both indicators, since the caller does not track which one is showing.
        hideInitialLoading()
        hideSwipeRefreshLoading()
    }

    /**
     * Each setter returns this so calls chain.
     */
    class IntentBuilder(context: Context, screen: String? = null, target: String? = null) :
        com.valnotix.wiw.util.IntentBuilder<PayrollSummaryActivity>(context, PayrollSummaryActivity::class.java, EXTRA_PREFIX, screen, target) {
        fun payrollId(payrollId: Long): IntentBuilder {
            intent.putExtra(EXTRA_PAYROLL_ID, payrollId)
            return this
        }

        fun dateRange(startDate: DateTime, endDate: DateTime): IntentBuilder {
            // DateTime is stored as a Serializable, which is why onCreate reads it back with
            // getSerializable and a safe cast.
            intent.putExtra(EXTRA_START_DATE, startDate)
            intent.putExtra(EXTRA_END_DATE, endDate)
            return this
        }
    }

    private companion object {
        const val EXTRA_PREFIX = "com.valnotix.wiw.attendance.payroll.read.summary"
        const val EXTRA_PAYROLL_ID = "$EXTRA_PREFIX.payrollId"
        const val EXTRA_START_DATE = "$EXTRA_PREFIX.startDate"
        const val EXTRA_END_DATE = "$EXTRA_PREFIX.endDate"
    }
}
