/*
 * Reads and writes shifts through ShiftsApi and keeps a local copy of shifts, shift chains and
 * scheduled breaks in Room-style databases. Reads ask the time-to-live repository under the
 * "shifts" key whether to use that copy or call the API; API reads overwrite cached rows and stamp
 * the shifts refresh time. Writes call the API first and store the shift it returns only on
 * success. Results are enriched with location, site, position and user objects, and list results
 * also get tasks and chains. Every public method has a suspend form, an RxJava form, or both; the
 * Rx forms use rxSingle or rxCompletable, or an Rx transformer that zips lookup lists.
 */
package com.valnotix.wiw.data.shifts

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.SHIFTS_TIME_TO_LIVE
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.AssignOpenShiftResponseVM
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shiftbreaks.ScheduledBreakEntity
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksDatabase
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.getDateTimeForUsersTimezoneInUTC
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.AssignOpenShiftsRequestDataModel
import com.cynovio.core.model.ShiftCreateDataModel
import com.cynovio.core.model.ShiftIDList
import com.cynovio.core.model.ShiftResponseDataModel
import com.cynovio.core.model.ShiftUnassignRequest
import com.cynovio.core.model.ShiftUpdateDataModel
import com.cynovio.core.model.User
import com.cynovio.core.model.registration.ShiftReminderMessageDataModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber

/**
 * currentUser sets creator_id on new shifts and is the timezone source when dates and times are
 * turned into UTC instants.
 */
