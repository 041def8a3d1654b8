/*
 * Provides the paystub list presenter to Dagger. When a configuration retainer is given, the
 * module reuses the presenter stored in it, so that instance survives recreation of its host.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class PaystubsListModule(private val configurationRetainer: ConfigurationRetainer? = null) {

    @Provides
    fun providesPaystubsListPresenter(
        paystubRepository: PaystubRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): PaystubsListPresenter {
        // A null retainer or a missing entry gives null here, and an entry of another type makes
        // the cast throw.
        val retainedPresenter = configurationRetainer?.getItem("com.valnotix.wiw.paycheckList.PaychecksList.savedPresenter") as PaystubsListPresenter?

        return retainedPresenter ?: run {
            val paystubsListPresenter = PaystubsListPresenter(paystubRepository, coroutineContextProvider)
            // The new presenter is saved under the same key for the next injection. With no
            // retainer, nothing is saved and each injection builds a fresh presenter.
            configurationRetainer?.saveItem("com.valnotix.wiw.paycheckList.PaychecksList.savedPresenter", paystubsListPresenter)
            paystubsListPresenter
        }
    }
}
