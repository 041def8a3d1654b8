/*
 * Presents a list of shifts, looked up by id, for the user to pick from. attachView restores the
 * ids from the saved bundle and creates a coroutine scope. It then either re-renders the cached
 * state or launches displayShifts. displayShifts fetches on the IO context, sorts the result, and
 * passes a data state to updateState, which renders it on the main context and caches it.
 * detachView drops the view and cancels the scope, which stops any load still running.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShiftListSelectionPresenter(
    private val shiftsRepository: ShiftsRepository,
    private val currentUser: User,
    private val account: Account,
    private val appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    internal var view: RenderableView? = null
    /**
     * Only updateState assigns this, so error renders are never cached. A later attach re-renders
     * the last data state instead of fetching again.
     */
    internal var state: ViewState = ViewState.InitialState
    internal var shiftIds: List<Long> = emptyList()
    /**
     * -1L marks that the bundle held no user id.
     */
    internal var clockInUserId: Long = -1L

    companion object {
        private const val KEY_SHIFT_IDS = "shiftIds"
        private const val KEY_CLOCK_IN_USER_ID = "clockInUserId"
    }

    internal lateinit var scope: CoroutineScope

    fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = coroutineContextProvider.createScope()
        // With no bundle or no stored array the list is empty, so loading renders an empty shift
        // list.
        shiftIds = savedState?.getLongArray(KEY_SHIFT_IDS)?.toList() ?: emptyList()
        clockInUserId = savedState?.getLong(KEY_CLOCK_IN_USER_ID, -1L) ?: -1L

        if (state !is ViewState.InitialState) {
            view.render(state)

        } else {
            scope.launch {
                displayShifts(shiftIds)
            }
        }

    }

    open fun saveState(outState: Bundle) {
    }


    fun detachView() {
        view = null
        // The guard lets detachView run before any attachView without hitting an uninitialised
        // lateinit scope.
        if (::scope.isInitialized) {
            scope.cancel()
        }
    }


    fun onShiftChosen(shift: ShiftViewModel) {
        view?.render(OnShiftChosenDataState(shift))
    }

    fun onUnscheduledShiftClicked() {
        view?.render(OnUnscheduledShiftChosenDataState)
    }

    fun isClockInUiUpdatesEnabled(): Boolean {
        return featureRouter.isClockInUiUpdatesEnabled()
    }

    private suspend fun displayShifts(shiftIds: List<Long>) {
        withContext(coroutineContextProvider.IO) {
            val shiftsDeferred: Deferred<List<ShiftViewModel>> = async {
                // A failure on any single id discards the whole list. The error state is rendered
                // on main, and the empty list still reaches updateState afterwards.
                try {
                    getShiftsFor(shiftIds)
                } catch (e: Throwable) {
                    Timber.d(e, "caught exception getting shifts")
                    withContext(coroutineContextProvider.main) {
                        displayError(e)
                    }

                    emptyList()
                }
            }

            val canClockInAnytime = account.canClockInAnytime()

            val shifts: List<ShiftViewModel> =
                shiftsDeferred.await().sortedWith(compareBy({ it.startTime }, { it.id }))


            updateState(ShiftListSelectionDataState(
                shifts,
                canClockInAnytime,
                currentUser,
                account,
                appPreferences
            ))
        }

    }

    private suspend fun getShiftsFor(shiftIds: List<Long>): List<ShiftViewModel> {
        return withContext(coroutineContextProvider.IO) {
            // Fetches one id at a time, in list order.
            shiftIds.map { shiftsRepository.getShiftById(it, false) }
        }
    }

    private fun displayError(error: Throwable) {
        println("displayError")
        view?.render(ViewState.ErrorState(error))
    }

    private suspend fun updateState(state: ViewState) {
        withContext(coroutineContextProvider.main) {
            view?.render(state)
            // Cached only after rendering and on the main context, so attachView reads a state the
            // view has already shown.
            this@ShiftListSelectionPresenter.state = state
        }
    }

}
