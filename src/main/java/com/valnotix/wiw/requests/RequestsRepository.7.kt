package com.valnotix.wiw.requests

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.messages.MessagesRepository
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.list.ShiftRequestsListVM
import com.valnotix.wiw.requests.list.TimeOffRequestsListVM
import com.valnotix.wiw.util.OpenForTesting
import org.joda.time.DateTime
import org.joda.time.Interval

@OpenForTesting
class RequestsRepository(
    val usersRepository: UsersRepository,
    val messagesRepository: MessagesRepository,
    val positionsRepository: PositionsRepository,
    val locationsRepository: LocationsRepository,
    val sitesRepository: SitesRepository,
    val shiftRequestsShiftsDatabase: ShiftRequestsShiftsDatabase
) : ItemPickerRepository {

    // Builds the shift request list from cached data; falls back to a refresh when the cache is empty.
    private suspend fun getAllCachedShiftRequests(start: DateTime?, end: DateTime?): ShiftRequestsListVM? {
        val dao = shiftRequestsDatabase.shiftRequestsDao()
        val entities = dao.getAllRequests()
        if (entities.isEmpty()) {
            return refreshAllShiftRequests(start, end)
        }

        val messages = messagesRepository.getShiftMessages()
        val users = usersRepository.listAllUsers()
        val shifts = shiftRequestsShiftsDatabase.getAll()
        val locations = locationsRepository.listAllLocations()
        val positions = positionsRepository.listAllPositions()
        val sites = sitesRepository.listAllSites()

        // Keep only requests whose shift is known and, if a range is given, overlaps it
        val entitiesFiltered = entities.filter { shiftRequestEntity ->
            val shiftModel = shifts.firstOrNull { it.id == shiftRequestEntity.shiftId }
            if (shiftModel == null) {
                false
            } else {
                // A missing bound turns off range filtering, so every request with a known shift
                // is kept.
                if (start == null || end == null) {
                    true
                } else {
                    val shiftStart = shiftModel.startDateTime
                    val shiftEnd = shiftModel.endDateTime
                    // Shifts without both times, or whose end is not after start, are dropped.
                    // This also keeps Interval from being given a reversed pair.
                    if (shiftStart == null || shiftEnd == null || !shiftEnd.isAfter(shiftStart)) {
                        false
                    } else {
                        // Joda intervals are half-open, so a 10:00–12:00 shift does not overlap a
                        // 12:00–14:00 range. The requested range needs start no later than end,
                        // since Interval rejects a reversed range.
                        Interval(shiftStart, shiftEnd).overlaps(Interval(start, end))
                    }
                }
            }
        }

        val viewModels = entitiesFiltered.map { shiftRequestEntity ->
            val shiftModel = shifts.firstOrNull { it.id == shiftRequestEntity.shiftId }
            // A request's messages are those whose swapId equals the request id.
            val swapMessages = messages.filter { it.swapId == shiftRequestEntity.id }
            val isSingleSchedule = isSingleScheduleAccount()

            RequestVM.ShiftRequestVM(
                shiftRequest = shiftRequestEntity,
                users = users,
                shift = shiftModel,
                shifts = shifts,
                locations = locations,
                positions = positions,
                sites = sites,
                messages = swapMessages,
                isSingleScheduleAccount = isSingleSchedule
            )
        }

        return ShiftRequestsListVM(
            viewModels,
            messages,
            users,
            shifts,
            locations,
            positions,
            sites,
            getCurrentUser(),
            getAccount(),
            isSingleScheduleAccount = isSingleScheduleAccount()
        )
    }

    // Builds the time-off request list from cached data; falls back to a refresh when the cache is empty.
    private suspend fun getAllCachedTimeOffRequests(
        start: DateTime?,
        end: DateTime?,
        userId: Long?
    ): TimeOffRequestsListVM? {
        val dao = timeOffRequestsDatabase.timeOffRequestsDao()
        val timeOffRequestEntities = dao.getAllRequests()
        // Types are fetched even when the empty cache leads to a refresh.
        val types = getTimeOffTypes()

        if (timeOffRequestEntities.isEmpty()) {
            return refreshAllTimeOffRequests(start, end)
        }

        // Unlike the shift list, this user list includes deleted users.
        val users = usersRepository.listAllUsers(includeDeleted = true)
        val messages = messagesRepository.getTimeOffMessages()

        val filteredTimeOffRequests = timeOffRequestEntities.filter { timeOffRequest ->
            if (start == null || end == null) {
                true
            } else {
                // A reversed request is dropped before Interval sees it. An equal start and end
                // still passes here, unlike the shift filter.
                if (timeOffRequest.endTime.isBefore(timeOffRequest.startTime)) {
                    false
                } else {
                    Interval(timeOffRequest.startTime, timeOffRequest.endTime).overlaps(Interval(start, end))
                }
            }
        }

        val listVM = filteredTimeOffRequests.map { timeOffRequestHistory ->
            val timeOffRequestHistoryModel = timeOffRequestHistory.toDataModel()
            val type = types.firstOrNull { it.id == timeOffRequestHistory.typeId }
            RequestVM.TimeOffRequestVM(timeOffRequestHistoryModel, type, users, messages)
        }

        // A null userId keeps every request, and the result is ordered by start time.
        return TimeOffRequestsListVM(
            listVM.filter { userId == null || it.userId == userId }.sortedBy { it.startTime },
            messages,
            users,
            getCurrentUser()
        )
    }
}
