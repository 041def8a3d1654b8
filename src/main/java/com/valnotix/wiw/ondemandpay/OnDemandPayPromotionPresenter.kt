/*
 * Holds the entry point, screen and target for one promotion screen, filling them from the bundle
 * given to attachView. It logs one analytics event chosen by the target every time a view
 * attaches. User choices become preference changes, and "get started" logs, then registers the
 * user in the presenter's coroutine scope. The result comes back as either an open-link state
 * carrying the widget URL or an error state.
 */
package com.valnotix.wiw.ondemandpay

import android.os.Bundle

import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.launch

class OnDemandPayPromotionPresenter(
    private val clairUserRepository: ClairUserRepository,
    private val appPreferences: AppPreferences,
    private val clairLogger: ClairLogger,
    coroutineContextProvider: CoroutineContextProvider
) : RenderableViewPresenter(coroutineContextProvider) {
    /**
     * These defaults apply until attachView replaces them.
     */
    private var origin: EntryPoint = EntryPoint.DASHBOARD
    private var screen: ClairLogger.Screen = ClairLogger.Screen.dashboard
    /**
     * attachView overwrites this value, falling back to clairPromo rather than clairAppButton when
     * the key is absent.
     */
    private var target: ClairLogger.Target = ClairLogger.Target.clairAppButton
    /**
     * Reads the preference again on every access; nothing is cached.
     */
    val shouldDisablePromotion: Boolean
        get() {
            return appPreferences.getShouldDisableOnDemandPayPromotions()
        }

    fun waitUntilNextPeriod() {
        clairLogger.logNoThanks(screen)
        return appPreferences.waitUntilNextPromoWindow()
    }

    fun disablePromotion() {
        return appPreferences.stopOnDemandPayPromotions()
    }

    /**
     * runCatching covers both the logging and the registration, so a throw from either becomes an
     * ErrorState. A null response or null widgetUrl renders nothing.
     */
    fun getStartedClicked() {
        scope.launch {
            runCatching {
                clairLogger.logGetStarted(screen)
                clairUserRepository.registerUser(origin)
            }.onSuccess {
                // a successful registration carries the widget URL to open
                val newUrl = it?.data?.widgetUrl
                newUrl?.also {
                    // The view? call renders nothing when no view is attached.
                    view?.render(OnDemandPayPromoViewState.OpenLinkViewState(it))
                }
            }.onFailure {
                view?.render(ViewState.ErrorState(it))
            }
        }
    }

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // as? plus ?: means that a missing key or a value of the wrong type both yield the
        // default.
        origin = savedState?.getSerializable("com.valnotix.wiw.ondemandpay.key.originExtra") as? EntryPoint
                ?: EntryPoint.DASHBOARD
        screen = savedState?.getSerializable(("com.valnotix.wiw.ondemandpay.key.screen")) as? ClairLogger.Screen ?: ClairLogger.Screen.dashboard
        target = savedState?.getSerializable(("com.valnotix.wiw.ondemandpay.key.target")) as? ClairLogger.Target ?: ClairLogger.Target.clairPromo
        // Maps each target to exactly one log call, using the screen read just above, so screen
        // must be assigned first.
        when (target) {
            ClairLogger.Target.clairPromo -> clairLogger.logClairPromoClicked(screen)
            ClairLogger.Target.clairTotal -> clairLogger.logClairTotalClicked(screen)
            ClairLogger.Target.clairAction -> clairLogger.logClairActionClicked(screen)
            ClairLogger.Target.clairSignupButton -> clairLogger.logGetStarted(screen)
            ClairLogger.Target.clairExitButton -> clairLogger.logNoThanks(screen)
            ClairLogger.Target.clairAppButton -> clairLogger.logOpenClairApp(screen)
        }
    }
}
