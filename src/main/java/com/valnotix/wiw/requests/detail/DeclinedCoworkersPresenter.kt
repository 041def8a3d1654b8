/*
 * Loads a shift request by id and turns it into view states for a DeclinedCoworkersView.
 * attachView re-renders a cached state if there is one, and otherwise reads the id from the
 * bundle. A valid id starts an asynchronous load, while a missing id gives NoDataState. Loaded
 * requests with declined coworkers become DataState, and empty results or errors become
 * NoDataState.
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

class DeclinedCoworkersPresenter(private val requestsRepository: RequestsRepository,
                                 private val currentUser: User,
                                 private val account: Account,
                                 private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2())
    : SimplePresenter<DeclinedCoworkersView>() {

    private var view: DeclinedCoworkersView? = null

    /**
     * Last state sent, reused by attachView to re-render without loading again.
     */
    internal var state: DeclinedCoworkersViewState? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: DeclinedCoworkersView, savedState: Bundle?) {
        this.view = view

        state?.let {
            updateState(it)
            return
        }

        savedState?.let {
            // A missing key yields -1, which takeIf drops along with 0, so the screen shows no
            // data, while 42 loads request 42.
            val requestId: Long? = it.getLong(DeclinedCoworkersActivity.IntentBuilder.EXTRA_SHIFT_REQUEST_ID, -1)
                    .takeIf { id -> id > 0 }
            requestId?.let {
                refreshData(it)
                return
            } ?: updateState(DeclinedCoworkersViewState.NoDataState)
        } ?: updateState(DeclinedCoworkersViewState.NoDataState)
    }

    override fun detachView() {
        super.detachView()
        disposables.clear()
    }

    private fun refreshData(requestId: Long) {
        // Kept in disposables so detachView can cancel an unfinished load.
        disposables += requestsRepository.getShiftRequestSingle(requestId)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe { result, error ->
                    result?.let { displayDeclinedCoworkers(it) }
                    // Any error shows the empty state and passes on no message.
                    error?.let { updateState(DeclinedCoworkersViewState.NoDataState) }
                }
    }

    private fun displayDeclinedCoworkers(viewModel: RequestVM.ShiftRequestVM) {
        // For example, a count of 0 for the current user gives NoDataState even though the request
        // itself loaded.
        if (viewModel.getDeclinedUserStatusCount(currentUser) > 0) {
            updateState(DeclinedCoworkersViewState.DataState(viewModel, currentUser, account))
        } else {
            updateState(DeclinedCoworkersViewState.NoDataState)
        }
    }

    private fun updateState(state: DeclinedCoworkersViewState) {
        // The state is stored even with no view, so the next attachView can render it.
        view?.render(state)
        this.state = state
    }
}
