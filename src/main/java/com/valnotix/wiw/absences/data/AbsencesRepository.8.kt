package com.valnotix.wiw.absences.data

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
class AbsencesRepository(
    private val absencesDatabase: AbsencesDatabase,
    private val usersRepository: UsersRepository,
    private val shiftsRepository: ShiftsRepository,
    private val sitesRepository: SitesRepository,
    private val locationsRepository: LocationsRepository,
    private val positionsRepository: PositionsRepository
) {
    // Loads the cached absences of the given users and builds their view models.
    private suspend fun listAbsencesForUsersFromCache(users: List<String>): List<AbsenceViewModel> {
        return absencesDatabase.absencesDao()
            .getAllAbsences()
            .filter { absence -> users.any { it == absence.userId.toString() } }
            .map {

                val user = usersRepository.getUserLiteById(it.userId)
                val shift = shiftsRepository.getShiftById(it.shiftId)
                // A null or non-positive site ID means the absence has no site, so the lookup is
                // skipped and the site stays null; the `!!` only runs once the ID is known to be
                // set.
                val site = if ((it.siteId ?: 0L) > 0L)
                    sitesRepository.getSiteById(it.siteId!!)
                else null
                // The location comes from the shift's location ID, not from the absence.
                val location = locationsRepository.getLocationById(shift.locationId)
                val position = if ((it.positionId ?: 0L) > 0L)
                    positionsRepository.getPositionById(it.positionId!!)
                else null
                // The absence's creator is shown as its approver.
                val creator = usersRepository.getUserById(it.creatorId)

                AbsenceViewModel(
                    absence = it,
                    user = user,
                    shift = shift,
                    location = location,
                    site = site,
                    position = position,
                    actions = combineActionViewModels(it.actions),
                    approver = creator
                )
            }
    }
}
