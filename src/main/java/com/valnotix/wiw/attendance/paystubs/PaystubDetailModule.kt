/*
 * Builds the paystub detail presenter, reusing one kept by the optional configuration retainer
 * under a fixed key so the same presenter survives a configuration change; with a null retainer,
 * each call builds a new one.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class PaystubDetailModule(
    private var configurationRetainer: ConfigurationRetainer? = null
) {
    fun providesPaystubDetailPresenter(
        app: CynoVioApplication,
        paystubRepository: PaystubRepository,
        stepUpTokenRepository: StepUpTokenRepository,
        featureRouter: FeatureRouter,
        coroutineContextProvider: CoroutineContextProvider
    ): PaystubDetailPresenter {
        // Reuse the presenter retained across configuration changes, if any
        return configurationRetainer?.getItem("com.valnotix.wiw.hoursAndPay.PaystubDetail.savedPresenter")
            // The safe cast turns a missing entry, or an item of another type, into null, which
            // falls through to building a new presenter.
            as? PaystubDetailPresenter
                ?: PaystubDetailPresenter(
                    app,
                    paystubRepository,
                    stepUpTokenRepository,
                    featureRouter,
                    coroutineContextProvider
                ).also {
                    // Saving the new presenter under the same key lets the next call return it
                    // instead of building another.
                    configurationRetainer?.saveItem("com.valnotix.wiw.hoursAndPay.PaystubDetail.savedPresenter", it)
                }
    }
}
