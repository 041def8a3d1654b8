/*
 * Supplies the current pay period presenter and keeps one instance in the host's configuration
 * retainer, so the same presenter survives a configuration change.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class CurrentPayPeriodModule @JvmOverloads constructor(
  private val configurationRetainer: ConfigurationRetainer? = null,
) {
  fun providesCurrentPayPeriodPresenter(
    featureRouter: FeatureRouter,
    account: Account,
    currentUser: User,
    payrollRepository: PayrollRepository,
    paystubRepository: PaystubRepository,
    coroutineContextProvider: CoroutineContextProvider,
  ): CurrentPayPeriodPresenter {
    // A presenter saved earlier under SAVED_PRESENTER is returned as is, and the dependencies
    // passed in on this call go unused.
    var presenter =
      configurationRetainer?.getItem(CurrentPayPeriodKeys.SAVED_PRESENTER)
          as CurrentPayPeriodPresenter?

    if (presenter == null) {
      presenter = CurrentPayPeriodPresenter(
        featureRouter,
        account,
        currentUser,
        payrollRepository,
        paystubRepository,
        coroutineContextProvider
      )
      // Saved right after creation so the next injection after a rotation finds it; without a
      // retainer, every call builds a new presenter.
      configurationRetainer?.saveItem(CurrentPayPeriodKeys.SAVED_PRESENTER, presenter)
    }

    return presenter
  }
}
