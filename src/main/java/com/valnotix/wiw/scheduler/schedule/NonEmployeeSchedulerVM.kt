/*
 * Tab setup for the scheduler screen seen by non-employees: All, Open and My shifts fragments,
 * with matching title resources at indices 0, 1 and 2. initialTabPosition holds the index of the
 * first tab shown and is set by the three setters. The filter count, badge, menu and
 * guided-schedule flag travel alongside.
 */
package com.valnotix.wiw.scheduler.schedule

import androidx.fragment.app.Fragment
import com.google.android.material.badge.BadgeDrawable
import com.valnotix.wiw.R
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsFragment

data class NonEmployeeSchedulerVM(
    override val tabs: MutableList<Fragment> =mutableListOf(AllShiftsFragment(), OpenShiftsFragment(), MyShiftsFragment()),
    override val titles: MutableList<Int> = mutableListOf(R.string.all_shifts, R.string.title_open_shifts, R.string.title_my_shifts),
    override var initialTabPosition: Int =0,
    override var lastFilterCount: Int = 0,
    override var badgeDrawable: BadgeDrawable? = null,
    override val menuResourceId: Int = R.menu.menu_scheduler_manager,
    override var schedulerFiltersRepo: SchedulerFiltersRepository,
    override val isFilteringOn: Boolean,
    override var showGuidedSchedule: Boolean = false
): SchedulerVM{
    override fun setMyShiftsAsFirstViewable(){initialTabPosition = 2}
    override fun setOpenShiftsAsFirstViewable(){initialTabPosition = 1}
    override fun setAllShiftsAsFirstViewable(){initialTabPosition = 0}

    fun removeAllAndMyShiftsTabs(){
        // Indices shift after the first removal: [All, Open, My] loses index 0 and becomes [Open,
        // My], then index 1 removes My, leaving only Open. The titles go through the same steps.
        tabs.removeAt(0);tabs.removeAt(1)
        titles.removeAt(0); titles.removeAt(1)
    }
}
