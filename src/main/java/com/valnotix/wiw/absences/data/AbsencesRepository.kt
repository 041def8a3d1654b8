package com.valnotix.wiw.absences.data

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.location.LocationsDatabase
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsDatabase
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsDatabase
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesDatabase
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersDatabase
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.AbsencesApi
import com.cynovio.core.model.absences.CreateAbsenceEventAction
import com.cynovio.core.model.absences.CreateAbsenceEventType
import com.cynovio.core.model.absences.CreateAbsenceResponse
import org.joda.time.DateTime

@OpenForTesting
class AbsencesRepository(
    private val api: AbsencesApi,
    private val timeToLiveRepository: TimeToLiveRepository,
    private val absencesDatabase: AbsencesDatabase,
    private val usersRepository: UsersRepository,
    private val usersDatabase: UsersDatabase,
    private val shiftsRepository: ShiftsRepository,
    private val shiftsDatabase: ShiftsDatabase,
    private val sitesRepository: SitesRepository,
    private val sitesDatabase: SitesDatabase,
    private val locationsRepository: LocationsRepository,
    private val locationsDatabase: LocationsDatabase,
    private val positionsRepository: PositionsRepository,
    private val positionsDatabase: PositionsDatabase,
    private val requestsRepository: RequestsRepository,
    private val shiftRequestsDatabase: ShiftRequestsDatabase,
    private val shiftRequestsShiftsDatabase: ShiftRequestsShiftsDatabase,
    private val timeOffRequestsDatabase: TimeOffRequestsDatabase
) {

    /**
     * Builds the request from the shift, creator and notes, creates the absence remotely, then
     * mirrors it into the local absences table.
     */
    suspend fun createAbsence(
        shift: ShiftViewModel,
        creator: UserLiteViewModel,
        notes: String
    ): CreateAbsenceViewModel {
        val createAbsenceDataModel = createCreateAbsenceDataModel(shift, creator, notes)
        val response: CreateAbsenceResponse = api.createAbsence(createAbsenceDataModel)
            .errorOrData()
        // The local copy and refresh time are written only after the API response has been
        // unwrapped. If that step does not yield data, the cache is left untouched.
        val absenceEntity = AbsenceEntity(response.absence)
        absencesDatabase.absencesDao().insert(absenceEntity)
        val now = DateTime.now()
        // The refresh time is stamped after the insert, so it never marks a cache that lacks the
        // new absence.
        timeToLiveRepository.setLastRefreshForAbsences(now)

        // Creating the absence may cancel a swap on the shift;
        // the view model carries a flag to indicate that
        val swapCancelledEvent = response.events?.find { event ->
            event.type == CreateAbsenceEventType.SWAP && event.action == CreateAbsenceEventAction.CANCELLED
        }

        // The flag is true only when an event is both SWAP and CANCELLED. Null or empty events, or
        // a SWAP event with another action, give false.
        return CreateAbsenceViewModel(
            AbsenceViewModel(response.absence),
            swapCancelledEvent != null
        )
    }

    /**
     * Unless the caller asks, deleted absences are left out and no refresh is forced.
     */
    suspend fun listAbsences(
        start: DateTime,
        end: DateTime,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        return fetchAbsencesFromCacheOrQueryApi(start, end, includeDeleted, forceRefresh)
    }


    suspend fun listAbsencesForShifts(
        shifts: List<String>,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        return fetchAbsencesForShiftsFromCacheOrQueryApi(shifts, includeDeleted, forceRefresh)
    }

    suspend fun listAbsencesForShift(
        shiftId: String,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        // A single shift reuses the list path as a one-item list, so it follows the same cache and
        // refresh rules as listAbsencesForShifts.
        return fetchAbsencesForShiftsFromCacheOrQueryApi(
            listOf(shiftId),
            includeDeleted,
            forceRefresh
        )
    }

    suspend fun listAbsencesForUsers(
        users: List<String>,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        return fetchAbsencesForUsersFromCacheOrQueryApi(users, includeDeleted, forceRefresh)
    }

    suspend fun getAbsence(id: Long, forceRefresh: Boolean = false): AbsenceViewModel {
        return fetchAbsenceFromCacheOrQueryApi(id, forceRefresh)
    }

}
