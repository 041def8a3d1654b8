/*
 * Supplies the terms-of-service presenter. If configurationRetainer already holds one under
 * SAVED_NEW_TOS_PRESENTER, that instance is returned; otherwise a new one is built and stored, so
 * later calls get the same instance.
 */
package com.valnotix.wiw.launch

import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.TermsOfServiceApi

class NewTermsOfServiceModule(private val configurationRetainer: ConfigurationRetainer) {

    fun providesNewTermsOfServicePresenter(
        termsOfServiceApi: TermsOfServiceApi,
        usersRepository: UsersRepository,
        currentUserProvider: CurrentUserProvider,
        contextProvider: CoroutineContextProvider
    ): NewTermsOfServicePresenter {
        // Because the cast is to a nullable type, a missing item gives null, while a stored item
        // of another type throws ClassCastException. When an instance is reused, the dependencies
        // passed to this call are not used.
        var presenter =
            configurationRetainer.getItem(
                NewTermsOfServiceKeys.SAVED_NEW_TOS_PRESENTER
            ) as NewTermsOfServicePresenter?

        if (presenter == null) {
            presenter = NewTermsOfServicePresenter(
                termsOfServiceApi,
                usersRepository,
                currentUserProvider,
                contextProvider
            )
            // Saving under the same key makes the next call return this instance instead of
            // building another.
            configurationRetainer.saveItem(
                NewTermsOfServiceKeys.SAVED_NEW_TOS_PRESENTER,
                presenter
            )
        }

        return presenter
    }
}
