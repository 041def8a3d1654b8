package com.valnotix.wiw.requests

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.ShiftRequestsApi
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.RequestsResponse
import com.cynovio.core.model.TimeOffRequestDataModel
import com.cynovio.core.model.User
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime

@OpenForTesting
class RequestsRepository(
  val timeToLiveRepository: TimeToLiveRepository,
  val shiftRequestsDatabase: ShiftRequestsDatabase,
  val openShiftRequestsDatabase: OpenShiftRequestsDatabase,
  val openShiftRequestsApi: OpenShiftRequestsApi,
  val shiftRequestsApi: ShiftRequestsApi
) : ItemPickerRepository {

  companion object {
    const val TTL_KEY_OPEN_SHIFT_REQUESTS = "openshift_requests"
  }

  fun cancelOpenShiftRequest(viewModel: RequestVM.OpenShiftRequestVM, currentUser: User): Completable {
    // The current user's entry is marked deleted before the API call, so this change stays even if
    // the cancel fails; if no entry matches the user, nothing is marked.
    viewModel.userRequests.firstOrNull { it.user_id == currentUser.id }?.deletedAt = DateTime()

    return openShiftRequestsApi.cancelOpenShiftApprovalRequest(viewModel.requestId)
      .doOnComplete {
        // The cache is written only after the server confirms the cancel, as a copy holding the
        // current user and a CANCELED status.
        openShiftRequestsDatabase.openShiftRequestsDao()
          .insert(viewModel.copy(user = currentUser,
            status = OpenShiftRequestStatus.CANCELED).toEntity())
      }
  }

  suspend fun getShiftRequest(requestId: Long): RequestVM.ShiftRequestVM {
    val shiftRequest = shiftRequestsApi.getShiftRequest(requestId)
    // Only the swap part is cached, and nothing is stored when the response has none.
    shiftRequest.swap?.apply {
      shiftRequestsDatabase.insert(this)
    }
    return RequestVM.ShiftRequestVM(shiftRequest, isSingleScheduleAccount())
  }

  fun getShiftRequestSingle(requestId: Long) = rxSingle { getShiftRequest(requestId) }

  /**
   * Rx callers always get the default forceRefresh of false, so the TTL check decides the source.
   */
  fun getOpenShiftRequestSingle(requestId: Long) = rxSingle { getOpenShiftRequest(requestId) }

  suspend fun getOpenShiftRequest(requestId: Long, forceRefresh: Boolean = false): RequestVM.OpenShiftRequestVM {
    return if (timeToLiveRepository.shouldRefreshData(TTL_KEY_OPEN_SHIFT_REQUESTS, forceRefresh)) {
      getOpenShiftRequestFromApi(requestId)
    } else {
      getOpenShiftRequestFromCache(requestId)
    }
  }

  private suspend fun getOpenShiftRequestFromCache(requestId: Long): RequestVM.OpenShiftRequestVM {
    val openShiftRequest = openShiftRequestsDatabase.openShiftRequestsDao().getRequestById(requestId)?.toDataModel()
    // A cache miss falls back to the API instead of failing.
    return openShiftRequest?.let { createOpenShiftRequestVM(openShiftRequest) }
      ?: getOpenShiftRequestFromApi(requestId)
  }

  private suspend fun buildTimeOffRequestVMFrom(requestsResponse: RequestsResponse): RequestVM.TimeOffRequestVM? {
    // A response without a request yields null rather than a partial view model.
    val timeOffRequest = requestsResponse.request ?: return null

    // The type stays null when no listed type has a matching id.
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

  private suspend fun buildTimeOffRequestVMFrom(timeOffRequest: TimeOffRequestDataModel): RequestVM.TimeOffRequestVM {
    val timeOffType = getTimeOffTypes().firstOrNull {
      it.id == timeOffRequest.typeId
    }

    return RequestVM.TimeOffRequestVM(timeOffRequest, timeOffType)
  }
}
