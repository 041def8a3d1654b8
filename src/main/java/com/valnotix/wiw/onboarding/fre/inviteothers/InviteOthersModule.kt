/*
 * Supplies the invite-others presenter. It first asks the configuration retainer for an instance
 * stored under SAVED_PRESENTER and returns that one if present. Otherwise it builds a new
 * presenter and saves it under that key, so later calls get the same instance and its entered
 * list. With a null retainer, every call builds a fresh presenter that is not stored.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class InviteOthersModule(private val configurationRetainer: ConfigurationRetainer?) {
    fun providesInviteOthersPresenter(
        usersRepository: UsersRepository,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider
    ): InviteOthersPresenter {
        return configurationRetainer?.getItem(InviteOthersKeys.SAVED_PRESENTER)
            ?: InviteOthersPresenter(
                usersRepository,
                analyticsDispatcher,
                contextProvider
            ).apply {
                configurationRetainer?.saveItem(InviteOthersKeys.SAVED_PRESENTER, this)
            }
    }
}
