package com.valnotix.wiw.requests

import android.app.Application
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerVM
import com.valnotix.wiw.requests.RequestVM.OpenShiftRequestVM
import com.valnotix.wiw.requests.RequestVM.ShiftRequestVM
import com.valnotix.wiw.requests.RequestVM.TimeOffRequestVM
import com.valnotix.wiw.requests.data.OpenShiftRequestEntity
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase
import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM
import com.valnotix.wiw.requests.list.ShiftRequestsListVM
import com.valnotix.wiw.requests.list.TimeOffRequestsListVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.OpenShiftRequestDataModel
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.OpenShiftRequestsResponse
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.TimeOffRequestStatus
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Repository for time-off, shift and open shift requests. It also supplies the request type and
 * status choices for the item picker.
 */
@OpenForTesting
open class RequestsRepository @Inject constructor(
    private val app: Application,
    val account: Account,
    private val accountId: Long,
    val openShiftRequestsApi: OpenShiftRequestsApi,
    val featureRouter: FeatureRouter,
    val openShiftRequestsShiftsDatabase: OpenShiftRequestsShiftsDatabase
) : ItemPickerRepository {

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
            // The do-while always requests page 0, even when the API reports zero pages. Pages are
            // numbered from 0 and fetching stops once the index reaches pagination.pages; for
            // example, pages = 3 fetches pages 0, 1 and 2.
            do {
                val response = refreshOpenShiftRequestsPage(currentPage.get(), start, end)
                // A page with a null request list is kept as an empty page.
                requestPages.add(response.requests.orEmpty())
                currentPage.set(currentPage.get() + 1)
            } while (currentPage.get() < response.pagination.pages)
            requestPages
        }

        val requests = mutableListOf<OpenShiftRequestDataModel>()
        // Nothing is cached until every page has arrived, so a failing page request ends the
        // refresh before any shift is inserted.
        for (page in pages.await()) {
            requests.addAll(page)
            for (request in page) {
                // Requests without a shift still go into the result list but add nothing to the
                // shift cache.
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
        // The page key is always sent, so an unpaged call still asks for page 0.
        val map = mutableMapOf<String, Any>("page" to page)

        // The date range is sent only when both ends are given; a single start or end is dropped,
        // and all dates are queried.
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
     * An account with zero locations also counts as single-schedule.
     */
    fun isSingleScheduleAccount() = account.locationCount <=1

    private fun OpenShiftRequestVM.toEntity() = OpenShiftRequestEntity(
        requestId = requestId,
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
     * forceRefresh is not used because every list here is built locally. When several fetch flags
     * are set, the first match in this order wins, and a query with no flags set yields an empty
     * list.
     */
    override suspend fun getItems(
        query: ItemPickerQueryVM,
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
     * Returns a new list in this fixed order on every call.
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
     * Only drop and swap are offered as shift request types.
     */
    open fun getShiftRequestTypeList(): List<ShiftRequestTypeVM> {
        val types = mutableListOf<ShiftRequestTypeVM>()
        types.add(ShiftRequestTypeVM(ShiftRequestType.DROP))
        types.add(ShiftRequestTypeVM(ShiftRequestType.SWAP))
        return types
    }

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
     * Open shift requests offer fewer statuses than shift requests: there is no completed, denied
     * or declined.
     */
    open fun getOpenShiftRequestStatusList(): List<OpenShiftRequestStatusVM> {
        val statusList = mutableListOf<OpenShiftRequestStatusVM>()
        statusList.add(OpenShiftRequestStatusVM(OpenShiftRequestStatus.PENDING))
        statusList.add(OpenShiftRequestStatusVM(OpenShiftRequestStatus.APPROVED))
        statusList.add(OpenShiftRequestStatusVM(OpenShiftRequestStatus.CANCELED))
        statusList.add(OpenShiftRequestStatusVM(OpenShiftRequestStatus.EXPIRED))
        return statusList
    }

    /**
     * Each operation below passes this repository to a top-level Impl function, so a test subclass
     * can override the open member.
     */
    open suspend fun approveTimeOffRequest(viewModel: TimeOffRequestVM): TimeOffRequestVM = approveTimeOffRequestImpl(this, viewModel)
    open suspend fun cancelTimeOffRequest(viewModel: TimeOffRequestVM): TimeOffRequestVM = cancelTimeOffRequestImpl(this, viewModel)
    open suspend fun createTimeOffRequest(model: TimeOffRequestVM): TimeOffRequestVM = createTimeOffRequestImpl(this, model)
    open suspend fun denyTimeOffRequest(viewModel: TimeOffRequestVM): TimeOffRequestVM = denyTimeOffRequestImpl(this, viewModel)
    open suspend fun getDropCandidates(shiftId: Long): List<DropCandidatePOJO> = getDropCandidatesImpl(this, shiftId)
    open suspend fun getDropCandidatesCount(shiftId: Long): Int = getDropCandidatesCountImpl(this, shiftId)
    open suspend fun getOpenShiftRequest(requestId: Long, forceRefresh: Boolean): OpenShiftRequestVM? = getOpenShiftRequestImpl(this, requestId, forceRefresh)
    open suspend fun getRequestCount(): Int = getRequestCountImpl(this)
    open suspend fun getShift(shiftId: Long): ShiftViewModel? = getShiftImpl(this, shiftId)
    open suspend fun getShiftRequest(requestId: Long): ShiftRequestVM? = getShiftRequestImpl(this, requestId)
    open suspend fun getSwapCandidates(shiftId: Long): SwapCandidatePojoMap = getSwapCandidatesImpl(this, shiftId)
    open suspend fun getTimeOffRequest(requestId: Long): TimeOffRequestVM? = getTimeOffRequestImpl(this, requestId)
    open suspend fun getTimeOffTypes(): List<TimeOffRequestTypeViewModel> = getTimeOffTypesImpl(this)
    open suspend fun getTimeOffTypesToDisplay(): List<TimeOffRequestTypeItemPickerPOJO> = getTimeOffTypesToDisplayImpl(this)
    open suspend fun listAllFutureOpenShiftRequests(forceRefresh: Boolean): OpenShiftRequestsListVM = listAllFutureOpenShiftRequestsImpl(this, forceRefresh)
    open suspend fun listAllFutureShiftRequests(forceRefresh: Boolean): ShiftRequestsListVM = listAllFutureShiftRequestsImpl(this, forceRefresh)
    open suspend fun listAllFutureTimeOffRequests(forceRefresh: Boolean): TimeOffRequestsListVM = listAllFutureTimeOffRequestsImpl(this, forceRefresh)
    open suspend fun listAllOpenShiftRequests(forceRefresh: Boolean): OpenShiftRequestsListVM = listAllOpenShiftRequestsImpl(this, forceRefresh)
    open suspend fun listAllShiftRequests(forceRefresh: Boolean): ShiftRequestsListVM = listAllShiftRequestsImpl(this, forceRefresh)
    open suspend fun listAllTimeOffRequests(forceRefresh: Boolean): TimeOffRequestsListVM = listAllTimeOffRequestsImpl(this, forceRefresh)
    open suspend fun listTimeOffRequestsBetween(start: DateTime?, end: DateTime?, userId: Long?, forceRefresh: Boolean): List<TimeOffRequestVM> = listTimeOffRequestsBetweenImpl(this, start, end, userId, forceRefresh)
    open suspend fun updateTimeOffRequest(model: TimeOffRequestVM, approve: Boolean): TimeOffRequestVM? = updateTimeOffRequestImpl(this, model, approve)
}
