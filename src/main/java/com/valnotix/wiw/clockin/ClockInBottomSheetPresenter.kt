/*
 * Drives a clock-in bottom sheet by loading the user's punch state and any open shift break from
 * repositories, turning them into a ClockInBottomSheetDataState and rendering view states for
 * clock-in, clock-out, start-break and end-break actions. Button handlers launch coroutines in the
 * presenter scope that show loading states, call a repository, switch to the main context to
 * render, and then reload punch state so the sheet reflects the change. The fields shiftId,
 * punchState and currentBreak are shared mutable state, written by the fetch paths and read by the
 * handlers and timers. Three one-second ticker jobs drive the break, next-shift and clocked-in
 * timers, and starting any of them cancels all three, so at most one ticks. Reloading runs only
 * when attendance and mobile clock-in are enabled, and attach and detach behaviour depends on the
 * clock-in UI updates flag.
 */
package com.valnotix.wiw.clockin

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.shiftbreaks.ShiftBreaksQueryBuilder
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime
import org.joda.time.LocalTime
import timber.log.Timber

class ClockInBottomSheetPresenter(
    private val punchStateRepository: PunchStateRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val shiftsRepository: ShiftsRepository,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val mercuryLogger: MercuryLogger,
    internal val coroutineContextProvider: CoroutineContextProvider
) : RenderableViewPresenter(coroutineContextProvider) {
    /**
     * Shift whose id, site and location narrow the punch state query; while null, the query
     * carries only the user id.
     */
    internal var shiftId: Long? = null
    /**
     * Latest result of getPunchState, kept for interaction logging and reused by the take-break
     * confirm path before it falls back to a fresh fetch.
     */
    internal var punchState: PunchStateVM? = null
    /**
     * The break with no end time found for the current punch; it is looked up only while clocked
     * in, cleared after a break is ended, and read by the end-break confirm path and the break
     * timer.
     */
    internal var currentBreak: ShiftBreakVM? = null
    /**
     * Ticker jobs; each start function cancels all three before launching its own, so at most one
     * is active at a time.
     */
    private var breakTimerJob: Job? = null
    private var nextShiftTimerJob: Job? = null
    private var clockedInTimerJob: Job? = null

    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        // When the flag is off, attachView neither re-renders nor reloads. An already loaded state
        // is re-rendered instead of refetched; only the initial loading state triggers a fresh
        // load.
        if (isClockInUiUpdatesEnabled()) {
            if (state !is ViewState.LoadingState.InitialLoadingState) {
                updateState(state)
            } else {
                refreshData()
            }
            (state as? ClockInBottomSheetDataState)?.let { dataState ->
                resumeTimers(dataState)
            }
        }
    }

    override fun saveState(outState: Bundle) {
    }

    /**
     * Mirrors the timer choices of displayData using the held state. Each start function cancels
     * every timer job, so the last one started wins: with breakTimerVisible and clockInVisible
     * both true on a scheduled shift, only the next-shift timer keeps running.
     */
    private fun resumeTimers(dataState: ClockInBottomSheetDataState) {
        if (dataState.breakTimerVisible) {
            // The start time comes from currentBreak, so the break timer resumes only if an open
            // break was found by an earlier fetch.
            currentBreak?.start?.let {
                startBreakTimer(it)
            }
        }
        if (dataState.isShiftScheduled && dataState.clockInVisible) {
            dataState.nextShiftStartTime?.let {
                startNextShiftTimer(it)
            }
        }
        if (dataState.clockInVisible.not() && dataState.breakTimerVisible.not()) {
            dataState.punchStartTime?.let {
                startClockedInTimer(it)
            }
        }
    }

    override fun detachView() {
        // The view is cleared and the timers are stopped only when the UI updates flag is on;
        // otherwise this override does nothing.
        if (isClockInUiUpdatesEnabled()) {
            view = null
            cancelTimerJobs(message = "View Detached")
        }
    }

    fun onParentRefreshed() {
        // Cancelling here as well stops the timers even when the feature check in refreshData
        // skips the reload.
        cancelTimerJobs("parent refreshed")
        refreshData()
    }

    private fun cancelTimerJobs(message: String? = null) {
        // A non-null message becomes the cancellation reason on each job, and null cancels without
        // one; cancelling a job that is already finished or cancelled has no effect.
        message?.let {
            breakTimerJob?.cancel(it)
            nextShiftTimerJob?.cancel(it)
            clockedInTimerJob?.cancel(it)
        } ?: run {
            breakTimerJob?.cancel()
            nextShiftTimerJob?.cancel()
            clockedInTimerJob?.cancel()
        }
    }

    fun onClockInButtonClicked() {
        scope.launch {
            // Both clock buttons share one handler, which reloads punch state and then picks the
            // clock-in or clock-out view from the fresh result.
            showClockInLoading()
            handleClockInOutButtonClicked()
        }
    }

    fun onClockOutButtonClicked() {
        scope.launch {
            showClockOutLoading()
            handleClockInOutButtonClicked()
        }
    }

    fun onTakeBreakButtonClicked() {
        handleTakeBreakButtonClicked()
    }

    fun onTakeBreakConfirmClicked() {
        scope.launch {
            showTakeBreakLoading()
            // Both break buttons show loading while the break is created; the reload that follows
            // a successful create pushes their real state.
            showEndBreakLoading()
            handleTakeBreakConfirmClicked()
        }
    }

    fun onTakeBreakDismissClicked() {
        scope.launch {
            // Logs the dismissal with the cached punchState, which is still null if nothing has
            // been fetched yet.
            punchInteractionLogger(
                mercuryLogger,
                PunchInteractionAction.Dismissed,
                null,
                null,
                punchState,
                currentUser.id,
                null,
                null,
                null
            )
        }
    }

    private suspend fun updateViewAndReturnPunchState(): PunchStateVM {
        // Buttons are disabled before the fetch; if getPunchState throws, its error is rendered
        // and the exception ends the caller's coroutine before displayData runs.
        disableButtons()

        val punchState: PunchStateVM = getPunchState()

        val punchId = punchState.punchTimeId
        // Only an open break counts, meaning the first one whose end is null. When the user is not
        // clocked in or the punch has no id, currentBreak keeps whatever value it already had.
        if (punchState.isClockedIn && punchId != null) {
            currentBreak =
                getBreaksFor(punchId).firstOrNull { it.end == null }
        }

        displayData(punchState)
        return punchState
    }

    fun onEndBreakButtonClicked() {
        handleEndBreakButtonClicked()
    }

    fun onEndBreakConfirmClicked() {
        handleEndBreakConfirmClicked()
    }

    fun onEndBreakDismissClicked() {
        scope.launch {
            punchInteractionLogger(
                mercuryLogger,
                PunchInteractionAction.Dismissed,
                null,
                null,
                punchState,
                currentUser.id,
                null,
                null,
                null
            )
        }
    }

    fun setShiftId(shiftId: Long) {
        // Stored before the refresh so that getPunchState narrows the query to this shift.
        this.shiftId = shiftId
        refreshData()
    }

    /**
     * We should only be refreshing the clock-in UI if attendance and mobile clock-in is enabled.
     */
    private fun refreshData() {
        if (featureRouter.isAttendanceEnabled() && account.isMobileClockInEnabled(currentUser)) {
            // Timers are cancelled before the loading states render, so no ticker keeps drawing
            // while the fetch runs.
            cancelTimerJobs("initial refresh")
            scope.launch {
                showClockInLoading()
                showClockOutLoading()
                showTakeBreakLoading()
                showEndBreakLoading()
                updateClockInViewAsync()
            }
        }
    }

    private suspend fun updateClockInViewAsync(): PunchStateVM {
        return updateViewAndReturnPunchState()
    }

    private suspend fun handleClockInOutButtonClicked() {
        // If the fetch fails, the error is already rendered and the exception ends this coroutine
        // before either view is shown; a clocked-in result opens the clock-out view.
        updateViewAndReturnPunchState().let { punchState ->
            if (punchState.isClockedIn) {
                withContext(coroutineContextProvider.getMain()) {
                    showClockOutView()
                }
            } else {
                withContext(coroutineContextProvider.getMain()) {
                    showClockInView()
                }
            }
        }
    }

    private fun handleTakeBreakButtonClicked() {
        scope.launch {
            // The click is logged in its own coroutine, so the view below opens without waiting
            // for the log call.
            punchInteractionLogger(
                mercuryLogger,
                PunchInteractionAction.ClickedStartBreak,
                null,
                null,
                punchState,
                currentUser.id,
                null,
                null,
                null
            )
        }
        // With the paid-breaks flag off the plain take-break view opens; with it on, the break
        // view that carries shiftId opens instead.
        if (!isClockInOutOfPaidBreaksEnabled()) {
            showTakeBreakView()
            return
        }

        showClockInBreakView()
    }

    /**
     * Prefers the cached punch state and fetches only when it is null; with no punchTimeId, no
     * break is created and the buttons remain in their loading states.
     */
    private suspend fun handleTakeBreakConfirmClicked() {
        (punchState ?: getPunchState()).punchTimeId?.let { punchId ->
            val now = DateTime.now()
            // The new break starts at the device's current time. On failure the error is shown and
            // currentBreak keeps its old value, because the assignment never completes.
            currentBreak = try {
                shiftBreaksRepository.createShiftBreak(
                    ShiftBreaksQueryBuilder.Create(punchId).start(now)
                )
            } catch (ex: Throwable) {
                Timber.d(ex, "caught exception trying to create shift break")
                withContext(coroutineContextProvider.getMain()) {
                    displayError(ex)
                }
                return
            }
            withContext(coroutineContextProvider.getMain()) {
                onBreakStarted()
            }
        }
    }

    private fun onBreakStarted() {
        // Renders the confirmation first, then reloads so that currentBreak and the break timer
        // pick up the new break.
        view?.render(ShowBreakStartedViewState)
        scope.launch {
            updateClockInViewAsync()
        }
    }

    private fun handleEndBreakButtonClicked() {
        // With paid breaks enabled, the break type is read from a fresh punch state, so a PAID
        // break opens the end view with isPaid true and a failed fetch opens no view; with the
        // flag off, isPaid is always false.
        if (featureRouter.isClockInOutOfPaidBreaksEnabled()) {
            scope.launch {
                showEndBreakLoading()
                val vm = try {
                    getPunchState()
                } catch (ex: Throwable) {
                    withContext(coroutineContextProvider.getMain()) {
                        displayError(ex)
                    }
                    return@launch
                }

                withContext(coroutineContextProvider.getMain()) {
                    showEndBreakView(vm.`break`?.type == com.cynovio.core.model.shiftbreaks.ShiftBreakDM.Type.PAID)
                }
            }
        } else {
            showEndBreakView(false)
        }
        // Logged whatever the flag, using punchState as cached at click time, which can be before
        // the fetch above finishes.
        scope.launch {
            punchInteractionLogger(
                mercuryLogger,
                PunchInteractionAction.ClickedEndBreak,
                null,
                null,
                punchState,
                currentUser.id,
                null,
                null,
                null
            )
        }
    }

    private fun handleEndBreakConfirmClicked() {
        scope.launch {
            showTakeBreakLoading()
            showEndBreakLoading()
            // When currentBreak is null, no request is sent and the buttons stay in their loading
            // states.
            currentBreak?.let {
                val query = ShiftBreaksQueryBuilder.Update().end(DateTime.now())
                try {
                    shiftBreaksRepository.updateShiftBreak(it.id, query)
                } catch (ex: Throwable) {
                    Timber.d(ex, "caught exception trying to create shift break")
                    withContext(coroutineContextProvider.getMain()) {
                        displayError(ex)
                    }
                    return@launch
                }
                // Cleared only after the update succeeds, so a failed request leaves the break in
                // place for another try.
                currentBreak = null
                withContext(coroutineContextProvider.getMain()) {
                    onBreakEnded()
                }
            }
        }
    }

    internal fun onBreakEnded() {
        view?.render(ShowBreakEndedViewState)
        // The break timer is cancelled at once, so it stops ticking before the reload decides
        // which timer runs next.
        breakTimerJob?.cancel()
        scope.launch {
            updateClockInViewAsync()
        }
    }

    private suspend fun getPunchState(): PunchStateVM {
        try {
            val builder = PunchStateQueryBuilder().userId(currentUser.id)
            // If there is no shiftId or getShiftById returns null, only the user id goes into the
            // query.
            shiftId?.let {
                shiftsRepository.getShiftById(it, false)
            }?.let { shiftViewModel ->
                builder.shiftId(shiftViewModel.id)
                    .takeIf { shiftViewModel.siteId > 0 }
                    ?.siteId(shiftViewModel.siteId)
                // The shift id is set whenever a shift is found; site and location ids are added
                // only when greater than zero, so a shift with siteId 0 and locationId 7 adds only
                // the location.
                builder.takeIf { shiftViewModel.locationId > 0 }
                    ?.locationId(shiftViewModel.locationId)
            }
            // The result is cached in punchState before it is returned.
            return punchStateRepository.getPunchState(builder).also { punchState = it }
        } catch (e: Throwable) {
            Timber.d(e, "caught exception getting punch state")

            withContext(coroutineContextProvider.getMain()) {
                displayError(e)
            }
            // Rethrown after rendering, so callers stop instead of going on without a punch state.
            throw e
        }
    }

    private suspend fun getBreaksFor(timeId: Long): List<ShiftBreakVM> {
        return try {
            shiftBreaksRepository.listShiftBreaks(
                ShiftBreaksQueryBuilder.Read().timeId(timeId)
            )
        } catch (e: Throwable) {
            // A failed break lookup is rendered as an error and rethrown, so currentBreak keeps
            // its previous value and no data from a failed fetch is displayed.
            Timber.d(e, "caught exception listing shift breaks")
            withContext(coroutineContextProvider.getMain()) {
                displayError(e)
            }
            throw e
        }
    }

    private suspend fun showTakeBreakLoading() {
        // Each helper switches to the main context itself, so it can be called from any coroutine
        // context.
        withContext(coroutineContextProvider.getMain()) {
            view?.render(TakeBreakButtonLoadingState)
        }
    }

    private suspend fun showEndBreakLoading() {
        withContext(coroutineContextProvider.getMain()) {
            view?.render(EndBreakButtonLoadingState)
        }
    }

    private suspend fun showClockInLoading() {
        withContext(coroutineContextProvider.getMain()) {
            view?.render(ClockInLoadingState)
        }
    }

    private suspend fun showClockOutLoading() {
        withContext(coroutineContextProvider.getMain()) {
            view?.render(ClockOutLoadingState)
        }
    }

    private suspend fun disableButtons() {
        // Four separate renders, each with its own switch to the main context.
        disableClockInButton()
        disableClockOutButton()
        disableTakeBreakButton()
        disableEndBreakButton()
    }

    private suspend fun disableClockInButton() {
        withContext(coroutineContextProvider.getMain()) {
            view?.render(DisableClockInButtonViewState)
        }
    }

    private suspend fun disableClockOutButton() {
        withContext(coroutineContextProvider.getMain()) {
            view?.render(DisableClockOutButtonViewState)
        }
    }

    private suspend fun disableTakeBreakButton() {
        withContext(coroutineContextProvider.getMain()) {
            view?.render(DisableTakeBreakButtonViewState)
        }
    }

    private suspend fun disableEndBreakButton() {
        withContext(coroutineContextProvider.getMain()) {
            view?.render(DisableEndBreakButtonViewState)
        }
    }

    private fun showClockInView() {
        view?.render(ShowClockInDataState(shiftId))
    }

    private fun showClockOutView() {
        view?.render(ShowClockOutDataState(shiftId))
    }

    private fun showTakeBreakView() {
        view?.render(ShowTakeBreakViewState)
    }

    internal fun showEndBreakView(isPaid: Boolean) {
        view?.render(ShowEndBreakDataState(isPaid))
    }

    private fun showClockInBreakView() {
        view?.render(ShowClockInBreakDataState(shiftId))
    }

    private suspend fun displayData(punchState: PunchStateVM) {
        // For example, a clocked-in user who is not on break gives canClockIn false, canClockOut
        // true and canTakeBreak true.
        val canClockIn = punchState.isClockedIn.not()
        val canClockOut = punchState.isClockedIn
        val canTakeBreak = punchState.isOnBreak().not()
        val canStartBreak = punchState.canStartBreak()
        val canEndBreak = punchState.canEndBreak()
        // True only if the punch state reports a break and an open break record was also found for
        // the punch.
        val isOnBreak = punchState.isOnBreak() && currentBreak != null
        // Counts as scheduled if the assigned shift has a start time or at least one available
        // shift exists.
        val isShiftScheduled = punchState.shiftViewModel?.startTime != null ||
            punchState.availableShiftViewModels.isNullOrEmpty().not()
        // The assigned shift's start time wins even when it is null; otherwise the earliest
        // available shift is used, so available shifts at 14:00 and 09:00 give 09:00.
        val nextShiftStartTime = if (punchState.shiftViewModel != null) {
            punchState.shiftViewModel?.startTime
        } else {
            punchState
                .availableShiftViewModels
                ?.takeIf { it.isNotEmpty() }
                ?.sortedBy { it.startTime }
                ?.firstOrNull()
                ?.startTime
        }
        val punchStartTime = punchState.punchStartTime

        // Arguments are positional, so they must stay in the order of
        // ClockInBottomSheetDataState's constructor parameters.
        val newState = ClockInBottomSheetDataState(
            canClockIn,
            canClockOut,
            canTakeBreak,
            canStartBreak,
            canEndBreak,
            isOnBreak,
            isShiftScheduled,
            nextShiftStartTime,
            punchStartTime
        )

        withContext(coroutineContextProvider.getMain()) {
            // The new state is pushed on the main context before any timer starts.
            updateState(newState)
        }

        // Timers start in this order, and each start cancels the others, so when more than one
        // condition holds, the last one started keeps running.
        if (isOnBreak) {
            currentBreak?.start?.let {
                startBreakTimer(it)
            }
        }

        if (isShiftScheduled && canClockIn && nextShiftStartTime != null) {
            startNextShiftTimer(nextShiftStartTime)
        }

        if (canClockOut && isOnBreak.not()) {
            punchStartTime?.let {
                startClockedInTimer(it)
            }
        }
    }

    private fun startBreakTimer(breakStartTime: DateTime) {
        cancelTimerJobs("Break Timer Started")
        // Each tick renders with the same start time, and the loop ends only when the job is
        // cancelled while suspended in delay.
        breakTimerJob = scope.launch {
            // refreshes the break timer once per second until cancelled
            while (true) {
                view?.render(BreakTimerTickViewState(breakStartTime))
                delay(1_000L)
            }
        }
    }

    private fun startNextShiftTimer(shiftStartTime: LocalTime) {
        cancelTimerJobs("Next Shift Timer Started")

        nextShiftTimerJob = scope.launch {
            // refreshes the next shift countdown once per second until cancelled
            while (true) {
                view?.render(NextShiftTimerTickViewState(shiftStartTime))
                delay(1_000L)
            }
        }
    }

    private fun startClockedInTimer(punchStartTime: DateTime) {
        cancelTimerJobs("Clocked In Timer Started")
        clockedInTimerJob = scope.launch {
            // ticks once per second off the main thread
            flow {
                while (true) {
                    emit(Unit)
                    delay(1_000L)
                }
            }
                .flowOn(Dispatchers.Default)
                .collect {
                    view?.render(ClockedInTimerTickViewState(punchStartTime))
                }
        }
    }

    internal fun displayError(error: Throwable) {
        // Does nothing when no view is attached.
        view?.render(ViewState.ErrorState(error))
    }

    /**
     * Checked in attachView and detachView to decide whether they restore state and manage the
     * timers.
     */
    fun isClockInUiUpdatesEnabled(): Boolean {
        return featureRouter.isClockInUiUpdatesEnabled()
    }

    fun isClockInOutOfPaidBreaksEnabled(): Boolean {
        return featureRouter.isClockInOutOfPaidBreaksEnabled()
    }

    fun isScheduledBreaksEnabled(): Boolean {
        return featureRouter.isScheduledBreaksEnabled()
    }
}
