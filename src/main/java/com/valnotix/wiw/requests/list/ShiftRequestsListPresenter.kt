/*
 * Presents the shift request list. On attach it either re-renders the stored state or starts a
 * load. Each load runs in a coroutine scope, fetches either future or all shift requests plus the
 * saved filters, then switches to the main context to turn them into a view state. Most changes go
 * through updateState, which renders to any attached view and keeps the state so a later attach
 * can restore it. Modal state is written directly onto a DataState and removed when the dialog is
 * dismissed.
 */
package com.valnotix.wiw.requests.list

import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.filtering.RequestFilters
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository
import com.valnotix.wiw.requests.filtering.RequestType
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.HelpCenterHelper
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShiftRequestsListPresenter(
    private val account: Account,
    private val requestsRepository: RequestsRepository,
    private val requestFiltersRepository: RequestFiltersRepository,
    val helpCenterHelper: HelpCenterHelper,
    private val featureRouter: FeatureRouter,
    private val appPreferences: AppPreferences,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<ShiftRequestsListView>() {

    internal var view: ShiftRequestsListView? = null
    /**
     * InitialLoadingState doubles as the marker that nothing has been loaded yet; attachView
     * fetches only while it is still this value.
     */
    @VisibleForTesting internal var state: ShiftRequestsListViewState = ShiftRequestsListViewState.LoadingState.InitialLoadingState
    private var disposables = CompositeDisposable()
    /**
     * Assigned only in attachView, so calling refreshData or resetFilters before the first attach
     * throws UninitializedPropertyAccessException.
     */
    @VisibleForTesting internal lateinit var scope: CoroutineScope

    override fun attachView(view: ShiftRequestsListView, savedState: Bundle?) {
        this.view = view
        scope = coroutineContextProvider.defaultScope()

        // Any other state, such as an error or a DataState carrying a modal, is shown again
        // without a new fetch.
        if (state !is ShiftRequestsListViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }
    }

    override fun detachView() {
        super.detachView()
        view = null
        disposables.clear()
    }

    fun onParentRefresh() {
        // Keeps the current mode. A DataState that was showing older swaps reloads all requests,
        // while every other state falls back to future requests only, without forcing a refresh.
        val isShowingOlderSwaps = (state as? ShiftRequestsListViewState.DataState)?.vm?.isShowingOlderSwaps ?: false

        refreshData(isShowingOlderSwaps, false)
    }

    fun onSwipeRefresh() {
        // A swipe always drops back to future requests only, with forceRefresh set.
        refreshData(false, true)
    }

    fun isAccountTrial() : Boolean {
        return account.isTrial()
    }

    fun onClickLoadOlderRequests() {
        // Shows the swipe spinner first, because the forced reload of all requests finishes
        // asynchronously.
        updateState(ShiftRequestsListViewState.LoadingState.SwipeLoadingState(true))
        loadOlderRequests()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result code returned when a request was deleted
        if (resultCode == RESULT_DISPLAY_REQUEST_DELETED_MODAL) {
            val dataState = state as? ShiftRequestsListViewState.DataState
            // The modal is rendered in every case but stored only when the current state is a
            // DataState. The refreshData call that follows loads future requests, and its
            // updateState then replaces the stored modal state.
            val updatedState = ShiftRequestsListViewState.ModalState.RequestDeletedModal

            dataState?.let {
                state = it.copy(modalState = updatedState)
            }

            view?.render(updatedState)

            refreshData()

        }
    }

    fun onDialogDismissed() {
        // States that are not a DataState are left unchanged.
        val cleanState = (state as? ShiftRequestsListViewState.DataState)?.copy(modalState = null)

        cleanState?.let { state = it }
    }

    fun resetFilters() {
        scope.launch {
            requestFiltersRepository.clearRequestFilters()

            withContext(coroutineContextProvider.main) {
                // After the filters are cleared, all requests are reloaded, older ones included,
                // back on the main context.
                refreshData(true, false)
            }
        }
    }

    internal fun refreshData(loadOlderSwaps: Boolean = false, forceRefresh: Boolean = false) {
        scope.launch {
            // An exception from either fetch, requests or filters, ends in a single ErrorState.
            runCatching {
                val requests = if (loadOlderSwaps) {
                    requestsRepository.listAllShiftRequests(forceRefresh)
                } else {
                    requestsRepository.listAllFutureShiftRequests(forceRefresh)
                }
                val filters = requestFiltersRepository.getRequestFilters()

                Pair(requests, filters)
            }
                .onFailure {
                    withContext(coroutineContextProvider.main) {
                        updateState(ShiftRequestsListViewState.ErrorState(it))
                    }
                }
                .onSuccess { (requests, filters) ->
                    withContext(coroutineContextProvider.main) {
                        // The flag is set on the returned model before display, so later reads
                        // such as onParentRefresh know which mode is showing.
                        requests.isShowingOlderSwaps = loadOlderSwaps
                        displayShiftRequests(requests, filters)
                    }
                }
        }
    }

    private fun loadOlderRequests() {
        refreshData(true, true)
    }

    @VisibleForTesting
    internal fun displayShiftRequests(viewModel: ShiftRequestsListVM, filters: RequestFilters? = null) {
        // Emptiness is checked on the unfiltered model first, so an empty list never shows the
        // filtered empty state.
        val vmState = if (viewModel.isEmpty) {
            ShiftRequestsListViewState.NoDataState
        } else {

            val filteredVM = filters?.let { filterRules ->
                viewModel.copy(shiftRequests = viewModel.shiftRequests.filter(filterRules.getFilterMethod(RequestType.SHIFT)))
            } ?: viewModel

            /* When the filters hide every request, the filtered empty state is shown only if older
               swaps were loaded and shift filters are set; otherwise the plain empty state is shown.
            */
            if (!filteredVM.isEmpty) {
                ShiftRequestsListViewState.DataState(filteredVM)
            } else {
                // For example, if older swaps are loaded and shift filters hide all 3 requests,
                // the result is NoDataStateFiltered; in future-only mode the same case gives
                // NoDataState.
                if (viewModel.isShowingOlderSwaps && filters != null && filters.isNotEmpty(RequestType.SHIFT)) {
                    ShiftRequestsListViewState.NoDataStateFiltered
                } else {
                    ShiftRequestsListViewState.NoDataState
                }
            }
        }
        updateState(vmState)
    }

    @VisibleForTesting
    internal fun updateState(state: ShiftRequestsListViewState) {
        // The state is stored even while no view is attached, so attachView can render it later.
        view?.render(state)
        this.state = state
    }

    fun is24HourFormat(): Boolean {
        return appPreferences.is24HourTime()
    }
}
