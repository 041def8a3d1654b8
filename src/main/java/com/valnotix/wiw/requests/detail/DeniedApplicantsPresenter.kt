/*
 * Loads one open shift request and decides whether its denied applicants are shown. attachView
 * reuses a state left from an earlier attach. Otherwise it reads the request id from the bundle
 * and fetches the request through the repository, using the scheduler provider's threads. Every
 * result goes through updateState, which renders to the attached view and remembers the state.
 * detachView clears the pending subscription.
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

class DeniedApplicantsPresenter(
    private val requestsRepository: RequestsRepository,
    private val currentUser: User,
    private val account: Account,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<DeniedApplicantsView>() {

    /**
     * Last state produced. When it is non-null on a later attach, it is replayed and no new fetch
     * is made.
     */
    internal var state: DeniedApplicantsViewState? = null
    private var view: DeniedApplicantsView? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: DeniedApplicantsView, savedState: Bundle?) {
        this.view = view
        this.state?.also { updateState(it) } ?: run {
            savedState?.let {
                // A missing key yields -1, and takeIf drops any id of 0 or below. So an id of 0,
                // for example, ends in NoDataState without a fetch.
                val requestId = it.getLong(
                    DeniedApplicantsActivity.IntentBuilder.EXTRA_SHIFT_REQUEST_ID,
                    -1L
                ).takeIf { requestId ->
                    requestId > 0
                }
                requestId?.let {
                    refreshData(it)
                } ?: run {
                    updateState(DeniedApplicantsViewState.NoDataState)
                }
            } ?: run {
                updateState(DeniedApplicantsViewState.NoDataState)
            }

        }
    }

    override fun detachView() {
        super.detachView()
        disposables.clear()
    }

    private fun refreshData(requestId: Long) {
        // The subscription is added to disposables so that detachView cancels a load still in
        // flight.
        disposables += requestsRepository.getOpenShiftRequestSingle(requestId)
            .compose(schedulerProviderV2.singleScheduler())
            .subscribe { vm, throwable ->
                vm?.also {
                    displayDeniedApplicants(it)
                }
                throwable?.also {
                    updateState(DeniedApplicantsViewState.NoDataState)
                }
            }
    }

    private fun displayDeniedApplicants(viewModel: RequestVM.OpenShiftRequestVM) {
        // The list is shown only when the denied count for the current user is above 0. A count of
        // 0 gives NoDataState.
        if (viewModel.getDeniedUserStatusCount(currentUser) > 0) {
            updateState(
                DeniedApplicantsViewState.DataState(
                    viewModel,
                    currentUser,
                    account
                )
            )
        } else {
            updateState(DeniedApplicantsViewState.NoDataState)
        }
    }

    private fun updateState(state: DeniedApplicantsViewState) {
        // The state is stored even when no view is attached, so the next attachView replays it.
        view?.render(state)
        this.state = state
    }
}
