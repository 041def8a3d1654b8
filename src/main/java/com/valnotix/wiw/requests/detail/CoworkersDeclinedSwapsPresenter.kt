/*
 * Loads one shift request and tells the view whether there are declined swaps to show. attachView
 * first replays a cached state. Otherwise it reads a shift request id from the saved bundle and
 * fetches it, and it falls back to NoDataState when there is neither. All results go through
 * updateState, which renders to the view and caches the state, so a reattached view gets the last
 * state without a new fetch. detachView cancels a fetch still in progress.
 */
package com.valnotix.wiw.requests.detail

import android.os.Bundle

import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.model.User

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class CoworkersDeclinedSwapsPresenter(
        private val requestsRepository: RequestsRepository,
        private val currentUser: User,
        private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<CoworkersDeclinedSwapsView>() {

    private var view: CoworkersDeclinedSwapsView? = null
    internal var state : CoworkersDeclinedSwapsViewState? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: CoworkersDeclinedSwapsView, savedState: Bundle?) {
        this.view = view
        if (state != null) {
            updateState(state!!)
        } else if (savedState != null) {
            // -1 is the default for a missing key. Any id of zero or below becomes null and falls
            // through to NoDataState; for example, 0 gives NoDataState and 42 calls
            // refreshData(42).
            savedState.getLong("com.valnotix.wiw.requests.shift.detail.coworkersDeclinedSwaps.key.shiftRequest.id", -1L)
                    .let { shiftRequestID ->
                        if (shiftRequestID > 0) {
                            shiftRequestID
                        } else {
                            null
                        }
                    }
                    ?.let { shiftRequestID ->
                        refreshData(shiftRequestID)
                    }
                    ?: updateState(CoworkersDeclinedSwapsViewState.NoDataState)
        } else {
            updateState(CoworkersDeclinedSwapsViewState.NoDataState)
        }
    }

    override fun detachView() {
        super.detachView()
        disposables.clear()
    }

    private fun refreshData(requestId: Long) {
        // Adding to disposables lets detachView cancel the fetch, so no result reaches a detached
        // view.
        disposables += requestsRepository
                .getShiftRequestSingle(requestId)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe({ viewModel, error ->
                    viewModel?.let { displayDeclinedSwaps(it) }
                    // Exactly one of the pair is non-null, and any error shows NoDataState.
                    error?.let { updateState(CoworkersDeclinedSwapsViewState.NoDataState) }
                })
    }

    private fun displayDeclinedSwaps(
            viewModel: RequestVM.ShiftRequestVM
    ) {
        // Decided by the count alone; with zero declined statuses for currentUser, NoDataState is
        // shown even if the request has other swap data.
        if (viewModel.getDeclinedUserStatusCount(currentUser) > 0) {
            updateState(CoworkersDeclinedSwapsViewState.DataState(viewModel, currentUser))
        } else {
            updateState(CoworkersDeclinedSwapsViewState.NoDataState)
        }
    }

    private fun updateState(state: CoworkersDeclinedSwapsViewState) {
        view?.render(state)
        // The state is stored even when no view is attached, so the next attachView can replay it.
        this.state = state
    }
}
