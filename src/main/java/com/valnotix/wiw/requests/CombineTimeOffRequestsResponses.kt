/*
 * Merges time-off request responses, caches the merged requests, users and messages, then builds a
 * list view model sorted by start date. Each request view model gets its matching type, the full
 * deduplicated user list and only the messages whose requestId equals its id.
 */
package com.valnotix.wiw.requests

import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.requests.data.TimeOffRequestEntity
import com.valnotix.wiw.requests.list.TimeOffRequestsListVM
import com.cynovio.core.model.Message
import com.cynovio.core.model.RequestsResponse
import com.cynovio.core.model.TimeOffRequestDataModel
import com.cynovio.core.model.User

import org.joda.time.DateTime

suspend fun combineTimeOffRequestsResponses(
    responses: List<RequestsResponse>,
    repository: RequestsRepository,
    types: List<TimeOffRequestTypeViewModel>
): TimeOffRequestsListVM {
    /*
        Combine the requests, messages and users of all responses into a
        single set of objects.
     */
    var requests: MutableList<TimeOffRequestDataModel> = mutableListOf()
    responses.forEach { requests.addAll(it.requests) }
    var messages: MutableList<Message> = mutableListOf()
    responses.forEach { messages.addAll(it.messages) }
    var users: MutableList<User> = mutableListOf()
    responses.forEach { users.addAll(it.users) }
    // Unlike requests and messages, users are deduplicated by equality, keeping the first
    // occurrence and its order.
    users = users.distinct().toMutableList()

    repository.timeOffRequestsDatabase.timeOffRequestsDao().insertRequests(requests.map { TimeOffRequestEntity(it) })
    repository.usersRepository.cacheUsers(users)
    repository.messagesRepository.cacheTimeOffMessages(messages)
    repository.timeToLiveRepository.setLastRefreshForTimeOffRequests(DateTime.now())

    val requestVMs = requests.map {
        // The type is null when no entry in types has an id equal to the request's typeId.
        RequestVM.TimeOffRequestVM(
            it,
            types.firstOrNull { t -> t.id == it.typeId },
            users,
            messages.filter { m -> m.requestId == it.id }.map { m -> RequestConversationMessageVM(m) }
        )
    }

    // The sort is stable, so requests with equal start dates keep their response order.
    return TimeOffRequestsListVM(
        requestVMs.sortedWith(CombineTimeOffStartDateComparator()),
        messages.map { RequestConversationMessageVM(it) },
        users,
        repository.currentUser
    )
}
