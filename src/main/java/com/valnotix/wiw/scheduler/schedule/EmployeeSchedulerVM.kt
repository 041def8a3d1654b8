/*
 * Holds the employee scheduler's state: three shift tab fragments paired by index with their title
 * string resources, filter and badge state, the menu, and which tab opens first. Each
 * first-viewable setter finds its tab by fragment type and stores that index.
 */
package com.valnotix.wiw.scheduler.schedule

import androidx.fragment.app.Fragment
import com.google.android.material.badge.BadgeDrawable
import com.valnotix.wiw.R
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsFragment

data class EmployeeSchedulerVM(
    override val tabs: MutableList<Fragment> =
        mutableListOf(
            MyShiftsFragment(),
            AllShiftsFragment(),
            OpenShiftsFragment()
        ),
    override val titles: MutableList<Int> =
        mutableListOf(
            R.string.title_my_shifts,
            R.string.all_shifts,
            R.string.title_open_shifts
        ),
    override var initialTabPosition: Int = 0,
    override var lastFilterCount: Int = 0,
    override var badgeDrawable: BadgeDrawable? = null,
    override val menuResourceId: Int = R.menu.menu_scheduler_employee,
    override var schedulerFiltersRepo: SchedulerFiltersRepository,
    override val isFilteringOn: Boolean,
    override var showGuidedSchedule: Boolean = false,
) : SchedulerVM {

    override fun setMyShiftsAsFirstViewable() {
        // If the type is absent, indexOfFirst gives -1 and coerceIn raises it to 0; an empty tabs
        // list makes the range invalid, and coerceIn throws.
        initialTabPosition = tabs.indexOfFirst { it is MyShiftsFragment }
            .coerceIn(0, tabs.size - 1)
    }

    override fun setOpenShiftsAsFirstViewable() {
        initialTabPosition = tabs.indexOfFirst { it is OpenShiftsFragment }
            .coerceIn(0, tabs.size - 1)
    }

    override fun setAllShiftsAsFirstViewable() {
        initialTabPosition = tabs.indexOfFirst { it is AllShiftsFragment }
            .coerceIn(0, tabs.size - 1)
    }

    /**
     * Removes position 1 from both lists together so tabs and titles stay aligned; in the default
     * lists that is the All Shifts entry.
     */
    fun removeAllShiftsTab() {
        tabs.removeAt(1)
        titles.removeAt(1)
    }
}
