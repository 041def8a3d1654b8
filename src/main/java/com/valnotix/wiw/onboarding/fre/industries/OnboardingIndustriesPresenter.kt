/*
 * Loads the industry list on first attach, sorts it by name and renders it as a data state, or
 * renders an error state if loading fails. On later attaches the state it already holds is
 * rendered again instead of reloading. A picked industry is remembered to enable the next step,
 * and its id goes to the view.
 */
package com.valnotix.wiw.onboarding.fre.industries

import android.os.Bundle
import com.valnotix.wiw.onboarding.fre.model.IndustryRepository
import com.valnotix.wiw.onboarding.fre.model.IndustryVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class OnboardingIndustriesPresenter(
    private val industryRepository: IndustryRepository,
    private val contextProvider: CoroutineContextProvider
) :
    RenderableViewPresenter(contextProvider) {

    private var selectedSubindustry: IndustryVM? = null
    internal var industries = emptyList<IndustryVM>()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Only the initial loading state triggers a fetch, so an attach after data or an error has
        // been rendered does not reload.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }
    }

    private fun refreshData() {
        scope.launch {
            runCatching {
                industryRepository.listIndustries()
            }.onFailure {
                Timber.e("Failed to load industries")
            }.onSuccess {
                // The sorted copy is kept on the presenter.
                industries = it.sortedBy { industry -> industry.name }

                // View updates are switched to the main context.
                withContext(contextProvider.main) {
                    updateState(IndustriesDataState(industries))
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    updateState(ViewState.ErrorState(it))
                }
            }
        }
    }

    fun setIndustry(industry: IndustryVM) {
        selectedSubindustry = industry
        // Rendered directly on the view rather than stored as presenter state.
        view?.render(UpdateParentState(industry.id))
    }

    fun isNextEnabled(): Boolean {
        // Stays false until setIndustry has been called once.
        return selectedSubindustry != null
    }
}
