/*
 * Supplies the report-absence modal's presenter. It first looks for one held in the configuration
 * retainer under the saved-presenter key. Otherwise it builds a new one from the given
 * repositories, current user, absence logger and coroutine context provider, and stores it there.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User

class ReportAbsenceModalModule(
    private val configurationRetainer: ConfigurationRetainer?
) {
    fun provideReportAbsenceModalPresenter(
        absencesRepository: AbsencesRepository,
        usersRepository: UsersRepository,
        shiftsRepository: ShiftsRepository,
        currentUser: User,
        @AbsencesLogger absenceLogger: (String) -> Unit,
        contextProvider: CoroutineContextProvider
    ): ReportAbsenceModalPresenter {
        // With a null retainer, every call builds a new presenter and nothing is saved. A non-null
        // item found under SAVED_PRESENTER is returned as is, which skips both construction and
        // the saveItem call.
        return configurationRetainer
            ?.getItem(ReportAbsenceModalKeys.SAVED_PRESENTER)
            ?: ReportAbsenceModalPresenter(
                absencesRepository,
                usersRepository,
                shiftsRepository,
                currentUser,
                absenceLogger,
                contextProvider
            )
                .also { configurationRetainer?.saveItem(ReportAbsenceModalKeys.SAVED_PRESENTER, it) }
    }
}
