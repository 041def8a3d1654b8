/*
 * Supplies PayrollListPresenter to the injector used by PayrollListFragment. It looks in the
 * activity's ConfigurationRetainer first and stores any newly built presenter there.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Provides

class PayrollListModule(
  private val configurationRetainer: ConfigurationRetainer,
) {
  // Reuses the presenter kept by the retainer across configuration changes
  @Provides
  fun providesPresenter(
    payrollRepository: PayrollRepository,
    currentUser: User,
    account: Account,
    contextProvider: CoroutineContextProvider,
  ): PayrollListPresenter = configurationRetainer.getItem<PayrollListPresenter>(
    "com.valnotix.wiw.attendance.payroll.read.list.presenter"
  ) ?: PayrollListPresenter(
    payrollRepository,
    currentUser,
    account,
    contextProvider,
  ).also {
    // Must use the same key as the lookup above, or every injection would miss and build a fresh
    // presenter, losing its state.
    configurationRetainer.saveItem("com.valnotix.wiw.attendance.payroll.read.list.presenter", it)
  }

}
