/*
 * Onboarding presenter that keeps the entered registration details; all three stay null until
 * setRegistrationInfo stores them together.
 */
package com.valnotix.wiw.onboarding.fre

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableViewPresenter

class OnboardingPresenter(private val contextProvider: CoroutineContextProvider): RenderableViewPresenter(contextProvider) {

    private var registrationName: String? = null
    private var registrationEmail: String? = null
    private var registrationMobileNumber: String? = null

    /**
     * Overwrites all three fields in one call, so a later call replaces every earlier value.
     */
    fun setRegistrationInfo(name: String, email: String, mobileNumber: String) {
        registrationName = name
        registrationEmail = email
        registrationMobileNumber = mobileNumber
    }

}
