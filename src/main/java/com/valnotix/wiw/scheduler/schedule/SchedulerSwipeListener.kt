package com.valnotix.wiw.scheduler.schedule

import android.content.Context
import unnamed.OnSwipeTouchListener

/**
 * Detect swipe left or right gestures on the calendar and move the calendar host accordingly.
 */
class SchedulerSwipeListener(
    private val fragment: SchedulerFragment,
    context: Context?
) : OnSwipeTouchListener(context!!) {

    /**
     * A left swipe moves the calendar forward and a right swipe moves it backward.
     */
    override fun onSwipeLeft() {
        super.onSwipeLeft()
        fragment.binding.calendarHost.forward()
    }

    override fun onSwipeRight() {
        super.onSwipeRight()
        fragment.binding.calendarHost.backward()
    }
}
