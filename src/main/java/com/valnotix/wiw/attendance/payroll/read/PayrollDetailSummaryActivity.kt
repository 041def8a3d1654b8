/*
 * Shows one user's payroll period split into regular, overtime, double overtime and paid time off
 * hours, with a total per category, an overall total and, when tips apply, tip and earnings
 * totals. The activity passes clicks and swipe refreshes to an injected presenter, and draws
 * whatever ViewState the presenter sends back through render. Launch arguments travel as intent
 * extras keyed under SCREEN. The title is set from those extras at once, then rebuilt from loaded
 * data. Each of the four RecyclerViews gets its own CustomAdapter before attachView, because
 * renderData and expandDetails reach the lists only by casting the adapter.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.formatDateRangeForTitle
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity
import com.valnotix.wiw.databinding.ActivityPayrollDetailSummaryBinding
import com.valnotix.wiw.databinding.LayoutPayrollDetailSummaryItemBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.text.DecimalFormat
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Prefix for every extra key. IntentBuilder writes these keys and onCreate reads the same strings
 * back, so the two sides must change together.
 */
private const val SCREEN = "com.valnotix.wiw.timesheets.read.payrollDetailSummary"

class PayrollDetailSummaryActivity : BaseAppCompatActivity(), RenderableView {

    @Inject
    internal lateinit var presenter: PayrollDetailSummaryPresenter

    private lateinit var binding: ActivityPayrollDetailSummaryBinding

    /**
     * Each setter writes one or two extras and returns this, so calls can be chained before build.
     */
    class IntentBuilder(context: Context, screen: String? = null, target: String? = null) :
        com.valnotix.wiw.util.IntentBuilder<PayrollDetailSummaryActivity>
            (context, PayrollDetailSummaryActivity::class.java, SCREEN, screen, target) {

        fun payrollId(payrollId: Long): IntentBuilder {
            intent.putExtra("$SCREEN.key.payrollId", payrollId)
            return this
        }

        fun userId(userId: Long): IntentBuilder {
            intent.putExtra("$SCREEN.key.userId", userId)
            return this
        }

        /**
         * Only the user's shortName is stored. The receiving screen gets a display name, not the
         * User object.
         */
        fun user(user: User): IntentBuilder {
            intent.putExtra("$SCREEN.key.userName", user.shortName)
            return this
        }

        /**
         * Both dates are stored as Serializable extras, and onCreate reads them back with
         * getSerializable plus a safe cast to DateTime.
         */
        fun dateRange(startDate: DateTime, endDate: DateTime): IntentBuilder {
            intent.putExtra("$SCREEN.key.startDate", startDate)
            intent.putExtra("$SCREEN.key.endDate", endDate)
            return this
        }
    }

    /**
     * The pattern always prints two fraction digits and drops a zero integer part. For example,
     * 7.5 becomes "7.50" and 0.5 becomes ".50". Totals of zero or less are therefore shown as a
     * literal "0" instead.
     */
    private val decimalFormat = DecimalFormat("#.00")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayrollDetailSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must happen before the listeners below can fire and before attachView, because
        // every one of them uses presenter.
        Injector.userComponent.plus(PayrollDetailSummaryModule(this))
            .inject(this)

        val toolbar = binding.toolbar.root
        // An early title needs all three extras present. If any is missing, the toolbar keeps its
        // default title until renderData supplies dates.
        intent.extras?.run {
            val startDate = getSerializable("$SCREEN.key.startDate") as? DateTime
            val endDate = getSerializable("$SCREEN.key.endDate") as? DateTime
            val userName = getString("$SCREEN.key.userName")
            if (userName != null && startDate != null && endDate != null) {
                toolbar.title = buildTitle(userName, startDate, endDate)
            }
        }
        setSupportActionBar(toolbar)
        binding.swipeRefresh.setOnRefreshListener { presenter.onSwipeRefresh() }
        binding.details.setOnClickListener {
            presenter.onDetailsClicked()
        }
        binding.viewTimeEntriesButton.setOnClickListener {
            presenter.onViewTimeEntriesClicked()
        }

