/*
 * Shows one user's payroll position summary as a refreshable list, driven by a presenter that
 * pushes view states into render. IntentBuilder packs the payroll id, user id and optional date
 * range and short name into intent extras. onCreate inflates the layout, injects the presenter,
 * builds a toolbar title from those extras, wires the list and swipe-to-refresh, and then attaches
 * the view. Each render call takes a data, no-data, error or loading branch and switches which of
 * the loading animation, the refreshable list and the empty layout is visible.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryViewState.DataState
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryViewState.ErrorState
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryViewState.ErrorState.ApiError
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryViewState.ErrorState.Timeout
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryViewState.LoadingState
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryViewState.LoadingState.ActionLoading
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryViewState.LoadingState.InitialLoading
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryViewState.NoDataState
import com.valnotix.wiw.databinding.ActivityPayrollPositionSummaryBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import javax.inject.Inject
import org.joda.time.DateTime

class PayrollPositionSummaryActivity : BaseAppCompatActivity(), PayrollPositionSummaryView {

    class IntentBuilder(
        context: Context,
        private val payrollId: Long,
        private val userId: Long,
        private val screen: String? = null,
        private val target: String? = null
    ) : com.valnotix.wiw.util.IntentBuilder<PayrollPositionSummaryActivity>(
        context,
        PayrollPositionSummaryActivity::class.java,
        "com.valnotix.wiw.attendance.payroll.read.positionSummary",
        screen,
        target
    ) {

        /**
         * Both dates are stored as serializable extras. configureArguments sets a title only when
         * both dates and the short name are present, so calling dateRange without userShortName
         * leaves the default toolbar title.
         */
        fun dateRange(startDate: DateTime, endDate: DateTime): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.attendance.payroll.read.positionSummary.startDate", startDate)
            intent.putExtra("com.valnotix.wiw.attendance.payroll.read.positionSummary.endDate", endDate)
            return this
        }

        fun userShortName(userShortName: String): IntentBuilder {
            intent.putExtra("com.valnotix.wiw.attendance.payroll.read.positionSummary.userShortName", userShortName)
            return this
        }

        /**
         * The payroll and user ids are added after super.build, so they are in every built intent
         * whichever optional calls were made.
         */
        override fun build(): Intent = super.build().apply {
            putExtra("com.valnotix.wiw.attendance.payroll.read.positionSummary.payrollId", payrollId)
            putExtra("com.valnotix.wiw.attendance.payroll.read.positionSummary.userId", userId)
        }
    }

    /**
     * This is only assigned by the inject call in onCreate, so any use before that throws.
     */
    @Inject
    internal lateinit var presenter: PayrollPositionSummaryPresenter

    /**
     * Stays null until the first DataState arrives. It is then created once and fed later data
     * through setData.
     */
    private var adapter: PayrollPositionSummaryAdapter? = null

    private lateinit var binding: ActivityPayrollPositionSummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayrollPositionSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before configureArguments and the refresh listener, because both
        // call the presenter.
        Injector
            .getUserComponent()
            .plus(PayrollPositionSummaryModule(this))
            .inject(this)

        configureArguments()
        configureToolbar()
        configureRecycler()
        binding.swipeRefresh.setOnRefreshListener { presenter.onSwipeRefresh() }

        // savedInstanceState reaches the presenter only when the launching intent carries no
        // extras at all.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    /**
     * This runs on every destroy, including configuration changes, and the next onCreate calls
     * attachView again.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow simply finishes this activity.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar.root)
    }

    private fun configureRecycler() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    private fun configureArguments() {
        val arguments = intent.extras

        if (arguments != null) {
            val startDate = arguments.getSerializable("com.valnotix.wiw.attendance.payroll.read.positionSummary.startDate") as? DateTime
            val endDate = arguments.getSerializable("com.valnotix.wiw.attendance.payroll.read.positionSummary.endDate") as? DateTime
            val userShortName = arguments.getString("com.valnotix.wiw.attendance.payroll.read.positionSummary.userShortName")

            // If any of the three values is missing, the layout's default title stays until a
            // DataState brings one.
            if (startDate != null && endDate != null && userShortName != null) {
                binding.toolbar.root.title = presenter.buildTitle(startDate, endDate, userShortName)
            }
        }
    }

    override fun render(state: PayrollPositionSummaryViewState) {
        when (state) {
            is DataState -> renderData(state)
            is NoDataState -> renderNoData(state)
            is ErrorState -> renderError(state)
            is LoadingState -> renderLoading(state)
        }
    }

    /**
     * Data replaces both loading indicators and the empty layout, and makes the refreshable list
     * visible.
     */
    private fun renderData(state: DataState) {
        hideLoading()
        hideNoData()
        binding.swipeRefresh.visibility = View.VISIBLE

        adapter.let { adapter ->
            when (adapter) {
                // On the first data state a new adapter is created, kept in the field and attached
                // to the recycler. Later states reuse it through setData.
                null -> {
                    PayrollPositionSummaryAdapter(
                        this,
                        state.payrollPositionSummaryStateModel
                    ).also { newAdapter ->
                        this.adapter = newAdapter
                        binding.recycler.adapter = newAdapter
                    }
                }
                else -> adapter.setData(state.payrollPositionSummaryStateModel)
            }
        }

        // A null title keeps whatever title is already shown, such as the one set from the intent
        // extras.
        state.title?.also { binding.toolbar.root.title = it }
    }

    private fun hideData() {
        binding.swipeRefresh.visibility = View.GONE
    }

    /**
     * The state's contents are not read. The empty layout always shows the same no-time-entries
     * text.
     */
    private fun renderNoData(state: NoDataState) {
        hideLoading()
        hideData()

        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.noDataText.setText(getString(R.string.no_time_entries_found))
    }

    private fun hideNoData() {
        binding.noDataLayout.root.visibility = View.GONE
    }

    /**
     * Only the loading indicators are cleared here. The list and empty layout keep their current
     * visibility, so data already shown stays on screen under the snackbar.
     */
    private fun renderError(state: ErrorState) {
        hideLoading()

        when (state) {
            is ApiError -> renderApiError(state)
            is Timeout -> renderTimeout(state)
        }
    }

    /**
     * If the helper returns no message for the error, the generic server error text is shown
     * instead.
     */
    private fun renderApiError(state: ApiError) {
        showSnackbarMessage(
            APIErrorHelper.getErrorMessage(this, state.error)
                ?: getString(R.string.error_server)
        )
    }

    private fun renderTimeout(state: Timeout) {
        showSnackbarMessage(getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootPayrollPositionSummary, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Any LoadingState other than the two named ones falls back to the full-screen loading
     * animation.
     */
    private fun renderLoading(state: LoadingState) {
        when (state) {
            is InitialLoading -> showInitialLoading()
            is ActionLoading -> showSwipeRefreshLoading()
            else -> showInitialLoading()
        }
    }

    /**
     * Both the list and the empty layout are hidden, so only the animation is visible.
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
     * The refresh spinner leaves the current content visible while loading runs.
     */
    private fun showSwipeRefreshLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    private fun hideSwipeRefreshLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Both indicators are cleared because the render branches do not track which one was shown.
     */
    private fun hideLoading() {
        hideInitialLoading()
        hideSwipeRefreshLoading()
    }
}
