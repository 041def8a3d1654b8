/*
 * Provides the payroll employee list presenter and keeps one instance in the configuration
 * retainer. When the activity is recreated it gets back the same presenter and its state.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class PayrollEmployeeListModule(val configurationRetainer: ConfigurationRetainer) {

  /**
   * The injected dependencies are used only when nothing is retained; otherwise they are ignored
   * and the saved instance is returned.
   */
  fun providesPresenter(featureRouter: FeatureRouter,
                        payrollRepository: PayrollRepository,
                        requestsRepository: RequestsRepository,
                        timesRepository: TimesRepository,
                        usersRepository: UsersRepository,
                        currentUser: User,
                        account: Account): PayrollEmployeeListPresenter {
    // Reuse the presenter retained across configuration changes
    val savedPresenter = configurationRetainer.getItem(SAVED_PAYROLL_EMPLOYEE_LIST_PRESENTER) as PayrollEmployeeListPresenter?
    if (savedPresenter != null) return savedPresenter
    val presenter = PayrollEmployeeListPresenter(featureRouter, payrollRepository, requestsRepository, timesRepository, usersRepository, currentUser, account)
    // Saving under the shared key makes later calls return this same instance until the retainer
    // drops it.
    configurationRetainer.saveItem(SAVED_PAYROLL_EMPLOYEE_LIST_PRESENTER, presenter)
    return presenter
  }
}
