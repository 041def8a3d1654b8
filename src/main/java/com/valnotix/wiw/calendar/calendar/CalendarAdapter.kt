/*
 * Shows a list of dates as day-number cells in a RecyclerView, colouring each by whether it falls
 * in the reference date's month and marking the selected date and two separate sets of flagged
 * dates. The owning view sets styling with setAttributes and pushes dates with setData or
 * submitList. Flagged dates go through the two indicator setters, which rebind only the affected
 * cells. Selection lives here: a tap moves selectedDate, rebinds the old and new cells and sends
 * an OnCalendarDateClickedEvent through SharedEventFlow.
 */
package com.valnotix.wiw.calendar.calendar

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.util.ui.setIsPresent
import org.joda.time.LocalDate

class CalendarAdapter : ListAdapter<LocalDate, CalendarAdapter.CalendarViewHolder>(CalendarDiffCallback()) {

    private var textSize = 18f
    private var textColor = R.color.aluminum
    private var textColorOutOfRange = R.color.gainsboro
    private var currentDayColor = R.color.calendar_day_selected
    /**
     * Only its month is read in bind: cells from any other month get the out-of-range colour.
     */
    private var referenceDate = LocalDate.now()
    /**
     * Starts as today, so today's cell shows the selection indicator until a cell is tapped.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    private var datesWithIndicator: List<LocalDate> = listOf()
    private var datesWithSecondaryIndicator: List<LocalDate> = listOf()

    inner class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val text = itemView.findViewById<TextView>(R.id.calendarItem)
        private val currentDayIndicator = itemView.findViewById<AppCompatImageView>(R.id.todayIndicator)
        private val hasAlertIndicator = itemView.findViewById<View>(R.id.hasAlertIndicator)
        private val hasSecondaryAlertIndicator = itemView.findViewById<View>(R.id.hasSecondaryAlertIndicator)

        @SuppressLint("RestrictedApi", "ResourceAsColor")
        fun bind(item: LocalDate) {
            with(text) {
                text = item.dayOfMonth.toString()
                // Uses pixel units, so the size passed to setAttributes is taken as pixels.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@CalendarAdapter.textSize)

                // Compares month numbers only; e.g. with a reference date in March, a trailing 1
                // April cell in a month grid gets textColorOutOfRange.
                if (referenceDate.monthOfYear == item.monthOfYear) {
                    setTextColor(textColor)
                } else {
                    setTextColor(textColorOutOfRange)
                }
            }

            if (item == selectedDate) {
                with(currentDayIndicator) {
                    isVisible = true
                    supportBackgroundTintList = ColorStateList.valueOf(currentDayColor)
                }
            } else {
                // Invisible rather than gone keeps the indicator's space, so the cell layout does
                // not shift when the selection moves.
                currentDayIndicator.isInvisible = true
            }

            hasAlertIndicator.setIsPresent(datesWithIndicator.contains(item))
            hasSecondaryAlertIndicator.setIsPresent(datesWithSecondaryIndicator.contains(item))

            itemView.setOnClickListener {
                // The old position is looked up before selectedDate changes, so rebinding that
                // cell hides its indicator; the clicked cell is then rebound with the new
                // selection.
                notifyItemChanged(currentList.indexOf(selectedDate))
                selectedDate = item
                notifyItemChanged(adapterPosition)
                SharedEventFlow.sendEvent(OnCalendarDateClickedEvent(item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_calendar_item, parent, false)
        return CalendarViewHolder(view)
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun setData(data: List<LocalDate>, referenceDate: LocalDate) {
        submitList(data)
        this.referenceDate = referenceDate
    }

    fun setReferenceDate(referenceDate: LocalDate) {
        this.referenceDate = referenceDate
    }

    fun setAttributes(textSize: Float, textColor: Int, textColorOutOfRange: Int, currentDayColor: Int) {
        this.textSize = textSize
        this.textColor = textColor
        this.textColorOutOfRange = textColorOutOfRange
        this.currentDayColor = currentDayColor
    }

    fun setDatesWithIndicators(dates: List<LocalDate>) {
        // Rebinds the union of old and new flagged dates so removed flags clear too; e.g. old
        // [3rd, 5th] and new [5th, 9th] rebind the 3rd, 5th and 9th cells.
        val datesToUpdate = datesWithIndicator.plus(dates).distinct()
        datesWithIndicator = dates
        if (dates.isNotEmpty()) {
            datesToUpdate.forEach { date ->
                notifyItemChanged(currentList.indexOf(date))
            }
        } else {
            // With an empty new list, every cell is rebound instead of each previously flagged
            // one.
            notifyDataSetChanged()
        }
    }

    fun setDatesWithSecondaryIndicators(dates: List<LocalDate>) {
        val datesToUpdate = datesWithSecondaryIndicator.plus(dates).distinct()
        datesWithSecondaryIndicator = dates
        if (dates.isNotEmpty()) {
            datesToUpdate.forEach { date ->
                notifyItemChanged(currentList.indexOf(date))
            }
        } else {
            notifyDataSetChanged()
        }
    }
}
