/*
 * Shows a bar chart of recent weekly hours with a dashed average line and an average caption, plus
 * a popup menu of ways to find more hours. onCreateView inflates the binding, injects dependencies
 * and attaches the presenter, which then drives the screen through bindData, showNoData, showError
 * and showLoading. bindData rebuilds the chart data through buildBarData, which also writes the
 * average text and the limit line. HoursBarDataSet and the averaging rule both single out bar
 * indices 3 and 4, so the colour of a bar and whether it counts towards the average follow the
 * same positions.
 */
package com.valnotix.wiw.myhours.ui

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.availability.AvailabilityActivity
import com.valnotix.wiw.chat.WorkChatPreferences
import com.valnotix.wiw.databinding.FragmentAverageHoursBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.myhours.AverageHoursModule
import com.valnotix.wiw.myhours.displayableHours
import com.valnotix.wiw.ondemandpay.EntryPoint
import com.valnotix.wiw.scheduler.schedule.SchedulerIntent
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.Account
import org.joda.time.DateTime
import javax.inject.Inject

/**
* Displays the hours of recent weeks as a bar chart together with their average. Presents options for viewing open
* shifts, messaging co-workers and updating availability depending on what feature toggles are enabled.
*/
class AverageHoursFragment : Fragment(), AverageHoursContract.View {

    @Inject
    lateinit var logger: (String, String) -> Unit

    @Inject
    lateinit var presenter: AverageHoursContract.Presenter

    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var workchatPreferences: WorkChatPreferences

    @Inject
    lateinit var account: Account

    /**
     * Assigned in onCreateView before the presenter is attached, because every view callback reads
     * it.
     */
    private lateinit var binding: FragmentAverageHoursBinding

    companion object {
        fun newInstance() = AverageHoursFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAverageHoursBinding.inflate(inflater, container, false)
        // Injection has to run before attachView, since presenter and the other injected fields
        // are lateinit and would throw if read first.
        Injector.getUserComponent().plus(AverageHoursModule(activity as ConfigurationRetainer)).inject(this)

        // Pull-to-refresh is turned off for the user, but showLoading can still show the spinner
        // through isRefreshing.
        binding.swipeRefreshLayout.isEnabled = false

        // Saved state wins over the fragment arguments, so after recreation the presenter gets the
        // bundle it saved rather than the original arguments.
        presenter.attachView(this, savedInstanceState ?: arguments)
        setupChart()
        setupListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here keeps the presenter from calling back into a view whose layout has been
        // torn down.
        presenter.detachView()
    }

    override fun bindData(viewModel: AverageHoursViewModel) {
        binding.avgHoursChartContainer.visibility = View.VISIBLE
        binding.noDataLayout.visibility = View.GONE

        val barData = buildBarData(viewModel)
        binding.avgHoursChart.data = barData

        if (viewModel.onDemandPayEnabled) {
            // Only this path tags the banner with the MY_HOURS entry point; showNoData passes the
            // model unchanged. Neither method hides the banner, so once shown it stays visible.
            binding.ewaBanner.setValue(viewModel.onDemandPayVM.copy(origin = EntryPoint.MY_HOURS))
            binding.ewaBanner.visibility = View.VISIBLE
        }
    }

    override fun showNoData(viewModel: AverageHoursViewModel) {
        binding.avgHoursChartContainer.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE

        if (viewModel.onDemandPayEnabled) {
            binding.ewaBanner.setValue(viewModel.onDemandPayVM)
            binding.ewaBanner.visibility = View.VISIBLE
        }
    }

    override fun showError(error: String) {
        Snackbar.make(binding.root, error, Snackbar.LENGTH_SHORT).show()
    }

    override fun showLoading(loading: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = loading
    }

