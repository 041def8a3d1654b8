/*
 * Supplies the absence list presenter, first returning one already held by the configuration
 * retainer under SAVED_PRESENTER. Otherwise it picks the list use case from the user's isSMAH
 * result, builds a new presenter, and stores it in the retainer so that a later call gets that
 * same instance back.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.absences.AbsenceListKeys.SAVED_PRESENTER
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class AbsenceListModule(private val configurationRetainer: ConfigurationRetainer?) {

    fun providesAbsenceListPresenter(
        employeeAbsenceListUseCase: EmployeeAbsenceListUseCase, smaAbsenceListUseCase: SMAAbsenceListUseCase,
        currentUser: User, account: Account, @AbsencesLogger absenceLogger: (String) -> Unit, appPreferences: AppPreferences,
        contextProvider: CoroutineContextProvider
    ): AbsenceListPresenter {
        // A presenter kept across configuration changes is reused as is
        (configurationRetainer?.getItem(SAVED_PRESENTER) as AbsenceListPresenter?)?.let { return it }

        val isSMA = currentUser.isSMAH()
        // When isSMAH is true the SMA use case feeds the list; otherwise the employee use case
        // does.
        val savedAbsenceList = if (isSMA) smaAbsenceListUseCase else employeeAbsenceListUseCase

        val presenter = AbsenceListPresenter(
            savedAbsenceList,
            currentUser,
            account,
            absenceLogger,
            appPreferences,
            contextProvider
        )
        // With a null retainer nothing is stored, so each call builds a fresh presenter.
        configurationRetainer?.saveItem(SAVED_PRESENTER, presenter)
        return presenter
    }
}
