/*
 * Builds the Intent that opens the home navigation activity on its scheduler tab, optionally
 * preselecting a shift tab, a date or a date-range reset. Each chained method writes one extra
 * into a single shared Intent and returns this. build then adds screen, target and source last.
 */
package com.valnotix.wiw.scheduler.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import org.joda.time.DateTime

class SchedulerIntent(
    val context: Context,
    val screen: String? = null,
    val target: String? = null,
    val source: String
) {
    /**
     * Every builder call changes this one Intent, so build returns it rather than a copy.
     */
    private var intent = Intent(context, HomeNavigationActivity::class.java).apply {
        putExtra("com.valnotix.wiw.homenavigation.TARGET_TAB", TargetTab.SCHEDULER)
        // NEW_TASK lets the intent start from a non-activity context.
        flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun showOpenShifts(): SchedulerIntent {
        intent.putExtra(SHOW_OPEN_SHIFTS_TAB, true)
        return this
    }

    fun showAllShifts(): SchedulerIntent {
        intent.putExtra(SHOW_ALL_SHIFTS_TAB, true)
        return this
    }

    fun showMyShifts(): SchedulerIntent {
        intent.putExtra(SHOW_MY_SHIFTS_TAB, true)
        return this
    }

    fun resetDateRange(): SchedulerIntent{
        intent.putExtra(RESET_DATE_RANGE, true)
        return this
    }

    fun withDate(date: DateTime?): SchedulerIntent{
        // A null date is still stored under WITH_DATE, through the Serializable overload.
        intent.putExtra(WITH_DATE, date)
        return this
    }

    fun extras(extras: Bundle): SchedulerIntent {
        // Bundle keys matching these constants overwrite earlier values, and build's extras
        // overwrite both.
        intent.putExtras(extras)
        return this
    }

    fun build(): Intent {
       return intent.apply {
            screen?.let { putExtra(SCREEN_KEY, it) }
            target?.let { putExtra(TARGET_KEY, it) }
            putExtra(KEY_SOURCE, source)
        }
    }

    companion object {
        @JvmField val SCREEN_KEY = "Where did the user come from before scheduler?"
        @JvmField val TARGET_KEY = "What view widget was clicked?"
        @JvmField val SHOW_OPEN_SHIFTS_TAB = "Show Open Shifts Tab on first load"
        @JvmField val SHOW_ALL_SHIFTS_TAB = "Show all Shifts tab on first load"
        @JvmField val SHOW_MY_SHIFTS_TAB = "Show My Shifts tab on first load"
        @JvmField val RESET_DATE_RANGE = "reset date range"
        @JvmField val WITH_DATE = "open to this date"
        @JvmField val KEY_SOURCE = "source"
    }
}
