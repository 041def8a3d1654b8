package com.valnotix.wiw.absences.data

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.util.OpenForTesting
import org.joda.time.DateTime

@OpenForTesting
class AbsencesRepository(
    private val absencesDatabase: AbsencesDatabase,
    private val usersRepository: UsersRepository,
    private val shiftsRepository: ShiftsRepository,
    private val sitesRepository: SitesRepository,
    private val locationsRepository: LocationsRepository,
    private val positionsRepository: PositionsRepository
) {

    // Loads the cached absences for a date range and builds an AbsenceViewModel for each one
    // from its related user, shift, site, location, position, creator and actions.
    private suspend fun listAbsencesFromCache(start: DateTime, end: DateTime): List<AbsenceViewModel> {

        val absenceEntities = absencesDatabase.absencesDao().getAllAbsences()
            .filter {

                // Start is inclusive because of the one-second shift: a shift starting exactly at
                // 09:00:00 passes. The end bound is tighter: with end 17:00:00 a shift must end
                // before 16:59:59, so one ending at 17:00:00 is dropped.
                it.shiftStartTime.isAfter(start.minusSeconds(1)) &&
                        it.shiftEndTime.isBefore(end.minusSeconds(1))

            }

        val absenceViewModels = mutableListOf<AbsenceViewModel>()

        absenceEntities.forEach {

            val userLite = usersRepository.getUserLiteById(it.userId)

            val shift = shiftsRepository.getShiftById(it.shiftId)

            // A site ID of null or 0 both mean no site, giving a null site.
            val absenceSite = it.siteId?.takeIf { it != 0L }?.let { siteId ->
                sitesRepository.getSiteById(siteId)
            }

            // The location comes from the shift, not from the absence.
            val location = locationsRepository.getLocationById(shift.locationId)

            // A position ID of 0 is treated the same as null.
            val absencePosition = it.positionId?.takeIf { it != 0L }?.let { positionId ->
                positionsRepository.getPositionById(positionId)
            }

            val creator = usersRepository.getUserById(it.creatorId)

            val actionViewModels = combineActionViewModels(it.actions)

            val absenceViewModel = AbsenceViewModel(
                absenceEntity = it,
                userLite = userLite,
                shiftDM = shift,
                shiftLocation = location,
                site = absenceSite,
                position = absencePosition,
                actions = actionViewModels,
                creator = creator

            )

            absenceViewModels.add(absenceViewModel)

        }

        return absenceViewModels
    }

}
