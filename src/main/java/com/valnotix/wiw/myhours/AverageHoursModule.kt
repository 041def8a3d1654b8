/*
 * Provides the average-hours presenter and a gesture-logging function for the My Hours screens.
 * The presenter provider first looks in the ConfigurationRetainer under SAVED_PRESENTER and reuses
 * any presenter found there. Only when none is stored does it build a new one and store it. The
 * logger provider returns a lambda that records a gesture event tagged with the user's role, a
 * screen and a target.
 */
package com.valnotix.wiw.myhours

import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.myhours.ui.AverageHoursContract
import com.valnotix.wiw.myhours.ui.AverageHoursPresenter
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy
import com.valnotix.wiw.ondemandpay.ClairUserRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.api.Version3API
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName

class AverageHoursModule(private var configurationRetainer: ConfigurationRetainer) {

    fun providesAverageHoursPresenter(
        api: Version3API,
        account: Account,
        currentUser: User,
        schedulerProviderV2: SchedulerProviderV2,
        clairUserRepository: ClairUserRepository,
        clairEnablementStrategy: ClairEnablementStrategy
    ): AverageHoursContract.Presenter {
        // The nullable cast turns a missing item into null, but a stored item of another type
        // throws ClassCastException.
        val savePresenter = configurationRetainer.getItem(SAVED_PRESENTER) as AverageHoursPresenter?
        if (savePresenter != null) {
            return savePresenter
        }
        val presenter = AverageHoursPresenter(
            api,
            account,
            currentUser,
            schedulerProviderV2,
            clairUserRepository,
            clairEnablementStrategy
        )
        // Storing before returning makes the next call take the early return with this instance,
        // so the arguments of that call are not used.
        configurationRetainer.saveItem(SAVED_PRESENTER, presenter)
        return presenter
    }

    /**
     * The lambda takes the screen name first and the target second, and reads currentUser.role
     * each time it runs.
     */
    fun providesLogger(currentUser: User, logger: MercuryLogger): (String, String) -> Unit = { screen, target ->
        logger.logEvent(EventType.Gesture, AppComponent.MyHours) {
            userRole(currentUser.role.friendlyName)
            screen(screen)
            target(target)
        }
    }

}
