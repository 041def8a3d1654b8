/*
 * Provides the import-contacts presenter to Dagger. If the ConfigurationRetainer already holds a
 * presenter under SAVED_PRESENTER, that instance is returned. Otherwise a new one is built from
 * the repositories, analytics and coroutine context and stored for later lookups.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class ImportFromContactsModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesImportFromContactsPresenter(
        contactsRepository: ContactsRepository,
        usersRepository: UsersRepository,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider
    ): ImportFromContactsPresenter {
        // With a null retainer, nothing is looked up or saved, so every provision builds a new
        // presenter.
        val retainedPresenter =
            configurationRetainer?.getItem<ImportFromContactsPresenter>(ImportFromContactsKeys.SAVED_PRESENTER)

        return retainedPresenter ?: ImportFromContactsPresenter(
            contactsRepository,
            usersRepository,
            analyticsDispatcher,
            contextProvider
        ).also {
            // Only a newly built presenter is saved. A reused one is returned without being stored
            // again.
            configurationRetainer?.saveItem(
                ImportFromContactsKeys.SAVED_PRESENTER,
                it
            )
        }
    }
}
