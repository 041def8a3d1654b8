/*
 * Loads one shift by ID, shows its start-to-end time range, and lets the user send a reminder
 * message for it. attachView reads the shift ID from the saved bundle, then either re-renders the
 * held state or calls refreshData. refreshData fetches the shift on the presenter scope and
 * switches to the main context to publish a SendShiftReminderDataState or an ErrorState.
 * sendReminder only runs once that data state exists.
 */
package com.valnotix.wiw.shift.read

import android.os.Bundle
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalTime
import timber.log.Timber

class SendShiftReminderPresenter(private val shiftsRepository: ShiftsRepository,
                                 private val currentUser: User,
                                 private val account: Account,
                                 private val appPreferences: AppPreferences,
                                 private val contextProvider: CoroutineContextProvider)
    : RenderableViewPresenter(contextProvider) {

    /**
     * Zero until attachView reads it from the bundle, so refreshData must not run before
     * attachView.
     */
    private var shiftId: Long = 0L

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // A null bundle throws, so the screen cannot open without the extras that carry the shift
        // ID.
        savedState ?: throw RuntimeException("Must use IntentBuilder with a valid shift ID")
        shiftId = savedState.getLong("com.valnotix.wiw.shiftdetail.sendReminder.keys.shift")

        // Any state other than the initial loading one is rendered again instead of being fetched
        // again.
        if (state !is ViewState.LoadingState.InitialLoadingState){
            updateState(state)
        } else {
            refreshData()
        }
    }

    private fun refreshData(forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            runCatching {
                shiftsRepository.getShiftById(shiftId, forceRefresh)
            }
                .onFailure {
                    Timber.e("Failed to fetch shift")
                }.onSuccess { shift ->
                    withContext(contextProvider.main) {
                        // If either time is null, no new state is published and the view keeps the
                        // loading render.
                        shift.startTime?.let { start ->
                            shift.endTime?.let { end ->
                                val timeString = getStartAndEndTime(startTime = start,
                                    endTime = end,
                                    is24HourFormat = appPreferences.is24HourTime(),
                                    currentUser = currentUser,
                                    account = account
                                )

                                updateState(
                                    SendShiftReminderDataState(
                                        shift = shift,
                                        shiftTimeString = timeString
                                    )
                                )
                            }
                        }

                    }
                }.onFailure { exception ->
                    withContext(contextProvider.main) {
                        // The first onFailure only logs, and the Result still holds the failure
                        // after onSuccess, so this handler is what shows the error.
                        updateState(ViewState.ErrorState(exception))
                    }
                }
        }
    }

    fun sendReminder(message: String): Job? {
        val state = state
        // Returns null without sending while no shift is loaded, so the caller gets no Job to wait
        // on.
        if (state !is SendShiftReminderDataState) {
            return null
        }

        view?.render(ViewState.LoadingState.ActionLoadingState)
        return scope.launch {
            runCatching {
                // Uses the loaded shift's own id rather than the shiftId field.
                shiftsRepository.sendShiftReminder(shiftId = state.shift.id, message = message)
            }.onFailure { exception ->
                Timber.e(exception, "Error sending reminder")
            }.onSuccess {
                withContext(contextProvider.main) {
                    // Success and error go straight to the view, while refreshData's results go
                    // through updateState.
                    view?.render(SuccessfullySentReminderState)
                }
            }.onFailure { exception ->
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(exception))
                }
            }
        }
    }

    /**
     * Formats each end with getFormattedTime using the same 24-hour flag, user and account, then
     * joins them as start, " - ", end.
     */
    private fun getStartAndEndTime(startTime: LocalTime, endTime: LocalTime, is24HourFormat: Boolean, currentUser: User, account: Account): String = StringBuilder().apply {
        append(startTime.getFormattedTime(is24HourFormat, currentUser, account))
        append(" - ")
        append(endTime.getFormattedTime(is24HourFormat, currentUser, account))
    }.toString()
}
