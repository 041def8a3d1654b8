/*
 * Presenter for the dashboard item that shows how many pending time-off requests concern the
 * current user. Attaching a view starts a fresh coroutine scope and loads every future time-off
 * request from the repository. Supervisors count requests that are waiting for approval or that
 * need their approval, and other users count their own requests. The count is sent to the view on
 * the main context. Detaching cancels the scope and drops the view, and a tap opens the time-off
 * request list.
 */
package com.valnotix.wiw.requests.dashboard

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.list.RequestsListFragment
import com.valnotix.wiw.requests.list.TimeOffRequestsListVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TimeOffRequestsDashboardPresenter(
        private val currentUser: User,
        private val requestsRepository: RequestsRepository,
        private val coroutineContextProvider: CoroutineContextProvider
) : SimplePresenter<TimeOffRequestsDashboardItem>() {

    internal lateinit var scope: CoroutineScope
    internal var view: TimeOffRequestsDashboardItem? = null

    override fun attachView(view: TimeOffRequestsDashboardItem, savedState: Bundle?) {
        this.view = view
        // A repeated attach without a detach cancels the earlier fetch before the scope is
        // replaced; the isInitialized check is needed because reading an unset lateinit throws on
        // first attach.
        if (this::scope.isInitialized) scope.cancel()
        this.scope = coroutineContextProvider.defaultScope()

        // getData launches in scope, so it must run after the scope is assigned.
        getData()
    }

    override fun detachView() {
        // The guard lets detach run even if no view was ever attached.
        if (this::scope.isInitialized) scope.cancel()
        this.view = null
        super.detachView()
    }

    fun onItemClick(context: Context){
        // as? yields null for any other Context, so the click then does nothing.
        var baseAppCompatActivity = (context as? BaseAppCompatActivity)
        baseAppCompatActivity?.startActivityForResult(
                RequestsListFragment.RequestsListIntentBuilder(context).showTimeOffRequests().build(),
                1)
    }

    private fun getData() {
        scope.launch {
            var result = runCatching {
                requestsRepository.listAllFutureTimeOffRequests(true)
            }
            result.exceptionOrNull()?.let {
                handleError(it)
            }
            // A failure is only logged, so the view keeps whatever count it showed before.
            if (result.isSuccess) {
                result.getOrThrow().let { handleResponse(it) }
            }
        }
    }

    private suspend fun handleResponse(viewModel: TimeOffRequestsListVM) {
        var count = 0
        // Non-pending requests are never counted, whatever the user's role.
        val pendingRequests = viewModel.requests.filter { it.isPending() }

        // Example: with 3 pending requests, of which 2 pass either approval check and 1 belongs to
        // the user, a supervisor sees 2 and a non-supervisor sees 1.
        if(currentUser.canSupervise()){
            count = pendingRequests.filter {
                it.isWaitingForApproval(currentUser) || it.needsCurrentUsersApproval(currentUser)
            }.size
        }else{
            count = pendingRequests.filter {
                it.isUsersRequest(currentUser)
            }.size
        }

        // setCount touches the UI, so it runs on the main context; a null view after detach skips
        // it.
        withContext(coroutineContextProvider.main) {
            view?.setCount(count)
        }
    }

    private fun handleError(error: Throwable) {
        // The same error goes to both Timber and CrashlyticsLog, tagged with the class's simple
        // name.
        Timber.e(error, "error while fetching dashboard time off requests")
        CrashlyticsLog.e(this::class.java.simpleName, "error while fetching dashboard time off requests", error)
    }

}
