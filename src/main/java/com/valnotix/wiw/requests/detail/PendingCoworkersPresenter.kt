/*
 * Loads a shift request by id and turns it into a view state for the pending coworkers screen.
 * attachView either replays a cached state or reads the id from the bundle and starts a load. The
 * repository result flows through displayPendingCoworkers to updateState, which both renders and
 * caches. detachView clears the view and cancels the load.
 */
package com.valnotix.wiw.requests.detail

import android.os.Bundle
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class PendingCoworkersPresenter(
    private val requestsRepository: RequestsRepository,
    private val currentUser: User,
    private val account: Account,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<PendingCoworkersView>() {

    private var view: PendingCoworkersView? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds the last state even while no view is attached, so a later attachView on this instance
     * re-renders it instead of reloading.
     */
    internal var state: PendingCoworkersViewState? = null

    override fun attachView(view: PendingCoworkersView, savedState: Bundle?) {
        this.view = view
        if (state !== null) {
            updateState(state!!)
        } else if (savedState !== null) {
            val shiftRequestId =
                savedState.getLong(PendingCoworkersActivity.IntentBuilder.EXTRA_SHIFT_REQUEST_ID, -1L).takeIf { it > 0 }
            shiftRequestId?.let {
                refreshData(it)
            } ?: run {
                updateState(PendingCoworkersViewState.NoDataState)
            }
        } else {
            updateState(PendingCoworkersViewState.NoDataState)
        }

    }

    override fun detachView() {
        super.detachView()
        view = null
        // clear disposes the running subscription but leaves the container usable for a later
        // attach.
        disposables.clear()
    }

    private fun refreshData(shiftRequestId: Long) {
        disposables += requestsRepository
            .getShiftRequestSingle(shiftRequestId)
            .compose(schedulerProviderV2.singleScheduler())
            .subscribe { t1: RequestVM.ShiftRequestVM?, t2: Throwable? ->
                t1?.let {
                    displayPendingCoworkers(it)
                }
                t2?.let {
                    updateState(PendingCoworkersViewState.NoDataState)
                }
            }
    }

    private fun displayPendingCoworkers(viewModel: RequestVM.ShiftRequestVM) {
        // A request with no pending statuses for this user yields NoDataState even when it loaded
        // successfully.
        if (viewModel.getPendingUserStatusCount(currentUser) > 0) {
            updateState(PendingCoworkersViewState.DataState(viewModel, currentUser, account))
        } else {
            updateState(PendingCoworkersViewState.NoDataState)
        }
    }

    private fun updateState(state: PendingCoworkersViewState) {
        // The state is cached even when the view is null, so it is not lost between a detach and
        // the next attach.
        view?.render(state)
        this.state = state
    }
}
