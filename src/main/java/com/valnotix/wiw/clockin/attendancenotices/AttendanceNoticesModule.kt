/*
 * Supplies the attendance notices presenter and keeps one presenter across configuration changes
 * when it can. It first asks the optional retainer for an item saved under SAVED_PRESENTER. If
 * there is none, it builds a new presenter from the injected dependencies and saves it for the
 * next call.
 */
package com.valnotix.wiw.clockin.attendancenotices

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesKeys.SAVED_PRESENTER
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class AttendanceNoticesModule(
    private val configurationRetainer: ConfigurationRetainer?
) {

    fun providesAttendanceNoticesPresenter(
        featureRouter: FeatureRouter,
        attendanceNoticesRepository: AttendanceNoticesRepository,
        usersRepository: UsersRepository,
        locationsRepository: LocationsRepository,
        punchStateRepository: PunchStateRepository,
        account: Account,
        currentUser: User,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider
    ): AttendanceNoticesPresenter {
        // The nullable cast lets a missing item fall through to construction. With a null
        // retainer, a new presenter is built on every call and never saved. A retained presenter
        // keeps the dependencies it was first built with and ignores the ones passed now.
        return (configurationRetainer?.getItem(SAVED_PRESENTER) as AttendanceNoticesPresenter? ?:
            AttendanceNoticesPresenter(
                featureRouter,
                attendanceNoticesRepository,
                usersRepository,
                locationsRepository,
                punchStateRepository,
                account,
                currentUser,
                analyticsDispatcher,
                contextProvider
            ).also { presenter ->
                configurationRetainer?.saveItem(SAVED_PRESENTER, presenter)
            })
    }
}
