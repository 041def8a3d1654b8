/*
 * Drives the open shift requests list. Requests and saved filters are loaded in the coroutine
 * scope, then filtered and turned into a view state on the main context. attachView starts the
 * first load only while the state is still the initial loading state; otherwise it re-renders the
 * state it already has. Parent refresh, swipe refresh, the older-requests button and filter reset
 * all end in refreshData, which differs only in whether past requests are included and whether the
 * repository is asked to force a refresh.
 */
package com.valnotix.wiw.requests.list

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.filtering.RequestFilters
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository
import com.valnotix.wiw.requests.filtering.RequestType
import com.valnotix.wiw.util.HelpCenterHelper
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class OpenShiftRequestsListPresenter(
    private val requestsRepository: RequestsRepository,
    private val requestFiltersRepository: RequestFiltersRepository,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    val helpCenterHelper: HelpCenterHelper,
    private val appPreferences: AppPreferences,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    private var disposables = CompositeDisposable()

    @SuppressLint("MissingSuperCall")
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // Any state other than the initial loading one means a result already exists, so it is
        // shown again instead of being fetched again.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            refreshData()
        } else {
            updateState(state)
        }
    }

    override fun detachView() {
        super.detachView()

        disposables.clear()
    }

    fun onParentRefresh() {
        // Parent refresh first sets the loading bar state; swipe refresh skips this step before
        // the same forced reload.
        updateState(OpenShiftRequestsListViewState.LoadingBarState)
        refreshData(forceRefresh = true)
    }

    fun onSwipeRefresh() {
        refreshData(forceRefresh = true)
    }

    fun isAccountTrial(): Boolean {
        return account.isTrial()
    }

    fun onClickLoadOlderRequests() {
        updateState(OpenShiftRequestsListViewState.SwipeLoadingState(true))
        loadOlderRequests()
    }

    fun resetFilters() {
        // Filters are cleared in the scope, then the reload is switched back to the main context
        // because refreshData renders to the view. The reload includes older requests.
        scope.launch {
            requestFiltersRepository.clearRequestFilters()
            withContext(contextProvider.main) {
                refreshData(loadOlderSwaps = true)
            }
        }
    }

    private fun loadOlderRequests() {
        refreshData(loadOlderSwaps = true, forceRefresh = true)
    }

    private fun refreshData(
        loadOlderSwaps: Boolean = false,
        forceRefresh: Boolean = false
    ) {
        // Renders the initial loading state straight to the view before the fetch starts.
        view?.render(ViewState.LoadingState.InitialLoadingState)
        scope.launch {
            // An exception from either repository call is logged, turned into an error state on
            // the main context, and return@launch stops before anything is displayed.
            val (shiftRequests, filters) = runCatching {
                // With loadOlderSwaps true all open shift requests are listed; otherwise only
                // future ones are.
                val shiftRequests = if (loadOlderSwaps) {
                    requestsRepository.listAllOpenShiftRequests(forceRefresh)
                } else {
                    requestsRepository.listAllFutureOpenShiftRequests(forceRefresh)
                }
                val filters = requestFiltersRepository.getRequestFilters()
                // The flag travels with the result so displayShiftRequests can tell an emptied
                // list of older requests apart from a future-only one.
                shiftRequests.isShowingOlderRequests = loadOlderSwaps
                shiftRequests to filters
            }.onFailure {
                Timber.e(it, "Error fetching open shift requests")
            }.getOrElse {
                withContext(contextProvider.main) {
                    updateState(ViewState.ErrorState(it))
                }
                return@launch
            }

            withContext(contextProvider.main) {
                displayShiftRequests(shiftRequests, filters)
            }
        }
    }

    private fun displayShiftRequests(
        viewModel: OpenShiftRequestsListVM,
        filters: RequestFilters? = null
    ) {
        // An empty list gives NoDataState. If filters are present and remove every request, the
        // filtered empty state is chosen only when older requests are shown and open-shift filters
        // are non-empty. A future-only list filtered down to nothing falls back to NoDataState.
        updateState(when (viewModel.isEmpty) {
            true -> OpenShiftRequestsListViewState.NoDataState
            false -> {
                // Keep only the open shift requests that pass the active filters
                val filteredViewModel = if (filters != null) {
                    viewModel.copy(
                        openShiftRequests = viewModel.openShiftRequests.filter(
                            filters.getFilterMethod(RequestType.OPENSHIFT)
                        )
                    )
                } else {
                    viewModel
                }
                when {
                    !filteredViewModel.isEmpty -> OpenShiftRequestsListViewState.DataState(filteredViewModel)
                    viewModel.isShowingOlderRequests && filters?.isNotEmpty(RequestType.OPENSHIFT) == true -> OpenShiftRequestsListViewState.NoDataStateFiltered
                    else -> OpenShiftRequestsListViewState.NoDataState
                }
            }
        })
    }

    fun is24HourFormat(): Boolean {
        return appPreferences.is24HourTime()
    }
}
