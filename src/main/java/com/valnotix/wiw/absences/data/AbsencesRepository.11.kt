package com.valnotix.wiw.absences.data

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.absences.CreateAbsenceDataModel
import org.joda.time.DateTime

/**
 * Every public method hands this repository to a matching Impl function, which does the actual
 * work.
 */
@OpenForTesting
class AbsencesRepository(
    private val absencesDatabase: AbsencesDatabase,
    private val usersRepository: UsersRepository,
    private val shiftsRepository: ShiftsRepository,
    private val sitesRepository: SitesRepository,
    private val locationsRepository: LocationsRepository,
    private val positionsRepository: PositionsRepository
) {

    // Builds the absence from the cached entity and its related records; falls back to the API when it isn't cached.
    private suspend fun getAbsenceFromCache(id: Long): AbsenceViewModel? {
        // run returns the built model from inside this block, so the API call below is reached
        // only when the cache has no row for this id.
        absencesDatabase.absencesDao().getAbsence(id)?.run {
            val user = usersRepository.getUserLiteById(this.userId)
            val shift = shiftsRepository.getShiftById(this.shiftId)
            // A null or non-positive siteId is treated as no site, so the site lookup is skipped
            // and site stays null.
            val site = if (this.siteId != null && this.siteId > 0) sitesRepository.getSiteById(
                this.siteId
            ) else null
            // The location always comes from the shift's locationId, not from any location on the
            // absence itself.
            val location = locationsRepository.getLocationById(shift.locationId)
            // A null or non-positive positionId likewise means no position, and no lookup is made.
            val position = if (this.positionId != null && this.positionId > 0) positionsRepository.getPositionById(
                this.positionId
            ) else null
            val creator = usersRepository.getUserById(this.creatorId)
            val actions = combineActionViewModels(this.actions)
            return AbsenceViewModel(
                this,
                user,
                shift,
                location,
                site,
                position,
                actions,
                creator
            )
        }
        return getAbsenceFromApi(id)
    }

    private fun createCreateAbsenceDataModel(
        shift: ShiftViewModel,
        creator: UserLiteViewModel,
        notes: String
    ): CreateAbsenceDataModel {
        // Every id is sent as its string form, in the fixed order the constructor expects.
        return CreateAbsenceDataModel(
            shift.userId.toString(),
            shift.id.toString(),
            shift.startDateTime ?: DateTime.now(),
            shift.endDateTime ?: DateTime.now(),
            shift.locationId.toString(),
            shift.siteId.toString(),
            shift.positionId.toString(),
            creator.id.toString(),
            notes
        )
    }

    open suspend fun createAbsence(
        shift: ShiftViewModel,
        creator: UserLiteViewModel,
        notes: String
    ): CreateAbsenceViewModel? {
        return createAbsenceImpl(this, shift,
            creator,
            notes)
    }

    open suspend fun deleteAbsence(absenceId: Long) {
        return deleteAbsenceImpl(this, absenceId)
    }

    open suspend fun getAbsence(id: Long, forceRefresh: Boolean): AbsenceViewModel? {
        return getAbsenceImpl(this, id, forceRefresh)
    }

    open suspend fun listAbsences(
        start: DateTime,
        end: DateTime,
        includeDeleted: Boolean,
        forceRefresh: Boolean
    ): List<AbsenceViewModel> {
        return listAbsencesImpl(this, start,
            end,
            includeDeleted,
            forceRefresh)
    }

    open suspend fun listAbsencesForShift(
        shiftId: String,
        includeDeleted: Boolean,
        forceRefresh: Boolean
    ): List<AbsenceViewModel> {
        return listAbsencesForShiftImpl(this, shiftId,
            includeDeleted,
            forceRefresh)
    }

    open suspend fun listAbsencesForShifts(
        shifts: List<String>,
        includeDeleted: Boolean,
        forceRefresh: Boolean
    ): List<AbsenceViewModel> {
        return listAbsencesForShiftsImpl(this, shifts,
            includeDeleted,
            forceRefresh)
    }

    open suspend fun listAbsencesForUsers(
        users: List<String>,
        includeDeleted: Boolean,
        forceRefresh: Boolean
    ): List<AbsenceViewModel> {
        return listAbsencesForUsersImpl(this, users,
            includeDeleted,
            forceRefresh)
    }

    open suspend fun updateAbsence(absence: AbsenceViewModel): AbsenceViewModel {
        return updateAbsenceImpl(this, absence)
    }

}
