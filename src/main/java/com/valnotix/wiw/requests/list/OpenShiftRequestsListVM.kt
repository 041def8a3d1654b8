/*
 * Turns the open-shift requests into the rows of a sectioned list. buildDataList filters the same
 * openShiftRequests three ways: pending requests the current user did not create, pending requests
 * they did create, and concluded requests. Each non-empty group gets a string-resource header
 * followed by its requests, sorted with OsaComparator. A "load older" row comes last while older
 * requests are hidden. Requests that are neither pending nor concluded produce no row, and isEmpty
 * rebuilds the whole list to answer.
 */
package com.valnotix.wiw.requests.list

import com.valnotix.wiw.R
import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.User

/**
 * isShowingOlderRequests is mutable, so callers can flip it and call buildDataList again to drop
 * the trailing load-older row.
 */
data class OpenShiftRequestsListVM(
        val openShiftRequests: List<RequestVM.OpenShiftRequestVM>,
        val currentUser: User,
        var isShowingOlderRequests: Boolean = false) {

    fun buildDataList(): List<Any> {
        val needingUserApproval = openShiftRequestsNeedingUsersApproval(currentUser)
        val awaitingOtherActionOrApproval = openShiftRequestsAwaitingActionFromOthers()
        val concluded = concludedOpenShiftRequests()

        val data = ArrayList<Any>()

        if (needingUserApproval.isNotEmpty()) {
            data.add(R.string.needing_your_approval)
            // The comparator puts newer requests first, so reversing it shows the oldest first.
            // For example, updates at 9:00 and 10:00 sort as 10:00, 9:00 and are reversed to 9:00,
            // 10:00.
            data.addAll(needingUserApproval.sortedWith(OsaComparator()).reversed())
        }

        if (awaitingOtherActionOrApproval.isNotEmpty()) {
            data.add(R.string.awaiting_action_from_others)
            data.addAll(awaitingOtherActionOrApproval.sortedWith(OsaComparator()).reversed())
        }

        if (concluded.isNotEmpty()) {
            data.add(R.string.concluded)
            // Concluded requests keep the comparator's newest-first order, unlike the two pending
            // sections.
            data.addAll(concluded.sortedWith(OsaComparator()))
        }

        // The row is only added to a list that already has content, so an empty result stays
        // empty.
        if (data.isNotEmpty() && !isShowingOlderRequests) {
            data.add(LoadOlderRequestsRow())
        }

        return data
    }

    /**
     * This is true exactly when no request is pending or concluded, because the load-older row is
     * never added on its own. Each read rebuilds and sorts the full list.
     */
    val isEmpty: Boolean get() = buildDataList().isEmpty()

    private fun openShiftRequestsNeedingUsersApproval(user: User): List<RequestVM.OpenShiftRequestVM> {
        return openShiftRequests.filter { it.isPendingApproval && !it.wasCreatedByUser(user) }
    }

    private fun openShiftRequestsAwaitingActionFromOthers(): List<RequestVM.OpenShiftRequestVM> {
        return openShiftRequests.filter { it.isPendingApproval && it.wasCreatedByUser(currentUser) }
    }

    private fun concludedOpenShiftRequests(): List<RequestVM.OpenShiftRequestVM> {
        return openShiftRequests.filter { it.isConcluded }
    }

    // Orders requests by update time, most recently updated first
    inner class OsaComparator : Comparator<RequestVM.OpenShiftRequestVM> {
        override fun compare(first: RequestVM.OpenShiftRequestVM, other: RequestVM.OpenShiftRequestVM): Int {
            // When first.updatedAt is null the safe calls yield null, neither branch matches, and
            // the pair counts as equal.
            return if (first.updatedAt?.isBefore(other.updatedAt) == true) 1
            else if (first.updatedAt?.isAfter(other.updatedAt) == true) -1
            else 0
        }
    }
}
