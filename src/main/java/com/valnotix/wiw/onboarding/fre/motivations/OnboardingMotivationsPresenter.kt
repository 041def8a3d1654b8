/*
 * Drives the onboarding motivations screen. On first attach it loads motivations from the
 * repository, wraps each one in a MotivationListVM and renders them as a MotivationsDataState. On
 * later attaches it renders again the state it already holds. Each selection toggle is collected
 * in selectedMotivations and broadcasts through SharedEventFlow whether the next button should be
 * enabled.
 */
package com.valnotix.wiw.onboarding.fre.motivations

import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.onboarding.fre.OnboardingActivity
import com.valnotix.wiw.onboarding.fre.model.MotivationListVM
import com.valnotix.wiw.onboarding.fre.model.MotivationsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

class OnboardingMotivationsPresenter constructor(
    private val motivationsRepository: MotivationsRepository,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    val selectedMotivations = mutableListOf<MotivationListVM>()

    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        // Only the initial loading state triggers a repository load; any other state is pushed
        // back unchanged to the newly attached view.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }
    }

    private fun refreshData() {
        updateState(
            MotivationsDataState(
                motivationsRepository.listMotivations().map {
                    MotivationListVM(it)
                }
            )
        )
    }

    fun isNextButtonEnabled(): Boolean {
        return selectedMotivations.isNotEmpty()
    }

    fun onMotivationSelected(item: MotivationListVM) {
        // Membership is decided by equality, so a second call with an equal item removes it again.
        if (!selectedMotivations.contains(item)) {
            selectedMotivations.add(item)
        } else {
            selectedMotivations.remove(item)
        }
        if (selectedMotivations.isNotEmpty()) {
            SharedEventFlow.sendEvent(OnboardingActivity.NextButtonEnabledEvent(true))
        } else {
            SharedEventFlow.sendEvent(OnboardingActivity.NextButtonEnabledEvent(false, R.string.error_select_motivation))
        }
    }
}
