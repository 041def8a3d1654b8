/*
 * Presenter that holds the attached view between attachView and detachView and forwards
 * showNextScreen to it. On each attach, it logs the workplace-address flag's state through the
 * injected experiments logger.
 */
package com.valnotix.wiw.onboarding

import android.content.res.Resources
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.Flag

class OnboardPresenter(val resources: Resources,
                       val experimentsLogger: (experiment: String, variant: String?, reason: String?) -> Unit,
                       val featureRouter: FeatureRouter) {
    private var view: OnboardView? = null

    fun attachView(view: OnboardView, savedState: Bundle?) {
        this.view = view

        logMercuryExperiment()
    }

    private fun logMercuryExperiment() {
        // Passes the flag key, no variant, and the enabled check as text ("true" or "false") in
        // the reason slot.
        experimentsLogger.invoke(Flag.LD_WORKPLACE_ADDRESS_TEST.key, null, featureRouter.isEnabledInLaunchDarkly(Flag.LD_WORKPLACE_ADDRESS_TEST).toString())
    }

    fun showNextScreen() {
        // Does nothing when no view is attached.
        view?.showNextScreen()
    }

    fun detachView() {
        view = null
    }

    fun saveState(outState: Bundle) {

    }
}
