/*
 * Shows one position's details and lets the user edit or delete it, rendering each outcome as a
 * state on the attached view. attachView must run first: it restores the position id and a changes
 * flag from the saved bundle and either reapplies the current state or starts a fetch. Repository
 * calls run in the presenter's scope, and results switch to the main context before they reach the
 * view. Deletion is a two-step flow: onDelete opens a modal, then deletePosition confirms it or
 * dismissModal cancels it.
 */
package com.valnotix.wiw.positions

import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PositionDetailPresenter constructor(
        private val positionsRepository: PositionsRepository,
        private val currentUser: User,
        private val account: Account,
        val featureRouter: FeatureRouter,
        private val analyticsDispatcher: AnalyticsDispatcher,
        private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {


    /**
     * -1 means no id has been set; attachView throws for any negative value.
     */
    private var positionId: Long = -1
    /**
     * Restored from the bundle and passed as forceRefresh on the first fetch.
     */
    private var changesMade: Boolean = false


    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        positionId = savedState?.getLong("com.valnotix.wiw.positions.detail.args.positionId") ?: -1

        changesMade = savedState?.getBoolean("com.valnotix.wiw.positions.detail.args.changesMade") ?: false
        if (positionId < 0) {
            throw RuntimeException("You must specify a valid positionId using the IntentBuilder")
        }

        // Only the initial loading state triggers a fetch; any other held state, such as after a
        // reattach, is reapplied without reloading.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData(changesMade)
        }

    }


    private fun refreshData(forceRefresh: Boolean = false) {
        scope.launch {
            val position = try {
                positionsRepository.getPositionById(positionId, forceRefresh)
            } catch (t: Throwable) {
                Timber.e(t, "Error fetching position of ID $positionId")
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(t))
                }
                return@launch
            }

            withContext(contextProvider.main) {
                // The data state pairs the position with the tips-tracking flag read at load time.
                updateState(PositionDetailDataState(position, featureRouter.isTipsTrackingEnabled()))
            }
        }
    }

    /**
     * Does nothing and returns null unless position data is loaded, so no analytics fire before
     * that.
     */
    fun onDelete() = (state as? PositionDetailDataState)?.run {
        analyticsDispatcher.trackPositionDeleteSelect()
        updateState(copy(modalState = ModalState.DeleteModalState))
    }

    fun onEdit() {
        analyticsDispatcher.trackPositionEditSelect()
        // Edit is signalled by rendering a one-off state carrying the id, not through updateState.
        view?.render(EditPositionState(positionId))
    }

    fun deletePosition() {
        analyticsDispatcher.trackPositionDeleteConfirm()
        scope.launch {
            try {
                positionsRepository.deletePosition(positionId)
            } catch (t: Throwable) {
                Timber.e(t, "Failed to delete position")
                withContext(contextProvider.main) { view?.render(ViewState.ErrorState(t)) }
                return@launch
            }

            // Rendered only after the repository delete returns without throwing.
            withContext(contextProvider.main) { view?.render(SuccessfullyDeletedState) }
        }
    }

    /**
     * Clearing the modal is tracked as a delete cancel, the only modal this presenter opens.
     */
    fun dismissModal() = (state as? PositionDetailDataState)?.run {
        analyticsDispatcher.trackPositionDeleteCancel()
        updateState(copy(modalState = null))
    }

    /**
     * With role settings on, the account decides whether the user may manage; otherwise the user's
     * own permission decides.
     */
    fun isEditDeleteVisible(): Boolean =
        if (featureRouter.isRoleSettingsEnabled()) {
            account.canManageWorkplaceObjects(currentUser)
        } else {
            currentUser.canManage()
        }
}