        initializeAdapters()
        // The presenter receives the intent extras. It falls back to savedInstanceState only when
        // the intent carries no extras at all.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow closes this screen rather than starting a parent activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the listed states are handled; any other ViewState is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is PayrollDetailSummaryViewState.DataState -> renderData(state)
            is PayrollDetailSummaryViewState.ExpandDetails -> expandDetails()
            is PayrollDetailSummaryViewState.CollapseDetails -> collapseDetails()
            is PayrollDetailSummaryViewState.ShowTimeEntries -> forwardToTimesheetList(state)
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
        }
    }

    /**
     * The title is rebuilt from loaded data, using payrollUser's shortName and only when both
     * payroll dates are present.
     */
    private fun renderData(state: PayrollDetailSummaryViewState.DataState) {
        val pvm = state.payrollVM
        val startDate = pvm.startDate
        val endDate = pvm.endDate
        if (startDate != null && endDate != null) {
            binding.toolbar.root.title =
                buildTitle(state.payrollUser.shortName, startDate, endDate)
        }

        // ----------- Regular Hours List ----------- //

        val regularTotalHours = state.regular.map { it.hours }.sum()
        // Each category total is the sum of its items' hours. For example, items of 4.0 and 3.5
        // give 7.5, which is shown as "7.50", and an empty list gives 0, shown as "0".
        binding.regularTotalHours.text =
            if (regularTotalHours > 0) decimalFormat.format(regularTotalHours) else "0"
        // Here the lists follow isShowingMoreDetails even when they are empty, whereas
        // expandDetails hides empty lists.
        binding.regularHoursRecycler.visibility =
            if (state.isShowingMoreDetails) View.VISIBLE else View.GONE
        (binding.regularHoursRecycler.adapter as? CustomAdapter)
            ?.updateItems(state.regular)

        // ----------- Overtime Hours List ----------- //

        val overtimeTotalHours = state.overtime.map { it.hours }.sum()
        binding.overtimeTotalHours.text =
            if (overtimeTotalHours > 0) decimalFormat.format(overtimeTotalHours) else "0"
        binding.overtimeHoursRecycler.visibility =
            if (state.isShowingMoreDetails) View.VISIBLE else View.GONE
        (binding.overtimeHoursRecycler.adapter as? CustomAdapter)
            ?.updateItems(state.overtime)

        // ----------- Double Overtime Hours List ----------- //

        val doubleTotalHours = state.doubleOvertime.map { it.hours }.sum()
        binding.doubleOvertimeTotalHours.text =
            if (doubleTotalHours > 0) decimalFormat.format(doubleTotalHours) else "0"
        binding.doubleOvertimeHoursRecycler.visibility =
            if (state.isShowingMoreDetails) View.VISIBLE else View.GONE
        (binding.doubleOvertimeHoursRecycler.adapter as? CustomAdapter)
            ?.updateItems(state.doubleOvertime)

        // ----------- Paid Time Off Hours List ----------- //

        val paidTimeOffTotalHours = state.timeOffRequests.map { it.hours }.sum()
        binding.paidTimeOffTotalHours.text =
            if (paidTimeOffTotalHours > 0) decimalFormat.format(paidTimeOffTotalHours) else "0"
        binding.paidTimeOffRecycler.visibility =
            if (state.isShowingMoreDetails) View.VISIBLE else View.GONE
        (binding.paidTimeOffRecycler.adapter as? CustomAdapter)
            ?.updateItems(state.timeOffRequests)

        // ----------- Total Hours ----------- //

        val totalHours =
            regularTotalHours + overtimeTotalHours + doubleTotalHours + paidTimeOffTotalHours
        // The overall total adds the four category sums. For example, 7.5 + 2 + 0 + 8 = 17.5,
        // shown as "17.50".
        binding.totalHours.text =
            if (totalHours > 0) decimalFormat.format(totalHours) else "0"

        // ----------- Tips ----------- //

        val payrollHours = pvm.payrollHours
        // Tip rows appear when the presenter reports tips enabled, or when at least one payroll
        // hour carries a non-null cashTips value. Either condition alone is enough.
        val hasTips = presenter.areTipsEnabled() || payrollHours.any { it.cashTips != null }
        if (hasTips) {
            val font = resources.getFont(R.font.source_sans_pro)
            binding.totalHoursLabel.text = getString(R.string.total_hours)
            binding.totalHoursLabel.typeface = font
            binding.totalHours.typeface = font
            binding.paidTotalContainer.visibility = View.VISIBLE
            binding.tipsContainer.visibility = View.VISIBLE
            binding.earningsTotalContainer.visibility = View.VISIBLE
            // tips, paidTotal and earningsTotal arrive already formatted as strings in the state.
            binding.tips.text = state.tips
            binding.paidTotal.text = state.paidTotal
            binding.earningsTotal.text = state.earningsTotal
        } else {
            // Without tips, the only change here is the background colour of the hours-total row.
            binding.totalHoursContainer.setBackgroundColor(getColor(R.color.background_alt_1))
        }
        // The content may still be hidden by showInitialLoading, so both loaders are cleared and
        // swipeRefresh is made visible again.
        invalidateOptionsMenu()
        hideLoading()
        binding.swipeRefresh.visibility = View.VISIBLE
    }

    private fun expandDetails() {
        binding.details.text = getString(R.string.payroll_detail_summary_less_details)
        expandIfNonEmpty(binding.regularHoursRecycler)
        expandIfNonEmpty(binding.overtimeHoursRecycler)
        expandIfNonEmpty(binding.doubleOvertimeHoursRecycler)
        expandIfNonEmpty(binding.paidTimeOffRecycler)
    }

    /**
     * A list is shown only if its adapter is a CustomAdapter holding at least one item. A missing
     * adapter or an empty list leaves it GONE.
     */
    private fun expandIfNonEmpty(recycler: RecyclerView) {
        if ((recycler.adapter as? CustomAdapter)?.items?.isEmpty() == false) {
            recycler.visibility = View.VISIBLE
        } else {
            recycler.visibility = View.GONE
        }
    }

    /**
     * Collapsing hides all four lists, whether or not they hold items.
     */
    private fun collapseDetails() {
        binding.details.text = getString(R.string.payroll_detail_summary_more_details)
        binding.regularHoursRecycler.visibility = View.GONE
        binding.overtimeHoursRecycler.visibility = View.GONE
        binding.doubleOvertimeHoursRecycler.visibility = View.GONE
        binding.paidTimeOffRecycler.visibility = View.GONE
    }

    /**
     * Opens the timesheet list for the same payroll and user. The date range is added only when
     * both payroll dates are known.
     */
    private fun forwardToTimesheetList(state: PayrollDetailSummaryViewState.ShowTimeEntries) {
        val intentBuilder =
            TimesheetListActivity.IntentBuilder(this)
                .payrollId(state.payrollVM.id)
                .user(state.payrollUser)

        val startDate = state.payrollVM.startDate
        val endDate = state.payrollVM.endDate
        if (startDate != null && endDate != null) {
            intentBuilder.dateRange(startDate, endDate)
        }
        startActivity(intentBuilder.build())
    }

    /**
     * Falls back to the generic server error text when APIErrorHelper returns null. The content is
     * revealed again so the user can pull to refresh and retry.
     */
    private fun renderError(state: ViewState.ErrorState) {
        val errorMessage = APIErrorHelper.getErrorMessage(this, state.error)
            ?: getString(R.string.error_server)
        showSnackbarMessage(errorMessage)
        hideLoading()
        binding.swipeRefresh.visibility = View.VISIBLE
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootPayrollDetailSummary, message, Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * Action loading spins the refresh indicator over the existing content. Initial loading hides
     * the content and shows the animation instead.
     */
    private fun renderLoading(state: ViewState.LoadingState) {
        when (state) {
            is ViewState.LoadingState.ActionLoadingState -> showActionLoading()
            is ViewState.LoadingState.InitialLoadingState -> showInitialLoading()
        }
    }

    /**
     * Clears both loading indicators, whichever one was shown.
     */
    private fun hideLoading() {
        hideActionLoading()
        hideInitialLoading()
    }

    private fun showActionLoading() {
       binding.swipeRefresh.isRefreshing = true
    }

    private fun hideActionLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun showInitialLoading() {
        binding.swipeRefresh.visibility = View.GONE
        binding.lottieLoading.visibility = View.VISIBLE
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.visibility = View.GONE
    }

    /**
     * Produces "name, range", with the range text coming from formatDateRangeForTitle.
     */
    private fun buildTitle(userName: String, startDate: DateTime, endDate: DateTime): String {
        return "$userName, ${formatDateRangeForTitle(startDate, endDate)}"
    }

    private fun initializeAdapters() {
        binding.regularHoursRecycler.adapter = CustomAdapter()
        binding.overtimeHoursRecycler.adapter = CustomAdapter()
        binding.doubleOvertimeHoursRecycler.adapter = CustomAdapter()
        binding.paidTimeOffRecycler.adapter = CustomAdapter()
    }

    /**
     * Declared inner so that it can use the activity's getString and decimalFormat. It starts
     * empty and gets its rows only through updateItems.
     */
    private inner class CustomAdapter(var items: List<PayrollDetailSummaryBean> = listOf()
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = LayoutPayrollDetailSummaryItemBinding.inflate(
                LayoutInflater.from(this@PayrollDetailSummaryActivity),
                parent,
                false
            )
            return CustomViewHolder(binding)
        }

        /**
         * Unlike the category totals, item hours are formatted without the zero check, so 0.25 is
         * shown as ".25".
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val payrollDetailSummaryBean = items[position]
            val binding = (holder as CustomViewHolder).binding
            // Items flagged as the no-position bean show the localized no_position text in place
            // of their name.
            binding.item.text = if (payrollDetailSummaryBean.isNoPositionBean) {
                getString(R.string.no_position)
            } else {
                payrollDetailSummaryBean.name
            }
            binding.hours.text = decimalFormat.format(payrollDetailSummaryBean.hours)
        }

        /**
         * Replaces the whole list and redraws every row, with no item-level diffing.
         */
        fun updateItems(items: List<PayrollDetailSummaryBean>) {
            this.items = items
            notifyDataSetChanged()
        }

        private inner class CustomViewHolder(
            val binding: LayoutPayrollDetailSummaryItemBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
