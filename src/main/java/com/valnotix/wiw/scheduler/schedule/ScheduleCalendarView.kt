/*
 * Shows a swipeable week or month calendar strip built on CalendarView and keeps it in step with a
 * CalendarRangeTracker, which holds the current week, the reference date and the last selected
 * date. setup has to run before any arrow tap, swipe or day tap, because it assigns the lateinit
 * tracker and account those handlers use. Arrows, swipes and taps move the tracker by whole weeks
 * or change currentMonth, rebind the affected days and post a MonthChangeEvent carrying the
 * tracker's reference date on RxBus2. Toggling the mode animates the calendar height between one
 * and six rows and then runs setup again. A shared set of dates with shifts is read by the day
 * binder to show a marker.
 */
package com.valnotix.wiw.scheduler.schedule

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.cynovio.core.model.Account
import io.github.inflationx.calligraphy3.CalligraphyUtils
import java.util.Locale
import org.joda.time.DateTime
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.WeekFields

class ScheduleCalendarView : LinearLayout {
    /**
     * Each child view is looked up with findViewById on every access, so these getters only
     * resolve after init has inflated the layout.
     */
    private val calendarView: CalendarView get() = findViewById<CalendarView>(R.id.calendarView)
    private val imageview_left_arrow: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.imageview_left_arrow)
    private val imageview_right_arrow: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.imageview_right_arrow)
    private val legendLayout: View get() = findViewById<View>(R.id.legend_layout)

    enum class CalendarMode {
        WEEK, MONTH
    }
    /**
     * Assigned only in setup; every navigation handler reads and moves this tracker.
     */
    private lateinit var calendarRangeTracker: CalendarRangeTracker
    /**
     * First day of the displayed week, copied from the tracker. It is the scroll target in week
     * mode and the day marked as selected while selectedDate is null.
     */
    internal lateinit var startOfCurrentWeek: LocalDate
    var currentMode: CalendarMode = CalendarMode.WEEK
    var currentMonth: YearMonth = YearMonth.now()
    /**
     * Only a default; setup replaces it with its firstDayOfWeek argument, which also sets the
     * first legend column.
     */
    internal var startOfWorkWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    /**
     * The range is fixed once, when the view is built: 36 months each side of the month current at
     * that time. Built in June, it spans June three years back to June three years ahead, and the
     * arrows stop at either end.
     */
    private val startMonth = currentMonth.minusMonths(36)
    private val endMonth = currentMonth.plusMonths(36)
    private var today = LocalDate.now()
    /**
     * Stays false until the first monthScrollListener call, so the scroll that setup triggers does
     * not step the tracker.
     */
    private var scrollListenerSetup = false
    private var animator: ValueAnimator? = null
    /**
     * The day the user tapped; null means the week start is shown as selected instead.
     */
    private var selectedDate: LocalDate? = null
    internal lateinit var account: Account
    /**
     * Set by a day tap so the next week scroll keeps selectedDate instead of clearing it.
     */
    internal var dateJustSelected = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        init()
    }

    private fun setupAnimation() {
        // True when shrinking from month to week, because toggleCalendarMode has already flipped
        // currentMode before this runs.
        val monthTooWeek = currentMode != CalendarMode.MONTH
        // With dayHeight 100, the view animates between 100 and 600.
        val dayHeight = calendarView.dayHeight
        // The month height is six day heights: with dayHeight 100 the view animates between 100
        // and 600.
        val heightSixRows = dayHeight * MONTH_ROWS
        animator = ValueAnimator.ofInt(if (monthTooWeek) heightSixRows else dayHeight, if (monthTooWeek) dayHeight else heightSixRows).apply {
            addUpdateListener {
                val params = calendarView.layoutParams
                params.height = it.animatedValue as Int
                calendarView.layoutParams = params
            }
            // When growing, the month settings are applied at the start, so the added rows have
            // dates to show while the height rises.
            doOnStart {
                if (!monthTooWeek) {
                    calendarView.inDateStyle = InDateStyle.ALL_MONTHS
                    calendarView.maxRowCount = MONTH_ROWS
                    calendarView.hasBoundaries = true
                }
            }
            // When shrinking, the row count drops only at the end, so the rows stay drawn while
            // the view collapses.
            doOnEnd {
                if (monthTooWeek) {
                    calendarView.inDateStyle = InDateStyle.FIRST_MONTH
                    calendarView.maxRowCount = WEEK_ROWS
                    calendarView.hasBoundaries = false
                }
                // After collapsing, the view returns to the current week and rebuilds from the
                // tracker. After expanding, startOfCurrentWeek is passed as currentDate so setup
                // keeps that week instead of the tracker's.
                if (monthTooWeek) {
                    calendarView.scrollToDate(startOfCurrentWeek)
                    currentMonth = startOfCurrentWeek.yearMonth
                    setup(startOfWorkWeek, currentMode, calendarRangeTracker, account)
                } else {
                    setup(startOfWorkWeek, currentMode, calendarRangeTracker, account, startOfCurrentWeek)
                }
            }
            duration = 250
        }
    }

    /**
     * Inflation must come first, since every child getter searches the inflated layout. The
     * default WEEK mode starts the view at one row.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.schedule_calendar_view, this, true)
        calendarView.dayViewResource = R.layout.calendar_day_view
        setupArrowNavigation()
        setupForMode(currentMode)
        setupScrollListener()
    }

    /**
     * Stores the account and tracker, takes the week start from the tracker unless currentDate
     * overrides it, and rebuilds CalendarView over the fixed month range with startOfWorkWeek as
     * the first column. It always sets InDateStyle.ALL_MONTHS here, whatever the mode, then
     * rebinds days and the legend and scrolls to the week start.
     */
    fun setup(
        firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek,
        mode: CalendarMode = CalendarMode.WEEK,
        calendarRangeTracker: CalendarRangeTracker,
        account: Account,
        currentDate: LocalDate? = null
    ) {
        this.account = account
        this.calendarRangeTracker = calendarRangeTracker
        startOfCurrentWeek = calendarRangeTracker.startOfWeekDate.toABPLocalDate()
        currentMode = mode
        startOfWorkWeek = firstDayOfWeek
        if (currentDate != null) {
            startOfCurrentWeek = currentDate
        }
        calendarView.scrollMode = ScrollMode.PAGED
        calendarView.inDateStyle = InDateStyle.ALL_MONTHS
        calendarView.outDateStyle = OutDateStyle.END_OF_ROW
        calendarView.setup(startMonth, endMonth, startOfWorkWeek)
        setupDayText()
        setupWeekdayLegend()
        calendarView.scrollToDate(startOfCurrentWeek)
    }

    /**
     * Resets the tracker to now, then smooth-scrolls by month or by week to match the current
     * mode.
     */
    fun jumpToToday() {
        calendarRangeTracker.setReferenceDate(DateTime.now())
        calendarRangeTracker.lastSelectedDate = DateTime.now()
        startOfCurrentWeek = calendarRangeTracker.startOfWeekDate.toABPLocalDate()
        currentMonth = startOfCurrentWeek.yearMonth
        if (currentMode == CalendarMode.MONTH) {
            calendarView.smoothScrollToMonth(currentMonth)
        } else {
            calendarView.smoothScrollToDate(startOfCurrentWeek)
        }
    }

    /**
     * The mode is flipped before setupAnimation, which reads currentMode to choose the animation's
     * direction.
     */
    fun toggleCalendarMode() {
        when(currentMode) {
            CalendarMode.WEEK -> {
                currentMode = CalendarMode.MONTH
            }
            CalendarMode.MONTH -> {
                currentMode = CalendarMode.WEEK
            }
        }
        setupAnimation()
        animateChanges()
    }

    /**
     * Dates from successive calls build up until clearDatesWithShifts runs. addDatesWithShifts
     * re-notifies every stored date, not only the new ones.
     */
    private val datesWithShifts = HashSet<LocalDate>()
    fun addDatesWithShifts(datesWithShifts: List<DateTime>) {
        this.datesWithShifts.addAll(datesWithShifts.map { it.toABPLocalDate() })
        this.datesWithShifts.forEach {
            calendarView.notifyDateChanged(it)
        }
    }

    /**
     * Only empties the set; markers already drawn stay until those days are bound again.
     */
    fun clearDatesWithShifts() {
        datesWithShifts.clear()
    }


    private fun setupArrowNavigation() {
        imageview_left_arrow.setOnClickListener {
            onLeftArrowClicked()
        }
        imageview_right_arrow.setOnClickListener {
            onRightArrowClicked()
        }
    }

    private fun setupScrollListener() {
        // In week mode the first day of the newly shown week is compared with startOfCurrentWeek,
        // and the tracker moves exactly one week that way. Scrolling from the week starting on the
        // 10th to the one starting on the 17th calls forwardOneWeek; an equal date moves nothing.
        calendarView.monthScrollListener = { month ->
            if (currentMode == CalendarMode.WEEK && scrollListenerSetup) {
                val scrollDate = month.weekDays[0][0].date
                if (scrollDate.isBefore(startOfCurrentWeek)) {
                    calendarRangeTracker.backwardOneWeek()
                    startOfCurrentWeek = calendarRangeTracker.startOfWeekDate.toABPLocalDate()
                } else if (scrollDate.isAfter(startOfCurrentWeek)) {
                    calendarRangeTracker.forwardOneWeek()
                    startOfCurrentWeek = calendarRangeTracker.startOfWeekDate.toABPLocalDate()
                }
                // A swipe clears the selection, except the first scroll after a tap.
                if (!dateJustSelected) {
                    selectedDate = null
                }
                dateJustSelected = false
                // The week-start day is rebound after 100 ms rather than at once.
                calendarView.postDelayed({
                    calendarView.notifyDateChanged(calendarRangeTracker.startOfWeekDate.toABPLocalDate())
                }, 100)
            } else {
                if (scrollListenerSetup) {
                    // Period.months is only the months part of the period from the shown month to
                    // currentMonth. With currentMonth March, April gives -1 and February gives 1,
                    // so both update; January gives 2 and is ignored.
                    val monthChangeAmount = Period.between(LocalDate.of(month.year, month.month, 1), LocalDate.of(currentMonth.year, currentMonth.month, 1)).months
                    if (monthChangeAmount <= 1) {
                        currentMonth = month.yearMonth
                    }
                }
            }

            RxBus2.send(MonthChangeEvent(calendarRangeTracker.referenceDate))
            scrollListenerSetup = true
        }
    }

    /**
     * The startMonth check uses currentMonth in both modes. Month mode goes back one month; week
     * mode steps the tracker back one week. Then the week-start day is rebound and the event is
     * sent.
     */
    private fun onLeftArrowClicked() {
        if (currentMonth == startMonth) {
            return
        } else {
            if (currentMode == CalendarMode.MONTH) {
                currentMonth = currentMonth.minusMonths(1)
                calendarView.smoothScrollToMonth(currentMonth)
            } else {
                calendarRangeTracker.backwardOneWeek()
                startOfCurrentWeek = calendarRangeTracker.startOfWeekDate.toABPLocalDate()
                calendarView.smoothScrollToDate(startOfCurrentWeek)
            }
        }
        calendarView.notifyDateChanged(calendarRangeTracker.startOfWeekDate.toABPLocalDate())
        RxBus2.send(MonthChangeEvent(calendarRangeTracker.referenceDate))
    }

    /**
     * Mirrors onLeftArrowClicked, stopping at endMonth and moving forward.
     */
    private fun onRightArrowClicked() {
        if (currentMonth == endMonth) {
            return
        } else {
            if (currentMode == CalendarMode.MONTH) {
                currentMonth = currentMonth.plusMonths(1)
                calendarView.smoothScrollToMonth(currentMonth)
            } else {
                calendarRangeTracker.forwardOneWeek()
                startOfCurrentWeek = calendarRangeTracker.startOfWeekDate.toABPLocalDate()
                calendarView.smoothScrollToDate(startOfCurrentWeek)
            }
        }
        calendarView.notifyDateChanged(calendarRangeTracker.startOfWeekDate.toABPLocalDate())
        RxBus2.send(MonthChangeEvent(calendarRangeTracker.referenceDate))
    }

    private fun animateChanges() {
        // animator stays null until setupAnimation has run, so before the first toggle this does
        // nothing.
        animator?.start()
    }

    private fun setupForMode(mode: CalendarMode) {
        when (mode) {
            CalendarMode.WEEK -> {
                calendarView.maxRowCount = WEEK_ROWS
                calendarView.hasBoundaries = false
                calendarView.inDateStyle = InDateStyle.FIRST_MONTH
            }
            CalendarMode.MONTH -> {
                calendarView.maxRowCount = MONTH_ROWS
                calendarView.hasBoundaries = true
                calendarView.inDateStyle = InDateStyle.ALL_MONTHS
            }
        }
    }

    /**
     * Installs a new binder; a day tap calls this again so the new selectedDate is drawn.
     * Indicators are decided in order: the tapped date, then the week start when nothing is
     * tapped, then today.
     */
    internal fun setupDayText() {
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.dayText
                val daySelectedIndicator = container.daySelectedIndicator
                val todayIndicator = container.todayIndicator
                val hasShiftsIndicaor = container.hasShiftsIndicator
                textView.text = day.date.dayOfMonth.toString()
                // Marks the week start first; the owner branches below can then override its color
                // and indicator.
                if (startOfCurrentWeek == day.date) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.aluminum))
                    daySelectedIndicator.visibility = View.VISIBLE
                }

                CalligraphyUtils.applyFontToTextView(context, textView, "fonts/source_sans_pro.ttf")

                // Days of the shown month hide every indicator before picking at most one, so a
                // recycled day view never keeps an old marker.
                if (day.owner == DayOwner.THIS_MONTH) {
                    daySelectedIndicator.visibility = View.INVISIBLE
                    todayIndicator.visibility = View.INVISIBLE
                    hasShiftsIndicaor.visibility = View.INVISIBLE
                    if (day.date == selectedDate) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
                        daySelectedIndicator.visibility = View.VISIBLE
                    } else if (selectedDate == null && startOfCurrentWeek == day.date) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
                        daySelectedIndicator.visibility = View.VISIBLE
                    } else if (today == day.date) {
                        textView.setTextColor(ContextCompat.getColor(context,R.color.dark_gray))
                        todayIndicator.visibility = View.VISIBLE
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.aluminum))
                    }
                } else {
                    // Days outside the shown month are always drawn gainsboro and use the same
                    // order of indicators, without changing the color again.
                    textView.setTextColor(ContextCompat.getColor(context, R.color.gainsboro))
                    if (startOfCurrentWeek != day.date) {
                        daySelectedIndicator.visibility = View.INVISIBLE
                    }
                    todayIndicator.visibility = View.INVISIBLE
                    hasShiftsIndicaor.visibility = View.INVISIBLE
                    if (day.date == selectedDate) {
                        daySelectedIndicator.visibility = View.VISIBLE
                    } else if (selectedDate == null && startOfCurrentWeek == day.date) {
                        daySelectedIndicator.visibility = View.VISIBLE
                    } else if (today == day.date) {
                        todayIndicator.visibility = View.VISIBLE
                    }
                }

                // The shift marker is applied last and does not depend on the other indicators.
                if (datesWithShifts.contains(day.date)) {
                    hasShiftsIndicaor.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupWeekdayLegend() {
        // Labels the legend children by position with the first letter of each English short name.
        // A Sunday start gives S, M, T, W, T, F, S. Each child must be a TextView, and there can
        // be at most seven.
        val daysOfWeek = daysOfWeekFromStartOfWorkWeek(startOfWorkWeek)
        (legendLayout as ViewGroup).children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).first().toString()
        }
    }


    /**
     * Posted on RxBus2 with the tracker's reference date after navigation, scrolls and taps.
     */
    class MonthChangeEvent(val newMonth: DateTime? = null)

    /**
     * An inner class, so a tap can change the view's selection state and the tracker. day is set
     * on each bind and read when the view is clicked.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val dayText: TextView = view.findViewById(R.id.calendar_day_text)
        val todayIndicator: View = view.findViewById(R.id.today_indicator)
        val daySelectedIndicator: View = view.findViewById(R.id.day_selected_indicator)
        val hasShiftsIndicator: View = view.findViewById(R.id.has_shifts_indicator)

        init {
            // Records the tapped date in both selectedDate and the tracker, repaints, and sends
            // the event. In month mode it also collapses to week and recentres the tracker on that
            // date. The animation's end handler reads startOfCurrentWeek 250 ms later, so it sees
            // the week assigned after toggleCalendarMode.
            view.setOnClickListener {
                dateJustSelected = true
                val date = day.date.toJodaDateTime()
                selectedDate = day.date
                calendarRangeTracker.lastSelectedDate = date
                setupDayText()
                RxBus2.send(MonthChangeEvent(calendarRangeTracker.referenceDate))
                if (currentMode == CalendarMode.MONTH) {
                    toggleCalendarMode()
                    calendarRangeTracker.setReferenceDate(date)
                    startOfCurrentWeek = calendarRangeTracker.startOfWeekDate.toABPLocalDate()
                }
            }
        }
    }

    /*
    Copies only the year, month and day of month into a threeten LocalDate for the CalendarView;
    convert it back to Joda with toJodaDateTime before actually using it
     */
    internal fun DateTime.toABPLocalDate(): LocalDate {
        return LocalDate.of(year, monthOfYear, dayOfMonth)
    }

    /**
     * Returns midnight of this date in the default zone, built from the current DateTime, with the
     * year passed through Math.abs.
     */
    internal fun LocalDate.toJodaDateTime(): DateTime {
        return DateTime().withDate(Math.abs(year), monthValue, dayOfMonth).withTimeAtStartOfDay()
    }

    /**
     * threeten's DayOfWeek.values() starts at MONDAY, ordinal 0, so a MONDAY start needs no
     * rotation. For SUNDAY (ordinal 6) the slices give SUNDAY and then MONDAY through SATURDAY.
     */
    private fun daysOfWeekFromStartOfWorkWeek(startOfWorkWeek: DayOfWeek): Array<DayOfWeek> {
        val days = DayOfWeek.values()
        return if (startOfWorkWeek != DayOfWeek.MONDAY) {
            // Rotate the week so it begins at startOfWorkWeek
            days.sliceArray(startOfWorkWeek.ordinal..days.lastIndex) +
                    days.sliceArray(0 until startOfWorkWeek.ordinal)
        } else {
            days
        }
    }
}

/**
 * The calendar row counts for month mode and week mode; setupAnimation multiplies dayHeight by
 * MONTH_ROWS for the expanded height.
 */
private const val MONTH_ROWS = 6
private const val WEEK_ROWS = 1
