package com.valnotix.wiw.requests

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM
import com.valnotix.wiw.requests.list.ShiftRequestsListVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.ShiftRequestsResponse
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Interval

// This file shows part of the RequestsRepository class. This part handles fetching and
// combining shift requests, open shift requests and time-off request types, including
// cache and refresh decisions. Members used here but declared in other parts:
// val openShiftRequestsDatabase: OpenShiftRequestsDatabase
// val shiftRequestsApi: ShiftRequestsApi
// private suspend fun combineOpenShiftRequestResponse(requests: List<OpenShiftRequestDataModel>): OpenShiftRequestsListVM
// private suspend fun refreshAllOpenShiftRequests(start: DateTime? = null, end: DateTime? = null): OpenShiftRequestsListVM
// suspend fun getTimeOffTypes(): List<TimeOffRequestTypeViewModel>
@OpenForTesting
class RequestsRepository(
    val timeToLiveRepository: TimeToLiveRepository
) : ItemPickerRepository {

    private suspend fun refreshAllShiftRequests(
        start: DateTime? = null,
        end: DateTime? = null
    ): ShiftRequestsListVM = withContext(Dispatchers.IO) {
        // The page counter starts at zero and is passed by reference, so changes made while
        // fetching pages are visible to this coroutine.
        val alreadyFetchedPages = AtomicReference(0)
        val responses = async {
            refreshAllShiftRequestPages(
                alreadyFetchedPages = alreadyFetchedPages,
                start = start,
                end = end
            )
        }.await()
        combineShiftRequestsResponses(responses)
    }

    suspend fun refreshShiftRequestsPage(page: Int = 0, start: DateTime? = null, end: DateTime? = null): ShiftRequestsResponse {
        val params = mutableMapOf<String, Any>("page" to page)
        // Start and end are sent only as a pair; if only one is given, neither is sent and the
        // request is unfiltered.
        if (start != null && end != null) {
            params["start"] = start
            params["end"] = end
        }
        return shiftRequestsApi.listShiftRequests(params)
    }

    private suspend fun combineShiftRequestsResponses(responses: List<ShiftRequestsResponse>) =
        withContext(Dispatchers.IO) {
            buildShiftRequestsList(responses)
        }

    private suspend fun getAllCachedOpenShiftRequests(start: DateTime? = null, end: DateTime? = null): OpenShiftRequestsListVM {

        val requests = openShiftRequestsDatabase
            .openShiftRequestsDao()
            .getAllRequests()
            .map { openShiftRequestDao ->
                openShiftRequestDao.toDataModel()
            }

        // An empty cache falls back to a network refresh using the given date range.
        if (requests.isEmpty()) {
            return refreshAllOpenShiftRequests(start, end)
        } else {
            val dateFilteredRequests = requests.filter { request ->
                if (start != null && end != null) {
                    if (request.shift?.end_time?.isBefore(request.shift?.end_time) == true) {
                        false
                    } else if (request.shift?.start_time != null && request.shift?.end_time != null) {
                        // Joda's Interval throws IllegalArgumentException if end is before start.
                        val interval = Interval(start, end)
                        // Joda intervals are half-open, so a 09:00–12:00 shift does not overlap a
                        // range starting at 12:00.
                        Interval(request.shift!!.start_time, request.shift!!.end_time).overlaps(interval)
                    } else {
                        false
                    }
                } else {
                    // With no date range, every cached request is kept.
                    true
                }
            }
            // The date-filtered list is not passed on; all cached requests are combined.
            return combineOpenShiftRequestResponse(requests)
        }
    }

    override suspend fun getTimeOffTypesToDisplay(): List<TimeOffRequestTypeItemPickerPOJO> {
        return getTimeOffTypes().
            map { timeOffRequestTypeViewModel ->
                val items = mutableListOf<TimeOffRequestTypeItemPickerPOJO>()
                // A type that is both paid and unpaid produces two picker entries. A type that is
                // neither produces none.
                if (timeOffRequestTypeViewModel.isPaid) {
                    val timeOffRequestTypePaidPOJO = TimeOffRequestTypeItemPickerPOJO(
                        type = timeOffRequestTypeViewModel,
                        isPaid = true
                    )
                    items.add(timeOffRequestTypePaidPOJO)
                }
                if (timeOffRequestTypeViewModel.isUnpaid) {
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
                // The filter runs after flattening, so a disabled or deleted type loses both
                // entries. sortedBy is stable, so for the same name the paid entry stays before
                // the unpaid one.
                it.type.name
            }
    }

    private suspend fun getAllOpenShiftRequests(start: DateTime? = null, end: DateTime? = null, forceRefresh: Boolean = false): OpenShiftRequestsListVM {
        return when {
            timeToLiveRepository.shouldRefreshData("openshift_requests", forceRefresh) -> {
                refreshAllOpenShiftRequests(start,end)
            }
            else -> {
                // The cached path is called without a date range, so its date filter keeps every
                // request.
                getAllCachedOpenShiftRequests()
            }
        }
    }

    private suspend fun getFutureOpenShiftRequests(forceRefresh: Boolean = false): OpenShiftRequestsListVM {
        val now = DateTime.now()
        val in9001Days = DateTime.now().plusDays(9001)
        // Both bounds are non-null, so the date range is always applied from the current instant
        // onward.
        return getAllOpenShiftRequests(now, in9001Days, forceRefresh)
    }
}
