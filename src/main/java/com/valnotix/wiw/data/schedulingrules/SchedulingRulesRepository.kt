/*
 * Sends scheduling-rule evaluations to the API and wraps each response's data in view models. Each
 * method builds one request, awaits one suspend API call and maps the returned data. No state is
 * kept between calls. The current user given at construction is passed to every shift conversion,
 * so all converted shifts are built against that one user.
 */
package com.valnotix.wiw.data.schedulingrules

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.schedulingrules.model.ShiftSchedulingRulesViewModel
import com.valnotix.wiw.schedulingrules.model.SwapShiftSchedulingRulesViewModel
import com.valnotix.wiw.schedulingrules.model.UserSchedulingRulesSummaryPairViewModel
import com.valnotix.wiw.schedulingrules.model.UserSchedulingRulesViewModel
import com.valnotix.wiw.schedulingrules.model.toSchedulingRulesShift
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.SchedulingRulesApi
import com.cynovio.core.model.User
import com.cynovio.core.model.schedulingrules.ShiftSchedulingRuleRequest
import com.cynovio.core.model.schedulingrules.SwapShiftSchedulingRulesRequest
import com.cynovio.core.model.schedulingrules.SwapUserSchedulingRulesRequest
import com.cynovio.core.model.schedulingrules.UserSchedulingRulesRequest
import org.joda.time.DateTime

@OpenForTesting
open class SchedulingRulesRepository(
    private val schedulingRulesApi: SchedulingRulesApi,
    private val currentUser: User
) {

    /**
     * Converts the shifts to consider and the updated shifts into two separate lists. It sends
     * them with the user ids and the start-to-end window, then returns one view model per entry in
     * the response data.
     */
    suspend fun evaluateSchedulingRulesForShifts(
        userIds: List<String>,
        start: DateTime,
        end: DateTime,
        shiftsToConsider: List<ShiftViewModel>,
        updatedShifts: List<ShiftViewModel>
    ): List<ShiftSchedulingRulesViewModel> {

        val existingShifts = shiftsToConsider.map { it.toSchedulingRulesShift(currentUser) }
        val updatingShifts = updatedShifts.map { it.toSchedulingRulesShift(currentUser) }

        return schedulingRulesApi.evaluateRulesForShifts(
            ShiftSchedulingRuleRequest(
                userIds,
                start,
                end,
                existingShifts,
                updatingShifts
            )
        )
            .data
            .map(::ShiftSchedulingRulesViewModel)
    }

    /**
     * Only ids are sent here: no shift conversion and no current user, unlike the range-based
     * evaluations.
     */
    suspend fun evaluateSchedulingRulesForSwapShifts(
        shiftId: String,
        swapShiftIds: List<String>
    ): List<SwapShiftSchedulingRulesViewModel> =
        schedulingRulesApi.evaluateRulesForSwapShifts(
            shiftId,
            SwapShiftSchedulingRulesRequest(swapShiftIds)
        )
            .data.map(::SwapShiftSchedulingRulesViewModel)

    suspend fun evaluateSchedulingRulesForSwapUsers(
        shiftId: String,
        swapUserIds: List<String>
    ): List<UserSchedulingRulesViewModel> =
        schedulingRulesApi.evaluateRulesForSwapUsers(
            shiftId,
            SwapUserSchedulingRulesRequest(swapUserIds)
        )
            .data.map(::UserSchedulingRulesViewModel)

    /**
     * Only updated shifts are sent, with no separate existing-shift list. The whole response data
     * goes into a single summary pair view model rather than being mapped item by item.
     */
    suspend fun evaluateSchedulingRulesForUsers(
        userIds: List<String>,
        start: DateTime,
        end: DateTime,
        updatedShifts: List<ShiftViewModel>

    ): UserSchedulingRulesSummaryPairViewModel = schedulingRulesApi.evaluateRulesForUsers(
        UserSchedulingRulesRequest(
            userIds,
            start,
            end,
            updatedShifts.map { it.toSchedulingRulesShift(currentUser) }
        )
    ).data
        .run(::UserSchedulingRulesSummaryPairViewModel)
}
