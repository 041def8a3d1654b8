/*
 * Hands dashboard shift loading to shiftsRepository.listShifts, passing the caller's request
 * builder and a fixed true flag.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder

internal suspend fun DashboardPresenter.fetchShifts(queryMap: ShiftsRequestBuilder): List<ShiftViewModel> {
    return shiftsRepository.listShifts(queryMap, true)
}
