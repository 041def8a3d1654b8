/*
 * Drives a clock-in and break button: it loads the current user's punch state, optionally narrowed
 * to one shift, finds the open break, turns both into a DataState and renders it on the attached
 * view, and runs a break timer while a break is open. All work runs as coroutines in `scope`,
 * which comes from the last attach or else from `defaultScope` via `initScopeIfNeeded`. Most
 * rendering is switched to `coroutineContextProvider.main`. `punchState`, `currentBreak`, `state`
 * and `timerJob` are shared across refreshes and clicks. For example, a confirmed break sets
 * `currentBreak`, and the following refresh starts the timer from its start time.
 */
package com.valnotix.wiw.clockin.button

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.clockin.PunchInteractionAction
import com.valnotix.wiw.clockin.punchInteractionLogger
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ticker
import org.joda.time.DateTime
import timber.log.Timber

class ClockinButtonPresenter(
    private val punchStateRepository: PunchStateRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val shiftsRepository: ShiftsRepository,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val mercuryLogger: MercuryLogger,
    val coroutineContextProvider: CoroutineContextProvider
) {

    /**
     * Every render goes through `view?.`, so renders made while no view is attached are dropped
     * rather than failing.
     */
    internal var view: ClockinButtonView? = null

    /**
     * Written only by `updateState`, so it holds either InitialState or the last DataState;
     * `attachView` branches on it to restore the screen.
     */
    internal var state: ClockinButtonViewState = ClockinButtonViewState.InitialState

    /**
     * Set by `attachView` or, if no attach has happened yet, by `initScopeIfNeeded`, which every
     * launch path calls first.
     */
    internal lateinit var scope: CoroutineScope
    // The scope made by the last attach. One from defaultScope is never cancelled here, because it
    // shares its Job with other callers.
    private var attachScope: CoroutineScope? = null
    /**
     * The coroutine running StartBreakTimer; reloads and ended breaks cancel it so a stale timer
     * stops before a new one may start.
     */
    private var timerJob: Job? = null

    /**
     * Cached by each successful `getPunchState`; the click loggers and the break confirm read this
     * cached value instead of fetching again.
     */
    internal var punchState: PunchStateVM? = null
    /**
     * The break whose `end` is null, found on the last refresh while clocked in, or the one just
     * created by a break confirm.
     */
    internal var currentBreak: ShiftBreakVM? = null
    /**
     * When set, `getPunchState` narrows the punch state query to this shift.
     */
    internal var shiftId: Long? = null

    /**
     * A new scope is created on every attach, but the old attach scope is cancelled only when
     * clock-in UI updates are off. Data is restored only in that mode too: InitialState triggers a
     * full load, and DataState re-renders the stored state and restarts the timer if it was
     * showing.
     */
    fun attachView(view: ClockinButtonView, savedState: Bundle?) {
        this.view = view
        if (!isClockInUiUpdatesEnabled()) attachScope?.cancel("view re-attached")
        scope = coroutineContextProvider.createScope()
        attachScope = scope
        if (!isClockInUiUpdatesEnabled()) {
            when (state) {
                is ClockinButtonViewState.InitialState -> {
                    refreshInitialData()
                }
                is ClockinButtonViewState.DataState -> {
                    // This local shadows the `state` property, which is why the render below uses
                    // `this.state`.
                    val state = state as? ClockinButtonViewState.DataState
                    if (state != null && state.breakTimerVisible) {
                        // Cancels the old timer first so that two timers don't tick after a
                        // re-attach.
                        timerJob?.cancel("view re-attached")
                        currentBreak?.start?.let {
                            initScopeIfNeeded()
                            scope.launch {
                                startBreakTimer(it)
                            }
                        }
                    }
                    updateState(this.state)
                }
                else -> {
                    refreshData()
                }
            }
        }
    }

    /**
     * Writes nothing to `outState`; `attachView` does not read `savedState` either, so restoring
     * relies on the presenter instance keeping `state`.
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveState(outState: Bundle) {
    }

    /**
     * The view is released only when clock-in UI updates are off; with the flag on, the view stays
     * referenced after detach.
     */
    fun detachView() {
        if (!isClockInUiUpdatesEnabled()) {
            view = null
        }
    }

    /**
     * The timer is cancelled first, because the reload starts a new one through `displayData` if
     * the user is still on break.
     */
    fun onParentRefreshed() {
        timerJob?.cancel("parent refreshed")
        refreshData()
    }

    /**
     * Clock-in and clock-out clicks take the same path: a fresh punch state fetch decides which
     * confirm view opens, not the button that was tapped.
     */
    fun onClockInButtonClicked() {
        initScopeIfNeeded()
        scope.launch {
            showClockinLoading()
            handleClockInOutButtonClicked()
        }
    }

    fun onClockOutButtonClicked() {
        initScopeIfNeeded()
        scope.launch {
            showClockinLoading()
            handleClockInOutButtonClicked()
        }
    }

    /**
     * Opens the break confirm view at once, while the click is logged in the background.
     */
    fun onTakeLunchButtonClicked() {
        handleTakeLunchButtonClicked()
    }

    fun onTakeLunchConfirmClicked() {
        initScopeIfNeeded()
        scope.launch {
            showTakeLunchLoading()
            handleTakeLunchConfirmClicked()
        }
    }

    /**
     * A dismissed break prompt is only logged; no state or view changes.
     */
    fun onTakeLunchDismissClicked() {
        initScopeIfNeeded()
        scope.launch {
            punchInteractionLogger(
                mercuryLogger, PunchInteractionAction.Dismissed, null, null,
                punchState, currentUser.id, null, null, null
            )
        }
    }

    fun onEndLunchButtonClicked() {
        handleEndLunchButtonClicked()
    }

    fun onEndLunchConfirmClicked() {
        handleEndLunchConfirmClicked()
    }

    fun onEndLunchDismissClicked() {
        initScopeIfNeeded()
        scope.launch {
            punchInteractionLogger(
                mercuryLogger, PunchInteractionAction.Dismissed, null, null,
                punchState, currentUser.id, null, null, null
            )
        }
    }

    /**
     * Triggers a reload so the punch state matches the new shift; nothing happens if attendance or
     * mobile clock-in is disabled.
     */
    fun setShiftId(shiftId: Long) {
        this.shiftId = shiftId
        refreshInitialData()
    }

    /**
     * Same as `refreshData` except that it also cancels any running break timer before loading.
     */
    private fun refreshInitialData() {
        if (featureRouter.isAttendanceEnabled() && account.isMobileClockInEnabled(currentUser)) {
            timerJob?.cancel("initial refresh")
            initScopeIfNeeded()
            scope.launch {
                showClockinLoading()
                showTakeLunchLoading()
                updateClockinViewAsync()
            }
        }
    }

    /**
     * Both buttons are disabled before the fetch. A failed fetch throws out of here after showing
     * the error. The open break is looked up only when the user is clocked in with a punch time
     * id; otherwise `currentBreak` keeps its previous value. With breaks [end=t1, end=null],
     * `find` picks the second.
     */
    private suspend fun updateViewAndReturnPunchState(): PunchStateVM {
        disableButtons()
        val punchState = getPunchState()
        val punchTimeId = punchState.punchTimeId
        if (punchState.isClockedIn && punchTimeId != null) {
            currentBreak = getBreaksFor(punchTimeId).find { it.end == null }
        }
        displayData(punchState)

        return punchState
    }

    private fun refreshData() {
        if (featureRouter.isAttendanceEnabled() && account.isMobileClockInEnabled(currentUser)) {
            initScopeIfNeeded()
            scope.launch {
                showClockinLoading()
                showTakeLunchLoading()
                updateClockinViewAsync()
            }
        }
    }

    private suspend fun updateClockinViewAsync(): PunchStateVM {
        return updateViewAndReturnPunchState()
    }

    private suspend fun handleClockInOutButtonClicked() {
        // The result comes from a new fetch, so the choice between clock-in and clock-out views
        // reflects the server's current state.
        val punchState = updateViewAndReturnPunchState()

        if (!punchState.isClockedIn) {
            withContext(coroutineContextProvider.main) {
                showClockInView()
            }
        } else {
            withContext(coroutineContextProvider.main) {
                showClockOutView()
            }
        }
    }

    private fun handleTakeLunchButtonClicked() {
        initScopeIfNeeded()
        scope.launch {
            punchInteractionLogger(
                mercuryLogger, PunchInteractionAction.ClickedStartBreak, null, null,
                punchState, currentUser.id, null, null, null
            )
        }
        showTakeLunchView()
    }

    private suspend fun handleTakeLunchConfirmClicked() {
        // Uses the cached punch state when present. Without a punch time id it returns and renders
        // nothing further.
        val punchTimeId = (punchState ?: getPunchState()).punchTimeId ?: return

        val runCatching = runCatching {
            shiftBreaksRepository.createShiftBreak(ShiftBreaksQueryBuilder.Create(punchTimeId).start(DateTime.now()))
        }
        // On failure the error is shown and `currentBreak` is left as it was.
        runCatching.exceptionOrNull()?.let { ex ->
            Timber.d(ex, "caught exception trying to create shift break")
            withContext(coroutineContextProvider.main) {
                displayError(ex)
            }
            return
        }
        // Stored so that the refresh triggered by `onBreakStarted` can show and start the break
        // timer from this break's start.
        currentBreak = runCatching.getOrNull()

        withContext(coroutineContextProvider.main) {
            onBreakStarted()
        }
    }

    /**
     * Renders ShowLunchStarted and then reloads, so the buttons and timer reflect the new break.
     */
    private fun onBreakStarted() {
        view?.render(ClockinButtonViewState.ShowLunchStarted)
        initScopeIfNeeded()
        scope.launch {
            updateClockinViewAsync()
        }
    }

    private fun handleEndLunchButtonClicked() {
        showEndLunchView()
        initScopeIfNeeded()
        scope.launch {
            punchInteractionLogger(
                mercuryLogger, PunchInteractionAction.ClickedEndBreak, null, null,
                punchState, currentUser.id, null, null, null
            )
        }
    }

    private fun handleEndLunchConfirmClicked() {
        initScopeIfNeeded()
        scope.launch {
            showTakeLunchLoading()
            // If no break is cached, a refresh tries to find the open one; if there is still none,
            // the coroutine stops after the loading state.
            val breakData = currentBreak ?: run {
                updateClockinViewAsync()
                currentBreak
            } ?: return@launch

            val runCatching = runCatching {
                shiftBreaksRepository.updateShiftBreak(
                    breakData.id,
                    ShiftBreaksQueryBuilder.Update().end(DateTime.now())
                )
            }
            runCatching.exceptionOrNull()?.let { ex ->
                Timber.d(ex, "caught exception trying to create shift break")
                withContext(coroutineContextProvider.main) {
                    displayError(ex)
                }
                return@launch
            }
            // Cleared before the reload so the timer stays hidden unless the server still reports
            // an open break, which the refresh would then find again.
            currentBreak = null
            withContext(coroutineContextProvider.main) {
                onBreakEnded()
            }
        }
    }

    /**
     * Cancels the running timer before the reload that redraws the buttons.
     */
    internal fun onBreakEnded() {
        view?.render(ClockinButtonViewState.ShowLunchEnded)
        timerJob?.cancel()
        initScopeIfNeeded()
        scope.launch {
            updateClockinViewAsync()
        }
    }

    /**
     * Builds the query from the user id and, when `shiftId` is set and the shift is found, adds
     * its id. Site and location are added only when above zero; a shift with siteId 0 and
     * locationId 7 adds just the location. Errors are shown on main and rethrown, and success
     * caches `punchState`.
     */
    private suspend fun getPunchState(): PunchStateVM {
        val runCatching = runCatching {
            val punchStateQueryBuilder = PunchStateQueryBuilder().userId(currentUser.id)
            shiftId?.let { shiftsRepository.getShiftById(it, false) }?.let { shiftViewModel ->
                punchStateQueryBuilder.shiftId(shiftViewModel.id)
                if (shiftViewModel.siteId > 0) punchStateQueryBuilder.siteId(shiftViewModel.siteId)
                if (shiftViewModel.locationId > 0) punchStateQueryBuilder.locationId(shiftViewModel.locationId)
            }
            punchStateRepository.getPunchState(punchStateQueryBuilder)
        }
        runCatching.exceptionOrNull()?.let { ex ->
            Timber.d(ex, "caught exception getting punch state")
            withContext(coroutineContextProvider.main) {
                displayError(ex)
            }
            throw ex
        }

        return runCatching.getOrThrow().also { punchState = it }
    }

    /**
     * A failed lookup gives an empty list, so the refresh continues with no open break instead of
     * failing.
     */
    private suspend fun getBreaksFor(timeId: Long): List<ShiftBreakVM> {
        return runCatching {
            shiftBreaksRepository.listShiftBreaks(ShiftBreaksQueryBuilder.Read().timeId(timeId))
        }.getOrElse {
            emptyList()
        }
    }

    private suspend fun showTakeLunchLoading() {
        withContext(coroutineContextProvider.main) {
            view?.render(ClockinButtonViewState.LoadingState.TakeBreakButtonLoadingState)
        }
    }

    private suspend fun showClockinLoading() {
        withContext(coroutineContextProvider.main) {
            view?.render(ClockinButtonViewState.LoadingState.ClockinButtonLoadingState)
        }
    }

    /**
     * Both buttons are disabled while loading, so taps during a fetch can't start a second action.
     */
    private suspend fun disableButtons() {
        disableClockInOutButton()
        disableTakeEndLunchButton()
    }

    private suspend fun disableClockInOutButton() {
        withContext(coroutineContextProvider.main) {
            view?.render(ClockinButtonViewState.DisableClockInOutButton)
        }
    }

    private suspend fun disableTakeEndLunchButton() {
        withContext(coroutineContextProvider.main) {
            view?.render(ClockinButtonViewState.DisableTakeEndLunchButton)
        }
    }

    private fun showClockInView() {
        view?.render(ClockinButtonViewState.ShowClockInView(shiftId))
    }

    private fun showClockOutView() {
        view?.render(ClockinButtonViewState.ShowClockOutView(shiftId))
    }

    private fun showTakeLunchView() {
        view?.render(ClockinButtonViewState.ShowTakeLunchView)
    }

    private fun showEndLunchView() {
        view?.render(ClockinButtonViewState.ShowEndLunchView)
    }

    /**
     * Clocked in, able to start a break and not on break gives: clock-out visible and enabled,
     * break button showing "take break", timer hidden. While on break with a known break,
     * clock-out is disabled and the timer shows. When not clocked in, the break button is hidden
     * whatever the break flags say.
     */
    private suspend fun displayData(results: PunchStateVM) {
        val isClockedIn = results.isClockedIn
        val canStartBreak = results.canStartBreak()
        val canEndBreak = results.canEndBreak()
        val canTakeEndLunch = isClockedIn && (canStartBreak || canEndBreak)
        val showBreakTimer = results.isOnBreak() && currentBreak != null

        val dataState = ClockinButtonViewState.DataState(
            clockInOutButtonVisible = true,
            clockInVisible = !isClockedIn,
            clockOutVisible = isClockedIn,
            clockOutEnabled = !results.isOnBreak(),
            breakButtonVisible = canTakeEndLunch,
            takeBreakVisible = canStartBreak,
            endBreakVisible = canEndBreak,
            breakTimerVisible = showBreakTimer
        )

        // Goes through `updateState`, so a later re-attach can redraw this exact state.
        withContext(coroutineContextProvider.main) {
            updateState(dataState)
        }
        if (showBreakTimer) {
            // The timer counts from the break's own start time and is skipped if that start is
            // null.
            currentBreak?.start?.let { startBreakTimer(it) }
        }
    }

    @Suppress("RedundantSuspendModifier")
    private suspend fun startBreakTimer(breakStartTime: DateTime) {
        // The ticker's first tick comes 500 ms after creation and then one every 5000 ms. The
        // timer class reads those ticks and calls back into this presenter.
        val tikTokChannel = ticker(
            delayMillis = 5000L,
            initialDelayMillis = 500L,
            context = scope.coroutineContext,
        )
        initScopeIfNeeded()
        // The job is kept in `timerJob` so that reloads, re-attaches and ended breaks can cancel
        // it.
        timerJob = scope.launch {
            StartBreakTimer(tikTokChannel, breakStartTime, this@ClockinButtonPresenter).run()
        }
    }

    internal fun displayError(error: Throwable) {
        view?.render(ClockinButtonViewState.ErrorState(error))
    }

    private fun initScopeIfNeeded() {
        // A scope is created here only when no attach has set one. Such a scope is not tracked in
        // `attachScope`, so a later attach never cancels it.
        if (!::scope.isInitialized) {
            scope = coroutineContextProvider.defaultScope()
        }
    }

    /**
     * The only place `state` changes; the state is rendered first and then stored.
     */
    private fun updateState(newState: ClockinButtonViewState) {
        view?.render(newState)
        state = newState
    }

    /**
     * Reads the flag anew from `featureRouter` on every call, so attach and detach follow its
     * current value.
     */
    fun isClockInUiUpdatesEnabled(): Boolean = featureRouter.isClockInUiUpdatesEnabled()
    fun isScheduledBreaksEnabled(): Boolean = featureRouter.isScheduledBreaksEnabled()
}