    /**
     * Builds the bar data set from a list of weeks. Each week corresponds to a specific bar in the graph
     */
    private fun buildBarData(viewModel: AverageHoursViewModel): BarData {
        val weeks = viewModel.weeks
        // Position i in this array is the week at index i, and the bar x values below are those
        // same indices, so the axis formatter can map an x value straight back to its week.
        val weekStarts = weeks.map { DateTime(it.identifier) }.toTypedArray()

        val xAxis = binding.avgHoursChart.xAxis
        xAxis.labelCount = 5
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val weekStart = weekStarts[value.toInt()]
            // Month and day are printed without zero padding, so month 3, day 5 gives "3/5".
            weekStart.let { "${it.monthOfYear().get()}/${it.dayOfMonth().get()}" }
        }
        xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.main_border)

        // The two most recent weeks use actual hours when attendance is available
        val average2WeekHours = weeks.indices
            .map {
                val week = weeks[it]
                when (it) {
                    // Index 0 and 1 are the two most recent weeks only if the view model lists
                    // weeks newest first.
                    0, 1 -> if (account.hasAttendance()) {
                        week.actual.totalHours
                    } else {
                        week.scheduled.totalHours
                    }
                    else -> week.scheduled.totalHours
                }
            }
        val barEntries = ArrayList<BarEntry>()

        for (i in average2WeekHours.indices) {
            // Bar i sits at x = i, one unit apart, which the 0.3 bar width and the axis formatter
            // both depend on.
            barEntries.add(BarEntry(i.toFloat(), average2WeekHours[i]))
        }
        val hoursBarDataSet =
            HoursBarDataSet(barEntries, requireContext())
        hoursBarDataSet.apply {
            setDrawValues(true)
            // Multiplying by scaledDensity makes the value labels follow the user's font scale
            // setting.
            valueTextSize = 7 * resources.displayMetrics.scaledDensity
            // Each bar's label is the hour value passed through displayableHours, the same
            // function used for the average caption.
            valueFormatter = IValueFormatter { value, _, _, _ -> displayableHours(value) }
            valueTypeface = resources.getFont(R.font.source_sans_pro_semibold)
            setColors(listOf(0, 1))
        }
        // Weeks 3 and 4 only count towards the average when they have hours
        val averageHours = average2WeekHours
            .filterIndexed { index, value -> (index != 3 && index != 4) || value > 0 }
            .average()
            .toFloat()

        val averageString =
            getString(R.string.average_hours, displayableHours(averageHours))
        val averageStringSpannable = SpannableString(averageString).apply {
            // Colours only characters 0 to 2 of the formatted string, so the effect depends on how
            // the average_hours resource text begins.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.main_border)),
                0,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.avgHoursText.setText(averageStringSpannable)

        val leftAxis = binding.avgHoursChart.axisLeft
        leftAxis.setDrawLimitLinesBehindData(true)
        // The dashed line sits at the same average shown in the caption, on the left axis, whose
        // minimum is fixed at 0 in setupChart.
        val limitLine = LimitLine(averageHours)
        limitLine.lineColor = ContextCompat.getColor(requireContext(), R.color.main_border)
        limitLine.lineWidth = 2f
        limitLine.enableDashedLine(10f, 8f, 0f)
        leftAxis.addLimitLine(limitLine)
        val barData = BarData(hoursBarDataSet)
        // Bar width is in x units, so with bars one unit apart each bar fills 30% of its slot.
        barData.barWidth = 0.3f
        return barData
    }

    /**
     * Sets up the actions and associated analytics labels for handling find more hours button clicks
     */
    private fun setupListener() {
        // The menu is rebuilt on every click, so the chat and availability toggles are read again
        // each time the button is pressed.
        binding.findMoreHoursButton.setOnClickListener {
            logger(MY_HOURS_SCREEN, FIND_MORE_HOURS_TARGET)
            val menu = PopupMenu(requireContext(), binding.findMoreHoursButton)

            menu.menu.apply {
                add(Menu.NONE, MENU_ITEM_VIEW_OPEN_SHIFTS, Menu.NONE, R.string.view_open_shifts)
                // Message coworkers appears only when chat is enabled and the broadcast mode is
                // anything other than BROADCAST_ONLY.
                if (workchatPreferences.isChatEnabled &&
                    featureRouter.getWorkchatBroadcastMode() != FeatureRouter.WorkchatBroadcastMode.BROADCAST_ONLY
                ) {
                    add(Menu.NONE, MENU_ITEM_MESSAGE_COWORKERS, Menu.NONE, R.string.message_coworkers)
                }
                if (featureRouter.isAvailabilityEnabled()) {
                    add(Menu.NONE, MENU_ITEM_UPDATE_AVAILABILITY, Menu.NONE, R.string.update_availability)
                }
            }

            // Item ids are matched against the private MENU_ITEM constants used when adding the
            // items above.
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    MENU_ITEM_VIEW_OPEN_SHIFTS -> {
                        logger(MY_HOURS_SCREEN, VIEW_OPEN_SHIFTS_TARGET)
                        startActivity(
                            SchedulerIntent(
                                requireContext(),
                                source = SchedulerValues.SchedulerSourceValues.AverageHours.value
                            )
                                .showOpenShifts()
                                .build()
                        )

                    }
                    MENU_ITEM_MESSAGE_COWORKERS -> {
                        // Only the analytics event is logged for this item
                        logger(MY_HOURS_SCREEN, MESSAGE_COWORKERS_TARGET)
                    }
                    MENU_ITEM_UPDATE_AVAILABILITY -> {
                        logger(MY_HOURS_SCREEN, UPDATE_AVAILABILITY_TARGET)
                        startActivity(
                            AvailabilityActivity.IntentBuilder(requireContext())
                                .build()
                        )
                    }
                }
                // Returning true marks the click as handled for every item, including ids not
                // matched above.
                true
            }

            menu.show()
        }
    }

    /**
     * Configures the appearance and axes of the chart in the view
     */
    private fun setupChart() {
        // Touch is disabled and the legend and description are removed, so the chart is a static
        // picture with no user interaction.
        binding.avgHoursChart.apply {
            setDrawValueAboveBar(true)
            setDrawBarShadow(false)
            setDrawValueAboveBar(false)
            setDrawGridBackground(false)
            setDrawBorders(false)
            setDrawValueAboveBar(true)
            setMaxVisibleValueCount(6)
            setTouchEnabled(false)
            description = null
            legend.isEnabled = false
            extraBottomOffset = 20f
        }

        binding.avgHoursChart.xAxis.apply {
            setDrawLabels(true)
            setDrawGridLines(false)
            setDrawAxisLine(true)
            position = XAxis.XAxisPosition.BOTTOM
            textColor = ContextCompat.getColor(requireContext(), R.color.text_alt_1)
            // Axis labels scale with the user's font setting in the same way as the bar value
            // labels.
            textSize = 6 * resources.displayMetrics.scaledDensity
            typeface = resources.getFont(R.font.source_sans_pro)
        }

        binding.avgHoursChart.axisLeft.apply {
            // A fixed zero minimum keeps bars and the average line measured from zero rather than
            // from the smallest week.
            axisMinimum = 0f
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }

        binding.avgHoursChart.axisRight.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }
    }

    /**
     * Colours each bar and its value label by position so that indices 3 and 4, the weeks that can
     * be left out of the average, stand apart from the rest.
     */
    class HoursBarDataSet(private val data: List<BarEntry>, private val context: Context) :
        BarDataSet(data, "") {

        override fun getEntryIndex(e: BarEntry): Int {
            // Looks the entry up in the list given to the constructor, so the index returned
            // matches the position used for colouring.
            return data.indexOf(e)
        }

        override fun getValueTextColor(index: Int): Int {
            return getColorForIndex(index)
        }

        override fun getColor(index: Int): Int {
            return getColorForIndex(index)
        }

        private fun getColorForIndex(index: Int): Int {
            // Indices 3 and 4 use text_alt_2; every other index uses colorPrimary.
            return if (index == 3 || index == 4) {
                ContextCompat.getColor(context, R.color.text_alt_2)
            } else {
                ContextCompat.getColor(context, R.color.colorPrimary)
            }
        }
    }

}

/**
 * Screen and target labels are passed to logger as its two arguments, screen first.
 */
internal const val MY_HOURS_SCREEN = "myHours"
internal const val VIEW_OPEN_SHIFTS_TARGET = "viewOpenShiftsMenuItem"
internal const val MESSAGE_COWORKERS_TARGET = "messageCoworkersMenuItem"
internal const val UPDATE_AVAILABILITY_TARGET = "viewAvailabilityMenuItem"
internal const val FIND_MORE_HOURS_TARGET = "findMoreHoursButton"

/**
 * Ids for the popup menu items, set when each item is added and matched again in the click
 * listener.
 */
private const val MENU_ITEM_VIEW_OPEN_SHIFTS = 1
private const val MENU_ITEM_MESSAGE_COWORKERS = 2
private const val MENU_ITEM_UPDATE_AVAILABILITY = 3
