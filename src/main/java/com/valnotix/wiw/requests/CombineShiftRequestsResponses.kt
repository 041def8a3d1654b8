/*
 * Merges several shift-request responses into one list model and caches the merged data. Each
 * response's swaps and messages are appended in order, while the related users, shifts, locations,
 * positions and sites are deduplicated across responses. The merged requests, shifts, messages and
 * users are then written to the repository's stores and the refresh time is recorded. Only after
 * that is the view model built from the same lists.
 */
package com.valnotix.wiw.requests

import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.list.ShiftRequestsListVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.model.LocationDataModel
import com.cynovio.core.model.Message
import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.model.ShiftDataModel
import com.cynovio.core.model.ShiftRequestDataModel
import com.cynovio.core.model.ShiftRequestsResponse
import com.cynovio.core.model.SiteDataModel
import com.cynovio.core.model.User

import org.joda.time.DateTime

suspend fun combineShiftRequestsResponses(
    responses: List<ShiftRequestsResponse>,
    repository: RequestsRepository
): ShiftRequestsListVM {
    /**
    * Combine all responses into single lists. Users, shifts, locations,
    * positions and sites already collected are not added again.
    */
    val requests = mutableListOf<ShiftRequestDataModel>()
    val messages = mutableListOf<Message>()
    val users = mutableListOf<User>()
    val shifts = mutableListOf<ShiftDataModel>()
    val locations = mutableListOf<LocationDataModel>()
    val positions = mutableListOf<PositionDataModel>()
    val sites = mutableListOf<SiteDataModel>()
    for (resp: ShiftRequestsResponse in responses) {
        requests.addAll(resp.swaps);
        messages.addAll(resp.messages);
        // The minus operator drops any item equal to one collected from earlier responses, but
        // repeats within a single response are kept.
        users.addAll(resp.users - users);
        shifts.addAll(resp.shifts - shifts);
        locations.addAll(resp.locations - locations);
        positions.addAll(resp.positions - positions);
        sites.addAll(resp.sites - sites);
    }

    // If any insert or cache call throws, the refresh time below is not updated.
    repository.shiftRequestsDatabase.insert(requests)
    repository.shiftRequestsShiftsDatabase.insert(shifts)
    repository.messagesRepository.cacheShiftMessages(messages)
    repository.usersRepository.cacheUsers(users)
    repository.timeToLiveRepository.setLastRefreshForShiftRequests(DateTime.now())

    // Locations, positions and sites are not cached; they are only mapped into the view model
    // here.
    return ShiftRequestsListVM(
        requests,
        messages.map { RequestConversationMessageVM(it) },
        users,
        shifts.map { ShiftViewModel(it) },
        locations.map { LocationViewModel(it) },
        positions.map { PositionVM(it) },
        sites.map { SiteVM(it) },
        repository.currentUser,
        repository.account,
        repository.isSingleScheduleAccount()
    );
}
