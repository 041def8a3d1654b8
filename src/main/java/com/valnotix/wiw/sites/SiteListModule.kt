/*
 * Builds the site list presenter. If the configuration retainer already holds a presenter under
 * the saved-presenter key, that instance is returned with its stored state. Otherwise a new
 * presenter is created and saved there for the next call.
 */
package com.valnotix.wiw.sites

import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User

class SiteListModule(
    private val configurationRetainer: ConfigurationRetainer?
) {
    fun providesSiteListPresenter(
        sitesRepository: SitesRepository,
        currentUser: User,
        contextProvider: CoroutineContextProvider
    ): SiteListPresenter {

        // With a null retainer this is null and nothing is saved, so every call builds a fresh
        // presenter.
        val presenter = configurationRetainer?.getItem<SiteListPresenter>(SiteListKeys.SAVED_PRESENTER)
        if (presenter != null) {
            return presenter
        }

        return SiteListPresenter(
            sitesRepository,
            currentUser,
            contextProvider
        ).also {
            configurationRetainer?.saveItem(SiteListKeys.SAVED_PRESENTER, it)
        }
    }
}
