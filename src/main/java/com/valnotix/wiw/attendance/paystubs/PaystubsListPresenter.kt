/*
 * Loads paystubs through the repository on a coroutine, keeps only those whose end date has
 * passed, and renders loading, data or error states on the attached view. Attaching a view either
 * replays the kept state or starts a fetch while still in the initial loading state. Swipe refresh
 * uses the action loader in place of the initial one. View updates run on the main context.
 */
package com.valnotix.wiw.attendance.paystubs

import android.os.Bundle
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PaystubsListPresenter(
    private val paystubRepository: PaystubRepository,
    private val contextProvider: CoroutineContextProvider,
) :
    RenderableViewPresenter(contextProvider) {

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Once a load has happened, re-attaching passes the existing state to updateState rather
        // than fetching again.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            getPaystubsList()
        }
    }

    fun onSwipeRefresh() {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        // The action loader is already rendered on the line above, so showLoading is false to keep
        // the initial loader from replacing it.
        getPaystubsList(forceRefresh = true, showLoading = false)
    }

    private fun getPaystubsList(forceRefresh: Boolean = false, showLoading: Boolean = true) {
        if (showLoading) {
            view?.render(ViewState.LoadingState.InitialLoadingState)
        }
        scope.launch {
            // Only paystubs whose pay period has already ended are listed
            val paystubsResult = runCatching {
                // forceRefresh goes straight to the repository. Because the filter runs in
                // mapCatching, an exception thrown while filtering also reaches onFailure and the
                // error render.
                paystubRepository.getPaystubsFromCacheOrQueryApi(forceRefresh)
            }.mapCatching { paystubs ->
                paystubs.filter { it.endDate.isBeforeNow }
            }.onFailure {
                Timber.e(it, "Error fetching paystubs")
            }

            paystubsResult.onSuccess { pastPaystubs ->
                withContext(contextProvider.main) {
                    updateState(PaystubListDataState(pastPaystubs))
                }
            }

            // On failure, the same exception that was logged is rendered as an ErrorState.
            paystubsResult.exceptionOrNull()?.let { exception ->
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(exception))
                }
            }
        }
    }

    fun hasPreviewError(paystubs: List<PaystubVM>): Boolean {
        if (paystubs.isEmpty()) {
            return false
        }
        // Returns true as soon as any item has hasPreviewError. An empty list or a list with no
        // such items gives false.
        return paystubs.find { it.hasPreviewError } != null
    }
}
