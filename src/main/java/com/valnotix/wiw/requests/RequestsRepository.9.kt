package com.valnotix.wiw.requests

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.requests.data.TimeOffRequestEntity
import com.valnotix.wiw.requests.list.TimeOffRequestsListVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.TimeOffRequestsApi
import com.cynovio.core.model.RequestsResponse
import com.cynovio.core.model.TimeOffRequestDataModel
import com.cynovio.core.model.UpdateTimeOffRequestDataModel
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

@OpenForTesting
class RequestsRepository(
    val timeToLiveRepository: TimeToLiveRepository,
    val timeOffRequestsApi: TimeOffRequestsApi
) : ItemPickerRepository {

    /**
     * This wraps the suspend lookup as an RxJava Single for Rx callers.
     */
    fun getShiftSingle(shiftId: Long): Single<ShiftViewModel> = rxSingle {
        getShift(shiftId)
    }

    private suspend fun getFutureTimeOffRequests(forceRefresh: Boolean = false) =
            // Far-future end date so that every upcoming request is included
            getAllTimeOffRequests(start = DateTime.now(),
                    end = DateTime.now().plusDays(9001),
                    forceRefresh = forceRefresh)

    private suspend fun getAllTimeOffRequests(start: DateTime? = null,
                                              end: DateTime? = null,
                                              userId: Long? = null,
                                              forceRefresh: Boolean = false): TimeOffRequestsListVM {
        // The freshness key is the same whatever start, end or userId is passed, so one TTL
        // decision covers every filter combination.
        val shouldRefresh = timeToLiveRepository.shouldRefreshData("time_off_requests", forceRefresh)

        return if (shouldRefresh) {
            refreshAllTimeOffRequests(start, end, userId)
        } else {
            getAllCachedTimeOffRequests(start, end, userId)
        }
    }

    /**
     * Arguments are positional, so their order must follow the TimeOffRequestDataModel
     * constructor.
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
        return withContext(Dispatchers.IO) {
            // Paging starts at 0, the same default as refreshTimeOffRequestsPage.
            val pageToLoad = AtomicReference(0)

            // The request pages and the request types load concurrently. If either call fails, the
            // shared scope cancels the other and the failure propagates out of withContext.
            val timeOffRequestsPages = async {
                loadTimeOffRequestPages(pageToLoad, start, end, userId)
            }

            val requestTypes = async {
                loadTimeOffRequestTypes()
            }

            combineTimeOffRequestsResponses(timeOffRequestsPages.await(), requestTypes.await())
        }
    }

    /**
     * final stops test subclasses from overriding this, even though the class is opened for
     * testing.
     */
    final suspend fun refreshTimeOffRequestsPage(page: Int = 0,
                                                 start: DateTime? = null,
                                                 end: DateTime? = null,
                                                 userId: Long? = null): RequestsResponse {
        val params = mutableMapOf<String, Any>("page" to page)
        // Start and end are sent only as a pair; if only one is given, neither is sent and the
        // range is unfiltered.
        if (start != null && end != null) {
            params["start"] = start
            params["end"] = end
        }
        if (userId != null) {
            params["user_id"] = userId
        }
        return timeOffRequestsApi.listTimeOffRequests(params)
    }

    private suspend fun combineTimeOffRequestsResponses(timeOffRequestResponses: List<RequestsResponse>,
                                                        requestTypeVMs: List<TimeOffRequestTypeViewModel>): TimeOffRequestsListVM {
        return withContext(Dispatchers.IO) {
            combineTimeOffRequests(timeOffRequestResponses, this@RequestsRepository, requestTypeVMs)
        }
    }

    private suspend fun updateTimeOffRequest(requestId: Long,
                                             request: UpdateTimeOffRequestDataModel): RequestVM.TimeOffRequestVM {
        val requestDM = timeOffRequestsApi.updateTimeOffRequest(requestId, request).request

        // The server's returned copy is saved locally before the view model is built, so the
        // stored row matches what the caller sees.
        timeOffRequestsDatabase.timeOffRequestsDao().insertRequest(TimeOffRequestEntity(requestDM))
        return buildTimeOffRequestVMFrom(requestDM)
    }
}
