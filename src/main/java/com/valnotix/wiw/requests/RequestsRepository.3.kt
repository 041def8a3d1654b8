package com.valnotix.wiw.requests

import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.requests.data.TimeOffRequestEntity
import com.valnotix.wiw.requests.list.OpenShiftRequestsListVM
import com.valnotix.wiw.requests.list.ShiftRequestsListVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.TimeOffRequestsApi
import com.cynovio.core.model.CancelTimeOffRequestDataModel
import com.cynovio.core.model.CreateTimeOffRequestDataModel
import com.cynovio.core.model.TimeOffRequestStatus
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

@OpenForTesting
class RequestsRepository(
    val timeOffRequestsApi: TimeOffRequestsApi
): ItemPickerRepository {

    suspend fun createTimeOffRequest(model: RequestVM.TimeOffRequestVM): RequestVM.TimeOffRequestVM {
        // The fifth constructor parameter is left at its default value
        val request = CreateTimeOffRequestDataModel(
            hours = model.hours,
            startDate = model.startDate,
            endDate = model.endDate,
            userId = model.userId,
            typeId = model.type?.id,
            paid = model.paid,
            message = model.message
        )

        val response = timeOffRequestsApi.createTimeOffRequest(request)
        // The row is cached only after the API call returns. A failed call throws first and writes
        // nothing locally.
        timeOffRequestsDatabase.timeOffRequestsDao().insertRequest(TimeOffRequestEntity(response.request))
        // Built from the server response rather than the input model, so server-set fields such as
        // the id are reflected.
        return buildTimeOffRequestVMFrom(response.request)
    }

    suspend fun updateTimeOffRequest(model: RequestVM.TimeOffRequestVM, approve: Boolean): RequestVM.TimeOffRequestVM {
        // When approve is false the request keeps its current status, so status must be non-null
        // or this throws.
        val status = if (approve) TimeOffRequestStatus.ACCEPTED else model.status!!
        return updateTimeOffRequest(model.requestId, model.buildUpdateDataModel(currentUser, status))
    }

    suspend fun approveTimeOffRequest(vm: RequestVM.TimeOffRequestVM): RequestVM.TimeOffRequestVM {
        return updateTimeOffRequest(vm.requestId, vm.buildUpdateDataModel(currentUser, TimeOffRequestStatus.ACCEPTED))
    }

    suspend fun cancelTimeOffRequest(viewModel: RequestVM.TimeOffRequestVM): RequestVM.TimeOffRequestVM {
        // Cancel goes through its own endpoint and always sends CANCELED.
        return cancelTimeOffRequest(viewModel.requestId, CancelTimeOffRequestDataModel(TimeOffRequestStatus.CANCELED))
    }

    suspend fun denyTimeOffRequest(vm: RequestVM.TimeOffRequestVM): RequestVM.TimeOffRequestVM {
        return updateTimeOffRequest(vm.requestId, vm.buildUpdateDataModel(currentUser, TimeOffRequestStatus.DENIED))
    }

    suspend fun getTimeOffTypes(): List<TimeOffRequestTypeViewModel> =
        getTimeOffTypesInternal().filter {
            // Disabled types are dropped, so callers only see types that can be selected.
            it.enabled
        }

    fun listAllShiftRequestsSingle(forceRefresh: Boolean = false): Single<ShiftRequestsListVM> {
        // Bridges the suspend call for Rx callers. The work starts when the Single is subscribed,
        // not when this is called.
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
}
