/*
 * Keeps absences for shifts in step between the absences API and the local databases, and turns
 * each absence into an AbsenceViewModel filled in with its user, shift, location, site, position,
 * creator and actions. The public list and get methods go through a fetch step that calls
 * timeToLiveRepository.shouldRefreshData with the "absences" key. That check decides between an
 * API load, which stores the absences and their related records, and a read of the cached rows.
 * Every successful API load and every created absence sets the same last-refresh time, so all
 * kinds of query share one refresh state. Create, update and delete always call the API first and
 * then change the local absences table.
 */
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
import javax.inject.Inject
import com.valnotix.wiw.data.location.LocationEntity
import com.valnotix.wiw.data.position.PositionEntity
import com.valnotix.wiw.data.shifts.ShiftEntity
import com.valnotix.wiw.data.site.SiteEntity
import com.cynovio.core.model.absences.AbsencesResponse
import com.cynovio.core.model.absences.ShiftAbsencesRequest
import com.cynovio.core.model.absences.UserAbsencesRequest
import timber.log.Timber
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.util.CrashlyticsLog
import com.cynovio.core.model.absences.AbsenceActionDataModel
import retrofit2.HttpException
import com.cynovio.core.model.absences.CreateAbsenceDataModel

/**
 * Holds the absences API, the refresh-time repository, and a repository or database for each kind
 * of record an absence refers to. The cache paths resolve related records through the
 * repositories. The API paths, update and action building read the databases directly, so they see
 * only rows that are already stored.
 */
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
     * Sends the new absence built from the shift and creator, stores the returned absence, and
     * reports whether the server cancelled a swap as a side effect.
     */
    suspend fun createAbsence(
        shift: ShiftViewModel,
        creator: UserLiteViewModel,
        notes: String
    ): CreateAbsenceViewModel {
        val createAbsenceDataModel = createCreateAbsenceDataModel(shift, creator, notes)
        // errorOrData turns the API result into the response data used below.
        val response: CreateAbsenceResponse = api.createAbsence(createAbsenceDataModel)
            .errorOrData()
        val absenceEntity = AbsenceEntity(response.absence)
        absencesDatabase.absencesDao().insert(absenceEntity)
        val now = DateTime.now()
        // Records the current time as the absences' last refresh, just as a full API load does
        // after storing its results.
        timeToLiveRepository.setLastRefreshForAbsences(now)

        // Creating the absence may cancel a swap on the shift;
        // the view model carries a flag to indicate that
        val swapCancelledEvent = response.events?.find { event ->
            event.type == CreateAbsenceEventType.SWAP && event.action == CreateAbsenceEventAction.CANCELLED
        }

        // The flag is true when at least one event is a cancelled SWAP. It is false when events is
        // null or has no such entry.
        return CreateAbsenceViewModel(
            AbsenceViewModel(response.absence),
            swapCancelledEvent != null
        )
    }

    /**
     * Lists absences whose shift falls between start and end. Whether the API or the cache is used
     * depends only on the shared "absences" refresh check and forceRefresh.
     */
    suspend fun listAbsences(
        start: DateTime,
        end: DateTime,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        return fetchAbsencesFromCacheOrQueryApi(start, end, includeDeleted, forceRefresh)
    }


    /**
     * Shift ids are strings. On the cache path they are matched against the text form of each
     * absence's numeric shift id.
     */
    suspend fun listAbsencesForShifts(
        shifts: List<String>,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        return fetchAbsencesForShiftsFromCacheOrQueryApi(shifts, includeDeleted, forceRefresh)
    }

    /**
     * Wraps the single id in a one-element list, so it follows exactly the same path as
     * listAbsencesForShifts.
     */
    suspend fun listAbsencesForShift(
        shiftId: String,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        return fetchAbsencesForShiftsFromCacheOrQueryApi(
            listOf(shiftId),
            includeDeleted,
            forceRefresh
        )
    }

    /**
     * User ids are strings. On the cache path they are compared with the text form of each
     * absence's numeric user id.
     */
    suspend fun listAbsencesForUsers(
        users: List<String>,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        return fetchAbsencesForUsersFromCacheOrQueryApi(users, includeDeleted, forceRefresh)
    }

    /**
     * Uses the cache when the shared refresh check allows it. A cache miss is filled from the API
     * by getAbsenceFromCache.
     */
    suspend fun getAbsence(id: Long, forceRefresh: Boolean = false): AbsenceViewModel? {
        return fetchAbsenceFromCacheOrQueryApi(id, forceRefresh)
    }

    /**
     * Sends the edited absence, then stores the server's version before building the view model
     * from it.
     */
    suspend fun updateAbsence(absence: AbsenceViewModel): AbsenceViewModel {
        val response = api.updateAbsence(absence.id, absence.toDataModel()).errorOrData()
        val absenceDM = response.absences
        absencesDatabase.absencesDao().insert(AbsenceEntity(absenceDM))

        // The related shift, site, location, position and creator are read only from local
        // databases and are not fetched. Any related row that has not been stored yet leaves that
        // field null.
        val user = usersRepository.getUserLiteById(absenceDM.userId)
        val shift = shiftsDatabase.shiftsDao().getShiftById(absenceDM.shiftId)
        val linkedUsers = shift?.linkedUsers?.let {
            usersDatabase.usersDao().getUsersById(it)?.map { userEntity -> userEntity.toLegacyUser() }
        }
        val shiftVM = shift?.toViewModel(linkedUsers)
        val site = absenceDM.siteId?.let { sitesDatabase.sitesDao().getSiteById(it)?.toSiteVM() }
        val location = shift?.locationId?.let { locationsDatabase.locationsDao().getLocationById(it)?.toLocationVM() }
        val position = absenceDM.positionId?.let { positionsDatabase.positionsDao().getPositionById(it)?.toPositionVM() }
        val creator = usersDatabase.usersDao().getUserById(absenceDM.creatorId)?.toLegacyUser()
        val actions = combineActionViewModels(absenceDM.actions)

        return AbsenceViewModel(absenceDM, user, shiftVM, location, site, position, actions, creator)
    }

    /**
     * The local row is removed only after the API call returns, so an exception from the API
     * leaves the cached absence in place.
     */
    suspend fun deleteAbsence(absenceId: Long) {
        api.deleteAbsence(absenceId)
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
      val apiResponse = api.listAbsences(start = start!!, end = end!!, includeRelatedObjects = true)
      Timber.v("$apiResponse")
      apiResponse.errorOrData()
    } catch (e: Throwable) {
      if (e !is NullPointerException || (start != null && end != null)) {
        Timber.e("unable to get absences", e)
      }
    }

    // Only one request is made, chosen in this order: shifts, then users, then the date range. If
    // both shifts and users are passed, only the shifts request is sent.
    val response =
      try {
        when {
          shifts != null ->
            api.listAbsencesForShifts(ShiftAbsencesRequest(shifts, true)).errorOrData()
          users != null ->
            api.listAbsencesForUsers(UserAbsencesRequest(users, true)).errorOrData()
          (start != null && end != null) -> {
            val apiResponse = api.listAbsences(start = start, end = end, includeRelatedObjects = true)
            Timber.v("$apiResponse")
            apiResponse.errorOrData()
          }
          else -> throw RuntimeException("Must provide either start and end OR shifts OR users")
        }
      } catch (e: Throwable) {
        Timber.e("unable to get absences", e)
        // On any failure, nothing is stored and the refresh time is left as it was, so the call
        // returns an empty list instead of throwing.
        return emptyList()
      }

    // Every returned absence is stored, including deleted ones. The includeDeleted filter below
    // applies only to the returned list.
    absencesDatabase.absencesDao().insert(response.absences.map { AbsenceEntity(it) })
    // The refresh time is recorded only after a successful response has been stored.
    timeToLiveRepository.setLastRefreshForAbsences(DateTime.now())
    // Related shifts, sites, locations and positions from the response are stored before the view
    // models are built. The database lookups below can then find them.
    response.shifts?.let { shiftsDatabase.shiftsDao().insert(it.map(::ShiftEntity)) }
    response.sites?.let { sitesDatabase.sitesDao().insert(it.map(::SiteEntity)) }
    response.locations?.let { locationsDatabase.locationsDao().insert(it.map(::LocationEntity)) }
    response.positions?.let { positionsDatabase.positionsDao().insert(it.map(::PositionEntity)) }
    val dms = response.swaps.flatMap { it.swaps }
    // Empty list typed like the swaps' shifts; each swap adds the shifts not yet collected
    val shiftDms = response.swaps.flatMap { it.shifts }.take(0).toMutableList()
    // Because each swap removes only the shifts collected from earlier swaps, swaps with shifts
    // [A, B] and [B, C] store A, B, C. A shift repeated inside a single swap is kept twice.
    response.swaps.forEach { swap -> shiftDms.addAll(swap.shifts.minus(shiftDms)) }
    shiftRequestsDatabase.insert(dms)
    shiftRequestsShiftsDatabase.insert(shiftDms)

    // Example: with includeDeleted false, absences 1, 2 (deleted) and 3 return view models for 1
    // and 3, while all three were stored above.
    val filteredDeletes =
      if (!includeDeleted) response.absences.filterNot { it.isDeleted } else response.absences

    return filteredDeletes.map {
      val user = usersRepository.getUserLiteById(it.userId)
      val actions = combineActionViewModels(it.actions)
      // The shift entity is read again from the database so that its linked users can be resolved
      // into legacy users for the shift view model.
      val shiftEntity = shiftsDatabase.shiftsDao().getShiftById(it.shiftId)
      val shift =
        shiftEntity?.let { entity ->
          entity.toViewModel(
            entity.linkedUsers?.let { users -> usersDatabase.usersDao().getUsersById(users)?.map { it.toLegacyUser() } })
        }
      // A null or zero site id gives no site. For the position below, only null is skipped, so a
      // position id of 0 is still looked up.
      val site = (if (it.siteId != null && it.siteId != 0L) {
        sitesDatabase.sitesDao().getSiteById(it.siteId!!)?.toSiteVM()
      } else null)
      // The location comes from the shift, not the absence. With no stored shift there is no
      // location.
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

    // Loads the cached absences for a date range and builds an AbsenceViewModel for each one
    // from its related user, shift, site, location, position, creator and actions.
    private suspend fun listAbsencesFromCache(start: DateTime, end: DateTime): List<AbsenceViewModel> {

        // Every cached absence is loaded and then filtered in memory by its shift times.
        val absenceEntities = absencesDatabase.absencesDao().getAllAbsences()
            .filter {

                // Start is inclusive because of the one-second shift: a shift starting exactly at
                // 09:00:00 passes. The end bound is inclusive the same way: with end 17:00:00 a
                // shift ending at 17:00:00 is kept.
                it.shiftStartTime.isAfter(start.minusSeconds(1)) &&
                        it.shiftEndTime.isBefore(end.plusSeconds(1))

            }

        val absenceViewModels = mutableListOf<AbsenceViewModel>()

        absenceEntities.forEach {

            val userLite = usersRepository.getUserLiteById(it.userId)

            // Unlike the API path, the cache path gets the shift, site, location, position and
            // creator through their repositories rather than straight from the databases.
            val shift = shiftsRepository.getShiftById(it.shiftId)

            // A null or zero site id skips the lookup and leaves the site null. Positions follow
            // the same rule just below.
            val absenceSite = it.siteId?.takeIf { it != 0L }?.let { siteId ->
                sitesRepository.getSiteById(siteId)
            }

            // The location is looked up by the shift's locationId, so the shift resolved above is
            // needed first.
            val location = locationsRepository.getLocationById(shift.locationId)

            val absencePosition = it.positionId?.takeIf { it != 0L }?.let { positionId ->
                positionsRepository.getPositionById(positionId)
            }

            val creator = usersRepository.getUserById(it.creatorId)

            val actionViewModels = combineActionViewModels(it.actions)

            val absenceViewModel = AbsenceViewModel(
                entity = it,
                user = userLite,
                shift = shift,
                location = location,
                site = absenceSite,
                position = absencePosition,
                actions = actionViewModels,
                creator = creator

            )

            absenceViewModels.add(absenceViewModel)

        }

        return absenceViewModels
    }

  /**
   * Same refresh decision as the range query: the shared "absences" check picks an API load by
   * shift ids or a cache read filtered by those ids.
   */
  private suspend fun fetchAbsencesForShiftsFromCacheOrQueryApi(
    shifts: List<String>,
    includeDeleted: Boolean = false,
    forceRefresh: Boolean = false
  ): List<AbsenceViewModel> {
    val shouldFetchFromApi = timeToLiveRepository.shouldRefreshData(
      "absences",
      forceRefresh
    )

    return if (shouldFetchFromApi) {
      this.listAbsencesFromApi(
        includeDeleted = includeDeleted,
        shifts = shifts
      )
    } else {
      this.listAbsencesForShiftsFromCache(shifts)
    }
  }

    // Loads the cached absences that belong to the given shift ids and builds their view models.
    private suspend fun listAbsencesForShiftsFromCache(shifts: List<String>): List<AbsenceViewModel> {
        // Matching is by exact text. A requested id "0042" does not match a cached shift id of 42,
        // whose text form is "42".
        val cachedAbsences = absencesDatabase.absencesDao().getAllAbsences().filter { absenceEntry ->
            shifts.any { it == absenceEntry.shiftId.toString() }
        }
        return cachedAbsences.map { absenceEntry ->
            val user = usersRepository.getUserLiteById(absenceEntry.userId)
            val shift = shiftsRepository.getShiftById(absenceEntry.shiftId)
            // A missing or zero site id means the absence has no site.
            val site = absenceEntry.siteId?.let { siteId ->
                if (siteId != 0L) sitesRepository.getSiteById(siteId)
                else null
            }
            val location =
                locationsRepository.getLocationById(shift.locationId)
            // A missing or zero position id means the absence has no position.
            val position = absenceEntry.positionId?.let { positionId ->
                if (positionId != 0L) positionsRepository.getPositionById(
                    positionId
                )
                else null
            }
            val creator = usersRepository.getUserById(absenceEntry.creatorId)
            val actions = combineActionViewModels(absenceEntry.actions)
            AbsenceViewModel(absenceEntry, user, shift, location, site, position, actions, creator)
        }
    }

    /**
     * Same refresh decision again. The user ids go to the API as a UserAbsencesRequest, or filter
     * the cached rows.
     */
    private suspend fun fetchAbsencesForUsersFromCacheOrQueryApi(
        users: List<String>,
        includeDeleted: Boolean = false,
        forceRefresh: Boolean = false
    ): List<AbsenceViewModel> {
        val shouldRefreshData = timeToLiveRepository.shouldRefreshData("absences", forceRefresh)

        return if (shouldRefreshData) {
            listAbsencesFromApi(users = users, includeDeleted = includeDeleted)
        } else {
            listAbsencesForUsersFromCache(users)
        }
    }

    // Loads the cached absences of the given users and builds their view models.
    private suspend fun listAbsencesForUsersFromCache(users: List<String>): List<AbsenceViewModel> {
        return absencesDatabase.absencesDao()
            .getAllAbsences()
            .filter { absence -> users.any { it == absence.userId.toString() } }
            .map {

                val user = usersRepository.getUserLiteById(it.userId)
                val shift = shiftsRepository.getShiftById(it.shiftId)
                // The elvis default makes a null id count as 0, so only positive site ids, and
                // positive position ids below, are looked up. An id of -1 gives no site.
                val site = if ((it.siteId ?: 0L) > 0L)
                    sitesRepository.getSiteById(it.siteId!!)
                else null
                val location = locationsRepository.getLocationById(shift.locationId)
                val position = if ((it.positionId ?: 0L) > 0L)
                    positionsRepository.getPositionById(it.positionId!!)
                else null
                val creator = usersRepository.getUserById(it.creatorId)

                AbsenceViewModel(
                    entity = it,
                    user = user,
                    shift = shift,
                    location = location,
                    site = site,
                    position = position,
                    actions = combineActionViewModels(it.actions),
                    creator = creator
                )
            }
    }

    /**
     * Uses the same shared "absences" refresh check as the list methods, here for one absence by
     * id.
     */
    private suspend fun fetchAbsenceFromCacheOrQueryApi(id: Long, forceRefresh: Boolean = false): AbsenceViewModel? {
        return if (timeToLiveRepository.shouldRefreshData("absences", forceRefresh)) {
            getAbsenceFromApi(id)
        } else {
            getAbsenceFromCache(id)
        }
    }

    /**
     * This call has no try/catch, unlike the list load, so a failure from the API call or
     * errorOrData reaches the caller.
     */
    private suspend fun getAbsenceFromApi(id: Long): AbsenceViewModel {
        val absenceResponse = api.getAbsence(id, true).errorOrData()
        val absence = absenceResponse.absences

        absencesDatabase.absencesDao().insert(AbsenceEntity(absence))
        // Each related list is stored only when the response includes it. Null lists are skipped.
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
        // Unlike the list load, a null swaps list is treated as empty here.
        val swaps = absenceResponse.swaps.orEmpty()
        val shiftRequests = swaps.flatMap { dataModel -> dataModel.swaps }
        // Each request's shifts, leaving out the ones already taken from earlier requests
        val shiftRequestsShifts = swaps.flatMapIndexed { index, dataModel ->
            dataModel.shifts.minus(swaps.take(index).flatMap { it.shifts }.toSet())
        }
        shiftRequestsDatabase.insert(shiftRequests)
        shiftRequestsShiftsDatabase.insert(shiftRequestsShifts)

        val user = usersRepository.getUserLiteById(absence.userId)
        val shiftEntity = shiftsDatabase.shiftsDao().getShiftById(absence.shiftId)
        val shiftUsers = shiftEntity?.linkedUsers?.let {
            usersDatabase.usersDao().getUsersById(it)?.map { entity ->
                entity.toLegacyUser()
            }
        }
        val shiftModel = shiftEntity?.toViewModel(shiftUsers)
        // Only a positive site id is looked up. The position below is looked up for any non-null
        // id, zero included.
        val siteModel = if((absence.siteId ?: 0L) > 0L) sitesDatabase.sitesDao().getSiteById(absence.siteId!!)?.toSiteVM() else null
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

    /**
     * Builds one action view model per action, in input order, each with its creator and any
     * linked shift, time-off request or shift request.
     */
    private suspend fun combineActionViewModels(actionDMs: List<AbsenceActionDataModel>): List<AbsenceActionViewModel> {
        val avms = arrayListOf<AbsenceActionViewModel>()

        actionDMs.forEach { action ->
            val userLite = usersRepository.getUserLiteById(action.createdBy.toLong())

            // The linked shift comes only from the local shifts table, with its linked users
            // turned into legacy users. If the shift is not stored, the action has no shift.
            val optShiftVM: ShiftViewModel? = action.shiftId?.let { shiftId ->
                shiftsDatabase.shiftsDao().getShiftById(shiftId.toLong())?.let { shift ->
                    val usersVMs = shift.linkedUsers?.let { userIds ->
                        usersDatabase.usersDao().getUsersById(userIds)?.map { it.toLegacyUser() }
                    }
                    shift.toViewModel(usersVMs)
                }
            }

            val optTimeOffRequestVM =
                action.requestId?.let { requestId -> requestsRepository.getTimeOffRequest(requestId.toLong()) }

            // Only an HttpException is caught here: it is logged and the shift request is left
            // null. Any other exception from getShiftRequest reaches the caller.
            val optShiftRequestVM = action.swapId?.let { swapId ->
                try {
                    requestsRepository.getShiftRequest(swapId.toLong())
                } catch (e: HttpException) {
                    CrashlyticsLog.w("failed to load shift request for swapId ${action.swapId}")
                    Timber.e(e, "failed to load shift request for swapId ${action.swapId}")
                    null
                }
            }

            avms.add(AbsenceActionViewModel(action, userLite, optShiftVM, optTimeOffRequestVM, optShiftRequestVM))
        }

        return avms
    }

    // Builds the absence from the cached entity and its related records; falls back to the API when it isn't cached.
    private suspend fun getAbsenceFromCache(id: Long): AbsenceViewModel? {
        // The return inside run exits the whole method. Execution reaches the API call at the end
        // only when no cached row has this id.
        absencesDatabase.absencesDao().getAbsence(id)?.run {
            val user = usersRepository.getUserLiteById(this.userId)
            val shift = shiftsRepository.getShiftById(this.shiftId)
            // Only positive site and position ids are looked up. A null or non-positive id leaves
            // that field null.
            val site = if (this.siteId != null && this.siteId > 0) sitesRepository.getSiteById(
                this.siteId
            ) else null
            val location = locationsRepository.getLocationById(shift.locationId)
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

    /**
     * Converts the shift's ids and the creator's id to strings for the create request. A missing
     * start or end time is replaced by the current time.
     */
    private fun createCreateAbsenceDataModel(
        shift: ShiftViewModel,
        creator: UserLiteViewModel,
        notes: String
    ): CreateAbsenceDataModel {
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

}
