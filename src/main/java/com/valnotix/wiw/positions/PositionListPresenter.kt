/*
 * Presents the list of an account's positions: it loads them from the repository, sorts them by
 * name and pushes each result to the attached view as a view state. Work runs in coroutines on the
 * presenter's scope, and every state change is posted back on the main context. A second flow
 * fetches suggested positions for the account's industry and saves the ones the user picks, which
 * then replace the list. Feature flags decide who may add positions and whether the first-run flow
 * is on.
 */
package com.valnotix.wiw.positions

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.PositionValues
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.tags.CloseSearchViewState
import com.valnotix.wiw.util.getRandomShiftColors
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PositionListPresenter(
    private val positionsRepository: PositionsRepository,
    private val account: Account,
    private val currentUser: User,
    private val featureRouter: FeatureRouter,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider,
    private val app: CynoVioApplication
) : RenderableViewPresenter(contextProvider) {
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        when (state) {
            // A state other than the initial loading one is pushed again on reattach, so the list
            // is not reloaded; only the initial loading state starts a fetch.
            !is ViewState.LoadingState.InitialLoadingState -> updateState(state)
            else -> loadData()
        }
    }

    fun isAddMenuItemVisible(): Boolean =
        when {
            // With role settings on, the account-level check decides; otherwise the user's own
            // manage permission does.
            featureRouter.isRoleSettingsEnabled() -> account.canManageWorkplaceObjects(currentUser)
            else -> currentUser.canManage()
        }

    fun onSwipeRefresh() {
        refreshData(forceRefresh = true)
    }

    private fun loadData() {
        view?.render(ViewState.LoadingState.InitialLoadingState)
        refreshData()
    }

    fun refreshData(forceRefresh: Boolean = false) {
        scope.launch {
            runCatching { positionsRepository.listAllPositions(forceRefresh) }
                .onFailure { Timber.e(it, "Error fetching positions") }
                .onSuccess { list ->
                    withContext(contextProvider.main) {
                        // The sort ignores case, so "barista", "Cook", "host" keep that order
                        // instead of capitals coming first.
                        updateState(PositionListDataState(list.sortedBy { it.name.lowercase() }))
                    }
                }
                .onFailure { error ->
                    withContext(contextProvider.main) {
                        // Errors from a refresh are rendered directly rather than passed to
                        // updateState, unlike the success path.
                        view?.render(ViewState.ErrorState(error))
                    }
                }
        }
    }

    fun getSuggestedPositions() {
        // Unlike loadData, the loading state here goes through updateState.
        updateState(ViewState.LoadingState.InitialLoadingState)
        scope.launch {
            runCatching { positionsRepository.getSuggestedPositions(account.industryId) }
                .onFailure { Timber.e(it, "Error fetching suggested positions") }
                .onSuccess { list ->
                    withContext(contextProvider.main) {
                        updateState(SuggestedPositionListDataState(list))
                    }
                }
                .onFailure { error ->
                    withContext(contextProvider.main) {
                        updateState(SuggestedPositionErrorState(error))
                    }
                }
        }
    }

    fun onSearchFocusChanged(focused: Boolean) {
        if (!focused) {
            view?.render(CloseSearchViewState)
        }
    }

    fun isFREEnabled(): Boolean {
        return featureRouter.isFREEnabled()
    }

    fun addPositions(selectedPositions: List<String>) {
        val positionList = mutableListOf<PositionVM>()
        // zip stops at the shorter list, so names beyond the number of colors returned are
        // dropped; for ["Cook", "Host"] with two colors, two PositionVMs are built.
        selectedPositions.zip(getRandomShiftColors(selectedPositions.size)).forEach { item ->
            positionList.add(PositionVM(item.first, ContextCompat.getColor(app, item.second.first)))
        }
        scope.launch {
            // The saved list returned by the repository becomes the new list state, sorted the
            // same way as a refresh.
            runCatching { positionsRepository.savePositions(positionList) }
                .onFailure { Timber.e(it, "Error adding suggested positions") }
                .onSuccess { list ->
                    withContext(contextProvider.main) {
                        updateState(PositionListDataState(list.sortedBy { it.name.lowercase() }))
                    }
                }
                .onFailure { error ->
                    withContext(contextProvider.main) {
                        // A failed save reuses the suggested-position error state, since this call
                        // comes from the suggestion flow.
                        updateState(SuggestedPositionErrorState(error))
                    }
                }
        }
    }

    fun trackPositionCreateClicked() {
        analyticsDispatcher.trackPositionCreateSelect()
    }

    fun trackPositionDetailShown() {
        analyticsDispatcher.trackPositionSelect(PositionValues.PositionDetailSourceValues.PositionList)
    }
}
