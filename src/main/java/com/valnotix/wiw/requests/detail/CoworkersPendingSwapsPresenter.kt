/*
 * Loads one shift request and turns the result into a view state for the pending swaps screen.
 * attachView re-renders a cached state when one exists. Otherwise it reads the request id from the
 * bundle and fetches the request, or falls back to the no-data state. Every state goes through
 * updateState, which renders it and caches it. detachView clears the fetch subscription.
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

class CoworkersPendingSwapsPresenter(
    private val requestsRepository: RequestsRepository,
    private val currentUser: User,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<CoworkersPendingSwapsView>() {

    internal var state: CoworkersPendingSwapsViewState? = null

    private var view: CoworkersPendingSwapsView? = null
    private val disposables = CompositeDisposable()

    override fun attachView(v: CoworkersPendingSwapsView, savedInstanceState: Bundle?) {
        view = v

        // Order: cached state first, then the bundle id, then no data; a missing id reads as -1
        // and an id of 0 also fails the check, so both give NoDataState.
        state?.let {
            updateState(it)
        } ?: savedInstanceState?.let { bundle ->
            bundle.getLong(CoworkersPendingSwapsActivity.IntentBuilder.EXTRA_SHIFT_REQUEST_ID, -1L)
                .takeIf { it > 0L }
                ?.let { requestId ->
                    refreshData(requestId)
                } ?: updateState(CoworkersPendingSwapsViewState.NoDataState)
        } ?: updateState(CoworkersPendingSwapsViewState.NoDataState)
    }

    override fun detachView() {
        super.detachView()
        disposables.clear()
    }

    private fun refreshData(requestId: Long) {
        // The subscription is held in disposables so that detachView can cancel it.
        disposables += requestsRepository.getShiftRequestSingle(requestId)
            .compose(schedulerProviderV2.singleScheduler())
            .subscribe { vm, error ->
                vm?.let {
                    displayPendingSwaps(it)
                }
                error?.let {
                    updateState(CoworkersPendingSwapsViewState.NoDataState)
                }
            }
    }

    private fun displayPendingSwaps(viewModel: RequestVM.ShiftRequestVM) {
        // A request whose current user has zero pending statuses shows the empty message rather
        // than an empty list.
        if (viewModel.getPendingUserStatusCount(currentUser) > 0) {
            updateState(CoworkersPendingSwapsViewState.DataState(viewModel, currentUser))
        } else {
            updateState(CoworkersPendingSwapsViewState.NoDataState)
        }
    }

    private fun updateState(state: CoworkersPendingSwapsViewState) {
        view?.render(state)
        // The state is cached even if no view is set, so the next attachView can render it without
        // fetching again.
        this.state = state
    }
}
