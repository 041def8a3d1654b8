/*
 * Presenter that, on its first attach, asks the paystub repository for a check component URL for
 * this user and renders either a web-view load state holding that URL or an error state. Later
 * attaches render the state already held instead of fetching again.
 */
package com.valnotix.wiw.attendance.paystubs

import android.os.Bundle
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckOnboardingPresenter(
        private val user: User,
        private val paystubRepository: PaystubRepository,
        private val contextProvider: CoroutineContextProvider) : RenderableViewPresenter(contextProvider) {

    private var componentType: String? = ""

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // With no saved bundle, or no such key in it, this becomes null, so the request below
        // falls back to the onboarding type.
        componentType = savedState?.getString("componentType")
        // Only the initial loading state starts a fetch, so a reattach after a result or error
        // shows it again without another request.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            getCheckComponentUrl(componentType ?: "onboarding")
        } else {
            updateState(state)
        }
    }

    /**
     * Both outcomes switch to the main context before updating state, so the view is only touched
     * from there.
     */
    private fun getCheckComponentUrl(componentType: String) = scope.launch {
        runCatching { paystubRepository.getCheckComponentUrl(user.id, componentType) }
                .onSuccess {
                    withContext(contextProvider.main) {
                        updateState(LoadWebViewDataState(it.url))
                    }
                }
                .onFailure {
                    withContext(contextProvider.main) {
                        updateState(ViewState.ErrorState(it))
                    }
                }
    }
}
