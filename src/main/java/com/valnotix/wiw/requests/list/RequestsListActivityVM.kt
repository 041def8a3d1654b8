/*
 * Holds the requests screen's tab setup and toggles: the fragments and title resources the pager
 * shows, whether the shift tab and the create and filter actions are visible, and which tab to
 * open. The fragment opens currentTab when it is set and falls back to initialTab otherwise. The
 * two getters look up typed fragments by the TAB_* positions.
 */
package com.valnotix.wiw.requests.list

import androidx.fragment.app.Fragment
import com.valnotix.wiw.R

data class RequestsListActivityVM(val fragments: List<Fragment> = listOf(TimeOffRequestsListFragment(), ShiftRequestsListFragment()),
                                  val titles: List<Int> = listOf(R.string.time_off_requests, R.string.shift_requests, R.string.openshift_requests),
                                  val shiftRequestsTabVisible: Boolean = true,
                                  var createVisibleOnTimeOffRequests: Boolean = false,
                                  var createVisibleOnShiftRequests: Boolean = false,
                                  var filtersVisible: Boolean = false,
                                  var initialTab: Int = TAB_TIME_OFF_REQUESTS,
                                  var currentTab: Int? = null
) {

    /**
     * Returns the fragment at position TAB_SHIFT_REQUESTS when it has the shift type, otherwise
     * null. The list needs at least two entries, or indexing throws.
     */
    val shiftRequestsListFragment: ShiftRequestsListFragment?
        get() {
            if (fragments[TAB_SHIFT_REQUESTS] is ShiftRequestsListFragment) {
                return fragments[TAB_SHIFT_REQUESTS] as ShiftRequestsListFragment
            } else {
                return null
            }
        }

    /**
     * Returns null when position TAB_TIME_OFF_REQUESTS holds any other fragment type. An empty
     * list makes the index throw.
     */
    val timeOffRequestsListFragment: TimeOffRequestsListFragment?
        get() {
            if (fragments[TAB_TIME_OFF_REQUESTS] is TimeOffRequestsListFragment) {
                return fragments[TAB_TIME_OFF_REQUESTS] as TimeOffRequestsListFragment
            } else {
                return null
            }
        }
}
