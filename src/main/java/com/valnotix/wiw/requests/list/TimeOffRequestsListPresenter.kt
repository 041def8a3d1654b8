/*
 * Loads time-off requests, filters them by the saved request filters and pushes the resulting view
 * state to the attached view. attachView creates the coroutine scope and either re-renders the
 * stored state or starts the first load. refreshData fetches requests and filters inside that
 * scope, then switches to the main context, where displayTimeOffRequests picks a state and
 * updateState renders and stores it. The stored state outlives detach, so re-attaching restores
 * the screen without a reload. The scope is lateinit, so attachView must run before any method
 * that launches on it.
 */
package com.valnotix.wiw.requests.list

import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.filtering.RequestFilters
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository
import com.valnotix.wiw.requests.filtering.RequestType
import com.valnotix.wiw.requests.list.TimeOffRequestsListViewState.DataState
import com.valnotix.wiw.requests.list.TimeOffRequestsListViewState.ErrorState
import com.valnotix.wiw.requests.list.TimeOffRequestsListViewState.InitialLoadingState
import com.valnotix.wiw.requests.list.TimeOffRequestsListViewState.LoadingState
import com.valnotix.wiw.requests.list.TimeOffRequestsListViewState.NoDataState
import com.valnotix.wiw.requests.list.TimeOffRequestsListViewState.NoDataStateFiltered
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.HelpCenterHelper
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimeOffRequestsListPresenter(
    private val requestsRepository: RequestsRepository,
    private val requestFiltersRepository: RequestFiltersRepository,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    val helpCenterHelper: HelpCenterHelper,
    private val appPreferences: AppPreferences,
    private val coroutineContextProvider: CoroutineContextProvider
) : SimplePresenter<TimeOffRequestsListView>() {

    internal lateinit var scope: CoroutineScope
    internal var view: TimeOffRequestsListView? = null
    /**
     * InitialLoadingState is what attachView treats as "never loaded"; any other value means a
     * result is already held.
     */
    internal var state: TimeOffRequestsListViewState = InitialLoadingState

    override fun attachView(view: TimeOffRequestsListView, savedState: Bundle?) {
        this.view = view
        scope = coroutineContextProvider.defaultScope()
        // On re-attach, the held state is rendered again instead of fetching.
        if (state !is InitialLoadingState) {
            updateState(state)
        } else {
            refreshData(false, false)
        }
    }

    override fun detachView() {
        super.detachView()
        // After this, updateState still records new states but renders nothing until a view is
        // attached again.
        this.view = null
    }

    fun onParentRefresh() {
        val currentState = state as? DataState
        // Keeps older-requests mode across a parent refresh; any state other than DataState, such
        // as an error or loading state, falls back to future requests only.
        val shouldLoadOlderRequests = currentState?.vm?.isShowingOlderRequests ?: false
        refreshData(shouldLoadOlderRequests, false)
    }

    fun onSwipeRefresh() {
        // Only swipe and the older-requests button pass force = true to the repository listing
        // calls.
        refreshData(false, true)
    }

    fun isAccountTrial(): Boolean = account.isTrial()

    fun onClickLoadOlderRequests() {
        // The loading state is shown at once, before the fetch finishes.
        updateState(LoadingState(loading = true))
        loadOlderRequests()
    }

    fun resetFilters() {
        scope.launch {
            requestFiltersRepository.clearRequestFilters()

            withContext(coroutineContextProvider.main) {
                // After filters are cleared, the reload includes older requests and does not
                // force.
                refreshData(true, false)
            }
        }
    }

    private fun refreshData(loadOlderRequests: Boolean, force: Boolean) {
        scope.launch {
            // A failure in either the request listing or the filter read leads to a single
            // ErrorState.
            runCatching {
                val timeOffRequests = if (loadOlderRequests) {
                    requestsRepository.listAllTimeOffRequests(force)
                } else {
                    requestsRepository.listAllFutureTimeOffRequests(force)
                }
                timeOffRequests to requestFiltersRepository.getRequestFilters()
            }.onFailure { error ->
                withContext(coroutineContextProvider.main) {
                    updateState(ErrorState(error))
                }
            }.onSuccess {
                val (requests, filters) = it
                withContext(coroutineContextProvider.main) {
                    // This flag is set on the fetched model before display and is what
                    // onParentRefresh reads back from a DataState.
                    requests.isShowingOlderRequests = loadOlderRequests
                    displayTimeOffRequests(requests, filters)
                }
            }
        }
    }

    private fun loadOlderRequests() = refreshData(true, true)

    /**
     * NoDataState is chosen when nothing was fetched. NoDataStateFiltered is chosen only when
     * filtering removed every request in older-requests mode while TIMEOFF filters are set. For
     * example, with 3 older requests that are all filtered out, the result is NoDataStateFiltered;
     * the same case in future-only mode gives NoDataState.
     */
    private fun displayTimeOffRequests(requestsVm: TimeOffRequestsListVM, filters: RequestFilters? = null) {

        val newState = when {
            requestsVm.isEmpty() -> {
                NoDataState
            }

            else -> {
                var viewModel = requestsVm
                if (filters != null) {
                    // filter requests before updating the list
                    viewModel = requestsVm.copy(
                        requests = requestsVm.requests.filter(filters.getFilterMethod(RequestType.TIMEOFF))
                    )
                }

                when {
                    !viewModel.isEmpty() -> {
                        DataState(viewModel)
                    }
                    requestsVm.isShowingOlderRequests && filters != null && filters.isNotEmpty(RequestType.TIMEOFF) -> {
                        // This is the case when the user is viewing older requests and there are older requests filtered out because of any filter that have been previously applied.
                        // In that case we want to show a different state informing the user that there are older requests filtered out based on the
                        // filter.
                        NoDataStateFiltered
                    }
                    else -> {
                        NoDataState
                    }
                }
            }
        }
        updateState(newState)
    }

    private fun updateState(state: TimeOffRequestsListViewState) {
        // The state is stored even when no view is attached to render it.
        this.view?.render(state)
        this.state = state
    }

    fun is24HourFormat(): Boolean {
        return appPreferences.is24HourTime()
    }
}
