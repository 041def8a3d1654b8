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
    private val positionsRepository: PositionsRepository,
) {

    // Loads the cached absences that belong to the given shift ids and builds their view models.
    private suspend fun listAbsencesForShiftsFromCache(shifts: List<String>): List<AbsenceViewModel> {
        // Shift ids arrive as strings, so each entry's id goes through toString() before matching.
        // An empty list yields no absences, and duplicate ids don't duplicate results.
        val cachedAbsences = absencesDatabase.absencesDao().getAllAbsences().filter { absenceEntry ->
            shifts.any { it == absenceEntry.shiftId.toString() }
        }
        // Each cached absence runs its own repository lookups, one after another.
        return cachedAbsences.map { absenceEntry ->
            val user = usersRepository.getUserLiteById(absenceEntry.userId)
            val shift = shiftsRepository.getShiftById(absenceEntry.shiftId)
            // A missing or zero site id means the absence has no site.
            val site = absenceEntry.siteId?.let { siteId ->
                if (siteId != 0L) sitesRepository.getSiteById(siteId)
                else null
            }
            // The location comes from the shift's location id, not from the absence entry.
            val location =
                locationsRepository.getLocationById(shift.locationId)
            // A missing or zero position id means the absence has no position.
            val position = absenceEntry.positionId?.let { positionId ->
                if (positionId != 0L) positionsRepository.getPositionById(
                    positionId
                )
                else null
            }
            // The creator is loaded as a full user, while the absent user uses the lite lookup.
            val creator = usersRepository.getUserById(absenceEntry.creatorId)
            val actions = combineActionViewModels(absenceEntry.actions)
            AbsenceViewModel(absenceEntry, user, shift, location, site, position, actions, creator)
        }
    }
}
