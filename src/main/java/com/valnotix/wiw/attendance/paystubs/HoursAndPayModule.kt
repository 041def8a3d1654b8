/*
 * Builds the hours-and-pay presenter and a gesture-logging function for the My Hours screens. The
 * presenter factory first asks the optional configuration retainer for a presenter saved under a
 * fixed key and returns it if found, so its state outlives an activity recreation. Otherwise it
 * constructs one from the given account, user and repositories and stores it under that same key.
 * With the no-argument constructor the retainer is null, so every call builds a fresh presenter
 * and nothing is kept.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.chat.WorkChatPreferences
import com.valnotix.wiw.employee.WorkalyticsRepository
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy
import com.valnotix.wiw.ondemandpay.ClairUserRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName

class HoursAndPayModule(private val configurationRetainer: ConfigurationRetainer?) {

    constructor() : this(null)

    fun providesHoursAndPayPresenter(
            account: Account,
            currentUser: User,
            workalyticsRepository: WorkalyticsRepository,
            paystubsRepository: PaystubRepository,
            clairUserRepository: ClairUserRepository,
            payrollRepository: PayrollRepository,
            clairEnablementStrategy: ClairEnablementStrategy,
            workChatPreferences: WorkChatPreferences,
            featureRouter: FeatureRouter,
            coroutineContextProvider: CoroutineContextProvider
    ): HoursAndPayPresenter {
        // Reuse the presenter kept across configuration changes, if any
        var presenter = configurationRetainer?.getItem<HoursAndPayPresenter>("com.valnotix.wiw.MyHours.savedPresenter")
        // A retained presenter is returned as is, so the arguments of this call are not applied to
        // it.
        if (presenter != null) {
            return presenter
        }
        presenter = HoursAndPayPresenter(
                account,
                currentUser,
                workalyticsRepository,
                paystubsRepository,
                clairUserRepository,
                payrollRepository,
                clairEnablementStrategy,
                workChatPreferences,
                featureRouter,
                coroutineContextProvider
        )
        // Must use the same key as the lookup above, or the next call would never find this
        // presenter.
        configurationRetainer?.saveItem("com.valnotix.wiw.MyHours.savedPresenter", presenter)
        return presenter
    }

    /**
     * Returns a closure that captures the user and logger; each invocation logs one Gesture event
     * for the MyHours component, tagged with the user's role name and the given screen and target.
     */
    fun providesLogger(currentUser: User, logger: MercuryLogger): (screen: String, target: String) -> Unit {
        return { screen, target ->
            logger.logEvent(EventType.Gesture, AppComponent.MyHours) {
                userRole(currentUser.role.friendlyName)
                this.screen(screen)
                this.target(target)
            }
        }
    }

}
