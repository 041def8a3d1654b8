/*
 * Builds the on-demand pay promotion and disclaimer presenters through the ConfigurationRetainer.
 * Each provider returns the presenter already stored under its key, or creates one and stores it,
 * so later calls with the same retainer get back the same instance. ClairLogger is built from a
 * MercuryLogger and a User.
 */
package com.valnotix.wiw.ondemandpay

import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User

class OnDemandPayModule(private val configurationRetainer: ConfigurationRetainer) {
    fun providesOnDemandPayPromotionPresenter(
        clairUserRepository: ClairUserRepository,
        appPreferences: AppPreferences,
        clairLogger: ClairLogger,
        coroutineContextProvider: CoroutineContextProvider
    ): OnDemandPayPromotionPresenter {
        // The nullable cast turns a missing item into null, but a non-null item of another type
        // under this key would throw ClassCastException.
        val retainedPresenter = configurationRetainer.getItem(
            SAVED_PROMO_PRESENTER
        ) as OnDemandPayPromotionPresenter?

        return retainedPresenter ?: OnDemandPayPromotionPresenter(
            clairUserRepository,
            appPreferences,
            clairLogger,
            coroutineContextProvider
        ).also {
            // The presenter is stored only when it is created, so the dependencies passed to later
            // calls are ignored while a retained presenter exists.
            configurationRetainer.saveItem(SAVED_PROMO_PRESENTER, it)
        }
    }

    fun providesOnDemandPayDisclaimerPresenter(
        clairLogger: ClairLogger,
        clairUserRepository: ClairUserRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): OnDemandPayDisclaimerPresenter {
        val retainedPresenter = configurationRetainer.getItem(
            SAVED_DISCLAIMER_PRESENTER
        ) as OnDemandPayDisclaimerPresenter?

        return retainedPresenter ?: OnDemandPayDisclaimerPresenter(
            clairLogger,
            clairUserRepository,
            coroutineContextProvider
        ).also {
            configurationRetainer.saveItem(SAVED_DISCLAIMER_PRESENTER, it)
        }
    }

    /**
     * Each call builds a new ClairLogger; unlike the presenters, it is not kept in the retainer.
     */
    fun providesClairLogger(
        mercuryLogger: MercuryLogger,
        user: User
    ) = ClairLogger(mercuryLogger, user)

    companion object {
        // These keys must differ, or the two presenters would overwrite each other in the
        // retainer.
        private const val SAVED_PROMO_PRESENTER =
            "com.valnotix.wiw.ondemandpay.activity.saved_promo_presenter"
        private const val SAVED_DISCLAIMER_PRESENTER =
            "com.valnotix.wiw.ondemandpay.activity.saved_disclaimer_presenter"
    }
}
