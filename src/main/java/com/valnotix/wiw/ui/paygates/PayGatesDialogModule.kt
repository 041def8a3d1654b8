/*
 * Supplies the pay-gate dialog presenter, reusing one kept in the optional ConfigurationRetainer
 * so the same instance and its state survive re-injection.
 */
package com.valnotix.wiw.ui.paygates

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.billing.BillingRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class PayGatesDialogModule(private val configurationRetainer: ConfigurationRetainer? = null) {
    @Provides
    fun providesPayGatesDialogPresenter(
        application: CynoVioApplication,
        billingRepository: BillingRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): PayGatesDialogPresenter {
        // With no retainer, the provider builds a fresh presenter on every call and keeps nothing.
        var savedPresenter: PayGatesDialogPresenter? = null
        if (configurationRetainer != null) {
            savedPresenter = configurationRetainer.getItem(PayGatesDialogKeys.SAVED_PRESENTER) as PayGatesDialogPresenter?
        }

        // A retained presenter is returned as is, so its feature and view state carry over to the
        // new fragment.
        if (savedPresenter != null) {
            return savedPresenter
        }

        val presenter = PayGatesDialogPresenter(application, billingRepository, coroutineContextProvider)

        // Store the new presenter so later provisions with the same retainer return this instance
        // rather than building another.
        configurationRetainer?.saveItem(PayGatesDialogKeys.SAVED_PRESENTER, presenter)

        return presenter
    }
}
