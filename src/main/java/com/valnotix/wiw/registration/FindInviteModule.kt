/*
 * Supplies a FindInvitePresenter that survives configuration changes: it first looks for one saved
 * under SAVED_PRESENTER in the retainer, and only when none is found, or the retainer is null,
 * builds a new presenter and stores it there for later lookups.
 */
package com.valnotix.wiw.registration

import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.registration.FindInviteKeys.SAVED_PRESENTER
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.InvitationApi

class FindInviteModule(private val configurationRetainer: ConfigurationRetainer?) {

    fun providesFindInvitePresenter(
        invitationApi: InvitationApi,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider,
    ): FindInvitePresenter =
        configurationRetainer?.getItem<FindInvitePresenter>(SAVED_PRESENTER)
            ?: FindInvitePresenter(
                invitationApi,
                analyticsDispatcher,
                contextProvider
            ).apply { configurationRetainer?.saveItem(SAVED_PRESENTER, this) }
}
