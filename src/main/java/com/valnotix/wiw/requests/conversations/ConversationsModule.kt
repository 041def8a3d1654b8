/*
 * Provides one conversations presenter per screen and keeps it in the configuration retainer under
 * SAVED_CONVERSATIONS_PRESENTER. A screen rebuilt after a configuration change gets the same
 * presenter, along with its request id and last state.
 */
package com.valnotix.wiw.requests.conversations

import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class ConversationsModule(private val configurationRetainer: ConfigurationRetainer) {

    @FragmentScope
    @Provides
    fun providesConversationsPresenter(
        requestsRepository: RequestsRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences
    ): ConversationsPresenter {
        // When the retainer gives back null, a new presenter is built and saved under the same
        // key, so the next call returns that same instance.
        val existingPresenter =
            configurationRetainer.getItem(SAVED_CONVERSATIONS_PRESENTER) as ConversationsPresenter?
        if (existingPresenter != null) return existingPresenter
        val newPresenter = ConversationsPresenter(
            requestsRepository,
            currentUser,
            account,
            appPreferences
        )
        configurationRetainer.saveItem(
            SAVED_CONVERSATIONS_PRESENTER,
            newPresenter
        )
        return newPresenter
    }
}
