/*
 * Defines the scheduler screen's view model, with default logic that inflates the toolbar menu and
 * keeps a numbered badge on the filters item. inflateMenuItemActions inflates menuResourceId and
 * routes calendar action-view clicks to the fragment. It hides the filters item when filtering is
 * off; otherwise it replaces the badge, takes the count from the filters repository and shows the
 * badge only when the count is positive. The implementer holds badgeDrawable and lastFilterCount
 * between calls.
 */
package com.valnotix.wiw.scheduler.schedule

import android.annotation.SuppressLint
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.valnotix.wiw.R
import com.valnotix.wiw.scheduler.filters.SchedulerFilters
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment
import kotlinx.coroutines.runBlocking

interface SchedulerVM {

    val schedulerFiltersRepo: SchedulerFiltersRepository
    val tabs: List<Fragment>

    var initialTabPosition: Int
    var showGuidedSchedule: Boolean
    var lastFilterCount: Int
    var badgeDrawable: BadgeDrawable?
    val titles: List<Int>
    val menuResourceId: Int
    val isFilteringOn: Boolean

    fun setMyShiftsAsFirstViewable()
    fun setAllShiftsAsFirstViewable()
    fun setOpenShiftsAsFirstViewable()

    @SuppressLint("UnsafeOptInUsageError")
    fun inflateMenuItemActions(
        inflater: MenuInflater,
        toolbar: Toolbar,
        menu: Menu,
        fragment: Fragment,
        tabPosition: Int,
        showLocationFilterCount: Boolean
    ): Boolean {
        inflater.inflate(menuResourceId, menu)
        val calendar = menu.findItem(R.id.menu_calendar)
        // Clicks on an item's custom action view do not reach onOptionsItemSelected on their own,
        // so they are forwarded here.
        calendar.getActionView()?.setOnClickListener { view ->
            fragment.onOptionsItemSelected(
                calendar
            )
        }
        var filters = menu.findItem(R.id.menu_filters)
        // Returns early with filters hidden, leaving the badge state untouched.
        if (!isFilteringOn) {
            filters.setVisible(false)
            return true
        }

        // Removes the previous badge before a new one is created, so repeated menu inflation does
        // not stack badges on the item.
        BadgeUtils.detachBadgeDrawable(badgeDrawable, toolbar, R.id.menu_filters)
        // BadgeDrawable needs a MaterialComponents theme, so it is created with a themed wrapper
        // around the activity.
        badgeDrawable = BadgeDrawable.create(
            ContextThemeWrapper(
                fragment.requireActivity(),
                R.style.Theme_MaterialComponents_Light
            )
        )
        badgeDrawable?.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.request_deny
            )
        )
        // runBlocking blocks the calling thread, typically the UI thread during menu creation,
        // until the suspend repository call returns.
        val filterCountForFilterBadge = getFilterCountForFilterBadge(
            runBlocking { schedulerFiltersRepo.getSchedulerFilters() }, tabPosition,
            showLocationFilterCount
        )
        badgeDrawable?.setNumber(filterCountForFilterBadge)
        // The content description is the badge number as text, for example "2".
        filters.setContentDescription(badgeDrawable?.getNumber().toString())
        //only add the filters count indicator if filters count greater than 0
        if (filterCountForFilterBadge > 0 && badgeDrawable != null) {
            BadgeUtils.attachBadgeDrawable(badgeDrawable!!, toolbar, R.id.menu_filters)
        } else {
            BadgeUtils.detachBadgeDrawable(badgeDrawable, toolbar, R.id.menu_filters)
        }
        return true
    }

    /**
     * Returns the filter count shown on the badge: employee filters are not counted on the My Shifts tab,
     * and location filters only when [showLocationFilterCount] is set. The result is stored in [lastFilterCount].
     */
    private fun getFilterCountForFilterBadge(
        schedulerFilters: SchedulerFilters,
        tabPosition: Int,
        showLocationFilterCount: Boolean
    ): Int {
        var updatedCount: Int = schedulerFilters.count
        // Example: 5 filters with 2 employees and 1 location on the My Shifts tab, with
        // showLocationFilterCount false, gives 5 - 2 - 1 = 2.
        if (tabs[tabPosition] is MyShiftsFragment) {
            updatedCount -= schedulerFilters.employees.size
        }
        if (!showLocationFilterCount) {
            updatedCount -= schedulerFilters.locations.size
        }
        lastFilterCount = updatedCount
        return updatedCount
    }
}
