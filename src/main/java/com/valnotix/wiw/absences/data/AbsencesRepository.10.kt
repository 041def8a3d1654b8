package com.valnotix.wiw.absences.data

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsDatabase
import com.valnotix.wiw.data.user.UsersDatabase
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.absences.AbsenceActionDataModel
import retrofit2.HttpException
import timber.log.Timber

@OpenForTesting
class AbsencesRepository(
    private val usersRepository: UsersRepository,
    private val usersDatabase: UsersDatabase,
    private val shiftsDatabase: ShiftsDatabase,
    private val requestsRepository: RequestsRepository
) {

    /**
     * Returns one view model per action, in input order, with each lookup run sequentially.
     */
    private suspend fun combineActionViewModels(actionDMs: List<AbsenceActionDataModel>): List<AbsenceActionViewModel> {
        val avms = arrayListOf<AbsenceActionViewModel>()

        actionDMs.forEach { action ->
            val userLite = usersRepository.getUserLiteById(action.createdBy.toLong())

            // Null when the action has no shift id or the shift is missing from the local
            // database. A shift with no linked users gets null users.
            val optShiftVM: ShiftViewModel? = action.shiftId?.let { shiftId ->
                shiftsDatabase.shiftsDao().getShiftById(shiftId.toLong())?.let { shift ->
                    val usersVMs = shift.linkedUsers?.let { userIds ->
                        usersDatabase.usersDao().getUsersById(userIds).map { it.toLegacyUser() }
                    }
                    shift.toViewModel(usersVMs)
                }
            }

            val optTimeOffRequestVM =
                action.requestId?.let { requestId -> requestsRepository.getTimeOffRequest(requestId.toLong()) }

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

}
