/*
 * Drives an attached WeekView from a CalendarRangeTracker. bindWeekViewText labels the seven days
 * from the tracker's week start. bindWeekViewModel marks the days that have shifts and wires
 * clicks to fast-scroll the schedule list. The week navigation methods move the tracker and reset
 * the view. Until attachView runs, every view update is skipped.
 */
package com.valnotix.wiw.scheduler.schedule

import android.view.View
import org.joda.time.DateTime
import rx.functions.Action1

class WeekViewPresenter(val tracker: CalendarRangeTracker) {
    private var weekView: WeekView? = null

    fun setSelectedDay(date: DateTime) {
        weekView?.days?.forEach {
            it.setDayAsSelected(it.dateTime == date)
        }
    }

    fun attachView(view: View) {
        // The unchecked cast throws ClassCastException for any other View type.
        this.weekView = view as WeekView
    }

    fun bindWeekViewText() {
        val startOfWeekDate = tracker.startOfWeekDate
        weekView?.days?.forEachIndexed { index, day ->
            val time = startOfWeekDate.plusDays(index)
            day.setDateTime(time)
            day.dayNumber = time.dayOfMonth
            // Keeps only the first character of the locale's short day name.
            day.dayLetter = time.dayOfWeek().asShortText.substring(0, 1)
            day.setDayAsSelected(tracker.lastSelectedDate == time)
        }
    }

    fun bindWeekViewModel(model: WeekViewModel, onClickFastScroll: Action1<Int>) {
        // Flag i goes to day cell i.
        model.dayOfWeekHasShiftItems.forEachIndexed { index, hasShifts ->
            weekView?.days?.get(index)?.setHasShifts(hasShifts)
        }
        weekView?.setOnDayClickListener(object : WeekDay.OnDayClickListener {
            override fun dayClicked(position: Int, date: DateTime) {
                // Scroll to the schedule item holding the clicked day's header, if there is one
                model.scheduleItems.indices.asSequence()
                    .firstOrNull { model.scheduleItems[it] == date }
                    ?.let { onClickFastScroll.call(it) }
                // Stored so a later bindWeekViewText selects this date again after relabelling.
                tracker.lastSelectedDate = date
            }
        })
        // Scrolls to the preselected position right after binding; for example, a selectedPosition
        // of 4 calls onClickFastScroll with 4.
        if (model.hasSelectedPosition()) {
            onClickFastScroll.call(model.selectedPosition)
        }
    }

    private fun clearSetData() {
        weekView?.clearSetData()
    }

    fun goBackOneWeek() {
        tracker.backwardOneWeek()
        // Clearing after the move drops the old week's shift markers and click listener until the
        // next bind.
        clearSetData()
    }

    fun goForwardOneWeek() {
        tracker.forwardOneWeek()
        clearSetData()
    }

}
