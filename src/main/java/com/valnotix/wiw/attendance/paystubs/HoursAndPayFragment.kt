/*
 * Renders the hours-and-pay screen: a weekly hours bar chart, an optional on-demand pay banner,
 * the current pay period summary, the two most recent paychecks and a menu of ways to find more
 * hours. In onCreateView the fragment injects its presenter and attaches to it with the saved
 * state, or with the arguments on first creation; the presenter then pushes ViewStates into
 * render. Rendering an HoursDataState asks the presenter for paystubs, and the resulting
 * HoursAndPayDataState or PayErrorState re-renders the hours with that request turned off.
 * hideLoading clears both loading indicators: the swipe-refresh spinner and the tagged loader
 * dialog.
 */
package com.valnotix.wiw.attendance.paystubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity
import com.valnotix.wiw.availability.AvailabilityActivity
import com.valnotix.wiw.databinding.FragmentHoursAndPayBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.myhours.displayableHours
import com.valnotix.wiw.myhours.ui.AverageHoursFragment
import com.valnotix.wiw.ondemandpay.EntryPoint
import com.valnotix.wiw.scheduler.schedule.SchedulerIntent
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.analytics.ChatLaunchSource
import com.valnotix.wiw.util.formatShortMonthDay
import com.valnotix.wiw.util.ui.MultilineXAxisRenderer
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Item ids for the find-more-hours popup; the click listener dispatches on them, so they must stay
 * distinct.
 */
private const val MENU_ITEM_VIEW_OPEN_SHIFTS = 1
private const val MENU_ITEM_MESSAGE_COWORKERS = 2
private const val MENU_ITEM_UPDATE_AVAILABILITY = 3

