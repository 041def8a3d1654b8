/*
 * Lets the user pick a paid or unpaid unscheduled break and then starts the chosen one. On first
 * attach it loads the user's punch state in a coroutine and turns it into a data state saying
 * which break types are allowed. Later attaches re-render the kept state instead of loading again.
 * Picking a break renders a loading state, then sends a start-break query stamped with the current
 * time and, when present, the punch's time id. Success or failure is then rendered on the main
 * context.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import com.valnotix.wiw.data.punchstate.PunchStateQueryBuilder
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.shiftbreaks.ShiftBreaksQueryBuilder
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

class UnscheduledBreaksSelectionPresenter constructor(
    private val punchStateRepository: PunchStateRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val user: User,
    private val coroutineContextProvider: CoroutineContextProvider
) : RenderableViewPresenter(coroutineContextProvider) {

    private companion object {
        /**
         * Bundle key that attachView reads the scheduled-breaks flag from.
         */
        const val HAS_SCHEDULED_BREAKS = "hasScheduledBreaks"
    }

    /**
     * Copied into the data state built by refreshData; stays false unless the restored bundle
     * holds true.
     */
    private var hasScheduledBreaks = false

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Every render goes through view?., so clearing this in detachView makes results from
        // still-running coroutines render nothing.
        this.view = view
        hasScheduledBreaks = savedState?.getBoolean(HAS_SCHEDULED_BREAKS) ?: false
        // Only the initial loading state starts a fetch; any other kept state, an error included,
        // is shown again without reloading.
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
        // no state should be saved
    }

    fun onBreakSelected(isPaid: Boolean) {
        if (isPaid) {
            // The loading state is shown before the request starts, with a separate state for each
            // break type.
            view?.render(PaidBreakLoadingState)
        } else {
            view?.render(UnpaidBreakLoadingState)
        }
        val type = if (isPaid) ShiftBreakDM.Type.PAID else ShiftBreakDM.Type.UNPAID
        scope.launch {
            runCatching {
                getPunchState().run {
                    val createShiftBreak = ShiftBreaksQueryBuilder.StartUnscheduledBreak().start(DateTime.now()).type(type.type)
                    // The time id is added only when the punch state has one; otherwise the query
                    // carries just the start time and type.
                    punchTimeId?.let {
                        createShiftBreak.timeId(it)
                    }
                    shiftBreaksRepository.updateUnscheduledBreak(createShiftBreak)
                }
            }.onSuccess {
                // The result is rendered on the provider's main context.
                withContext(coroutineContextProvider.main) {
                    onBreakStarted()
                }
            }.onFailure {
                Timber.d(it, "caught exception trying to create shift break")
                withContext(coroutineContextProvider.main) {
                    displayError(it)
                }
            }
        }
    }

    internal fun onBreakStarted() {
        view?.render(BreakStartSuccessViewState)
    }

    private fun refreshData() {
        scope.launch {
            runCatching {
                getPunchState()
            }.onSuccess { punchStateVM: PunchStateVM ->
                val paidAllowed = punchStateVM.recordingPaidBreaksAllowed == true
                val unpaidAllowed = punchStateVM.recordingUnpaidBreaksAllowed == true
                withContext(Dispatchers.Main) {
                    updateState(
                        UnscheduledBreaksSelectionDataState(
                            paidAllowed,
                            unpaidAllowed,
                            punchStateVM.canStartBreak(),
                            hasScheduledBreaks
                        )
                    )
                }
            }.onFailure {
                Timber.d(it, "caught exception trying to get punch state")
                withContext(coroutineContextProvider.main) {
                    displayError(it)
                }
            }
        }
    }

    private suspend fun getPunchState(): PunchStateVM {
        // Always asks for the punch state of the injected user.
        return punchStateRepository.getPunchState(PunchStateQueryBuilder().userId(user.id))
    }

    internal fun displayError(error: Throwable) {
        // Failures from both loading the punch state and starting a break end up in this error
        // state.
        view?.render(ViewState.ErrorState(error))
    }

}
