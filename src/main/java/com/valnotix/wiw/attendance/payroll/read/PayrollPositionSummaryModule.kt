package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * Provides the presenter for the position summary screen, keeping one presenter across
 * configuration changes. The first call builds a presenter and stores it in the
 * ConfigurationRetainer under SAVED_PRESENTER. Later calls return that stored instance, so its
 * state survives events such as rotation.
 */
class PayrollPositionSummaryModule(val configurationRetainer: ConfigurationRetainer) {

    fun providesPresenter(
        payrollRepository: PayrollRepository,
        requestsRepository: RequestsRepository,
        usersRepository: UsersRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
    ): PayrollPositionSummaryPresenter {
        // Reuse the presenter retained across configuration changes
        val persistedPresenter = configurationRetainer.getItem(PayrollPositionSummaryKeys.SAVED_PRESENTER) as PayrollPositionSummaryPresenter?
        if (persistedPresenter != null) {
            // A reused presenter keeps the repositories, user and account it was built with. The
            // arguments passed to this call are ignored.
            return persistedPresenter
        }

        val presenter = PayrollPositionSummaryPresenter(
            payrollRepository,
            requestsRepository,
            usersRepository,
            currentUser,
            account,
            appPreferences,
        )
        // Stored before returning so that the next call after a configuration change finds this
        // instance instead of building another.
        configurationRetainer.saveItem(PayrollPositionSummaryKeys.SAVED_PRESENTER, presenter)
        return presenter
    }
}
