/*
 * Supplies the dialog's presenter, reusing the one kept in the configuration retainer under
 * SAVED_PRESENTER when present, so the same presenter and its state survive a configuration
 * change.
 */
package com.valnotix.wiw.onboarding.fre.registration

import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredKeys.SAVED_PRESENTER
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class AlreadyRegisteredModule(private val configurationRetainer: ConfigurationRetainer?) {

    fun providesAlreadyRegisteredPresenter(contextProvider: CoroutineContextProvider):
            AlreadyRegisteredPresenter {
        // A new presenter is built and saved only when the retainer has none; with a null
        // retainer, a fresh presenter is built on every call and nothing is saved.
        return configurationRetainer?.getItem<AlreadyRegisteredPresenter>(SAVED_PRESENTER)
            ?: AlreadyRegisteredPresenter(contextProvider)
                .also { presenter -> configurationRetainer?.saveItem(SAVED_PRESENTER, presenter) }
    }
}
