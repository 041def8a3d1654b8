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
import com.cynovio.core.model.absences.AbsencesResponse
import com.cynovio.core.model.absences.ShiftAbsencesRequest
import com.cynovio.core.model.absences.UserAbsencesRequest
import org.joda.time.DateTime
import timber.log.Timber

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

  /*
   * Fetches absences from the API, stores the returned absences with their shifts, sites,
   * locations, positions and swaps, and maps each absence to its view model.
   */
  private suspend fun listAbsencesFromApi(
    start: DateTime? = null,
    end: DateTime? = null,
    includeDeleted: Boolean,
    shifts: List<String>? = null,
    users: List<String>? = null
  ): List<AbsenceViewModel> {
    // Range request up front; a missing start or end is only logged when it wasn't the cause
    try {
      val apiResponse = api.listAbsences(start = start!!, end = end!!, showSwaps = true)
      Timber.v("$apiResponse")
      apiResponse.errorOrData()
    } catch (e: Throwable) {
      if (e !is NullPointerException || (start != null && end != null)) {
        Timber.e("unable to get absences", e)
      }
    }

    val response =
      try {
        // Shift IDs take precedence over user IDs, and both take precedence over the date range.
        // Only one of the three requests is made.
        when {
          shifts != null ->
            api.listAbsencesForShifts(ShiftAbsencesRequest(shifts, true)).errorOrData()
          users != null ->
            api.listAbsencesForUsers(UserAbsencesRequest(users, true)).errorOrData()
          (start != null && end != null) -> {
            val apiResponse = api.listAbsences(start = start, end = end, showSwaps = true)
            Timber.v("$apiResponse")
            apiResponse.errorOrData()
          }
          else -> throw RuntimeException("Must provide either start and end OR shifts OR users")
        }
      } catch (e: Throwable) {
        Timber.e("unable to get absences", e)
        // On any failure, an empty response is stored and mapped, so the call returns an empty
        // list instead of throwing.
        AbsencesResponse(emptyList(), false, 0, swaps = emptyList())
      }

    absencesDatabase.absencesDao().insert(response.absences.map { AbsenceEntity(it) })
    // The refresh time is recorded even when the empty fallback response is the one being stored.
    timeToLiveRepository.setLastRefreshForAbsences(DateTime.now())
    // Each related list is optional in the response. A null list leaves its table untouched.
    response.shifts?.let { shiftsDatabase.shiftsDao().insert(it.map(::ShiftEntity)) }
    response.sites?.let { sitesDatabase.sitesDao().insert(it.map(::SiteEntity)) }
    response.locations?.let { locationsDatabase.locationsDao().insert(it.map(::LocationEntity)) }
    response.positions?.let { positionsDatabase.positionsDao().insert(it.map(::PositionEntity)) }
    val dms = response.swaps.flatMap { it.swaps }
    // Empty list typed like the swaps' shifts; each swap adds the shifts not yet collected
    val shiftDms = response.swaps.flatMap { it.shifts }.take(0).toMutableList()
    // minus drops shifts already collected, so a shift shared by several swaps is stored once. For
    // example, swaps with shifts [1,2] and [2,3] give [1,2,3].
    response.swaps.forEach { swap -> shiftDms.addAll(swap.shifts.minus(shiftDms)) }
    shiftRequestsDatabase.insert(dms)
    shiftRequestsShiftsDatabase.insert(shiftDms)

    // Deleted absences were still inserted above. They are only left out of the returned list.
    val filteredDeletes =
      if (!includeDeleted) response.absences.filterNot { it.isDeleted } else response.absences

    return filteredDeletes.map {
      val user = usersRepository.getUserLiteById(it.userId)
      val actions = combineActionViewModels(it.actions)
      // This lookup runs after the inserts, so shifts from this response are found locally.
      val shiftEntity = shiftsDatabase.shiftsDao().getShiftById(it.shiftId)
      val shift =
        shiftEntity?.let { entity ->
          entity.toViewModel(
            entity.linkedUsers?.let { users -> usersDatabase.usersDao().getUsersById(users).map { it.toLegacyUser() } })
        }
      // A site ID of 0 is treated as no site.
      val site = (if (it.siteId != null && it.siteId != 0L) {
        sitesDatabase.sitesDao().getSiteById(it.siteId!!)?.toSiteVM()
      } else null)
      // The location comes from the shift, not the absence, so it is null when the shift isn't
      // stored locally.
      val location = shiftEntity?.locationId?.let { id ->
        locationsDatabase.locationsDao().getLocationById(id)?.toLocationVM()
      }
      val position = (if (it.positionId != null) {
        positionsDatabase.positionsDao().getPositionById(it.positionId!!)?.toPositionVM()
      } else null)
      AbsenceViewModel(
        dataModel = it,
        user = user,
        shift = shift,
        location = location,
        site = site,
        position = position,
        actions = actions,
        creator = usersDatabase.usersDao().getUserById(it.creatorId)?.toLegacyUser()
      )
    }
  }
}
