/*
 * Hosts a calendar fragment inside a custom layout, together with a one-letter weekday legend and
 * a month name label, and moves the shown period back and forth. setup draws the legend and label
 * and places a CalendarViewFragment into the calendarContainer frame under one fixed tag. The
 * other setters reach the CalendarView through that fragment and do nothing while none exists.
 * forward and backward move referenceDate with the week helper in WEEK mode and the month helper
 * otherwise, swap in a new fragment built from the old one with a slide animation, and then call
 * the matching listener. A FragmentManager must be available before setup or any fragment lookup,
 * because the lateinit field throws otherwise; it comes either from an AppCompatActivity context
 * or from setFragmentManager.
 */
package com.valnotix.wiw.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.valnotix.wiw.R
import com.valnotix.wiw.calendar.calendar.CalendarView
import com.valnotix.wiw.calendar.calendar.CalendarViewFragment
import com.valnotix.wiw.calendar.util.getReferenceOneMonthBackwards
import com.valnotix.wiw.calendar.util.getReferenceOneMonthForward
import com.valnotix.wiw.calendar.util.getReferenceOneWeekBackwards
import com.valnotix.wiw.calendar.util.getReferenceOneWeekForward
import org.joda.time.LocalDate
import java.util.Locale

class CalendarHostView : ConstraintLayout {

    /**
     * init always runs parseAttrs, so these starting values are replaced by the XML attributes or
     * by the defaults given in parseAttrs.
     */
    private var textSize = 18f
    private var textColor = ContextCompat.getColor(context, R.color.aluminum)
    private var textColorOutOfRange = ContextCompat.getColor(context, R.color.gainsboro)
    private var currentDayColor =
        ContextCompat.getColor(context, R.color.calendar_day_selected)
    /**
     * Kept here as well as in the fragment, so that forward and backward can compute the next
     * period and setupCalendar can build a fragment from it; it defaults to today.
     */
    private var referenceDate: LocalDate = LocalDate.now()

    /**
     * These three are assigned in init right after view_calendar_host is inflated, so that layout
     * must contain views with these ids.
     */
    private lateinit var container: FrameLayout
    private lateinit var legendLayout: LinearLayout
    private lateinit var monthLabel: TextView
    /**
     * Holds the last fragment this view built; getCalendarViewFragment falls back to it while the
     * tagged fragment cannot be found yet, because commit() only schedules the transaction.
     */
    private var fragment: CalendarViewFragment? = null
    /**
     * Set in init only when the context is an AppCompatActivity; otherwise setFragmentManager must
     * be called first.
     */
    private lateinit var fragmentManager: FragmentManager

