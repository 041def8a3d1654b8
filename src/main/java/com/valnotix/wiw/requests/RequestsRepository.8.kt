package com.valnotix.wiw.requests

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.messages.MessagesRepository
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.OpenShiftRequestsApi
import com.cynovio.core.api.ShiftRequestsApi
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.model.CreateShiftRequestDataModel
import com.cynovio.core.model.Message
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.UpdateShiftRequestDataModel
import com.cynovio.core.model.User
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

@OpenForTesting
open class RequestsRepository @Inject constructor(
    val featureRouter: FeatureRouter,
    val messagesRepository: MessagesRepository,
    val shiftRequestsDatabase: ShiftRequestsDatabase,
    val shiftsApi: ShiftsApi,
    val openShiftRequestsApi: OpenShiftRequestsApi,
    val shiftRequestsApi: ShiftRequestsApi,
    val fullyAuthApi: FullyAuthAPI,
) : ItemPickerRepository {

    /**
     * getSwapCandidates
     * @param shiftId Id of shift that the candidates will be available to swap with
     * @return a [SwapCandidatePojoMap] containing the requested shift,
     * all the available candidates to swap with and all the related users
     */
    suspend fun getSwapCandidates(shiftId: Long): SwapCandidatePojoMap {
        val response = shiftsApi.listShiftCandidatesForShiftRequest(shiftId)
        // Null when the API's shift list lacks the requested id. The requested shift is also kept
        // in the full candidate list built below.
        val requestedShift = response.shifts.find { it.id == shiftId }?.let { ShiftViewModel(it) }
        return SwapCandidatePojoMap(
            requestedShift,
            response.shifts.map { ShiftViewModel(it) },
            response.users
        )
    }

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
            // An empty selection still sends an update, with an empty id array.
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
        // Every update in this class passes the same status in both status positions.
        val shiftRequest = UpdateShiftRequestDataModel(
            viewModel.shiftId,
            ShiftRequestStatus.APPROVED,
            ShiftRequestStatus.APPROVED,
            selectedIds
        )
        return updateShiftRequest(viewModel.requestId, shiftRequest)
    }

    fun denyShiftRequest(viewModel: RequestVM.ShiftRequestVM): Single<RequestVM.ShiftRequestVM> {
        return updateShiftRequest(
            viewModel.requestId,
            UpdateShiftRequestDataModel(viewModel.shiftId, ShiftRequestStatus.DENIED, ShiftRequestStatus.DENIED)
        )
    }

    /**
     * Only accept passes an accepted id; the other updates leave it at its default.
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
        return shiftsApi.listUserCandidatesForShiftRequestSingle(shiftId)
            .map { userSet -> userSet.users.map { DropCandidatePOJO(it) } }
    }

    suspend fun getDropCandidates(shiftId: Long): List<DropCandidatePOJO> {
        return shiftsApi.listUserCandidatesForShiftRequest(shiftId)
            .users.map { DropCandidatePOJO(it) }
    }

    /**
     * Only the count is fetched here, not the candidate users.
     */
    suspend fun getDropCandidatesCount(shiftId: Long): Int {
        return shiftsApi.listUserCandidateCountForShiftRequest(shiftId)
            .count
    }

    fun getSwapCandidatesSingle(shiftId: Long): Single<SwapCandidatePojoMap> {
        // Bridges the suspend call to Rx. The coroutine runs on each subscription, so each
        // subscriber makes its own API call.
        return rxSingle { getSwapCandidates(shiftId) }
    }

    fun createShiftDropRequest(
        shiftId: Long,
        users: List<User>,
        message: String? = null
    ): Single<RequestVM.ShiftRequestVM> {
        val userIds = users.map { it.id }.toLongArray()
        // Drop requests carry only user ids, so the shift-id array is empty. Swap requests do the
        // reverse. The argument order is shift ids, then user ids.
        val request = CreateShiftRequestDataModel(shiftId, ShiftRequestType.DROP, LongArray(0), userIds, message)
        // The created request is cached before mapping. If the insert throws, the Single errors
        // even though the request was created on the server.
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
        // Swap requests carry only shift ids, so the user-id array is empty.
        val request = CreateShiftRequestDataModel(shiftId, ShiftRequestType.SWAP, shiftIds, LongArray(0), message)
        return shiftRequestsApi.createShiftRequest(request)
            .doOnSuccess { shiftRequestsDatabase.insert(it.request) }
            .map { RequestVM.ShiftRequestVM(it.request) }
    }

    fun sendMessage(message: Message, isShiftType: Boolean): Single<RequestConversationMessageVM> {
        return fullyAuthApi.createMessageV2(message)
            .doOnSuccess { bundle ->
                when (isShiftType) {
                    // Only the cache call depends on isShiftType. The emitted view model is built
                    // the same way for both. A null singleMessage throws here, so the Single
                    // errors and nothing is cached.
                    true -> messagesRepository.cacheShiftMessage(RequestConversationMessageVM(bundle.singleMessage!!))
                    false -> messagesRepository.cacheTimeOffMessage(RequestConversationMessageVM(bundle.singleMessage!!))
                }
            }
            .map { RequestConversationMessageVM(it.singleMessage!!) }
    }
}
