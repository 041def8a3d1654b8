/*
 * Holds the workplace-size list state and the chosen size, and outlives views because the module
 * retains it. On each attach it either resends the kept state or loads the list, then replays any
 * chosen size.
 */
package com.valnotix.wiw.onboarding.fre.workplacesize

import android.os.Bundle
import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeRepository
import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

class OnboardingWorkplaceSizePresenter(
    private val repository: WorkplaceSizeRepository,
    private val contextProvider: CoroutineContextProvider
  ) : RenderableViewPresenter(contextProvider) {

    private var selectedSize: WorkplaceSizeVM? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // While still in the initial loading state, the list is read from the repository;
        // otherwise the kept state is sent again.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }
        // Runs after the data state, so the adapter can already exist when the selection is
        // applied; nothing is sent until a size has been chosen.
        selectedSize?.let { view?.render(UpdateParentState(it)) }
    }

    private fun refreshData() {
        updateState(WorkplaceSizeDataState(repository.listWorkplaceSizes()))
    }

    /** Set the updated selected workplace size */
    fun setSelectedSize(size: WorkplaceSizeVM) {
        selectedSize = size
        view?.render(UpdateParentState(size))
    }
}
