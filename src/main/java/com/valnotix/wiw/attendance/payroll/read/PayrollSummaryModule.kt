/*
 * Supplies the payroll summary presenter, reusing one kept by the ConfigurationRetainer under
 * SAVED_PRESENTER when it is present.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class PayrollSummaryModule(
    val configurationRetainer: ConfigurationRetainer
) {

    /**
     * Returns the retained instance if one is found and ignores the passed dependencies; otherwise
     * builds a new presenter from them.
     */
    fun providesPresenter(
        payrollRepository: PayrollRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        featureRouter: FeatureRouter,
        contextProvider: CoroutineContextProvider
    ): PayrollSummaryPresenter = configurationRetainer.getItem(
        PayrollSummaryKeys.SAVED_PRESENTER
    )
        ?: PayrollSummaryPresenter(
            payrollRepository,
            currentUser,
            account,
            appPreferences,
            featureRouter,
            contextProvider
        ).also {
            // Storing the new presenter under the same key lets the next call return it instead of
            // creating another.
            configurationRetainer.saveItem(
                PayrollSummaryKeys.SAVED_PRESENTER,
                it
            )
        }
}
