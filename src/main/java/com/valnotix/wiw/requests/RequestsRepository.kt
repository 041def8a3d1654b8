/*
 * Serves shift, open shift and time-off requests, reading each kind from its local database while
 * a time-to-live check keyed by a string says the data is fresh, and otherwise paging through the
 * request APIs and rebuilding view models. Each list goes from getAll… through the TTL check to
 * either refresh… (network pages, then a combine step) or getAllCached… (database rows filtered by
 * date range), and a cached path that finds its table empty falls through to the refresh. Writes
 * call the API first and then store the returned request in the matching database, so later cached
 * reads see it. Suspend functions do the work; the …Single methods wrap them with rxSingle for
 * RxJava callers, while the shift-request writes use the API's own Single. The repository also
 * answers item-picker queries with fixed status and type lists.
 */
package com.valnotix.wiw.requests

import android.content.Context
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.messages.MessagesRepository
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase
import com.valnotix.wiw.requests.list.TimeOffRequestsListVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.OpenShiftRequestsApi
import com.cynovio.core.api.RequestTypeApi
import com.cynovio.core.api.ShiftRequestsApi
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.api.TimeOffRequestsApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import org.joda.time.DateTime
import com.valnotix.wiw.requests.data.TimeOffRequestEntity
import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM
import com.valnotix.wiw.requests.list.ShiftRequestsListVM
import com.cynovio.core.model.CancelTimeOffRequestDataModel
import com.cynovio.core.model.CreateTimeOffRequestDataModel
import com.cynovio.core.model.TimeOffRequestStatus
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import com.cynovio.core.model.OpenShiftRequestDataModel
import io.reactivex.Completable
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.RequestsResponse
import com.cynovio.core.model.TimeOffRequestDataModel
import com.valnotix.wiw.shift.openshift.EligibleEmployeesDataModel
import org.joda.time.Interval
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.CreateShiftRequestDataModel
import com.cynovio.core.model.Message
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.UpdateShiftRequestDataModel
import javax.inject.Inject
import com.cynovio.core.model.UpdateTimeOffRequestDataModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.valnotix.wiw.requests.data.TimeOffRequestTypeEntity
import timber.log.Timber
import com.cynovio.core.model.ShiftRequestsResponse
import android.app.Application
import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.requests.RequestVM.OpenShiftRequestVM
import com.valnotix.wiw.requests.RequestVM.ShiftRequestVM
import com.valnotix.wiw.requests.RequestVM.TimeOffRequestVM
import com.valnotix.wiw.requests.data.OpenShiftRequestEntity
import com.cynovio.core.model.OpenShiftRequestsResponse

/**
 * Number of days added to now to form the end of every "future" request query, so such a range
 * runs from now to now plus 9001 days.
 */
const val REQUESTS_FUTURE_REQUESTS_NUM_DAYS = 9001

/**
 * The current user and account are fixed for the repository's lifetime; they decide approval
 * counts, the single-schedule flag and the account id stamped on cached open shift entities.
 */
