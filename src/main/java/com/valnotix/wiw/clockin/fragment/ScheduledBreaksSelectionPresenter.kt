/*
 * Runs a screen that lists the user's scheduled breaks and starts the one the user picks. On
 * attach it either re-renders the state it already holds or loads the user's punch state. From
 * that it keeps the breaks that have not started and publishes them along with whether an
 * unscheduled break is allowed and the time format. Picking a break renders a loading state for
 * that break, starts it through the shift breaks repository and renders a started or error state
 * on the main context. The view is held between attachView and detachView, and calls made while it
 * is null render nothing.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.shiftbreaks.ShiftBreaksQueryBuilder
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

class ScheduledBreaksSelectionPresenter(
    private val punchStateRepository: PunchStateRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    val user: User,
    val account: Account,
    val appPreferences: AppPreferences,
    private val coroutineContextProvider: CoroutineContextProvider
) : RenderableViewPresenter(coroutineContextProvider) {

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        this.view = view
        // Only the initial loading state triggers a fetch; any later state is re-rendered as it
        // is, so reattaching the view does not reload the data.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            view.render(state)
        } else {
            refreshData()
        }
    }

    override fun detachView() {
        this.view = null
    }

    override fun saveState(outState: Bundle) {
        // No op
    }

    fun onBreakSelected(breakId: Long) {
        view?.render(OnBreakStartedLoadingState(breakId))
        scope.launch {
            // runCatching covers both the punch state fetch and the break update, so a failure in
            // either step reaches the same error path.
            val createShiftBreakResult = runCatching {
                val punchStateVM = getPunchState()
                val builder = ShiftBreaksQueryBuilder.StartScheduledBreak()
                    .start(DateTime.now())
                    .scheduledBreakId(breakId)
                    .also {
                        // Without a punch time id the request is sent without timeId; with one,
                        // toLong converts it, and if that throws, the user sees an error state.
                        if (punchStateVM.punchTimeId != null) {
                            it.timeId(punchStateVM.punchTimeId!!.toLong())
                        }
                    }
                val updateScheduledBreakResult = shiftBreaksRepository.updateScheduledBreak(builder)
                updateScheduledBreakResult
            }
            // Both results switch to the main context before rendering, because render touches the
            // view.
            createShiftBreakResult.onFailure { throwable ->
                Timber.d(throwable, "caught exception trying to create shift break")
                withContext(coroutineContextProvider.main) { displayError(throwable) }
            }
            createShiftBreakResult.onSuccess { updateScheduledBreakResult ->
                withContext(coroutineContextProvider.main) { onBreakStarted() }
            }
        }
    }

    internal fun onBreakStarted() {
        view?.render(OnBreakStartedViewState)
    }

    /**
     * Fetch the latest punch state and show the scheduled breaks that have not been started yet.
     */
    private fun refreshData() {
        scope.launch {
            val getPunchStateResult = runCatching { getPunchState() }
            getPunchStateResult
                .onSuccess { punchStateVM ->
                    val scheduledBreaks = punchStateVM.scheduledBreaks
                        ?.filterTo(kotlin.collections.ArrayList()) { scheduledBreakVM ->
                            scheduledBreakVM.shiftBreak?.start == null
                        }
                    // Comparing with true treats a null flag as false; either the paid or the
                    // unpaid flag alone allows an unscheduled break.
                    val isUnscheduledBreakAllowed =
                        punchStateVM.recordingPaidBreaksAllowed == true || punchStateVM.recordingUnpaidBreaksAllowed == true
                    withContext(Dispatchers.Main) {
                        updateState(
                            ScheduledBreaksSelectionDataState(
                                breaks = scheduledBreaks ?: emptyList(),
                                canTakeUnscheduledBreak = isUnscheduledBreakAllowed,
                                currentUser = user,
                                account = account,
                                is24HourFormat = appPreferences.is24HourTime()
                            )
                        )
                    }
                }.onFailure { throwable ->
                    Timber.d(throwable, "caught exception trying to get punch state")
                    withContext(coroutineContextProvider.main) { displayError(throwable) }
                }
        }
    }

    /**
     * The query is limited only by the current user's id.
     */
    private suspend fun getPunchState(): PunchStateVM {
        val punchStateQueryBuilder =
            PunchStateQueryBuilder()
                .userId(user.id)
        return punchStateRepository.getPunchState(punchStateQueryBuilder)
    }

    internal fun displayError(error: Throwable) {
        view?.render(ViewState.ErrorState(error))
    }

    /**
     * Reads the preference on each call, so it can differ from the is24HourFormat value saved in
     * an earlier data state.
     */
    fun is24HourFormat(): Boolean = appPreferences.is24HourTime()
}
