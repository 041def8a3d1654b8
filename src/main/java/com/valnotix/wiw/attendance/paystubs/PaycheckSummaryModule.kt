/*
 * Supplies the paycheck summary presenter, reusing one kept by the configuration retainer across
 * recreation and otherwise building a new one from the given dependencies and storing it.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class PaycheckSummaryModule(private var configurationRetainer: ConfigurationRetainer? = null) {

    /**
     * The retained item under the saved-presenter key is cast to a nullable presenter; once one is
     * stored, later calls return it and ignore the other arguments. With no retainer nothing is
     * saved, so each call builds a fresh presenter.
     */
    fun providesPaycheckSummaryPresenter(
            account: Account,
            currentUser: User,
            payrollRepository: PayrollRepository,
            paystubRepository: PaystubRepository,
            stepUpTokenRepository: StepUpTokenRepository,
            featureRouter: FeatureRouter,
            coroutineContextProvider: CoroutineContextProvider
    ): PaycheckSummaryPresenter = configurationRetainer?.getItem("com.valnotix.wiw.hoursAndPay.PaycheckSummary.savedPresenter") as PaycheckSummaryPresenter? ?: PaycheckSummaryPresenter(
            account,
            currentUser,
            payrollRepository,
            paystubRepository,
            stepUpTokenRepository,
            featureRouter,
            coroutineContextProvider
    ).also { presenter ->
        configurationRetainer?.saveItem("com.valnotix.wiw.hoursAndPay.PaycheckSummary.savedPresenter", presenter)
    }
}
