// Stand-in for the kizitonwose CalendarView library: only the members this app calls.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

/** Holds the views of one day cell, made once per inflated cell by DayBinder.create. */
open class ViewContainer(val view: View)

/** Makes a container for each inflated day cell and binds a day to it. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
