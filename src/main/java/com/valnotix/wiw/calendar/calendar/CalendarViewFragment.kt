/*
 * Builds a calendar fragment from a Bundle of arguments and passes that state on to a
 * CalendarView. FragmentBuilder stores a reference date, week start and mode, and can copy heights
 * and text attributes from an existing fragment. onCreateView reads the same keys back, applies
 * each group that is present to the inflated view, and renders it once. The getters delegate to
 * that view, so they only work after onCreateView has run.
 */
package com.valnotix.wiw.calendar.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnotix.wiw.R
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.KEY_CALENDAR_HEIGHT
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.KEY_CELL_HEIGHT
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.KEY_CURRENT_DAY_COLOR
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.KEY_MODE
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.KEY_REFERENCE
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.KEY_SOW
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.KEY_TEXT_COLOR
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.KEY_TEXT_COLOR_OOR
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.KEY_TEXT_SIZE
import com.valnotix.wiw.calendar.calendar.CalendarViewFragmentKeys.PREFIX
import org.joda.time.LocalDate

class CalendarViewFragment : Fragment() {
    /**
     * Set in onCreateView. Every getter below reads it, so calling one before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var view: CalendarView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout's root must be a CalendarView, or this cast throws ClassCastException.
        view = inflater.inflate(R.layout.fragment_calendar_view, container, false) as CalendarView

        // The safe casts turn an absent key, or a value of another type, into null, which skips
        // the matching setup block below.
        val referenceDate = arguments?.get(KEY_REFERENCE) as? LocalDate
        val calendarMode = arguments?.get(KEY_MODE) as? CalendarView.CalendarMode
        // getInt returns 0 for an absent key, so this and the heights below are null only
        // when arguments itself is null.
        val startOfWeek = arguments?.getInt(KEY_SOW)

        val cellHeight = arguments?.getInt(KEY_CELL_HEIGHT)
        val calendarHeight = arguments?.getInt(KEY_CALENDAR_HEIGHT)

        // Checking containsKey keeps these values null when unset, so CalendarView keeps its own
        // text size and colors instead of receiving 0.
        val textSize = arguments?.takeIf { it.containsKey(KEY_TEXT_SIZE) }?.getFloat(KEY_TEXT_SIZE)
        val textColor = arguments?.takeIf { it.containsKey(KEY_TEXT_COLOR) }?.getInt(KEY_TEXT_COLOR)
        val textColorOOR = arguments?.takeIf { it.containsKey(KEY_TEXT_COLOR_OOR) }?.getInt(KEY_TEXT_COLOR_OOR)
        val currentDayColor = arguments?.takeIf { it.containsKey(KEY_CURRENT_DAY_COLOR) }?.getInt(KEY_CURRENT_DAY_COLOR)

        // Hookup CalendarView to XML reference
        val calendarView = view.findViewById<CalendarView>(R.id.calendar)

        // Ignore missing properties
        referenceDate?.let { rd ->
            calendarMode?.let { cm ->
                startOfWeek?.let { sow ->
                    calendarView.setReferenceDate(rd)
                    // All three are applied together. Since startOfWeek is non-null whenever
                    // arguments exist, this block runs exactly when both the date and the mode
                    // were stored.
                    calendarView.startOfWeek = sow
                    calendarView.setCalendarMode(cm)
                }
            }
        }

        // Heights are set only as a pair. If the builder never stored them, getInt yields 0 for
        // both, and those zeros are still assigned.
        cellHeight?.let {
            calendarHeight?.let {
                calendarView.cellHeight = cellHeight
                calendarView.calendarHeight = calendarHeight
            }
        }

        textSize?.let {
            calendarView.textSize = textSize
        }

        textColor?.let {
            calendarView.textColor = textColor
        }

        textColorOOR?.let {
            calendarView.textColorOutOfRange = textColorOOR
        }

        currentDayColor?.let {
            calendarView.currentDayColor = currentDayColor
        }

        // Render runs last, so the drawn calendar reflects every property assigned above.
        calendarView.render()

        return view
    }

    /**
     * These forwarders expose the view's live state, which fromFragment copies into a new builder.
     */
    fun toggle() = view.toggle()

    fun getReferenceDate() = view.referenceDate

    fun setDatesWithIndicators(dates: List<LocalDate>) = view.setDatesWithIndicators(dates)

    fun getCalendarMode() = view.calendarMode

    fun getCalendarView() = view

    fun getStartOfWeek() = view.startOfWeek

    fun getCellHeight() = view.cellHeight

    fun getCalendarHeight() = view.calendarHeight

    fun getCellTextSize() = view.textSize

    fun getCellTextColor() = view.textColor

    fun getCellTextColorOutOfRange() = view.textColorOutOfRange

    fun getCurrentDayColor() = view.currentDayColor

    /**
     * The constructor stores the three values that the date, week start and mode block in
     * onCreateView needs; the rest are optional.
     */
    class FragmentBuilder(val referenceDate: LocalDate, startOfWeek: Int, mode: CalendarView.CalendarMode) : com.valnotix.wiw.util.FragmentBuilder<CalendarViewFragment>(CalendarViewFragment::class, PREFIX) {

        init {
            put(KEY_REFERENCE, referenceDate)
            put(KEY_SOW, startOfWeek)
            put(KEY_MODE, mode)
        }

        /**
         * A null fragment leaves the builder unchanged. A non-null one must already have its view,
         * because its getters read the lateinit field.
         */
        fun fromFragment(fragment: CalendarViewFragment?): FragmentBuilder {
            fragment?.let { frag ->
                withHeight(frag.getCellHeight(), frag.getCalendarHeight())
                withAttributes(frag.getCellTextSize(), frag.getCellTextColor(), frag.getCellTextColorOutOfRange(), frag.getCurrentDayColor())
            }

            return this
        }

        /**
         * Each null argument falls back to a default: 18f for the size, or an R.color resource ID
         * for the colors.
         */
        fun withAttributes(textSize: Float?, textColor: Int?, textColorOutOfRange: Int?, currentDayColor: Int?): FragmentBuilder {
            put(KEY_TEXT_SIZE, textSize ?: 18f)
            put(KEY_TEXT_COLOR, textColor ?: R.color.aluminum)
            put(KEY_TEXT_COLOR_OOR, textColorOutOfRange ?: R.color.gainsboro)
            put(KEY_CURRENT_DAY_COLOR, currentDayColor ?: R.color.calendar_day_selected)

            return this
        }

        /**
         * This is private, so heights are stored only when fromFragment copies them from an
         * existing fragment.
         */
        private fun withHeight(cellHeight: Int, calendarHeight: Int): FragmentBuilder {
            put(KEY_CELL_HEIGHT, cellHeight)
            put(KEY_CALENDAR_HEIGHT, calendarHeight)

            return this
        }
    }
}
