/*
 * Supplies the payroll detail summary presenter through the configuration retainer, so a screen
 * rebuilt after a configuration change gets back the same instance. When none is stored, a fresh
 * presenter is built and saved under the saved-presenter key.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account

class PayrollDetailSummaryModule (val configurationRetainer: ConfigurationRetainer){

    fun providesPresenter(
        account: Account,
        featureRouter: FeatureRouter,
        payrollRepository: PayrollRepository,
        contextProvider: CoroutineContextProvider
    ): PayrollDetailSummaryPresenter {
        // reuse the presenter kept across configuration changes, if any
        val savedPresenter: PayrollDetailSummaryPresenter? =
            configurationRetainer.getItem(PayrollDetailSummaryKeys.SavedPresenter)
        // Returning early ignores the dependencies passed in, so a retained presenter keeps the
        // account and repository it was first built with.
        if (savedPresenter != null) return savedPresenter

        val newPresenter =
            PayrollDetailSummaryPresenter(
                account,
                featureRouter,
                payrollRepository,
                contextProvider
            )
        // Storing it here is what lets the next call return it.
        configurationRetainer.saveItem(PayrollDetailSummaryKeys.SavedPresenter, newPresenter)
        return newPresenter
    }
}
