// Stand-in for the kizitonwose CalendarView library: only the members this app calls.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * A horizontal list of pages; each page is a month (or, with maxRowCount below the month's rows, a
 * part of it) drawn as week rows of day cells. Each cell is inflated from dayViewResource and bound
 * through dayBinder. With hasBoundaries false the weeks run on across months, so maxRowCount 1
 * gives one week a page.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    /** Layout of one day cell (no attribute for it in this app's resources, so it is set here). */
    var dayViewResource: Int = 0
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var dayHeight: Int = (48 * resources.displayMetrics.density).toInt()
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var inDateStyle = InDateStyle.ALL_MONTHS
        set(value) { field = value; rebuild() }
    var outDateStyle = OutDateStyle.END_OF_ROW
        set(value) { field = value; rebuild() }
    var maxRowCount = 6
        set(value) { field = value; rebuild() }
    var hasBoundaries = true
        set(value) { field = value; rebuild() }
    var scrollMode = ScrollMode.PAGED
        set(value) { field = value; snapHelper.attachToRecyclerView(this) }
    /** Called with the page shown once scrolling has stopped and the page differs from the last one reported. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private val snapHelper = PagerSnapHelper()
    private var months: List<CalendarMonth> = emptyList()
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var shownDate: LocalDate? = null
    private var reported: CalendarMonth? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = Pages()
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (scrollState == SCROLL_STATE_IDLE) report()
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) report()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        rebuild()
    }

    fun scrollToDate(date: LocalDate) {
        shownDate = date
        indexOf(date).takeIf { it >= 0 }?.let { scrollToPosition(it) }
    }

    fun smoothScrollToDate(date: LocalDate) {
        shownDate = date
        indexOf(date).takeIf { it >= 0 }?.let { smoothScrollToPosition(it) }
    }

    fun smoothScrollToMonth(month: YearMonth) = smoothScrollToDate(month.atDay(1))

    /** Rebinds the cell of this date on every page that shows it. */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { i, m ->
            if (m.weekDays.any { w -> w.any { it.date == date } }) (findViewHolderForAdapterPosition(i) as? Page)?.rebind(date)
        }
    }

    private fun indexOf(date: LocalDate) =
        months.indexOfFirst { m -> m.weekDays.any { w -> w.any { it.date == date && it.owner == DayOwner.THIS_MONTH } } }

    private fun report() {
        val lm = layoutManager as LinearLayoutManager
        val i = lm.findFirstCompletelyVisibleItemPosition().takeIf { it != NO_POSITION } ?: lm.findFirstVisibleItemPosition()
        val m = months.getOrNull(i) ?: return
        if (m == reported) return
        reported = m
        if (m.weekDays.none { w -> w.any { it.date == shownDate } }) shownDate = m.weekDays[0].first { it.owner == DayOwner.THIS_MONTH }.date
        monthScrollListener?.invoke(m)
    }

    /** Lays the months out again for the current styles and keeps the date shown in view. */
    private fun rebuild() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        val all = generateSequence(start) { it.plusMonths(1) }.takeWhile { !it.isAfter(end) }.toList()
        months = if (hasBoundaries) {
            all.flatMapIndexed { i, ym -> pages(days(ym, ym, inDateStyle == InDateStyle.ALL_MONTHS || i == 0), ym) }
        } else {
            pages(days(start, end, true), null)
        }
        adapter?.notifyDataSetChanged()
        shownDate?.let { scrollToDate(it) }
    }

    /** The days from the first to the last month, with in-dates before and out-dates to the end of the last row. */
    private fun days(first: YearMonth, last: YearMonth, inDates: Boolean): List<CalendarDay> {
        val days = ArrayList<CalendarDay>()
        var date = first.atDay(1)
        var before = date
        while (inDates && before.dayOfWeek != firstDayOfWeek) {
            before = before.minusDays(1)
            days.add(0, CalendarDay(before, DayOwner.PREVIOUS_MONTH))
        }
        while (!date.isAfter(last.atEndOfMonth())) {
            days.add(CalendarDay(date, DayOwner.THIS_MONTH))
            date = date.plusDays(1)
        }
        while (date.dayOfWeek != firstDayOfWeek) { // OutDateStyle.END_OF_ROW
            days.add(CalendarDay(date, DayOwner.NEXT_MONTH))
            date = date.plusDays(1)
        }
        return days
    }

    /** Splits days into week rows (a row starts on firstDayOfWeek) and the rows into pages of maxRowCount. */
    private fun pages(days: List<CalendarDay>, month: YearMonth?): List<CalendarMonth> {
        val rows = ArrayList<MutableList<CalendarDay>>()
        for (day in days) {
            if (rows.isEmpty() || day.date.dayOfWeek == firstDayOfWeek) rows.add(ArrayList())
            rows.last().add(day)
        }
        return rows.chunked(maxRowCount.coerceAtLeast(1)).map { page ->
            CalendarMonth(month ?: page.flatten().first { it.owner == DayOwner.THIS_MONTH }.date.yearMonth, page)
        }
    }

    private inner class Page(val layout: LinearLayout) : ViewHolder(layout) {
        val cells = ArrayList<Pair<CalendarDay, ViewContainer>>()

        fun bind(month: CalendarMonth) {
            layout.removeAllViews()
            cells.clear()
            @Suppress("UNCHECKED_CAST") val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            for (week in month.weekDays) {
                val row = LinearLayout(context)
                // A first row without in-dates is short: its days keep their weekday columns.
                if (week.size < 7) row.addView(Space(context), LinearLayout.LayoutParams(0, dayHeight, 7f - week.size))
                for (day in week) {
                    val view = LayoutInflater.from(context).inflate(dayViewResource, row, false)
                    row.addView(view, LinearLayout.LayoutParams(0, dayHeight, 1f))
                    val container = binder.create(view)
                    cells.add(day to container)
                    binder.bind(container, day)
                }
                layout.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dayHeight))
            }
        }

        fun rebind(date: LocalDate) {
            @Suppress("UNCHECKED_CAST") val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            cells.filter { it.first.date == date }.forEach { binder.bind(it.second, it.first) }
        }
    }

    private inner class Pages : Adapter<Page>() {
        override fun getItemCount() = months.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Page(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        override fun onBindViewHolder(holder: Page, position: Int) = holder.bind(months[position])
    }
}