class HoursAndPayFragment : Fragment(),
    RenderableView {

    private lateinit var binding: FragmentHoursAndPayBinding

    /**
     * Filled by the injector call in onCreateView, so it must not be used before that runs.
     */
    @Inject
    lateinit var presenter: HoursAndPayPresenter

    companion object {
        fun newInstance(): HoursAndPayFragment {
            return HoursAndPayFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A host that is not a ConfigurationRetainer yields null here rather than a cast failure,
        // and the module is built with that null.
        val retainer = activity as? ConfigurationRetainer
        Injector.userComponent.plus(HoursAndPayModule(retainer)).inject(this)
        binding = FragmentHoursAndPayBinding.inflate(inflater)

        // render reads binding, so binding is assigned before the presenter is attached. With no
        // saved state the fragment arguments are passed instead; newInstance sets none, so that is
        // null too.
        presenter.attachView(this, savedInstanceState ?: arguments)

        return binding.root
    }

    /**
     * Toolbar, chart styling and click listeners are configured here; chart data is supplied
     * separately by buildBarData during render.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupChart()
        setUpListeners()

    }

    private fun setUpListeners() {

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.refreshData(isSwipeRefresh = true)
        }

        binding.layoutPaychecks.viewAllBtn.setOnClickListener {
            startActivity(PaystubsListActivity.PaychecksListIntent(requireContext()).build())
        }

        // The popup is rebuilt on every click, so the presenter's checks at that moment decide
        // which items appear; open shifts is always listed.
        binding.layoutWorkedAndScheduledHours.findMoreHoursBtn.setOnClickListener { anchor ->

            fun showMenu(context: Context, anchor: View) {
                val menu = PopupMenu(context, anchor)

                menu.menu.apply {
                    add(Menu.NONE, MENU_ITEM_VIEW_OPEN_SHIFTS, Menu.NONE, R.string.view_open_shifts)
                    if (presenter.canMessageCoworkers()) {
                        add(Menu.NONE, MENU_ITEM_MESSAGE_COWORKERS, Menu.NONE, R.string.message_coworkers)
                    }

                    if (presenter.isAvailabilityEnabled()) {
                        add(Menu.NONE, MENU_ITEM_UPDATE_AVAILABILITY, Menu.NONE, R.string.update_availability)
                    }
                }

                // Returns true for every item, so the click counts as handled even for an id not
                // matched below.
                menu.setOnMenuItemClickListener { item ->

                    when (item.itemId) {
                        // These ids must match the ids passed to `add` above. The message and
                        // availability items only exist when the presenter allows them.
                        MENU_ITEM_VIEW_OPEN_SHIFTS -> {
                            // Opens the scheduler filtered to open shifts, tagged with this screen
                            // as its source.
                            startActivity(
                                SchedulerIntent(
                                    requireContext(),
                                    source = SchedulerValues.SchedulerSourceValues.HoursAndPay.value
                                )
                                    .showOpenShifts()
                                    .build()
                            )
                        }

                        MENU_ITEM_MESSAGE_COWORKERS -> {
                            startActivity(
                                HomeNavigationActivity.IntentBuilder.WorkChatBuilder(
                                    requireContext(),
                                    chatLaunchSource = ChatLaunchSource.MY_HOURS_MENU
                                ).build()
                            )
                        }

                        MENU_ITEM_UPDATE_AVAILABILITY -> {
                            startActivity(
                                AvailabilityActivity.IntentBuilder(
                                    requireContext()
                                ).build()
                            )
                        }
                    }
                    true
                }
                menu.show()
            }
            showMenu(requireContext(), binding.layoutWorkedAndScheduledHours.findMoreHoursBtn)
        }
    }

    /**
     * Both casts require an AppCompatActivity host and throw otherwise. The up arrow is turned off
     * unless the host is HoursAndPayActivity, which finishes when the home item is selected.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)
        if (requireActivity() !is HoursAndPayActivity) {
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        }
        requireActivity().title = getString(R.string.drawer_item_hoursandpay)
    }

    /**
     * Kotlin's when takes the first match, so PayErrorState is tested before the generic
     * ErrorState branch. A state that matches no branch leaves the view unchanged.
     */
    override fun render(state: ViewState) {

        when (state) {
            is HoursDataState -> renderHoursData(state)
            is HoursAndPayDataState -> renderPaystubsData(state)
            is PayErrorState -> renderPayError(state)
            is ViewState.LoadingState.InitialLoadingState -> showInitialLoading()
            is ViewState.LoadingState.ActionLoadingState -> showActionLoading()
            is ViewState.ErrorState -> renderError(state)
        }
    }

    /**
     * loadPaystubs is a nullable Boolean, and only an exact true starts a paystub request; null or
     * false skips it. This method only shows the chart section, timesheet button and banner, and
     * never hides them.
     */
    private fun renderHoursData(hoursDataState: HoursDataState, loadPaystubs: Boolean? = true) {

        if (presenter.isHourlyUser()) {
            binding.layoutWorkedAndScheduledHours.root.setIsPresent(true)
            // The chart needs at least one data point and a passing viewModelHasHours check. For
            // example, numDataPoints 0 falls to the no-data view before the presenter is
            // consulted.
            if (hoursDataState.hoursVM.numDataPoints < 1 || !presenter.viewModelHasHours(hoursDataState.hoursVM)) {
                showNoGraphData()
            } else {
                binding.layoutWorkedAndScheduledHours.avgHoursChart.visibility = View.VISIBLE
                binding.layoutWorkedAndScheduledHours.noDataLayout.visibility = View.GONE
                binding.layoutWorkedAndScheduledHours.avgHoursChart.data =
                    buildBarData(hoursDataState.hoursVM)
            }
        }

        // The banner gets a copy of the on-demand pay model with its origin set to MY_HOURS; the
        // !! relies on the null check in this condition.
        if (presenter.isClairEnabled() &&
            hoursDataState.hoursVM.onDemandPayVM != null
        ) {
            binding.ewaBanner.setValue(
                hoursDataState.hoursVM.onDemandPayVM!!.copy(origin = EntryPoint.MY_HOURS))
            showOnDemandPay()
        }

        if (!presenter.isSalariedOrShareholder()) {
            binding.layoutCurrentPayPeriod.viewTimesheetBtn.setIsPresent(true)
            // The listener captures this hoursVM, so if its currentPayroll is null the click does
            // nothing.
            binding.layoutCurrentPayPeriod.viewTimesheetBtn.setOnClickListener {
                hoursDataState.hoursVM.currentPayroll?.let { payroll ->
                    requireActivity().startActivity(getPayrollDetailActivityIntent(payroll))
                }
            }
        }

        // Paystub renders call back here with false, so showing the hours again does not start
        // another fetch and loop.
        if (loadPaystubs == true) {
            presenter.getPaystubsData(hoursDataState)
        }
    }

    /**
     * Hours are redrawn from the state's embedded HoursDataState without a new fetch. Recent
     * paychecks appear only for a non-empty list, and the current-period row gets a chevron and a
     * click target only when the presenter finds a current stub.
     */
    private fun renderPaystubsData(payStubDataState: HoursAndPayDataState) {
        hideLoading()
        renderHoursData(payStubDataState.hoursDataState, false)

        presenter.getRecentPaystubs(payStubDataState.payVM.paystubs).let {
            if (it.isNotEmpty()) {
                showRecentPaychecks(it)
            }
        }

        presenter.getCurrentPayPeriod(payStubDataState.payVM.paystubs)?.let { stub ->
            binding.layoutCurrentPayPeriod.chevron.setIsPresent(true)
            binding.layoutCurrentPayPeriod.root.setOnClickListener {
                startActivity(
                    CurrentPayPeriodActivity.CurrentPayPeriodIntent(
                        requireContext(),
                        stub.checkPayrollId,
                        stub.payPeriodId
                    ).build()
                )
            }
            binding.layoutCurrentPayPeriod.hoursWorked.text = stub.formattedHoursWorked
            binding.layoutCurrentPayPeriod.netPay.text = stub.formattedNetPay
        }
    }

    /**
     * Expects a non-empty list, since stubs[0] throws otherwise; renderPaystubsData checks this
     * first. Index 0 fills the recent row, index 1 fills the older row when present, and later
     * entries are ignored. Row clicks are dropped when the fragment has no context.
     */
    private fun showRecentPaychecks(stubs: List<PaystubVM>) {
        binding.layoutPaychecks.apply {
            paychecksParentContainer.setIsPresent(true)
            emptyText.setIsPresent(false)

            //Recent Check
            stubs[0].let { recentPaycheck ->
                recentPaycheckAmount.text = recentPaycheck.formattedNetPay
                recentPaycheckDate.text = recentPaycheck.payDate.formatShortMonthDay()
                recentPaycheckPendingLabel.setIsPresent(recentPaycheck.isPending)
                recentPaycheckContainer.setOnClickListener {
                    context?.let { c ->
                        c.startActivity(
                            PaycheckSummaryActivity.PaycheckSummaryIntent(
                                c,
                                recentPaycheck.checkPayrollId,
                                recentPaycheck.payPeriodId
                            ).build()
                        )
                    }
                }

                //Older Check
                if (stubs.size > 1) {
                    stubs[1].let { olderPaycheck ->
                        olderPaycheckContainer.setIsPresent(true)
                        olderPaycheckAmount.text = olderPaycheck.formattedNetPay
                        olderPaycheckDate.text = olderPaycheck.payDate.formatShortMonthDay()
                        olderPaycheckPendingLabel.setIsPresent(olderPaycheck.isPending)
                        olderPaycheckContainer.setOnClickListener {
                            context?.let { c ->
                                c.startActivity(
                                    PaycheckSummaryActivity.PaycheckSummaryIntent(
                                        c,
                                        olderPaycheck.checkPayrollId,
                                        olderPaycheck.payPeriodId
                                    ).build()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * After the error snackbar, hours are still rendered from the error state without refetching,
     * so that section survives a failed pay request.
     */
    private fun renderPayError(payErrorState: PayErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            DashboardFragment.LOGTAG,
            payErrorState.error,
            binding.root
        )
        renderHoursData(payErrorState.hoursDataState, false)
    }

    /**
     * Unlike renderPayError, a general error carries no hours to redraw.
     */
    private fun renderError(errorState: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            DashboardFragment.LOGTAG,
            errorState.error,
            binding.root
        )
    }

    private fun setupChart() {

        binding.layoutWorkedAndScheduledHours.avgHoursChart.apply {
            setDrawValueAboveBar(true)
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            setDrawBorders(false)
            // MPAndroidChart draws value labels only while the entry count is below this limit
            // times the x zoom, so at normal zoom up to five bars are labelled.
            setMaxVisibleValueCount(6)
            setTouchEnabled(false)
            description = null
            legend.isEnabled = false
            // Extra bottom space makes room for the multi-line x labels drawn by
            // MultilineXAxisRenderer, which replaces the default renderer and uses the left axis
            // transformer.
            setExtraBottomOffset(30f)

            setXAxisRenderer(
                MultilineXAxisRenderer(
                    requireContext(),
                    viewPortHandler,
                    xAxis,
                    getTransformer(YAxis.AxisDependency.LEFT)
                )
            )
        }

        binding.layoutWorkedAndScheduledHours.avgHoursChart.xAxis.apply {
            setDrawLabels(true)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            position = XAxis.XAxisPosition.BOTTOM
            textColor = ContextCompat.getColor(requireContext(), R.color.text_alt_2)
            textSize = 14f
            typeface = resources.getFont(R.font.source_sans_pro)
        }

        binding.layoutWorkedAndScheduledHours.avgHoursChart.axisLeft.apply {
            // The left axis starts at zero so bar heights are proportional to hours. Labels and
            // lines are hidden on both axes.
            axisMinimum = 0f
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }

        binding.layoutWorkedAndScheduledHours.avgHoursChart.axisRight.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }
    }

    /**
     * Shows the banner with its two dividers; nothing here hides them again.
     */
    private fun showOnDemandPay() {
        binding.ewaBanner.visibility = View.VISIBLE
        binding.divider1.visibility = View.VISIBLE
        binding.divider2.visibility = View.VISIBLE
    }

    private fun showNoGraphData() {
        // INVISIBLE keeps the chart's space in the layout, unlike GONE.
        binding.layoutWorkedAndScheduledHours.avgHoursChart.visibility = View.INVISIBLE
        binding.layoutWorkedAndScheduledHours.noDataLayout.visibility = View.VISIBLE
    }

    private fun showActionLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun showInitialLoading() {
        // The dialog lives in the activity's fragment manager under a fixed tag, the same text as
        // HoursAndPayKeys.KEY_LOADING_DIALOG. An existing dialog is shown again instead of adding
        // a second one.
        val fm = requireActivity().supportFragmentManager

        val dialog =
            fm.findFragmentByTag("com.valnotix.wiw.hoursAndPay.loadingDialog") as? LoaderDialogFragment
        if (dialog != null) {
            fm.beginTransaction().show(dialog).commit()
        } else {
            val loaderDialog = LoaderDialogFragment.newInstance(getString(R.string.loading), false)
            loaderDialog.show(fm, "com.valnotix.wiw.hoursAndPay.loadingDialog")
        }
    }

    private fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
        val fm = requireActivity().supportFragmentManager
        val dialog =
            fm.findFragmentByTag("com.valnotix.wiw.hoursAndPay.loadingDialog") as? LoaderDialogFragment
        // dismissAllowingStateLoss does not throw if state was already saved, and a missing dialog
        // is simply skipped.
        dialog?.dismissAllowingStateLoss()
    }

    private fun buildBarData(hoursVM: HoursVM): BarData {

        val weeks = hoursVM.weeks

        // Labels are DateTimes built from each week's identifier. The axis formatter looks them up
        // by bar index, so x values must stay whole indices from 0 to weeks.size - 1.
        val labels = weeks.map { DateTime(it.identifier) }.toTypedArray()
        binding.layoutWorkedAndScheduledHours.avgHoursChart.xAxis.apply {
            labelCount = 5
            valueFormatter = IAxisValueFormatter { value, axis ->
                presenter.getLabelText(labels[value.toInt()])
            }
        }

        val entries = mutableListOf<BarEntry>()
        // For example, with attendance and weeks whose actual hours are 38.5 and 40 and scheduled
        // hours 40, 40 and 32, the bars are 38.5, 40 and 32. Each value becomes a BarEntry at x
        // equal to its index.
        mutableListOf<Float>().apply {
            weeks.forEachIndexed { index, vm ->
                add(
                    if (index == 0 || index == 1) {
                        // The first two weeks show actual hours when attendance is tracked, scheduled hours otherwise
                        if (presenter.hasAttendance())
                            vm.actual.totalHours
                        else
                            vm.scheduled.totalHours
                    } else {
                        vm.scheduled.totalHours
                    }
                )
            }
        }.forEachIndexed { index, value ->
            entries.add(BarEntry(index.toFloat(), value))
        }

        val barDataSet = AverageHoursFragment.HoursBarDataSet(entries, requireContext()).apply {
            setDrawValues(true)
            valueTextSize = 18f
            valueFormatter = IValueFormatter { value, _, _, _ -> displayableHours(value) }
            valueTypeface = resources.getFont(R.font.source_sans_pro_semibold)
            setColors(listOf(0, 1))
        }

        return (BarData(barDataSet).apply {
            // Bar width is in x-axis units, so with one unit per week each bar fills under a third
            // of its slot.
            barWidth = 0.3f
        })
    }

    /**
     * Returns null when the fragment has no context. The date range is set only when the payroll
     * has a start date, and a missing end date is taken as now; payroll id and current user are
     * set whenever an intent is built.
     */
    private fun getPayrollDetailActivityIntent(payroll: PayrollVM): Intent? =
        context?.let {
            TimesheetListActivity.IntentBuilder(
                it
            )
        }?.apply {
            payroll.startDate?.let { startDate ->
                dateRange(startDate, payroll.endDate ?: DateTime.now())
            }

            payrollId(payroll.id)
            user(presenter.currentUser)
        }?.build()

}