@OpenForTesting
class RequestsRepository(
        val currentUser: User,
        val account: Account,
        val usersRepository: UsersRepository,
        val messagesRepository: MessagesRepository,
        val shiftsRepository: ShiftsRepository,
        val positionsRepository: PositionsRepository,
        val locationsRepository: LocationsRepository,
        val sitesRepository: SitesRepository,
        val timeToLiveRepository: TimeToLiveRepository,
        val shiftRequestsDatabase: ShiftRequestsDatabase,
        val shiftRequestsShiftsDatabase: ShiftRequestsShiftsDatabase,
        val openShiftRequestsDatabase: OpenShiftRequestsDatabase,
        val openShiftRequestsShiftsDatabase: OpenShiftRequestsShiftsDatabase,
        val timeOffRequestsDatabase: TimeOffRequestsDatabase,
        val fullyAuthApi: FullyAuthAPI,
        val shiftRequestsApi: ShiftRequestsApi,
        val openShiftRequestsApi: OpenShiftRequestsApi,
        val timeOffRequestsApi: TimeOffRequestsApi,
        val shiftsApi: ShiftsApi,
        val requestTypeApi: RequestTypeApi,
        val featureRouter: FeatureRouter,
        val context: Context
): ItemPickerRepository {

    /**
     * Tag used when logging a failed write of time-off request types.
     */
    private val logtag = javaClass.simpleName

    /**
     * Counts requests that need attention. When isSMAH() is false only shift requests count: those
     * available to the current user plus those awaiting others, joined as lists and measured by
     * size. Otherwise three counts are summed; e.g. 2 shift requests needing approval or
     * available, 1 pending time-off request needing this user's approval and 4 future open shift
     * requests give 7. Every open shift request in the future range counts, whatever its status.
     */
    suspend fun getRequestCount(): Int {
        // Loaded first because both branches need it; this can reach the network when the
        // shift-request TTL has run out.
        val shiftRequests = listAllFutureShiftRequests()
        if(!currentUser.isSMAH()) {
            return (shiftRequests.shiftRequestsAvailableToCurrentUser() +
                    shiftRequests.shiftRequestsAwaitingActionFromOthers()).size
        } else {
            // Only pending time-off requests are kept; the approval check below narrows them to
            // those the current user can act on.
            val timeOffRequests = listAllFutureTimeOffRequests().requests.filter { it.isPending() }
            val openShiftRequests = listAllFutureOpenShiftRequests()
            val shiftRequestsCount = (shiftRequests.shiftRequestsNeedingUsersApproval(currentUser) +
                    shiftRequests.shiftRequestsAvailableToCurrentUser()).size
            val timeOffRequestsCount = timeOffRequests.count { it.needsCurrentUsersApproval(currentUser) }
            val openShiftRequestsCount = openShiftRequests.openShiftRequests.size
            return  shiftRequestsCount + timeOffRequestsCount + openShiftRequestsCount
        }
    }

    suspend fun listAllTimeOffRequests(forceRefresh: Boolean = false): TimeOffRequestsListVM {
        return getAllTimeOffRequests(forceRefresh = forceRefresh)
    }

    /**
     * Goes through the same TTL choice as the full list; the range takes effect only when both
     * start and end are given.
     */
    suspend fun listTimeOffRequestsBetween(start: DateTime, end: DateTime,
                                           userId: Long? = null, forceRefresh: Boolean = false):
            List<RequestVM.TimeOffRequestVM> {
        return getAllTimeOffRequests(start, end, userId, forceRefresh).requests
    }


    suspend fun listAllFutureTimeOffRequests(forceRefresh: Boolean = false): TimeOffRequestsListVM {
        return getFutureTimeOffRequests(forceRefresh)
    }

    /**
     * Always asks the API rather than the cache and returns null when the response carries no
     * request; nothing is written to the database.
     */
    suspend fun getTimeOffRequest(requestId: Long): RequestVM.TimeOffRequestVM? {
        val response = timeOffRequestsApi.getTimeOffRequest(requestId)
        return buildTimeOffRequestVMFrom(response)
    }

    suspend fun createTimeOffRequest(model: RequestVM.TimeOffRequestVM): RequestVM.TimeOffRequestVM {
        // The fifth constructor parameter is left at its default value
        val request = CreateTimeOffRequestDataModel(
            hours = model.hours,
            startTime = model.startDate,
            endTime = model.endDate,
            userId = model.userId,
            typeId = model.type?.id,
            paid = model.paid,
            message = model.message
        )

        // The created request is written to the time-off database before the view model is built,
        // so a cached list read before the TTL runs out still includes it.
        val response = timeOffRequestsApi.createTimeOffRequest(request)
        timeOffRequestsDatabase.timeOffRequestsDao().insertRequest(TimeOffRequestEntity(response.request))
        return buildTimeOffRequestVMFrom(response.request)
    }

    suspend fun updateTimeOffRequest(model: RequestVM.TimeOffRequestVM, approve: Boolean): RequestVM.TimeOffRequestVM {
        // Approving forces ACCEPTED; otherwise the model's current status is resent and must be
        // non-null, or the !! throws before any API call.
        val status = if (approve) TimeOffRequestStatus.ACCEPTED else model.status!!
        return updateTimeOffRequest(model.requestId, model.buildUpdateDataModel(currentUser, status))
    }

    suspend fun approveTimeOffRequest(vm: RequestVM.TimeOffRequestVM): RequestVM.TimeOffRequestVM {
        // Approve and deny differ only in the status given to buildUpdateDataModel; both go
        // through the private update, which stores the server's result.
        return updateTimeOffRequest(vm.requestId, vm.buildUpdateDataModel(currentUser, TimeOffRequestStatus.ACCEPTED))
    }

    suspend fun cancelTimeOffRequest(viewModel: RequestVM.TimeOffRequestVM): RequestVM.TimeOffRequestVM {
        // Cancelling uses its own API call with a model holding only CANCELED, not the update data
        // model used by approve and deny.
        return cancelTimeOffRequest(viewModel.requestId, CancelTimeOffRequestDataModel(TimeOffRequestStatus.CANCELED))
    }

    suspend fun denyTimeOffRequest(vm: RequestVM.TimeOffRequestVM): RequestVM.TimeOffRequestVM {
        return updateTimeOffRequest(vm.requestId, vm.buildUpdateDataModel(currentUser, TimeOffRequestStatus.DENIED))
    }

    /**
     * Drops disabled types from whatever getTimeOffTypesInternal returns, whether it came from the
     * API or the cache.
     */
    suspend fun getTimeOffTypes(): List<TimeOffRequestTypeViewModel> =
        getTimeOffTypesInternal().filter {
            it.enabled
        }

    /**
     * rxSingle runs the suspend loader on each subscription, so every subscriber repeats the TTL
     * check and any fetch.
     */
    fun listAllShiftRequestsSingle(forceRefresh: Boolean = false): Single<ShiftRequestsListVM> {
        return rxSingle { getAllShiftRequests(forceRefresh = forceRefresh) }
    }


    suspend fun listAllShiftRequests(forceRefresh: Boolean = false): ShiftRequestsListVM {
        return getAllShiftRequests(forceRefresh = forceRefresh)
    }

    fun listAllOpenShiftRequestsSingle(forceRefresh: Boolean = false): Single<OpenShiftRequestsListVM> {
        return rxSingle { getAllOpenShiftRequests(forceRefresh = forceRefresh) }
    }

    suspend fun listAllOpenShiftRequests(forceRefresh: Boolean = false): OpenShiftRequestsListVM {
            return getAllOpenShiftRequests(forceRefresh = forceRefresh)
    }

    suspend fun listAllFutureOpenShiftRequests(forceRefresh: Boolean = false): OpenShiftRequestsListVM {
            return getFutureOpenShiftRequests(forceRefresh = forceRefresh)
    }

    /**
     * Joins open shift request data models with users, cached shifts, locations, positions and
     * sites into one list view model. Only requests whose shift is present in the open-shift
     * shifts database survive, so the refresh path caches each request's shift before calling
     * this.
     */
    private suspend fun combineOpenShiftRequestResponse(
        items: List<OpenShiftRequestDataModel>): OpenShiftRequestsListVM {
        // User ids to fetch start as the requesters whose user request has no deletedAt,
        // deduplicated; e.g. requests with users [1, 2 (deleted)] and [1, 3] give [1, 3].
        var userIdsWithAllChangingUsers = items
            .map { openShiftRequest ->
                openShiftRequest
                    .userRequests
                    .filter { userRequest -> userRequest.deletedAt == null }
                    .map { it.user_id }
            }
            .flatten()
            .distinct()

        // Each request's embedded shift owner is added as well; the next step removes duplicates
        // again.
        items.forEach { openShiftRequest ->
            openShiftRequest.shift?.let { shift ->
                userIdsWithAllChangingUsers = userIdsWithAllChangingUsers.plus(shift.user_id)
            }
        }
        userIdsWithAllChangingUsers = userIdsWithAllChangingUsers.distinct()

        // Updater ids are appended after deduplication, so the list can repeat an id; one
        // lite-users call then covers requesters, shift owners and updaters.
        val changingUserIdsWithUpdaterId = userIdsWithAllChangingUsers.plus(items.map { it.updater_id })

        val allUserDataModels = usersRepository.getUsersLiteById(changingUserIdsWithUpdaterId)
        val allUsers = allUserDataModels.map { it.toLegacyUser() }
        // Shifts come from the local database, not from the shift embedded in each request.
        val shifts = openShiftRequestsShiftsDatabase.getAll()
        val locations = locationsRepository.listAllLocations()
        val positions = positionsRepository.listAllPositions(true)
        val sites = sitesRepository.listAllSites()

        val validShiftIds = shifts.map { it.id }
        // A request whose shift id is not among the cached shifts is dropped here, which also
        // guarantees the first() below finds a match for every remaining request.
        val openShiftRequests = items.filter { validShiftIds.contains(it.shift_id) }

        val openShiftRequestsVM = openShiftRequests.map {
                // As in the single-request path, every requester is kept, the updater included.
                val possibleUsers = allUsers
                val selectedUserALIdsIs = it
                    .userRequests
                    .map { userRequest ->
                        userRequest.user_id
                    }
                // Matches every user request id, deleted ones included, but only against the users
                // fetched above, so a deleted requester appears only when their id was also
                // fetched as a shift owner or updater.
                val selectedUsers = possibleUsers.filter { user ->
                    selectedUserALIdsIs.contains(user.id)
                }
                val requestor = allUsers.find { user ->
                    user.id == it.updater_id
                }
                val shift = shifts.first { shift -> shift.id == it.shift_id }
                val shiftUser = allUsers.find { user ->
                    shift.userId == user.id
                }
                // The cached shift is copied with its owner attached rather than changed in place.
                val shiftWithUser = shift.copy(user = shiftUser)

                // The flag argument is true only when exactly one location exists; this call
                // passes neither the partial-open-shift flag nor eligible employees, unlike
                // createOpenShiftRequestVM.
                RequestVM.OpenShiftRequestVM(
                    it,
                    selectedUsers,
                    shiftWithUser,
                    locations,
                    positions,
                    sites,
                    requestor,
                    locations.count() == 1,
                    it.userRequests
                )
            }
        return OpenShiftRequestsListVM(openShiftRequestsVM, currentUser)
    }
    /**
     * RX2 Wrappers
     */

    fun listAllFutureShiftRequestsSingle(forceRefresh: Boolean = false)
            : Single<ShiftRequestsListVM> = rxSingle {
                getFutureShiftRequests(forceRefresh)
            }

    suspend fun listAllFutureShiftRequests(forceRefresh: Boolean = false): ShiftRequestsListVM =
        getFutureShiftRequests(forceRefresh)

    fun listAllFutureOpenShiftRequestsSingle(forceRefresh: Boolean = false):
            Single<OpenShiftRequestsListVM> = rxSingle {
                listAllFutureOpenShiftRequests(forceRefresh)
            }

    /**
     * Only candidates marked selected are sent, as string ids. With none selected it returns an
     * error Completable without calling assignShiftToUsers; otherwise the assignment's value is
     * discarded and only completion or error reaches the caller.
     */
    fun approveOpenShiftRequest(viewModel: RequestVM.OpenShiftRequestVM): Completable {
        val selectedCandidates = viewModel.candidates.filter { it.isSelected }.map { it.user.id.toString() }

        return if (selectedCandidates.isNotEmpty()) {
            shiftsRepository.assignShiftToUsers(
                viewModel.shiftId, selectedCandidates).ignoreElement()
        } else {
            Completable.error(Exception("Must have selected a user to have assigned " +
                    "shift to."))
        }
    }

  /**
   * The current user's own user request on the view model is marked deleted at once, before and
   * regardless of the API result. Only after the API completes is a CANCELED copy, with this user
   * as updater, written to the open shift request database. The currentUser parameter, not the
   * repository's property, is used for both steps.
   */
  fun cancelOpenShiftRequest(viewModel: RequestVM.OpenShiftRequestVM, currentUser: User): Completable {
    viewModel.userRequests.firstOrNull { it.user_id == currentUser.id }?.deletedAt = DateTime()

    return openShiftRequestsApi.cancelOpenShiftApprovalRequest(viewModel.requestId)
      .doOnComplete {
        openShiftRequestsDatabase.openShiftRequestsDao()
          .insert(viewModel.copy(updater = currentUser, updaterId = currentUser.id,
            status = OpenShiftRequestStatus.CANCELED).toEntity())
      }
  }

  /**
   * Always fetches from the API; the swap, when present, is cached before the view model is built
   * from the whole response with the single-schedule flag.
   */
  suspend fun getShiftRequest(requestId: Long): RequestVM.ShiftRequestVM {
    val shiftRequest = shiftRequestsApi.getShiftRequest(requestId)
    shiftRequest.swap?.apply {
      shiftRequestsDatabase.insert(this)
    }
    return RequestVM.ShiftRequestVM(shiftRequest, isSingleScheduleAccount())
  }

  fun getShiftRequestSingle(requestId: Long) = rxSingle { getShiftRequest(requestId) }

  fun getOpenShiftRequestSingle(requestId: Long) = rxSingle { getOpenShiftRequest(requestId) }

  /**
   * Uses the same TTL key as the open shift request list, so the list's refresh state also decides
   * whether this single lookup reads the cache; forceRefresh is handed to that check.
   */
  suspend fun getOpenShiftRequest(requestId: Long, forceRefresh: Boolean = false): RequestVM.OpenShiftRequestVM {
    return if (timeToLiveRepository.shouldRefreshData(TTL_KEY_OPEN_SHIFT_REQUESTS, forceRefresh)) {
      getOpenShiftRequestFromApi(requestId)
    } else {
      getOpenShiftRequestFromCache(requestId)
    }
  }

  private suspend fun getOpenShiftRequestFromCache(requestId: Long): RequestVM.OpenShiftRequestVM {
    val openShiftRequest = openShiftRequestsDatabase.openShiftRequestsDao().getRequestById(requestId)?.toDataModel()
    // A cache miss falls through to the API, so a view model is returned unless the API call
    // throws.
    return openShiftRequest?.let { createOpenShiftRequestVM(openShiftRequest) }
      ?: getOpenShiftRequestFromApi(requestId)
  }

  /**
   * Resolves the type through getTimeOffTypes, which may call the request types API when its own
   * TTL has run out; an unknown or disabled type id leaves the type null.
   */
  private suspend fun buildTimeOffRequestVMFrom(requestsResponse: RequestsResponse): RequestVM.TimeOffRequestVM? {
    val timeOffRequest = requestsResponse.request ?: return null

    val timeOffType = getTimeOffTypes().firstOrNull {
      it.id == timeOffRequest.typeId
    }

    return RequestVM.TimeOffRequestVM(
      timeOffRequest,
      timeOffType,
      requestsResponse.users,
      requestsResponse.messages.map { RequestConversationMessageVM(it) }
    )
  }

  /**
   * Used after updates and cancels, which carry users and messages; callers without them get empty
   * lists.
   */
  private suspend fun buildTimeOffRequestVMFrom(timeOffRequest: TimeOffRequestDataModel, users: List<User> = listOf(),
                                                messages: List<Message> = listOf()): RequestVM.TimeOffRequestVM {
    val timeOffType = getTimeOffTypes().firstOrNull {
      it.id == timeOffRequest.typeId
    }

    return RequestVM.TimeOffRequestVM(timeOffRequest, timeOffType, users, messages.map { RequestConversationMessageVM(it) })
  }

    // Builds an open shift request view model by gathering its shift, users,
    // locations, positions and sites.
    private suspend fun createOpenShiftRequestVM(request: OpenShiftRequestDataModel): RequestVM.OpenShiftRequestVM {
        // Unlike the list path, every requester id is fetched, deleted user requests included,
        // plus the shift owner and the updater.
        val userIds = request.userRequests.map { it.user_id }.toMutableList()

        // Eligible employees are fetched for this shift with the partial-open-shift flag; a null
        // result becomes an empty list in the view model.
        val eligibleEmployees = usersRepository.getUsersEligibleFor(
            EligibleEmployeesDataModel(request.shift_id.toString()), featureRouter.isPartialOpenShiftsEnabled()
        )

        // The shift is read from the open-shift shift cache and falls back to the shifts
        // repository, so this path does not drop a request whose shift is uncached the way the
        // list path does.
        val shift =
            openShiftRequestsShiftsDatabase.get(request.shift_id) ?: shiftsRepository.getShiftById(request.shift_id)
        userIds.add(shift.userId)
        userIds.add(request.updater_id)

        val userIdsToFetch = userIds.toList()

        val usersLite = usersRepository.getUsersLiteById(userIdsToFetch)
        val users = usersLite.map { it.toLegacyUser() }
        val fullShift = shift.copy(user = users.find { it.id == shift.userId })

        val locations = locationsRepository.listAllLocations()
        val positions = positionsRepository.listAllPositions()
        val sites = sitesRepository.listAllSites()

        val userRequests = request.userRequests
        val userIdsInRequest = userRequests.map { it.user_id }.distinct()
        // Only users who made a user request become the selected users; the updater is looked up
        // separately in the full fetched list.
        val filteredUsers = users.filter { userIdsInRequest.contains(it.id) }

        // The last two arguments carry the partial-open-shift flag and the eligible employees,
        // which the list path leaves out.
        return RequestVM.OpenShiftRequestVM(
            request,
            filteredUsers,
            fullShift,
            locations,
            positions,
            sites,
            users.find { it.id == request.updater_id },
            locations.size == 1,
            userRequests,
            featureRouter.isPartialOpenShiftsEnabled(),
            eligibleEmployees ?: listOf()
        )
    }

    // Builds the shift request list from cached data; falls back to a refresh when the cache is empty.
    private suspend fun getAllCachedShiftRequests(start: DateTime?, end: DateTime?): ShiftRequestsListVM {
        val dao = shiftRequestsDatabase.shiftRequestsDao()
        val entities = dao.getAllRequests()
        // An empty table triggers a network refresh with the same range instead of returning an
        // empty list.
        if (entities.isEmpty()) {
            return refreshAllShiftRequests(start, end)
        }

        val messages = messagesRepository.getShiftMessages()
        // Users, messages, shifts and the reference lists are loaded once and shared by every view
        // model built below.
        val users = usersRepository.listAllUsers()
        val shifts = shiftRequestsShiftsDatabase.getAll()
        val locations = locationsRepository.listAllLocations()
        val positions = positionsRepository.listAllPositions()
        val sites = sitesRepository.listAllSites()

        // Keep only requests whose shift is known and, if a range is given, overlaps it
        val entitiesFiltered = entities.filter { shiftRequestEntity ->
            val shiftModel = shifts.firstOrNull { it.id == shiftRequestEntity.shiftId }
            if (shiftModel == null) {
                false
            } else {
                if (start == null || end == null) {
                    true
                } else {
                    val shiftStart = shiftModel.startDateTime
                    val shiftEnd = shiftModel.endDateTime
                    // A shift missing either time, or ending at or before its start, is excluded;
                    // this also keeps Joda's Interval constructor, which rejects an end before the
                    // start, from being reached with such times.
                    if (shiftStart == null || shiftEnd == null || !shiftEnd.isAfter(shiftStart)) {
                        false
                    } else {
                        // Joda intervals are half-open, so a shift from 09:00 to 10:00 does not
                        // overlap a range starting at 10:00.
                        Interval(shiftStart, shiftEnd).overlaps(Interval(start, end))
                    }
                }
            }
        }

        val viewModels = entitiesFiltered.map { shiftRequestEntity ->
            val shiftModel = shifts.firstOrNull { it.id == shiftRequestEntity.shiftId }
            // Messages belong to a request when their swapId equals the request's id.
            val swapMessages = messages.filter { it.swapId == shiftRequestEntity.id }
            val isSingleSchedule = isSingleScheduleAccount()

            RequestVM.ShiftRequestVM(
                shiftRequest = shiftRequestEntity,
                users = users,
                shift = shiftModel,
                shifts = shifts,
                locations = locations,
                positions = positions,
                sites = sites,
                messages = swapMessages,
                isSingleScheduleAccount = isSingleSchedule
            )
        }

        // The list view model gets the full message, user and shift collections, not only those
        // tied to the filtered requests.
        return ShiftRequestsListVM(
            viewModels,
            messages,
            users,
            shifts,
            locations,
            positions,
            sites,
            currentUser,
            account,
            isSingleScheduleAccount = isSingleScheduleAccount()
        )
    }

    // Builds the time-off request list from cached data; falls back to a refresh when the cache is empty.
    private suspend fun getAllCachedTimeOffRequests(
        start: DateTime?,
        end: DateTime?,
        userId: Long?
    ): TimeOffRequestsListVM {
        val dao = timeOffRequestsDatabase.timeOffRequestsDao()
        val timeOffRequestEntities = dao.getAllRequests()
        val types = getTimeOffTypes()

        // Same empty-table fallback as the shift list, with the user id forwarded to the refresh,
        // where it becomes a query parameter.
        if (timeOffRequestEntities.isEmpty()) {
            return refreshAllTimeOffRequests(start, end, userId)
        }

        val users = usersRepository.listAllUsers()
        val messages = messagesRepository.getTimeOffMessages()

        val filteredTimeOffRequests = timeOffRequestEntities.filter { timeOffRequest ->
            if (start == null || end == null) {
                true
            } else {
                // Only an end strictly before the start is excluded; a request whose end equals
                // its start still reaches the overlap check.
                if (timeOffRequest.endTime.isBefore(timeOffRequest.startTime)) {
                    false
                } else {
                    Interval(timeOffRequest.startTime, timeOffRequest.endTime).overlaps(Interval(start, end))
                }
            }
        }

        val listVM = filteredTimeOffRequests.map { timeOffRequestHistory ->
            val timeOffRequestHistoryModel = timeOffRequestHistory.toDataModel()
            // A type id with no matching enabled type gives a null type.
            val type = types.firstOrNull { it.id == timeOffRequestHistory.typeId }
            RequestVM.TimeOffRequestVM(timeOffRequestHistoryModel, type, users, messages)
        }

        // The user filter runs here, after view models are built, and the result is sorted by
        // start time; e.g. with userId 7 only requests whose userId is 7 remain, earliest first.
        return TimeOffRequestsListVM(
            listVM.filter { userId == null || it.userId == userId }.sortedBy { it.startTime },
            messages,
            users,
            currentUser
        )
    }

    /**
     * getSwapCandidates
     * @param shiftId Id of shift that the candidates will be available to swap with
     * @return a [SwapCandidatePojoMap] containing the requested shift,
     * all the available candidates to swap with and all the related users
     */
    suspend fun getSwapCandidates(shiftId: Long): SwapCandidatePojoMap {
        // The returned shifts feed both the requested shift, null when its id is absent, and the
        // candidate list, which therefore also contains the requested shift when present.
        val response = shiftsApi.listShiftCandidatesForShiftRequest(shiftId)
        val requestedShift = response.shifts.find { it.id == shiftId }?.let { ShiftViewModel(it) }
        return SwapCandidatePojoMap(
            requestedShift,
            response.shifts.map { ShiftViewModel(it) },
            response.users
        )
    }

    /**
     * Always asks the API, passing the partial-open-shift flag, and builds the view model through
     * createOpenShiftRequestVM; nothing is written to the cache.
     */
    private suspend fun getOpenShiftRequestFromApi(requestId: Long): RequestVM.OpenShiftRequestVM {
        val openShiftRequest = openShiftRequestsApi.getOpenShiftApprovalRequest(
            requestId,
            featureRouter.isPartialOpenShiftsEnabled()
        ).openshiftapprovalrequest
        return createOpenShiftRequestVM(openShiftRequest)
    }

    fun approveShiftRequest(viewModel: RequestVM.ShiftRequestVM): Single<RequestVM.ShiftRequestVM> {
        // Swaps send the selected shifts, drops send the selected users
        val selectedIds = if (viewModel.isSwap) {
            viewModel.swapCandidates.pojos.asSequence()
                .filter { it.isSelected }
                .map { it.shift.id }
                .toList()
                .toLongArray()
        } else {
            viewModel.dropCandidates.asSequence()
                .filter { it.isSelected }
                .map { it.user.id }
                .toList()
                .toLongArray()
        }
        // Both status arguments are APPROVED; the ids array is sent even when empty because
        // nothing was selected.
        val shiftRequest = UpdateShiftRequestDataModel(
            viewModel.shiftId,
            ShiftRequestStatus.APPROVED,
            ShiftRequestStatus.APPROVED,
            selectedIds
        )
        return updateShiftRequest(viewModel.requestId, shiftRequest)
    }

    fun denyShiftRequest(viewModel: RequestVM.ShiftRequestVM): Single<RequestVM.ShiftRequestVM> {
        // Deny, decline and cancel differ only in the status repeated in both positions and send
        // no ids; all go through updateShiftRequest, which caches the returned swap.
        return updateShiftRequest(
            viewModel.requestId,
            UpdateShiftRequestDataModel(viewModel.shiftId, ShiftRequestStatus.DENIED, ShiftRequestStatus.DENIED)
        )
    }

    /**
     * Accepting marks the request COMPLETED and names the chosen id through acceptedId.
     */
    fun acceptShiftRequest(viewModel: RequestVM.ShiftRequestVM, acceptedId: Long): Single<RequestVM.ShiftRequestVM> {
        return updateShiftRequest(
            viewModel.requestId,
            UpdateShiftRequestDataModel(
                viewModel.shiftId,
                ShiftRequestStatus.COMPLETED,
                ShiftRequestStatus.COMPLETED,
                acceptedId = acceptedId
            )
        )
    }

    fun declineShiftRequest(viewModel: RequestVM.ShiftRequestVM): Single<RequestVM.ShiftRequestVM> {
        return updateShiftRequest(
            viewModel.requestId,
            UpdateShiftRequestDataModel(viewModel.shiftId, ShiftRequestStatus.DECLINED, ShiftRequestStatus.DECLINED)
        )
    }

    fun cancelShiftRequest(viewModel: RequestVM.ShiftRequestVM): Single<RequestVM.ShiftRequestVM> {
        return updateShiftRequest(
            viewModel.requestId,
            UpdateShiftRequestDataModel(viewModel.shiftId, ShiftRequestStatus.CANCELED, ShiftRequestStatus.CANCELED)
        )
    }

    // Drop and swap candidates

    fun getDropCandidatesSingle(shiftId: Long): Single<List<DropCandidatePOJO>> {
        // Rx counterpart of getDropCandidates; each returned user becomes one candidate.
        return shiftsApi.listUserCandidatesForShiftRequestSingle(shiftId)
            .map { userSet -> userSet.users.map { DropCandidatePOJO(it) } }
    }

    suspend fun getDropCandidates(shiftId: Long): List<DropCandidatePOJO> {
        return shiftsApi.listUserCandidatesForShiftRequest(shiftId)
            .users.map { DropCandidatePOJO(it) }
    }

    /**
     * Asks the API for a count only, without building candidates.
     */
    suspend fun getDropCandidatesCount(shiftId: Long): Int {
        return shiftsApi.listUserCandidateCountForShiftRequest(shiftId)
            .count
    }

    fun getSwapCandidatesSingle(shiftId: Long): Single<SwapCandidatePojoMap> {
        return rxSingle { getSwapCandidates(shiftId) }
    }

    fun createShiftDropRequest(
        shiftId: Long,
        users: List<User>,
        message: String? = null
    ): Single<RequestVM.ShiftRequestVM> {
        val userIds = users.map { it.id }.toLongArray()
        // A drop sends the chosen users with an empty shift id array; the swap below sends shift
        // ids with an empty user array.
        val request = CreateShiftRequestDataModel(shiftId, ShiftRequestType.DROP, LongArray(0), userIds, message)
        // On success the created request is written to the shift request database before it is
        // mapped to a view model built from the request alone.
        return shiftRequestsApi.createShiftRequest(request)
            .doOnSuccess { shiftRequestsDatabase.insert(it.request) }
            .map { RequestVM.ShiftRequestVM(it.request) }
    }

    fun createShiftSwapRequest(
        shiftId: Long,
        shifts: List<ShiftViewModel>,
        message: String? = null
    ): Single<RequestVM.ShiftRequestVM> {
        val shiftIds = shifts.map { it.id }.toLongArray()
        val request = CreateShiftRequestDataModel(shiftId, ShiftRequestType.SWAP, shiftIds, LongArray(0), message)
        return shiftRequestsApi.createShiftRequest(request)
            .doOnSuccess { shiftRequestsDatabase.insert(it.request) }
            .map { RequestVM.ShiftRequestVM(it.request) }
    }

    /**
     * The flag picks which message cache receives the new message. Both the cache write and the
     * mapping need getSingleMessage() to be non-null; a null ends the returned Single with an
     * error.
     */
    fun sendMessage(message: Message, isShiftType: Boolean): Single<RequestConversationMessageVM> {
        return fullyAuthApi.createMessageV2(message)
            .doOnSuccess { bundle ->
                when (isShiftType) {
                    true -> messagesRepository.cacheShiftMessage(RequestConversationMessageVM(bundle.getSingleMessage()!!))
                    false -> messagesRepository.cacheTimeOffMessage(RequestConversationMessageVM(bundle.getSingleMessage()!!))
                }
            }
            .map { RequestConversationMessageVM(it.getSingleMessage()!!) }
    }

    fun getShiftSingle(shiftId: Long): Single<ShiftViewModel> = rxSingle {
        getShift(shiftId)
    }

    /**
     * Delegates straight to the shifts repository; no request cache is involved.
     */
    suspend fun getShift(shiftId: Long): ShiftViewModel = shiftsRepository.getShiftById(shiftId)

    /**
     * Two separate now() calls; the range starts at the first and ends 9001 days after the second.
     */
    private suspend fun getFutureTimeOffRequests(forceRefresh: Boolean = false) =
            // Far-future end date so that every upcoming request is included
            getAllTimeOffRequests(start = DateTime.now(),
                    end = DateTime.now().plusDays(REQUESTS_FUTURE_REQUESTS_NUM_DAYS),
                    forceRefresh = forceRefresh)

    private suspend fun getAllTimeOffRequests(start: DateTime? = null,
                                              end: DateTime? = null,
                                              userId: Long? = null,
                                              forceRefresh: Boolean = false): TimeOffRequestsListVM {
        // This literal key is the time-off list's TTL entry, separate from the shift, open shift
        // and type keys in the companion object.
        val shouldRefresh = timeToLiveRepository.shouldRefreshData("time_off_requests", forceRefresh)

        return if (shouldRefresh) {
            refreshAllTimeOffRequests(start, end, userId)
        } else {
            getAllCachedTimeOffRequests(start, end, userId)
        }
    }

    /**
     * Arguments are positional, so they must stay in the order of TimeOffRequestDataModel's
     * constructor; a reordered constructor would silently swap fields of the same type, such as
     * the id fields or the start and end times.
     */
    private fun TimeOffRequestEntity.toDataModel(): TimeOffRequestDataModel {
        return TimeOffRequestDataModel(
                id,
                accountId,
                userId,
                creatorId,
                updaterId,
                status,
                type,
                typeId,
                paid,
                hours,
                startTime,
                endTime,
                canceledBy,
                createdAt,
                updatedAt,
                userStatus,
                allowedStatuses,
                isAllDay,
                canEdit
        )
    }

    private suspend fun refreshAllTimeOffRequests(start: DateTime? = null,
                                                  end: DateTime? = null,
                                                  userId: Long? = null): TimeOffRequestsListVM {
        // Runs on the IO dispatcher and starts page fetching and type loading concurrently; the
        // combine waits for both, and a failure in either child fails the whole refresh.
        return withContext(Dispatchers.IO) {
            // Page counter handed to the pager, which leaves it at -1 once the last page has been
            // read.
            val pageToLoad = AtomicReference(0)

            val timeOffRequestsPages = async {
                fetchTimeOffRequestPages(pageToLoad, start, end, userId)
            }

            val requestTypes = async {
                fetchTimeOffTypes()
            }

            combineTimeOffRequestsResponses(timeOffRequestsPages.await(), requestTypes.await())
        }
    }

    /**
     * Builds one page query: the page always, start and end only when both are set, user_id only
     * when given. The pager calls this once per page.
     */
    final suspend fun refreshTimeOffRequestsPage(page: Int = 0,
                                                 start: DateTime? = null,
                                                 end: DateTime? = null,
                                                 userId: Long? = null): RequestsResponse {
        val params = mutableMapOf<String, Any>("page" to page)
        if (start != null && end != null) {
            params["start"] = start
            params["end"] = end
        }
        if (userId != null) {
            params["user_id"] = userId
        }
        return timeOffRequestsApi.listTimeOffRequests(params)
    }

    /**
     * Runs the three-argument combine, which also receives this repository, on the IO dispatcher.
     */
    private suspend fun combineTimeOffRequestsResponses(timeOffRequestResponses: List<RequestsResponse>,
                                                        requestTypeVMs: List<TimeOffRequestTypeViewModel>): TimeOffRequestsListVM {
        return withContext(Dispatchers.IO) {
            combineTimeOffRequestsResponses(timeOffRequestResponses, this@RequestsRepository, requestTypeVMs)
        }
    }

    /**
     * Stores the request the server returned, not the caller's model, so the cache matches what
     * the server accepted.
     */
    private suspend fun updateTimeOffRequest(requestId: Long,
                                             request: UpdateTimeOffRequestDataModel): RequestVM.TimeOffRequestVM {
        val response = timeOffRequestsApi.updateTimeOffRequest(requestId, request)
        val requestDM = response.request

        timeOffRequestsDatabase.timeOffRequestsDao().insertRequest(TimeOffRequestEntity(requestDM))
        return buildTimeOffRequestVMFrom(requestDM, response.users, response.messages)
    }

    /* Time Off Requests */

    private suspend fun cancelTimeOffRequest(requestId: Long, cancelRequest: CancelTimeOffRequestDataModel): RequestVM.TimeOffRequestVM {
        val response = timeOffRequestsApi.cancelTimeOffRequest(requestId, cancelRequest)

        val updatedRequest = response.request

        // now update the one in the db:
        timeOffRequestsDatabase.timeOffRequestsDao().insertRequest(TimeOffRequestEntity(updatedRequest))

        return buildTimeOffRequestVMFrom(updatedRequest, response.users, response.messages)
    }

    private suspend fun getTimeOffTypesInternal(): List<TimeOffRequestTypeViewModel> {
        // No forceRefresh is passed, so types refresh only when their TTL runs out.
        if (timeToLiveRepository.shouldRefreshData(TTL_TIME_OFF_TYPES)) {
            return getTimeOffTypesFromApi()
        } else {
            return getTimeOffTypesFromCache()
        }
    }

    private suspend fun getTimeOffTypesFromApi(): List<TimeOffRequestTypeViewModel> {
        val response = requestTypeApi.listRequestTypes()

        val requestTypes = response.requestTypes

        // Old types are deleted before the new ones are inserted; a database failure is logged and
        // swallowed, and the API result is still returned.
        try {
            val dao = timeOffRequestsDatabase.timeOffRequestsDao()
            dao.deleteAllRequestTypes()
            dao.insertTypes(requestTypes.map { TimeOffRequestTypeEntity(it) })
        } catch (e: Throwable) {
            Timber.tag(logtag).d("db failed to insert time off request types")
        }

        // The refresh time is recorded even when the database write failed, so later calls read
        // the cache until the TTL runs out.
        timeToLiveRepository.setLastRefreshForTimeOffTypes(DateTime.now())

        return requestTypes.map { TimeOffRequestTypeViewModel(it) }
    }

    private suspend fun getTimeOffTypesFromCache(): List<TimeOffRequestTypeViewModel> {
        return timeOffRequestsDatabase.timeOffRequestsDao().getAllRequestTypes().map { TimeOffRequestTypeViewModel(it) }
    }


    /* Shift Requests */
    private fun updateShiftRequest(requestId: Long, shiftRequest: UpdateShiftRequestDataModel): Single<RequestVM.ShiftRequestVM> {
        // Only a non-null swap in the response is cached; the view model is built from the whole
        // response.
        return shiftRequestsApi.updateShiftRequest(requestId, shiftRequest)
                .doOnSuccess { response -> response.swap?.let {
                    shiftRequestsDatabase.insert(it)
                }}
                .map { RequestVM.ShiftRequestVM(it) }
    }

    private suspend fun getFutureShiftRequests(forceRefresh: Boolean = false): ShiftRequestsListVM {
        // a far-off end date so that all upcoming requests are included
        return getAllShiftRequests(DateTime.now(), DateTime.now().plusDays(REQUESTS_FUTURE_REQUESTS_NUM_DAYS), forceRefresh)
    }

    private suspend fun getAllShiftRequests(start: DateTime? = null, end: DateTime? = null, forceRefresh: Boolean = false): ShiftRequestsListVM {
        if (timeToLiveRepository.shouldRefreshData(TTL_SHIFT_REQUESTS, forceRefresh)) {
            return refreshAllShiftRequests(start, end)
        } else {
            return getAllCachedShiftRequests(start, end)
        }
    }

    /**
     * TTL keys. The open shift key is public and equals the literal used in
     * getAllOpenShiftRequests, so both paths share one TTL entry.
     */
    companion object {
        private const val TTL_SHIFT_REQUESTS = "shift_requests"
        private const val TTL_TIME_OFF_TYPES = "request_types"
    const val TTL_KEY_OPEN_SHIFT_REQUESTS = "openshift_requests"
    }

    private suspend fun refreshAllShiftRequests(
        start: DateTime? = null,
        end: DateTime? = null
    ): ShiftRequestsListVM = withContext(Dispatchers.IO) {
        val alreadyFetchedPages = AtomicReference(0)
        // Pages are fetched one after another inside a single async that is awaited at once, then
        // combined on the IO dispatcher.
        val responses = async {
            fetchShiftRequestPages(
                atomicPage = alreadyFetchedPages,
                start = start,
                end = end
            )
        }.await()
        combineShiftRequestsResponses(responses)
    }

    suspend fun refreshShiftRequestsPage(page: Int = 0, start: DateTime? = null, end: DateTime? = null): ShiftRequestsResponse {
        val params = mutableMapOf<String, Any>("page" to page)
        if (start != null && end != null) {
            params["start"] = start
            params["end"] = end
        }
        return shiftRequestsApi.listShiftRequests(params)
    }

    private suspend fun combineShiftRequestsResponses(responses: List<ShiftRequestsResponse>) =
        withContext(Dispatchers.IO) {
            combineShiftRequestsResponses(responses, this@RequestsRepository)
        }

    private suspend fun getAllCachedOpenShiftRequests(start: DateTime? = null, end: DateTime? = null): OpenShiftRequestsListVM {

        // Cached entities are converted to data models before filtering, since the filter reads
        // the embedded shift's times.
        val requests = openShiftRequestsDatabase
            .openShiftRequestsDao()
            .getAllRequests()
            .map { openShiftRequestDao ->
                openShiftRequestDao.toDataModel()
            }

        if (requests.isEmpty()) {
            return refreshAllOpenShiftRequests(start, end)
        } else {
            val dateFilteredRequests = requests.filter { request ->
                if (start != null && end != null) {
                    // With a range, a request is kept only if its embedded shift has both times,
                    // does not end before it starts, and overlaps the range; without a range every
                    // cached request is kept.
                    if (request.shift?.end_time?.isBefore(request.shift?.start_time) == true) {
                        false
                    } else if (request.shift?.start_time != null && request.shift?.end_time != null) {
                        val interval = Interval(start, end)
                        Interval(request.shift!!.start_time, request.shift!!.end_time).overlaps(interval)
                    } else {
                        false
                    }
                } else {
                    true
                }
            }
            // Only the date-filtered requests are combined.
            return combineOpenShiftRequestResponse(dateFilteredRequests)
        }
    }

    /**
     * Expands each enabled type into one picker item per pay option: a type that is both paid and
     * unpaid yields two items, one that is neither yields none. Deleted types are then removed and
     * the items sorted by type name; sortedBy is stable, so a type's paid item stays ahead of its
     * unpaid one.
     */
    suspend fun getTimeOffTypesToDisplay(): List<TimeOffRequestTypeItemPickerPOJO> {
        return getTimeOffTypes().
            map { timeOffRequestTypeViewModel ->
                val items = mutableListOf<TimeOffRequestTypeItemPickerPOJO>()
                if (timeOffRequestTypeViewModel.isPaid()) {
                    val timeOffRequestTypePaidPOJO = TimeOffRequestTypeItemPickerPOJO(
                        type = timeOffRequestTypeViewModel,
                        isPaid = true
                    )
                    items.add(timeOffRequestTypePaidPOJO)
                }
                if (timeOffRequestTypeViewModel.isUnpaid()) {
                    val timeOffRequestTypeUnpaidPOJO = TimeOffRequestTypeItemPickerPOJO(
                        type = timeOffRequestTypeViewModel,
                        isPaid = false
                    )
                    items.add(timeOffRequestTypeUnpaidPOJO)
                }
                items
            }
            .flatten()
            .filter { timeOffRequestTypeItemPickerPOJO ->
                timeOffRequestTypeItemPickerPOJO.type.enabled && !timeOffRequestTypeItemPickerPOJO.type.isDeleted
            }
            .sortedBy {
                it.type.name
            }
    }

    private suspend fun getAllOpenShiftRequests(start: DateTime? = null, end: DateTime? = null, forceRefresh: Boolean = false): OpenShiftRequestsListVM {
        return when {
            // The literal key equals TTL_KEY_OPEN_SHIFT_REQUESTS.
            timeToLiveRepository.shouldRefreshData("openshift_requests", forceRefresh) -> {
                refreshAllOpenShiftRequests(start,end)
            }
            else -> {
                // The cached path is given the same date range as the refresh path.
                getAllCachedOpenShiftRequests(start, end)
            }
        }
    }

    private suspend fun getFutureOpenShiftRequests(forceRefresh: Boolean = false): OpenShiftRequestsListVM {
        val now = DateTime.now()
        // Same 9001-day window as the other future queries.
        val in9001Days = DateTime.now().plusDays(REQUESTS_FUTURE_REQUESTS_NUM_DAYS)
        return getAllOpenShiftRequests(now, in9001Days, forceRefresh)
    }

    /**
     * Fetch every page of Open Shift Requests, limited to the range between two dateTimes when both
     * are passed in, and cache the shifts of the fetched requests.
     */
    private suspend fun refreshAllOpenShiftRequests(
        start: DateTime?,
        end: DateTime?
    ): OpenShiftRequestsListVM = withContext(Dispatchers.IO) {
        val currentPage = AtomicReference(0)

        // Pages are requested one after another until the last page reported by the API
        val pages = async {
            val requestPages = mutableListOf<List<OpenShiftRequestDataModel>>()
            do {
                val response = refreshOpenShiftRequestsPage(currentPage.get(), start, end)
                requestPages.add(response.openshiftapprovalrequests)
                // The next page number comes from this local counter, not from the page number in
                // the response.
                currentPage.set(currentPage.get() + 1)
            } while (response.more)
            requestPages
        }

        val requests = mutableListOf<OpenShiftRequestDataModel>()
        // Each request's embedded shift is written to the open-shift shift cache;
        // combineOpenShiftRequestResponse keeps only requests whose shift is in that cache, so a
        // request with no shift and none cached before is left out. Only shifts are written here,
        // not the requests.
        for (page in pages.await()) {
            requests.addAll(page)
            for (request in page) {
                if (request.shift != null) {
                    openShiftRequestsShiftsDatabase.insert(
                        request.shift!!
                    )
                }
            }
        }

        combineOpenShiftRequestResponse(requests)
    }

    /**
     * Convenience function for fetching a page of open shift requests.
     */
    suspend fun refreshOpenShiftRequestsPage(
        page: Int = 0,
        start: DateTime? = null,
        end: DateTime? = null
    ): OpenShiftRequestsResponse {
        // Same query shape as the other page builders; the partial-open-shift flag goes with every
        // page request.
        val map = mutableMapOf<String, Any>("page" to page)

        if (start != null && end != null) {
            map["start"] = start
            map["end"] = end
        }

        return openShiftRequestsApi.listOpenShiftApprovalRequests(
            map,
            featureRouter.isPartialOpenShiftsEnabled()
        )
    }

    /**
     * Zero or one location both count as a single schedule.
     */
    fun isSingleScheduleAccount() = account.locationCount <=1

    /**
     * Missing created and updated times are filled with the current time; the account id comes
     * from the repository's account, not from the view model.
     */
    private fun OpenShiftRequestVM.toEntity() = OpenShiftRequestEntity(
        id = requestId,
        accountId = account.id,
        shiftId = shiftId,
        status = status,
        creatorId = creatorId,
        updaterId = updaterId,
        createdAt = createdAt ?: DateTime.now(),
        updatedAt = updatedAt ?: DateTime.now(),
        isShared = isShared,
        userRequests = userRequests
    )

    /**
     * Only RequestStatusTypeItemPickerQueryVM queries get items; the first set flag in the order
     * below decides the list, and forceRefresh is not used.
     */
    override suspend fun getItems(
        query: ItemPickerQueryVM?,
        forceRefresh: Boolean
    ): List<ItemPickerVM> =
        when(query) {
            is RequestStatusTypeItemPickerQueryVM -> when {
                query.fetchShiftRequestTypes -> getShiftRequestTypeList()
                query.fetchShiftRequestStatuses -> getShiftRequestStatusList()
                query.fetchTimeOffRequestTypes -> getTimeOffTypesToDisplay()
                query.fetchTimeOffRequestStatuses -> getTimeOffRequestStatusList()
                query.fetchOpenShiftRequestStatuses -> getOpenShiftRequestStatusList()
                else -> emptyList()
            }
            else -> emptyList()
        }

    /**
     * A fixed list in this order, built anew on every call; the other status and type lists below
     * follow the same pattern.
     */
    open fun getTimeOffRequestStatusList(): List<TimeOffRequestStatusVM> {
        val statusList = mutableListOf<TimeOffRequestStatusVM>()
        statusList.add(TimeOffRequestStatusVM(TimeOffRequestStatus.PENDING))
        statusList.add(TimeOffRequestStatusVM(TimeOffRequestStatus.ACCEPTED))
        statusList.add(TimeOffRequestStatusVM(TimeOffRequestStatus.EXPIRED))
        statusList.add(TimeOffRequestStatusVM(TimeOffRequestStatus.DENIED))
        statusList.add(TimeOffRequestStatusVM(TimeOffRequestStatus.CANCELED))
        return statusList
    }

    /**
     * Only DROP and SWAP are offered, in that order.
     */
    open fun getShiftRequestTypeList(): List<ShiftRequestTypeVM> {
        val types = mutableListOf<ShiftRequestTypeVM>()
        types.add(ShiftRequestTypeVM(ShiftRequestType.DROP))
        types.add(ShiftRequestTypeVM(ShiftRequestType.SWAP))
        return types
    }

    /**
     * All seven shift request statuses, in the order they are added.
     */
    open fun getShiftRequestStatusList(): List<ShiftRequestStatusVM> {
        val statusList = mutableListOf<ShiftRequestStatusVM>()
        statusList.add(ShiftRequestStatusVM(ShiftRequestStatus.PENDING))
        statusList.add(ShiftRequestStatusVM(ShiftRequestStatus.APPROVED))
        statusList.add(ShiftRequestStatusVM(ShiftRequestStatus.COMPLETED))
        statusList.add(ShiftRequestStatusVM(ShiftRequestStatus.EXPIRED))
        statusList.add(ShiftRequestStatusVM(ShiftRequestStatus.DENIED))
        statusList.add(ShiftRequestStatusVM(ShiftRequestStatus.DECLINED))
        statusList.add(ShiftRequestStatusVM(ShiftRequestStatus.CANCELED))
        return statusList
    }

    /**
     * Four open shift request statuses, with CANCELED listed ahead of EXPIRED.
     */
    open fun getOpenShiftRequestStatusList(): List<OpenShiftRequestStatusVM> {
        val statusList = mutableListOf<OpenShiftRequestStatusVM>()
        statusList.add(OpenShiftRequestStatusVM(OpenShiftRequestStatus.PENDING))
        statusList.add(OpenShiftRequestStatusVM(OpenShiftRequestStatus.APPROVED))
        statusList.add(OpenShiftRequestStatusVM(OpenShiftRequestStatus.CANCELED))
        statusList.add(OpenShiftRequestStatusVM(OpenShiftRequestStatus.EXPIRED))
        return statusList
    }

}
