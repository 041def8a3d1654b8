/*
 * Recomputes scheduling conflicts for the shift's chosen user and passes the updated state to the
 * presenter. Conflicts are fetched with every constraint kind enabled, and the success or error is
 * then handled on the main context.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.schedulingrules.ConflictsRepository
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun ShiftCreateUpdatePresenter.runSchedulingConcernsCheck(dataState: ShiftCreateUpdateViewState.DataState) {
    runCatching {
        val shiftStart = dataState.viewModel.startDateTime
        val shiftEnd = dataState.viewModel.endDateTime
        val user = dataState.users.firstOrNull { it.id == dataState.viewModel.userId }
        // If no listed user matches the shift's user id, conflicts are cleared to null instead of
        // failing.
        val conflictViewModel = if (user == null) null else {
            val conflictConstraints = ConflictsRepository.ConflictConstraints.Builder()
                .withShiftConflicts()
                .withSchedulingRules()
                .withOtAndMax()
                .withAvailabilityAndTimeOff()
                .showOt(dataState.otIsVisible)
                .useSowForOt(dataState.useSowForOt)
                .build()
            conflictsRepository.getConflictsForShift(
                user,
                dataState.viewModel,
                originalShift,
                shiftStart!!,
                shiftEnd!!,
                conflictConstraints
            )
        }

        dataState.copy(
            conflictViewModel = conflictViewModel,
        )
    }.onFailure {
        // Logging runs first, then the later onFailure hands the same error on.
        Timber.e(it, "Error refreshing stats.")
    }.onSuccess {
        withContext(contextProvider.main) {
            displayData(it)
        }
    }.onFailure {
        withContext(contextProvider.main) {
            handleError(it)
        }
    }
}
