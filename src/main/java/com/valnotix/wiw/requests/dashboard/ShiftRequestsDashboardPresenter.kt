/*
 * Loads future shift requests and reduces them to one count for the dashboard tile. attachView
 * stores the tile and starts a forced-refresh fetch on the scheduler supplied by
 * SchedulerProviderV2. The result is counted according to the user's role and passed to setCount,
 * while errors are only logged. detachView clears the view and disposes the fetch, so a result
 * that arrives later is not shown.
 */
package com.valnotix.wiw.requests.dashboard

import android.content.Context
import android.os.Bundle

import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.list.RequestsListFragment
import com.valnotix.wiw.requests.list.ShiftRequestsListVM
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.CrashlyticsLog
import com.cynovio.core.model.User

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class ShiftRequestsDashboardPresenter(
    private val currentUser: User,
    private val requestsRepository: RequestsRepository,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<ShiftRequestsDashboardItem>() {

    /**
     * Nullable because the presenter outlives attachment; it is null between detachView and the
     * next attachView.
     */
    internal var view: ShiftRequestsDashboardItem? = null

    private val disposables = CompositeDisposable()

    override fun attachView(view: ShiftRequestsDashboardItem, savedInstanceState: Bundle?) {
        this.view = view

        getData()
    }

    override fun detachView() {
        super.detachView()
        this.view = null

        // clear(), unlike dispose(), leaves the container usable, so a later attachView can add a
        // new fetch.
        disposables.clear()
    }

    /**
     * Opens the shift-request list with request code 1, but only when the context is a
     * BaseAppCompatActivity; any other context does nothing.
     */
    fun onItemClick(context: Context) {
        (context as? BaseAppCompatActivity)?.startActivityForResult(
            RequestsListFragment.RequestsListIntentBuilder(context)
                .showShiftRequests()
                .build(),
            1
        )
    }

    private fun getData() {
        // forceRefresh = true makes every attach request fresh data for the count.
        disposables += requestsRepository
            .listAllFutureShiftRequestsSingle(forceRefresh = true)
            .compose(schedulerProviderV2.singleFixedPoolScheduler())
            .subscribe { viewModel, error ->
                if (viewModel != null) {
                    handleResponse(viewModel)
                }
                if (error != null) {
                    handleError(error)
                }
            }
    }

    private fun handleResponse(viewModel: ShiftRequestsListVM) {
        // Supervisors and managers count requests awaiting their approval plus those open to them;
        // other users count open requests plus those awaiting others. For example, 2 + 3 gives a
        // count of 5.
        val requests = if (currentUser.canSupervise() || currentUser.canManage()) {
            viewModel.shiftRequestsNeedingUsersApproval(user = currentUser) +
                    viewModel.shiftRequestsAvailableToCurrentUser()
        } else {
            viewModel.shiftRequestsAvailableToCurrentUser() +
                    viewModel.shiftRequestsAwaitingActionFromOthers()
        }

        // The safe call drops a result that arrives after the view was detached.
        view?.setCount(requests.size)
    }

    private fun handleError(error: Throwable) {
        val tag = ShiftRequestsDashboardPresenter::class.java.simpleName
        val message = "error while fetching dashboard shift requests"
        // A failed fetch is logged and leaves the tile's current count unchanged.
        CrashlyticsLog.e(tag, message, error)
    }
}