@OpenForTesting
open class ShiftsRepository(
    private val currentUser: User,
    private val account: Account,
    private val shiftsDatabase: ShiftsDatabase,
    private val shiftChainsDatabase: ShiftChainsDatabase,
    private val scheduledBreaksDatabase: ScheduledBreaksDatabase,
    private val locationsRepository: LocationsRepository,
    private val sitesRepository: SitesRepository,
    private val positionsRepository: PositionsRepository,
    private val usersRepository: UsersRepository,
    private val timeToLiveRepository: TimeToLiveRepository,
    private val shiftsApi: ShiftsApi,
    private val tasksRepository: TasksRepository,
    private val featureRouter: FeatureRouter
) {

    /**
     * rxSingle starts the suspend lookup only when the Single is subscribed, so each subscription
     * repeats the cache-or-API decision.
     */
    @Deprecated("Use listShifts(ShiftsRequestBuilder, Boolean) instead")
    fun listShifts(queryMap: Map<String, Any>, forceRefresh: Boolean): Single<List<ShiftViewModel>> = rxSingle { getAllShiftsFromCacheOrQueryAPI(queryMap, forceRefresh) }

    @Deprecated("Use listShifts(ShiftsRequestBuilder, Boolean) instead")
    suspend fun listShiftsSuspend(
        queryMap: Map<String, Any>,
        forceRefresh: Boolean
    ): List<ShiftViewModel> = getAllShiftsFromCacheOrQueryAPI(queryMap, forceRefresh)

    /**
     * The builder's query map goes to the same path as the deprecated map overloads; a cache hit
     * ignores the query.
     */
    suspend fun listShifts(builder: ShiftsRequestBuilder, forceRefresh: Boolean) = getAllShiftsFromCacheOrQueryAPI(builder.queryMap() as Map<String, Any>, forceRefresh)

    @Deprecated("Use getShiftByIdSingle instead")
    fun getShiftSingleById(shiftId: Long, forceRefresh: Boolean): Single<ShiftViewModel> = rxSingle { getShiftFromCacheOrQueryAPI(shiftId, forceRefresh) }

    /**
     * With the default forceRefresh of false, the time-to-live check alone decides between cache
     * and network.
     */
    suspend fun getShiftById(shiftId: Long, forceRefresh: Boolean = false) = getShiftFromCacheOrQueryAPI(shiftId, forceRefresh)

    fun getShiftByIdSingle(shiftId: Long, forceRefresh: Boolean = false) = rxSingle { getShiftById(shiftId, forceRefresh) }

    /**
     * The returned shift is cached before mapping, but unlike createShift no location, site,
     * position or user objects are linked onto the result.
     */
    fun takeShift(shiftId: Long): Single<ShiftViewModel> =
        shiftsApi.takeShift(shiftId)
            .doOnSuccess { shiftsDatabase.shiftsDao().insert(ShiftEntity(it.shift)) }
            .map { ShiftViewModel(it.shift) }

    fun createShift(shiftViewModel: ShiftViewModel, tasks: List<String>): Single<ShiftViewModel> =
        shiftsApi.createShift(toShiftCreateDataModel(shiftViewModel, tasks))
            .doOnSuccess {
                // The shift row and its breaks are written in one runInTransaction block on the
                // shifts database; a response with null breaks inserts no break rows.
                shiftsDatabase.runInTransaction {
                    shiftsDatabase.shiftsDao().insert(ShiftEntity(it.shift))
                    it.shift.breaks
                        ?.map { ScheduledBreakEntity(it) }
                        ?.let { scheduledBreaksDatabase.scheduledBreaksDao().insert(it) }
                }
            }
            .map { ShiftViewModel(it.shift) }
            .compose(mapOtherInfoToShift)

    /**
     * The API response body is dropped: the cached row and the result are the caller's shift with
     * acknowledged set to true, so any other server-side changes are not picked up.
     */
    fun confirmShift(shift: ShiftViewModel): Single<ShiftViewModel> =
        shiftsApi.acknowledgeShifts(ShiftIDList(listOf(shift.id)))
            .map { shift.copy(acknowledged = true) }
            .doOnSuccess { shiftsDatabase.shiftsDao().insert(ShiftEntity(it)) }
            .compose(mapOtherInfoToShift)

    fun updateShiftSingle(shiftViewModel: ShiftViewModel, tasks: List<String>): Single<ShiftViewModel> =
        rxSingle { updateShift(shiftViewModel, tasks) }

    /**
     * Only the shift the server returns is cached and mapped, not the caller's input, so
     * server-adjusted fields win.
     */
    suspend fun updateShift(
        shiftViewModel: ShiftViewModel,
        tasks: List<String>
    ): ShiftViewModel =
        shiftsApi.updateShift(
            shiftViewModel.id,
            toShiftUpdateDataModel(shiftViewModel, tasks),
            true
        )
            .shift
            .also {
                // Rows of breaks the edit removed would otherwise come back on a cached read.
                val oldBreaks = scheduledBreaksDatabase.scheduledBreaksDao().getBreaksByShiftId(it.id)
                // The old break rows are deleted before the new ones are inserted. Reversing that
                // order could delete a freshly inserted break that matches an old row.
                shiftsDatabase.runInTransaction {
                    shiftsDatabase.shiftsDao().insert(ShiftEntity(it))
                    oldBreaks.forEach { scheduledBreaksDatabase.scheduledBreaksDao().delete(it) }
                    it.breaks
                        ?.map { ScheduledBreakEntity(it) }
                        ?.let { scheduledBreaksDatabase.scheduledBreaksDao().insert(it) }
                }
            }
            .let { mapOtherInfoToShift(ShiftViewModel(it)) }

    /**
     * userId 0 is the value this repository sends to mark a shift as unassigned. The update also
     * sends an empty task list.
     */
    suspend fun moveShiftToOpen(shiftViewModel: ShiftViewModel): ShiftViewModel {
        return updateShift(
            shiftViewModel.copy(
                userId = 0L
            ),
            emptyList()
        )
    }

    /**
     * The cached row is removed only after the API call completes, so a failed delete leaves the
     * cache unchanged.
     */
    fun deleteShift(shiftId: Long): Completable =
        shiftsApi
            .deleteShift(shiftId)
            .ignoreElement()
            .doOnComplete { shiftsDatabase.shiftsDao().delete(shiftId) }

    fun canShiftBeReleasedSingle(shiftId: Long): Single<Boolean> = rxSingle { canShiftBeReleased(shiftId) }

    /**
     * The release flag comes from the candidates-for-request endpoint; only its canRelease field
     * is used.
     */
    suspend fun canShiftBeReleased(shiftId: Long): Boolean {
        Timber.d("ShiftDetail: Tertiary info. Preparing to fetch can shift be released.")
        val result = shiftsApi.listUserCandidatesForShiftRequest(shiftId).canRelease
        Timber.d("ShiftDetail: Tertiary info. Fetched can shift be released.")
        return result
    }

    /**
     * Nothing is cached here. The returned shifts and open-shift approval requests are copied into
     * ArrayLists for the response view model.
     */
    fun assignShiftToUsers(shiftId: Long, usersIds: List<String>): Single<AssignOpenShiftResponseVM> =
        shiftsApi.assignOpenShiftToUsers(shiftId, AssignOpenShiftsRequestDataModel(usersIds))
            .map { dm ->
                AssignOpenShiftResponseVM(
                    ArrayList(dm.shifts.map { ShiftViewModel(it) }),
                    ArrayList(dm.openShiftApprovalRequests.map { RequestVM.OpenShiftRequestVM(it) })
                )
            }

    /**
     * Each returned shift is inserted on its own, outside any transaction, so an error partway
     * through leaves earlier rows written.
     */
    fun unassignShifts(shiftIds: LongArray): Single<List<ShiftViewModel>> {
        return shiftsApi.unassignShift(ShiftUnassignRequest(shiftIds))
            .map { it.shifts }
            .doOnSuccess {
                val dao = shiftsDatabase.shiftsDao()
                it.forEach { shift ->
                    dao.insert(ShiftEntity(shift))
                }
            }
            .map {
                it.map { shiftDataModel ->
                    ShiftViewModel(shiftDataModel)
                }
            }
    }

    @Deprecated("This function is not needed anymore, using getShiftById with forceRefresh makes no sense on retrieving shifts from our API (otherwise the repository functions should call it), and can be integrated as parameter in getcompletableworkingwith this functions")
    fun getShiftSingleById(shiftId: Long) = rxSingle { getShiftById(shiftId, false) }

    @Deprecated("This function is not needed anymore, the API uses patch for filtering/params, which seems more sensible to use on the callers")
    fun listShifts(queryMap: Map<String, Any> = emptyMap()) = rxSingle { getAllShiftsFromCacheOrQueryAPI(queryMap, true) }

    @Deprecated("This function is not needed anymore, the API uses patch for filtering/params and can load selectedLocations or whatever is necessary, which seems more sensible to not use the locationRepository on the viewmodels')")
    fun listLocations(): Single<List<LocationViewModel>> = locationsRepository.listAllLocationsSingle()

    fun sendShiftReminderCompletable(shiftId: Long, message: String? = null): Completable = rxCompletable { sendShiftReminder(shiftId, message) }

    /**
     * A null message is sent as an empty string, so the request always carries a message field.
     */
    suspend fun sendShiftReminder(shiftId: Long, message: String? = null) {
        shiftsApi.notifyUsersOfPublishedShift(shiftId, ShiftReminderMessageDataModel(message ?: ""))
    }

    private val insertAndMapToViewModel: SingleTransformer<ShiftResponseDataModel, ShiftViewModel> = SingleTransformer { single ->
        single
            .map { it.shift }
            .map { ShiftViewModel(it) }
    }

    /**
     * The four lookup Singles are built when the transformer is applied and subscribed together
     * with the shift by zip. The result emits only after all five succeed, and any single error
     * fails the whole chain.
     */
    private val mapOtherInfoToShift: SingleTransformer<ShiftViewModel, ShiftViewModel> = SingleTransformer { shiftSingle ->
        val locSingle = locationsRepository.listAllLocationsSingle()
        val sitesSingle = sitesRepository.listAllSitesSingle()
        val positionSingle = positionsRepository.listAllPositionsSingle()
        val usersSingle = usersRepository.listAllUsersSingle()

        // The lookups are called without a refresh flag, so each repository applies its own
        // defaults.
        Single.zip(shiftSingle, locSingle, sitesSingle, positionSingle, usersSingle) { shift, locations, sites, positions, users ->
            Timber.d("ShiftDetail: Retrieved extra info to link to shift")
            linkOtherInfoToShift(shift, locations, sites, positions, users)
        }
    }

    /**
     * List and single reads share the "shifts" time-to-live key, so one forced refresh can decide
     * how the other is served.
     */
    private suspend fun getShiftFromCacheOrQueryAPI(shiftId: Long, forceRefresh: Boolean): ShiftViewModel {
        Timber.d("ShiftDetail: Getting shift from repository")
        val shouldRefresh = timeToLiveRepository.shouldRefreshData("shifts", forceRefresh, SHIFTS_TIME_TO_LIVE)

        // A cache miss does not fail, because getShiftFromCache falls back to the API.
        val shiftViewModel = (if (!shouldRefresh) getShiftFromCache(shiftId)
        else getShiftFromAPI(shiftId))

        // Breaks are returned ordered by startTime from either source; null breaks stay null.
        return shiftViewModel.copy(
            breaks = shiftViewModel.breaks?.sortedBy { it.startTime }
        )
    }

    /**
     * The shift row is deleted and re-inserted, and the refresh time is stamped as the list fetch
     * does. Old break rows for the shift are not cleared before the new ones are inserted.
     */
    private suspend fun getShiftFromAPI(shiftId: Long): ShiftViewModel =
        shiftsApi.getShift(shiftId)
            .also {
                shiftsDatabase.runInTransaction {
                    shiftsDatabase.shiftsDao().apply {
                        delete(it.shift.id)
                        insert(ShiftEntity(it.shift))

                        Timber.d("ShiftDetail: Shift stored to database")
                        timeToLiveRepository.setLastRefreshForShifts(DateTime.now())
                    }

                    it.shift.breaks
                        ?.map { ScheduledBreakEntity(it) }
                        ?.let { scheduledBreaksDatabase.scheduledBreaksDao().insert(it) }

                }
            }
            .let { ShiftViewModel(shift = it.shift, shiftchainDataModel = it.shiftchains.firstOrNull()) }
            .let { mapOtherInfoToShift(it) }

    /**
     * The cached shift is combined with its cached break rows. If no shift row exists, the method
     * goes to the network, which also refills the cache.
     */
    private suspend fun getShiftFromCache(shiftId: Long): ShiftViewModel {
        val cachedShift = shiftsDatabase.shiftsDao().getShiftById(shiftId)?.toDataModel()
        val cachedBreaks = scheduledBreaksDatabase.scheduledBreaksDao().getBreaksByShiftId(shiftId)?.map { it.toDataModel() }
        val fullCachedShift = cachedShift?.copy(
            breaks = cachedBreaks
        )
        return if (fullCachedShift != null)
            mapOtherInfoToShift(ShiftViewModel(fullCachedShift))
        else
            getShiftFromAPI(shiftId)
    }
    // And now.. the list methods

    private suspend fun getAllShiftsFromCacheOrQueryAPI(queryMap: Map<String, Any>, forceRefresh: Boolean = false): List<ShiftViewModel> =
        if (timeToLiveRepository.shouldRefreshData("shifts", forceRefresh, SHIFTS_TIME_TO_LIVE)) getAllShiftsFromAPI(queryMap)
        else getAllShiftsFromCache(forceRefresh)

    /**
     * deleteAll followed by insert means the shift cache only ever holds the latest list query's
     * result, plus any single shifts stored since then. Shift chains are replaced the same way.
     * The two steps run without a transaction.
     */
    private suspend fun getAllShiftsFromAPI(queryMap: Map<String, Any>): List<ShiftViewModel> =
        shiftsApi.listShifts(queryMap)
            .also { response ->
                shiftsDatabase.shiftsDao().let {
                    it.deleteAll()
                    it.insert(ArrayList(response.shifts.map { ShiftEntity(it) }))
                    timeToLiveRepository.setLastRefreshForShifts(DateTime.now())
                }

                shiftChainsDatabase.shiftChainDao().let {
                    it.deleteAll()
                    it.insert(ArrayList(response.shiftchains.map { ShiftchainEntity(it) }))
                }
            }
            .let { response ->
                response.shifts.map { shiftDataModel ->
                    ShiftViewModel(
                        shift = shiftDataModel,
                        shiftchainDataModel = response.shiftchains.firstOrNull { it.key == shiftDataModel.shiftchain_key }
                    )
                }
            }
            .let { mapOtherInfoToShifts(it, forceRefresh = true) }

    /**
     * No query filtering happens here. Every cached shift is returned, which is whatever set the
     * last API list call stored.
     */
    private suspend fun getAllShiftsFromCache(forceRefresh: Boolean = false): List<ShiftViewModel> =
        shiftsDatabase.shiftsDao().getAllShifts()
            .map { ShiftViewModel(it.toDataModel()) }
            .let { mapOtherInfoToShifts(it, forceRefresh) }

    /**
     * Each lookup list is loaded once per call. Each shift then does linear searches over them, so
     * the cost grows with shifts times list sizes.
     */
    private suspend fun mapOtherInfoToShifts(
        shifts: List<ShiftViewModel>,
        forceRefresh: Boolean = false
    ): List<ShiftViewModel> {
        Timber.d("ShiftMapping: hit mapOtherInfoToShifts")
        val locs = locationsRepository.listAllLocations(forceRefresh)
        val siteList = sitesRepository.listAllSites(forceRefresh)
        val positionList = positionsRepository.listAllPositions(forceRefresh)
        val userList = usersRepository.listAllUsers(forceRefresh)
        // Shift tasks are always requested with true, independent of forceRefresh.
        val tasks = tasksRepository.listShiftTasks(true)
        val shiftchainList = shiftChainsDatabase.shiftChainDao()
            .getAllShiftchains()
            .map { ShiftchainViewModel(it) }
        Timber.d("ShiftMapping: fetched all other info")
        // Chain links come from the shift-chain table, not from the response, so the cache path
        // gets chains too.
        return shifts.map { shift ->
            shift.copy(
                location = locs.firstOrNull { it.id == shift.locationId },
                site = siteList.firstOrNull { it.id == shift.siteId },
                linkedUsers = userList.filter { shift.linkedUserIds?.contains(it.id) ?: false },
                position = positionList.firstOrNull { it.id == shift.positionId },
                user = userList.firstOrNull { it.id == shift.userId },
                tasks = tasks.filter { shift.tasks?.contains(it) ?: false },
                shiftchainViewModel = shiftchainList.firstOrNull { it.key == shift.shiftChainKey }
            )
        }.filter { it.isOpenShift() || it.user != null }
    }

    /**
     * Unlike mapOtherInfoToShifts, this sets no tasks or shift chain and removes nothing. A null
     * linkedUserIds yields an empty linkedUsers list.
     */
    private fun linkOtherInfoToShift(
        shift: ShiftViewModel,
        locations: List<LocationViewModel>,
        sites: List<SiteVM>,
        positions: List<PositionVM>,
        users: List<User>
    ): ShiftViewModel {
        return shift.copy(
            location = locations.firstOrNull { it.id == shift.locationId },
            site = sites.firstOrNull { it.id == shift.siteId },
            position = positions.firstOrNull { it.id == shift.positionId },
            linkedUsers = users.filter { shift.linkedUserIds?.contains(it.id) ?: false },
            user = users.firstOrNull { it.id == shift.userId }
        )
    }

    /**
     * Suspend counterpart of the mapOtherInfoToShift transformer; it calls each lookup with its
     * default arguments.
     */
    private suspend fun mapOtherInfoToShift(shift: ShiftViewModel): ShiftViewModel {
        return linkOtherInfoToShift(
            shift,
            locationsRepository.listAllLocations(),
            sitesRepository.listAllSites(),
            positionsRepository.listAllPositions(),
            usersRepository.listAllUsers()
        )
    }

    /**
     * An empty tasks default sends an empty task list. is_shared is sent as 1 or 0 rather than a
     * boolean.
     */
    private fun toShiftCreateDataModel(
        shiftViewModel: ShiftViewModel,
        tasks: List<String> = emptyList()
    ): ShiftCreateDataModel {
        return ShiftCreateDataModel(
            location_id = shiftViewModel.locationId,
            start_time = getStartTimeFor(shiftViewModel.date, shiftViewModel.startTime),
            end_time = getEndTimeFor(shiftViewModel.date, shiftViewModel.startTime, shiftViewModel.endTime),
            user_id = shiftViewModel.userId,
            linked_users = shiftViewModel.linkedUserIds,
            position_id = shiftViewModel.positionId,
            site_id = shiftViewModel.siteId,
            break_time = shiftViewModel.breakTime,
            color = shiftViewModel.color,
            notes = shiftViewModel.notes,
            instances = shiftViewModel.instances,
            published = shiftViewModel.published,
            creator_id = currentUser.id,
            is_open = shiftViewModel.isOpenShift(),
            is_shared = if (shiftViewModel.shareShift) 1 else 0,
            tasks = tasks,
            requires_openshift_approval = shiftViewModel.requiresApproval,
            breaks = shiftViewModel
                .breaks
                ?.map {
                    // Each break is converted against the shift's date so its times resolve on the
                    // same day as the shift.
                    it.toCreateDataModel(
                        currentUser,
                        shiftViewModel.date
                    )
                }?.let { ArrayList(it) }
        )
    }

    private fun toShiftUpdateDataModel(
        shiftViewModel: ShiftViewModel,
        tasks: List<String> = emptyList()
    ): ShiftUpdateDataModel {
        // Unlike the create model, this sends no location_id or creator_id, so those are not sent
        // in an update.
        return ShiftUpdateDataModel(
            user_id = shiftViewModel.userId,
            linked_users = shiftViewModel.linkedUserIds,
            position_id = shiftViewModel.positionId,
            site_id = shiftViewModel.siteId,
            start_time = getStartTimeFor(shiftViewModel.date, shiftViewModel.startTime),
            end_time = getEndTimeFor(shiftViewModel.date, shiftViewModel.startTime, shiftViewModel.endTime),
            break_time = shiftViewModel.breakTime,
            color = shiftViewModel.color,
            notes = shiftViewModel.notes,
            published = shiftViewModel.published,
            instances = shiftViewModel.instances,
            is_open = shiftViewModel.isOpenShift(),
            is_shared = if (shiftViewModel.shareShift) 1 else 0,
            tasks = tasks,
            requires_openshift_approval = shiftViewModel.requiresApproval,
            breaks = shiftViewModel
                .breaks
                ?.map {
                    it.toUpdateDataModel(
                        currentUser,
                        shiftViewModel.date
                    )
                }?.let { ArrayList(it) }
        )
    }

    /**
     * DateTime() supplies the current instant only to be overwritten with the selected date and
     * time. The result is then moved into UTC using currentUser's timezone.
     */
    private fun getStartTimeFor(
        selectedDate: LocalDate,
        startTime: LocalTime?
    ): DateTime {
        val localStartTime = DateTime()
            .withDate(selectedDate)
            .withTime(startTime)
        return localStartTime.getDateTimeForUsersTimezoneInUTC(currentUser)
    }

    // An end time at or before the start time belongs to the next day
    private fun getEndTimeFor(
        selectedDate: LocalDate,
        startTime: LocalTime?,
        endTime: LocalTime?
    ): DateTime {
        // The end instant is first built on the shift's own date; the next-day shift below is
        // applied after the UTC conversion.
        val localEndTime = DateTime()
            .withDate(selectedDate)
            .withTime(endTime)
        var selectedEndTime = localEndTime.getDateTimeForUsersTimezoneInUTC(currentUser)
        // && binds tighter than ||, so equal times roll over even when both are null. For example,
        // start 22:00 and end 06:00 on date D give 06:00 on D+1, and start 09:00 with end 09:00
        // gives a 24-hour shift.
        if (endTime != null && endTime.isBefore(startTime) || endTime == startTime) {
            selectedEndTime = selectedEndTime.plusDays(1)
        }
        return selectedEndTime
    }
}