    /**
     * Each listener is called at the end of forward or backward with the mode then in effect.
     */
    private var onForwardListener: ((CalendarView.CalendarMode) -> Unit)? = null
    private var onBackwardListener: ((CalendarView.CalendarMode) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    /**
     * Reads the CalendarHostView styleable by index: 3 is the text size dimension, 2 the text
     * color, 1 the out-of-range color and 0 the current-day color; the array is recycled
     * afterwards.
     */
    private fun parseAttrs(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CalendarHostView, 0, 0)
        textSize = typedArray.getDimension(3, 18f)
        textColor = typedArray.getColor(
            2,
            ContextCompat.getColor(context, R.color.mine_shaft)
        )
        textColorOutOfRange = typedArray.getColor(
            1,
            ContextCompat.getColor(context, R.color.gainsboro)
        )
        currentDayColor = typedArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.calendar_day_selected)
        )
        typedArray.recycle()
    }

    /**
     * The layout is inflated into this view (attachToRoot true) before the findViewById calls,
     * which need the inflated children to exist.
     */
    private fun init(attrs: AttributeSet?) {
        (context as? AppCompatActivity)?.run {
            this@CalendarHostView.fragmentManager = supportFragmentManager
        }
        LayoutInflater.from(context).inflate(R.layout.view_calendar_host, this, true)
        parseAttrs(attrs)
        container = findViewById(R.id.calendarContainer)
        legendLayout = findViewById(R.id.legendLayout)
        monthLabel = findViewById(R.id.monthLabel)
    }

    /**
     * Call this once a FragmentManager is set. On a first call, setReferenceDate and
     * setStartOfWeek only store the date, and setupCalendar then builds the fragment from it. The
     * month label is shown for MONTH mode but not hidden here otherwise. startOfWeek is a Joda day
     * number, 1 for Monday to 7 for Sunday, since withDayOfWeek rejects anything else.
     */
    fun setup(
        referenceDate: LocalDate,
        startOfWeek: Int,
        mode: CalendarView.CalendarMode = CalendarView.CalendarMode.WEEK
    ) {
        setReferenceDate(referenceDate)
        setStartOfWeek(startOfWeek)
        setupWeekdayLegend(referenceDate, startOfWeek)
        setupMonthLabel(referenceDate)
        if (mode == CalendarView.CalendarMode.MONTH) {
            monthLabel.visibility = View.VISIBLE
        }
        setupCalendar(
            startOfWeek,
            mode
        )
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun setOnForwardListener(listener: (CalendarView.CalendarMode) -> Unit) {
        onForwardListener = listener
    }

    fun setOnBackwardListener(listener: (CalendarView.CalendarMode) -> Unit) {
        onBackwardListener = listener
    }

    fun setStartOfWeek(startOfWeek: Int) {
        getCalendarViewFragment()?.run {
            getCalendarView()?.startOfWeek = startOfWeek
        }
    }

    /**
     * Returns 0 when no fragment exists.
     */
    fun getStartOfWeek(): Int = getCalendarViewFragment()?.getStartOfWeek() ?: 0

    /**
     * submit is passed on to the CalendarView, and the month label is redrawn only when submit is
     * true.
     */
    fun setReferenceDate(date: LocalDate, submit: Boolean = false) {
        this.referenceDate = date
        getCalendarViewFragment()?.run {
            getCalendarView()?.setReferenceDate(date, submit)
        }

        if (submit) {
            setupMonthLabel(referenceDate)
        }
    }

    fun getReferenceDate(): LocalDate = referenceDate

    fun setDatesWithIndicators(dates: List<LocalDate>) {
        getCalendarViewFragment()?.apply {
            getCalendarView()?.setDatesWithIndicators(dates)
        }
    }

    fun setDatesWithSecondaryIndicators(dates: List<LocalDate>) {
        getCalendarViewFragment()?.apply {
            getCalendarView()?.setDatesWithSecondaryIndicators(dates)
        }
    }

    /**
     * Prefers the fragment registered under the tag and otherwise falls back to the one built last
     * here, which covers the time before a just-committed transaction has run.
     */
    fun getCalendarViewFragment(): CalendarViewFragment? {
        return fragmentManager.findFragmentByTag(calendarFragmentTag) as? CalendarViewFragment
            ?: fragment
    }

    /**
     * Without submit only the mode changes; submitCalendar is called only when submit is true.
     */
    fun setCalendarMode(mode: CalendarView.CalendarMode, submit: Boolean = false) {
        getCalendarViewFragment()?.getCalendarView()?.setCalendarMode(mode)
        if (submit)
            getCalendarViewFragment()?.getCalendarView()?.submitCalendar()
    }

    /**
     * Reports WEEK when no fragment exists.
     */
    fun getCalendarMode(): CalendarView.CalendarMode =
        getCalendarViewFragment()?.getCalendarMode() ?: CalendarView.CalendarMode.WEEK

    /**
     * With an existing fragment, the builder is seeded from it through fromFragment and this
     * view's text attributes are not passed; otherwise they are. The shared tag lets later lookups
     * find the new fragment.
     */
    private fun setupCalendar(
        startOfWeek: Int,
        mode: CalendarView.CalendarMode = CalendarView.CalendarMode.WEEK
    ) {
        val existingFragment = getCalendarViewFragment()
        val fragment = existingFragment?.let {
            CalendarViewFragment.FragmentBuilder(
                referenceDate,
                startOfWeek,
                mode
            ).fromFragment(existingFragment).build()
        } ?: CalendarViewFragment.FragmentBuilder(
            referenceDate,
            startOfWeek,
            mode
        ).withAttributes(
            textSize,
            textColor,
            textColorOutOfRange,
            currentDayColor
        ).build()

        fragmentManager.beginTransaction().replace(
            R.id.calendarContainer,
            fragment,
            calendarFragmentTag
        ).commit()
        this.fragment = fragment
    }

    /**
     * Example: startOfWeek 1 moves the date to the Monday of its week, so the legend runs Monday
     * to Sunday. legendLayout may hold at most seven children and each must be a TextView, or the
     * index or the cast fails. Each child shows the first character of its day's label,
     * upper-cased in the default locale.
     */
    private fun setupWeekdayLegend(referenceDate: LocalDate, startOfWeek: Int) {
        val startOfWorkWeek: LocalDate = referenceDate.withDayOfWeek(startOfWeek)
        val daysOfWeek = daysOfWeekFromStartOfWorkWeek(startOfWorkWeek)
        legendLayout.children.forEachIndexed { index: Int, view: View ->
            val textView = view as TextView
            textView.text = textView.context
                .getString((daysOfWeek[index].label))
                .subSequence(0, 1)
                .toString().uppercase(Locale.getDefault())
        }
    }

    /**
     * Joda's MMMM pattern writes the full month name in the default locale.
     */
    private fun setupMonthLabel(referenceDate: LocalDate) {
        monthLabel.text = referenceDate.toString("MMMM")
    }

    fun toggle() {
        // Clears the minimum height pinned by forward or backward, so the container can resize to
        // the toggled layout.
        container.minimumHeight = 0
        getCalendarViewFragment()?.toggle()
        // The mode is read after the toggle, so the label follows the new mode.
        monthLabel.visibility = if (getCalendarMode() != CalendarView.CalendarMode.MONTH) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun forward() {
        val referenceOneDateForward =
            if (getCalendarMode() == CalendarView.CalendarMode.WEEK) {
                getReferenceOneWeekForward(getReferenceDate())
            } else {
                getReferenceOneMonthForward(getReferenceDate())
            }

        // referenceDate is updated before the swap, so a listener calling getReferenceDate sees
        // the new period.
        this.referenceDate = referenceOneDateForward

        if (getCalendarMode() == CalendarView.CalendarMode.MONTH) {
            // In MONTH mode the container keeps at least its current height while the fragments
            // are swapped; only toggle clears this again.
            container.minimumHeight = container.height
        }

        // The new fragment takes the new date plus the current start of week and mode, and is
        // seeded from the current fragment through fromFragment.
        val fragment = CalendarViewFragment.FragmentBuilder(
            referenceOneDateForward,
            getStartOfWeek(),
            getCalendarMode()
        ).fromFragment(getCalendarViewFragment()).build()

        fragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left
        ).replace(
            R.id.calendarContainer,
            fragment,
            calendarFragmentTag
        ).commit()
        this.fragment = fragment
        setupMonthLabel(referenceOneDateForward)
        onForwardListener?.invoke(getCalendarMode())
    }

    /**
     * Mirrors forward, using the backward helpers and the reverse slide animations.
     */
    fun backward() {
        val referenceOneDateBackwards =
            if (getCalendarMode() == CalendarView.CalendarMode.WEEK) {
                getReferenceOneWeekBackwards(getReferenceDate())
            } else {
                getReferenceOneMonthBackwards(getReferenceDate())
            }

        this.referenceDate = referenceOneDateBackwards

        if (getCalendarMode() == CalendarView.CalendarMode.MONTH) {
            container.minimumHeight = container.height
        }

        val fragment = CalendarViewFragment.FragmentBuilder(
            referenceOneDateBackwards,
            getStartOfWeek(),
            getCalendarMode()
        ).fromFragment(getCalendarViewFragment()).build()
        this.fragment = fragment
        fragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_from_left,
            R.anim.slide_out_to_right
        ).replace(
            R.id.calendarContainer,
            fragment,
            calendarFragmentTag
        ).commit()
        setupMonthLabel(referenceOneDateBackwards)
        onBackwardListener?.invoke(getCalendarMode())
    }

    /**
     * Rotates the Sunday-first enum so that the day of startOfWorkWeek comes first. Joda numbers
     * days from Monday 1 to Sunday 7, while the ordinals run from Sunday 0, so day d serves as the
     * start index. For example, d 3 gives WEDNESDAY to SATURDAY followed by SUNDAY to TUESDAY.
     * With d 7 the first slice is empty, which leaves SUNDAY to SATURDAY.
     */
    @Suppress("MagicNumber")
    private fun daysOfWeekFromStartOfWorkWeek(startOfWorkWeek: LocalDate): Array<DayOfWeek> {
        val days = DayOfWeek.values()
        return if (startOfWorkWeek.dayOfWeek != 0) {
            days
                .sliceArray(startOfWorkWeek.dayOfWeek..days.indices.last)
                .plus(days.sliceArray(0 until startOfWorkWeek.dayOfWeek))
        } else {
            days
        }
    }

    /**
     * Ordinal order, starting with Sunday, is what daysOfWeekFromStartOfWorkWeek rotates.
     */
    private enum class DayOfWeek(@StringRes var label: Int) {
        SUNDAY(R.string.sunday),
        MONDAY(R.string.monday),
        TUESDAY(R.string.tuesday),
        WEDNESDAY(R.string.wednesday),
        THURSDAY(R.string.thursday),
        FRIDAY(R.string.friday),
        SATURDAY(R.string.saturday)
    }

    companion object {
        /**
         * One tag is used for every fragment this view places, so findFragmentByTag returns the
         * one placed last.
         */
        private const val calendarFragmentTag = "CALENDARFRAGMENT"
    }
}
