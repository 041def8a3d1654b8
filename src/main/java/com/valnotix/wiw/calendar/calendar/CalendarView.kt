/*
 * Hosts a seven-column RecyclerView grid of dates that shows either one week or a whole month
 * around referenceDate, and animates between the two. The styling fields and startOfWeek are plain
 * properties, read when render builds the CalendarAdapter and again on each submitCalendar. Set
 * them before render or follow them with submitCalendar. render must run before
 * setDatesWithIndicators, toggle, submitCalendar or a submitting setReferenceDate, since those use
 * the lateinit adapter. toggle flips calendarMode itself, measuring the current grid once to learn
 * one row's height.
 */
package com.valnotix.wiw.calendar.calendar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.calendar.calendar.CalendarView.CalendarMode.MONTH
import com.valnotix.wiw.calendar.calendar.CalendarView.CalendarMode.WEEK
import com.valnotix.wiw.calendar.util.getCalendarArrayForMonth
import com.valnotix.wiw.calendar.util.getCalendarArrayForWeek
import org.joda.time.LocalDate

class CalendarView : LinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    var calendarMode: CalendarMode = CalendarMode.WEEK
        private set

    var referenceDate: LocalDate = LocalDate.now()
        private set

    var textSize: Float = 18f

    var textColor: Int = R.color.aluminum

    var textColorOutOfRange: Int = R.color.aluminum

    var currentDayColor: Int = R.color.calendar_day_selected

    var startOfWeek: Int = 0

    /**
     * Both stay 0 until the first toggle measures the current view.
     */
    var calendarHeight = 0
    var cellHeight = 0

    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: CalendarAdapter


    enum class CalendarMode {
        MONTH, WEEK
    }

    /**
     * Without submit only the stored date changes; the grid keeps its dates until the next
     * submitCalendar, toggle or render.
     */
    fun setReferenceDate(date: LocalDate, submit: Boolean = false) {
        referenceDate = date
        if (submit) {
            submitCalendar(forceRefresh = true)
            // The adapter gets the new date too, so month colouring follows it.
            adapter.setReferenceDate(date)
        }
    }

    fun setDatesWithIndicators(dates: List<LocalDate>) {
        adapter.setDatesWithIndicators(dates)
    }

    fun setDatesWithSecondaryIndicators(dates: List<LocalDate>) {
        adapter.setDatesWithSecondaryIndicators(dates)
    }

    /**
     * Without submit the mode only takes effect on the next submitCalendar or render; no height
     * animation runs here.
     */
    fun setCalendarMode(mode: CalendarMode, submit: Boolean = false) {
        calendarMode = mode
        if (submit) {
            submitCalendar()
        }
    }

    fun render() {
        setupAdapter()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_calendar, this, true)
        recyclerView = findViewById(R.id.calendarRecycler)
    }

    private fun setupAdapter() {

        // A fresh adapter is created on every render, dropping the previous one's selection and
        // indicator dates.
        adapter = CalendarAdapter().apply {
            setAttributes(textSize, textColor, textColorOutOfRange, currentDayColor)

        }

        layoutManager = GridLayoutManager(context, 7)

        with(recyclerView) {
            this.adapter = this@CalendarView.adapter
            this.layoutManager = this@CalendarView.layoutManager
            // With no item animator, notifyItemChanged rebinds cells without change animations.
            itemAnimator = null
        }

        val calendarArray = if (calendarMode == MONTH) {
            getCalendarArrayForMonth(startOfWeek, referenceDate)
        } else {
            getCalendarArrayForWeek(startOfWeek, referenceDate)
        }


        adapter.setData(calendarArray, referenceDate)
    }

    fun toggle() {
        when (calendarMode) {
            WEEK -> {
                // The week view is a single row, so its measured height is one cell; a month has 6 rows
                if (cellHeight == 0) {
                    cellHeight = recyclerView.measuredHeight
                    calendarHeight = cellHeight * 6
                }

                // The month list is submitted before the grow animation, so the new rows are laid
                // in while the grid expands from one row to six.
                adapter.submitList(getCalendarArrayForMonth(startOfWeek, referenceDate))

                ValueAnimator.ofInt(cellHeight, calendarHeight).apply {
                    addUpdateListener {
                        val newHeight = it.animatedValue as Int
                        recyclerView.layoutParams = recyclerView.layoutParams.apply {
                            height = newHeight
                        }
                    }
                    duration = 200
                }.start()

                calendarMode = MONTH
            }
            MONTH -> {
                // The month view has one row per 7 days (4 to 6 rows), so one cell is its measured
                // height over its row count
                if (cellHeight == 0) {
                    // (itemCount + 6) / 7 rounds the row count up; e.g. 35 dates measured at 500
                    // px give 5 rows, cellHeight 100 and calendarHeight 600. coerceAtLeast(1)
                    // avoids dividing by zero on an empty list.
                    cellHeight = recyclerView.measuredHeight / ((adapter.itemCount + 6) / 7).coerceAtLeast(1)
                    calendarHeight = cellHeight * 6
                }

                ValueAnimator.ofInt(calendarHeight, cellHeight).apply {
                    addUpdateListener {
                        val newHeight = it.animatedValue as Int
                        recyclerView.layoutParams = recyclerView.layoutParams.apply {
                            height = newHeight
                        }
                    }
                    duration = 200
                }.start()

                // Swap to the week list only after the collapse animation has finished
                recyclerView.postDelayed({
                    // If toggle ran again within the 200 ms and switched back to MONTH, the week
                    // list is not submitted.
                    if (calendarMode == WEEK) {
                        adapter.submitList(getCalendarArrayForWeek(startOfWeek, referenceDate))
                    }
                }, 200)

                // Set right away, before the delayed swap runs, so the check above sees any later
                // toggle.
                calendarMode = WEEK
            }
        }
    }

    fun submitCalendar(forceRefresh: Boolean = false) {

        // Pushes the current styling properties to the adapter so cells bound from the new list
        // use them.
        adapter.setAttributes(textSize, textColor, textColorOutOfRange, currentDayColor)
        when (calendarMode) {
            WEEK -> adapter.submitList(getCalendarArrayForWeek(startOfWeek, referenceDate))
            MONTH -> adapter.submitList(getCalendarArrayForMonth(startOfWeek, referenceDate))
        }
        if (forceRefresh) {
            // Only requests a redraw of this view; the list itself is resubmitted either way.
            invalidate()
        }
    }
}
