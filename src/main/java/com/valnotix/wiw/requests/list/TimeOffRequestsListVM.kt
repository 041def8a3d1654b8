/*
 * Turns time-off requests into one flat display list: each nonempty section is a string resource
 * id header followed by its request rows, and a load-older row ends any nonempty list.
 */
package com.valnotix.wiw.requests.list

import com.valnotix.wiw.R
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.User

@OpenForTesting
data class TimeOffRequestsListVM(
    val requests: List<RequestVM.TimeOffRequestVM>,
    val messages: List<RequestConversationMessageVM>,
    val users: List<User>,
    val currentUser: User,
    var isShowingOlderRequests: Boolean = false
) {
    /**
     * Rebuilds the whole list on every call, so it is empty only when no section has rows, because
     * the load-older row is added only after at least one.
     */
    fun isEmpty(): Boolean = buildDataList().isEmpty()

    fun buildDataList(): List<Any> {
        val pendingRequests = requests.filter { it.isPending() }
        val requestsWaitingForApproval = pendingRequests.filter { it.needsCurrentUsersApproval(currentUser) }
        val requestsSubmittedByCurrentUser = pendingRequests.filter { it.isWaitingForApproval(currentUser) }
        val concludedRequests = requests.filter { it.isConcluded() }

        val requestsList = mutableListOf<Any>()

        // Matching requests stay hidden unless the current user can supervise or manage.
        if (requestsWaitingForApproval.isNotEmpty() && (currentUser.canSupervise() || currentUser.canManage())) {
            requestsList.add(R.string.needing_your_approval)
            requestsList.addAll(requestsWaitingForApproval)
        }

        if (requestsSubmittedByCurrentUser.isNotEmpty()) {
            requestsList.add(R.string.waiting_for_approval)
            requestsList.addAll(requestsSubmittedByCurrentUser)
        }

        if (concludedRequests.isNotEmpty()) {
            requestsList.add(R.string.concluded)
            requestsList.addAll(concludedRequests)
        }

        // For example, a manager with two requests needing approval and one concluded gets header,
        // 2 rows, header, 1 row, then load-older: 6 items.
        if (requestsList.isNotEmpty() && !isShowingOlderRequests) {
            requestsList.add(LoadOlderRequestsRow())  // Add a reference to the load older requests row
        }

        return requestsList
    }
}
