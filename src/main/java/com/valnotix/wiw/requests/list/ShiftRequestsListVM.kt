/*
 * Turns raw shift request models and their related users, shifts, locations, positions, sites and
 * messages into request view models, then groups them into a sectioned list for display. The
 * secondary constructor runs the raw data through buildShiftRequests and hands the result to the
 * primary constructor. buildDataList runs four section filters against currentUser. It puts a
 * string resource id before each non-empty section and appends a load-older row unless older swaps
 * are shown. isEmpty rebuilds that whole list on every read.
 */
package com.valnotix.wiw.requests.list

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.RequestVM.ShiftRequestVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.ShiftRequestDataModel
import com.cynovio.core.model.User

/**
 * isShowingOlderSwaps is mutable and read on each buildDataList call, so changing it alters
 * whether the load-older row appears without building a new instance.
 */
@com.valnotix.wiw.util.OpenForTesting
data class ShiftRequestsListVM(
        val shiftRequests: List<ShiftRequestVM>,
        val messages: List<RequestConversationMessageVM>,
        val users: List<User>,
        val shifts: List<ShiftViewModel>,
        val locations: List<LocationViewModel>,
        val positions: List<PositionVM>,
        val sites: List<SiteVM>,
        val currentUser: User,
        val account: Account,
        var isShowingOlderSwaps: Boolean = false,
        var isSingleScheduleAccount: Boolean = true) {


    constructor(
            shiftRequests: List<ShiftRequestDataModel> = listOf(),
            messages: List<RequestConversationMessageVM> = listOf(),
            users: List<User> = listOf(),
            shifts: List<ShiftViewModel> = listOf(),
            locations: List<LocationViewModel> = listOf(),
            positions: List<PositionVM> = listOf(),
            sites: List<SiteVM> = listOf(),
            currentUser: User,
            account: Account,
            isSingleScheduleAccount: Boolean = true) : this(
            buildShiftRequests(
                shiftRequests,
                messages,
                users,
                shifts,
                locations,
                positions,
                sites,
                isSingleScheduleAccount
            ),
            messages,
            users,
            shifts,
            locations,
            positions,
            sites,
            currentUser,
            account,
            isSingleScheduleAccount = isSingleScheduleAccount
    )

    /**
     * The load-older row is only added to a list that already has content, so it never makes an
     * otherwise empty result non-empty.
     */
    val isEmpty get() = buildDataList().isEmpty()

    // Each non-empty section is preceded by its header string resource id
    fun buildDataList(): List<Any> {
        val needingUsersApproval = shiftRequestsNeedingUsersApproval(currentUser)
        val availableToUser = shiftRequestsAvailableToCurrentUser()
        val awaitingActionFromOthers = shiftRequestsAwaitingActionFromOthers()
        val concluded = concludedShiftRequests()

        val dataList = mutableListOf<Any>()
        if (needingUsersApproval.isNotEmpty()) {
            dataList.add(com.valnotix.wiw.R.string.needing_your_approval)
            dataList.addAll(needingUsersApproval)
        }
        if (availableToUser.isNotEmpty()) {
            dataList.add(com.valnotix.wiw.R.string.shifts_available_to_you)
            dataList.addAll(availableToUser)
        }
        if (awaitingActionFromOthers.isNotEmpty()) {
            dataList.add(com.valnotix.wiw.R.string.awaiting_action_from_others)
            dataList.addAll(awaitingActionFromOthers)
        }
        if (concluded.isNotEmpty()) {
            dataList.add(com.valnotix.wiw.R.string.concluded)
            dataList.addAll(concluded)
        }

        // Skipping the row when no section has content keeps isEmpty true for a user with no
        // visible requests.
        if (dataList.isNotEmpty() && !isShowingOlderSwaps) {
            dataList.add(LoadOlderRequestsRow())
        }
        return dataList
    }

    fun shiftRequestsNeedingUsersApproval(user: User): List<ShiftRequestVM> {
        // Candidates are requests pending approval that the user did not make;
        // buildNeedingApprovalList then narrows them by the current user's role.
        return buildNeedingApprovalList(shiftRequests.filter { it.isPendingApproval && !it.isUsersRequest(user) })
    }

    fun shiftRequestsAvailableToCurrentUser(): List<ShiftRequestVM> {
        return shiftRequests.filter { (it.isPendingAcceptance) && it.actionable }
    }

    fun shiftRequestsAwaitingActionFromOthers(): List<ShiftRequestVM> {
        // This takes requests pending approval, or pending acceptance that the user cannot act on,
        // and drops those equal to any in the needing-approval section. A request therefore shows
        // in at most one of those two sections.
        return shiftRequests.asSequence()
                .filter { it.isPendingApproval || (it.isPendingAcceptance && !it.actionable) }
                .minus(shiftRequestsNeedingUsersApproval(currentUser))
                .toList()
    }

    fun concludedShiftRequests(): List<ShiftRequestVM> {
        return buildConcludedList(shiftRequests)
    }

    private fun buildNeedingApprovalList(viewModels: List<ShiftRequestVM>): List<ShiftRequestVM> {
        val approvalList = mutableListOf<ShiftRequestVM>()
        // Managers get every candidate. Supervisors get only those whose locationId is in their
        // locations, and a null locations list matches none. Others get an empty list. Example: a
        // supervisor at locations 1 and 2 keeps a request at 2 and drops one at 3.
        if (currentUser.canManage()) {
            approvalList.addAll(viewModels)
            return approvalList
        }

        if (currentUser.canSupervise()) {
            approvalList.addAll(viewModels.filter { currentUser.locations?.contains(it.locationId) ?: false})
        }
        return approvalList
    }

    private fun buildConcludedList(viewModels: List<ShiftRequestVM>): List<ShiftRequestVM> {
        // Managers see all requests, and supervisors see those at their locations. Everyone else
        // sees only requests they made or receive. The isConcluded filter is applied after this
        // visibility step.
        val concludedListInitial = if (!currentUser.canManage()) {
            if (currentUser.canSupervise()) {
                viewModels.filter { currentUser.locations?.contains(it.locationId) ?: false }
            } else {
                viewModels.filter { it.isUsersRequest(currentUser) || it.isUserRecipient(currentUser) }
            }
        } else {
            viewModels
        }
        return concludedListInitial.filter { it.isConcluded }
    }
}

private fun buildShiftRequests(
        shiftRequests: List<ShiftRequestDataModel>,
        messages: List<RequestConversationMessageVM>,
        users: List<User>,
        shifts: List<ShiftViewModel>,
        locations: List<LocationViewModel>,
        positions: List<PositionVM>,
        sites: List<SiteVM>,
        isSingleScheduleAccount: Boolean
): List<ShiftRequestVM> {
    // A request whose shiftId matches no shift gets a null shift. If ids repeat, find takes the
    // first match.
    return shiftRequests.map { request ->
        val shift = shifts.find { it.id == request.shiftId }
        val swapMessages = messages.filter { it.swapId == request.id }
        ShiftRequestVM(request, users, shift, shifts, locations, positions, sites, swapMessages, isSingleScheduleAccount)
    }
}
