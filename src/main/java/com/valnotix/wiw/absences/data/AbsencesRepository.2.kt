package com.valnotix.wiw.absences.data

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.location.LocationsDatabase
import com.valnotix.wiw.data.position.PositionsDatabase
import com.valnotix.wiw.data.shifts.ShiftsDatabase
import com.valnotix.wiw.data.site.SitesDatabase
import com.valnotix.wiw.data.user.UsersDatabase
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.AbsencesApi
import javax.inject.Inject

import org.joda.time.DateTime

@OpenForTesting
class AbsencesRepository @Inject constructor(
    private val api: AbsencesApi,
    private val timeToLiveRepository: TimeToLiveRepository,
    private val absencesDatabase: AbsencesDatabase,
    private val usersRepository: UsersRepository,
    private val usersDatabase: UsersDatabase,
    private val shiftsDatabase: ShiftsDatabase,
    private val sitesDatabase: SitesDatabase,
    private val locationsDatabase: LocationsDatabase,
    private val positionsDatabase: PositionsDatabase
) {

    suspend fun updateAbsence(absence: AbsenceViewModel): AbsenceViewModel {
        val response = api.updateAbsence(absence.id, absence.toDataModel()).errorOrData()
        val absenceDM = response.absences
        // Caches the server's returned absence rather than the edited input, so local data matches
        // what the API accepted.
        absencesDatabase.absencesDao().insert(AbsenceEntity(absenceDM))

        val user = usersRepository.getUserLiteById(absenceDM.userId)
        val shift = shiftsDatabase.shiftsDao().getShiftById(absenceDM.shiftId)
        // Linked users are looked up only when the shift lists them; otherwise null is passed to
        // the shift view model.
        val linkedUsers = shift?.linkedUsers?.let {
            usersDatabase.usersDao().getUsersById(it).map { userEntity -> userEntity.toLegacyUser() }
        }
        val shiftVM = shift?.toViewModel(linkedUsers)
        // Site, position and creator come from local databases and are null when not cached there.
        val site = absenceDM.siteId?.let { sitesDatabase.sitesDao().getSiteById(it)?.toSiteVM() }
        // Location is taken from the linked shift, not the absence, so it stays null when there is
        // no shift.
        val location = shift?.locationId?.let { locationsDatabase.locationsDao().getLocationById(it)?.toLocationVM() }
        val position = absenceDM.positionId?.let { positionsDatabase.positionsDao().getPositionById(it)?.toPositionVM() }
        val creator = usersDatabase.usersDao().getUserById(absenceDM.creatorId)?.toLegacyUser()
        val actions = combineActionViewModels(absenceDM.actions)

        return AbsenceViewModel(absenceDM, user, shiftVM, location, site, position, actions, creator)
    }

    suspend fun deleteAbsence(absenceId: Long) {
        api.deleteAbsence(absenceId)
        // Runs only after the API call returns; if that call throws, the cached row is kept.
        absencesDatabase.absencesDao().delete(absenceId)
    }

    // Loads from the API when the cached absences are stale or a refresh is forced, otherwise from the cache.
    private suspend fun fetchAbsencesFromCacheOrQueryApi(
        start: DateTime,
        end: DateTime,
        includeDeleted: Boolean,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> = if (timeToLiveRepository.shouldRefreshData("absences", forceRefresh)) {
        listAbsencesFromApi(start, end, includeDeleted)
    } else {
        listAbsencesFromCache(start, end)
    }

}
