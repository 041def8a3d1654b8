/*
 * Reads the launch values from the bundle, logs one analytics event chosen by the target, then
 * renders the disclaimer state. Later clicks from the view log their own events. openClairClicked
 * also fetches the user on the presenter scope and renders either an open-link state carrying the
 * widget URL or an error state.
 */
package com.valnotix.wiw.ondemandpay

import android.os.Bundle
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch

class OnDemandPayDisclaimerPresenter(
    private val clairLogger: ClairLogger,
    private val clairUserRepository: ClairUserRepository,
    coroutineContextProvider: CoroutineContextProvider
) : RenderableViewPresenter(
    coroutineContextProvider
) {
    private var requiresAttention = false
    private var screen: ClairLogger.Screen = ClairLogger.Screen.dashboard
    /**
     * This default is overwritten in attachView, where a missing target falls back to clairPromo
     * instead.
     */
    private var target: ClairLogger.Target = ClairLogger.Target.clairAppButton

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // With no bundle at all, the values become false, dashboard and clairPromo, so the entry
        // event logged is logClairPromoClicked(dashboard).
        requiresAttention = savedState?.getBoolean(OnDemandPayKeys.EXTRA_REQUIRES_ATTENTION) ?: false
        screen = savedState?.getSerializable(OnDemandPayKeys.EXTRA_SCREEN) as? ClairLogger.Screen?: ClairLogger.Screen.dashboard
        target = savedState?.getSerializable(OnDemandPayKeys.EXTRA_TARGET) as? ClairLogger.Target?: ClairLogger.Target.clairPromo

        when(target) {
            ClairLogger.Target.clairPromo -> {
                clairLogger.logClairPromoClicked(screen)
            }
            ClairLogger.Target.clairTotal -> {
                clairLogger.logClairTotalClicked(screen)
            }
            ClairLogger.Target.clairAction -> {
                clairLogger.logClairActionClicked(screen)
            }
            ClairLogger.Target.clairSignupButton -> {
                clairLogger.logGetStarted(screen)
            }
            ClairLogger.Target.clairExitButton -> {
                clairLogger.logNoThanks(screen)
            }
            ClairLogger.Target.clairAppButton -> {
                clairLogger.logOpenClairApp(screen)
            }
        }

        // If the presenter already holds a state other than the initial loading state, that state
        // is rendered again instead of being replaced by a new disclaimer state.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            updateState(OnDemandPayDisclaimerViewState.DisclaimerViewState(requiresAttention))
        }
    }

    private fun onAppOpenedWithIssue() {
        clairLogger.logOpenClairAppIssue(screen)
    }

    private fun onAppOpened() {
        clairLogger.logOpenClairApp(screen)
    }

    fun onNoThanks() {
        clairLogger.logNoThanks(screen)
    }

    fun openClairClicked(requiresAttention: Boolean) {
        if (requiresAttention) {
            onAppOpenedWithIssue()
        } else {
            onAppOpened()
        }

        // If the fetch succeeds but data or widgetUrl is null, nothing is rendered. If the fetch
        // throws, runCatching catches the exception and it is rendered as ErrorState.
        scope.launch {
            val clairUser = runCatching { clairUserRepository.getClairUser() }
            clairUser.getOrNull()?.let {
                it.data?.widgetUrl?.let { url ->
                    view?.render(OnDemandPayPromoViewState.OpenLinkViewState(url))
                }
            }

            clairUser.exceptionOrNull()?.let {
                view?.render(ViewState.ErrorState(it))
            }
        }
    }
}
