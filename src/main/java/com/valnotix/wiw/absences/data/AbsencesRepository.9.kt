package com.valnotix.wiw.absences.data

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.location.LocationEntity
import com.valnotix.wiw.data.location.LocationsDatabase
import com.valnotix.wiw.data.position.PositionEntity
import com.valnotix.wiw.data.position.PositionsDatabase
import com.valnotix.wiw.data.shifts.ShiftEntity
import com.valnotix.wiw.data.shifts.ShiftsDatabase
import com.valnotix.wiw.data.site.SiteEntity
import com.valnotix.wiw.data.site.SitesDatabase
import com.valnotix.wiw.data.user.UsersDatabase
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.AbsencesApi

@OpenForTesting
class AbsencesRepository(
    private val api: AbsencesApi,
    private val timeToLiveRepository: TimeToLiveRepository,
    private val absencesDatabase: AbsencesDatabase,
    private val usersRepository: UsersRepository,
    private val usersDatabase: UsersDatabase,
    private val shiftsDatabase: ShiftsDatabase,
    private val sitesDatabase: SitesDatabase,
    private val locationsDatabase: LocationsDatabase,
    private val positionsDatabase: PositionsDatabase,
    private val shiftRequestsDatabase: ShiftRequestsDatabase,
    private val shiftRequestsShiftsDatabase: ShiftRequestsShiftsDatabase
) {

    /**
     * The "absences" key decides whether to go to the API or the cache; forceRefresh makes it go
     * to the API. A cache miss can return null.
     */
    private suspend fun fetchAbsenceFromCacheOrQueryApi(id: Long, forceRefresh: Boolean = false): AbsenceViewModel? {
        return if (timeToLiveRepository.shouldRefreshData("absences", forceRefresh)) {
            getAbsenceFromApi(id)
        } else {
            getAbsenceFromCache(id)
        }
    }

    private suspend fun getAbsenceFromApi(id: Long): AbsenceViewModel {
        val absenceResponse = api.getAbsence(id, true).errorOrData()
        val absence = absenceResponse.absences

        // Every related row is stored before the lookups below, which read the shift, site,
        // location and position back from the databases rather than from the response.
        absencesDatabase.absencesDao().insert(AbsenceEntity(absence))
        absenceResponse.shifts?.map { ShiftEntity(it) }?.let {
            shiftsDatabase.shiftsDao().insert(it)
        }
        absenceResponse.sites?.map { SiteEntity(it) }?.let {
            sitesDatabase.sitesDao().insert(it)
        }
        absenceResponse.locations?.map { LocationEntity(it) }?.let {
            locationsDatabase.locationsDao().insert(it)
        }
        absenceResponse.positions?.map { PositionEntity(it) }?.let {
            positionsDatabase.positionsDao().insert(it)
        }
        val swaps = absenceResponse.swaps.orEmpty()
        val shiftRequests = swaps.flatMap { dataModel -> dataModel.swaps }
        // Each request's shifts, leaving out the ones already taken from earlier requests
        val shiftRequestsShifts = swaps.flatMapIndexed { index, dataModel ->
            dataModel.shifts.minus(swaps.take(index).flatMap { it.shifts }.toSet())
        }
        shiftRequestsDatabase.insert(shiftRequests)
        shiftRequestsShiftsDatabase.insert(shiftRequestsShifts)

        val user = usersRepository.getUserLiteById(absence.userId)
        // Null when the absence has no stored shift; the shift, its users and the location then
        // stay null.
        val shiftEntity = shiftsDatabase.shiftsDao().getShiftById(absence.shiftId)
        val shiftUsers = shiftEntity?.linkedUsers?.let {
            usersDatabase.usersDao().getUsersById(it).map { entity ->
                entity.toLegacyUser()
            }
        }
        val shiftModel = shiftEntity?.toViewModel(shiftUsers)
        // A null or non-positive siteId means no site, so no lookup is made.
        val siteModel = if((absence.siteId ?: 0L) > 0L) sitesDatabase.sitesDao().getSiteById(absence.siteId!!)?.toSiteVM() else null
        // The location comes from the shift, not from the absence.
        val locationModel = shiftEntity?.locationId?.let { locationsDatabase.locationsDao().getLocationById(it)?.toLocationVM() }
        val positionModel = absence.positionId?.let { positionsDatabase.positionsDao().getPositionById(it)?.toPositionVM() }
        val creator = usersDatabase.usersDao().getUserById(absence.creatorId)?.toLegacyUser()

        return AbsenceViewModel(
            absence,
            user,
            shiftModel,
            locationModel,
            siteModel,
            positionModel,
            combineActionViewModels(absence.actions),
            creator
        )
    }
}
