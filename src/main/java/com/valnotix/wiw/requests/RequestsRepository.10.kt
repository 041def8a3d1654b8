package com.valnotix.wiw.requests

import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.requests.data.TimeOffRequestEntity
import com.valnotix.wiw.requests.data.TimeOffRequestTypeEntity
import com.valnotix.wiw.requests.list.ShiftRequestsListVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.CancelTimeOffRequestDataModel
import com.cynovio.core.model.UpdateShiftRequestDataModel
import io.reactivex.Single
import org.joda.time.DateTime
import timber.log.Timber

@OpenForTesting
open class RequestsRepository : ItemPickerRepository {
    /* Time Off Requests */

    private suspend fun cancelTimeOffRequest(requestId: Long, cancelRequest: CancelTimeOffRequestDataModel): RequestVM.TimeOffRequestVM {
        // If this call throws, the db write below never runs and the stored request stays
        // unchanged.
        val response = timeOffRequestsApi.cancelTimeOffRequest(requestId, cancelRequest)

        val updatedRequest = response.request

        // now update the one in the db:
        timeOffRequestsDatabase.timeOffRequestsDao().insertRequest(TimeOffRequestEntity(updatedRequest))

        return buildTimeOffRequestVMFrom(updatedRequest)
    }

    private suspend fun getTimeOffTypesInternal(): List<TimeOffRequestTypeViewModel> {
        if (timeToLiveRepository.shouldRefreshData(TTL_TIME_OFF_TYPES)) {
            return getTimeOffTypesFromApi()
        } else {
            return getTimeOffTypesFromCache()
        }
    }

    private suspend fun getTimeOffTypesFromApi(): List<TimeOffRequestTypeViewModel> {
        val response = requestTypeApi.listRequestTypes()

        val requestTypes = response.requestTypes

        try {
            val dao = timeOffRequestsDatabase.timeOffRequestsDao()
            // Clearing before inserting means types the server no longer returns do not linger in
            // the cache.
            dao.deleteAllRequestTypes()
            dao.insertTypes(requestTypes.map { TimeOffRequestTypeEntity(it) })
        } catch (e: Throwable) {
            Timber.tag(logtag).d("db failed to insert time off request types")
        }

        // The refresh time is recorded once the API call returns, whether or not the cache write
        // above succeeded.
        timeToLiveRepository.setLastRefreshForTimeOffTypes(DateTime.now())

        return requestTypes.map { TimeOffRequestTypeViewModel(it) }
    }

    private suspend fun getTimeOffTypesFromCache(): List<TimeOffRequestTypeViewModel> {
        return timeOffRequestsDatabase.timeOffRequestsDao().getAllRequestTypes().map { TimeOffRequestTypeViewModel(it) }
    }


    /* Shift Requests */
    private fun updateShiftRequest(requestId: Long, shiftRequest: UpdateShiftRequestDataModel): Single<RequestVM.ShiftRequestVM> {
        return shiftRequestsApi.updateShiftRequest(requestId, shiftRequest)
                .doOnSuccess { response -> response.swap?.let {
                    shiftRequestsDatabase.insert(it)
                }}
                .map { RequestVM.ShiftRequestVM(it) }
    }

    private suspend fun getFutureShiftRequests(forceRefresh: Boolean = false): ShiftRequestsListVM {
        // a far-off end date so that all upcoming requests are included
        return getAllShiftRequests(DateTime.now(), DateTime.now().plusDays(9001), forceRefresh)
    }

    private suspend fun getAllShiftRequests(start: DateTime? = null, end: DateTime? = null, forceRefresh: Boolean = false): ShiftRequestsListVM {
        if (timeToLiveRepository.shouldRefreshData(TTL_SHIFT_REQUESTS, forceRefresh)) {
            return refreshAllShiftRequests(start, end)
        } else {
            return getAllCachedShiftRequests(start, end)
        }
    }

    companion object {
        /**
         * Separate keys let shift requests and time-off types expire independently of each other.
         */
        private const val TTL_SHIFT_REQUESTS = "shift_requests"
        private const val TTL_TIME_OFF_TYPES = "request_types"
    }

}
