/*
 * Supplies a SiteCreateUpdatePresenter that survives configuration changes by keeping it in the
 * optional ConfigurationRetainer. The provider first looks up a presenter saved under a fixed key.
 * Only when none is found does it build one from the injected repositories, user, account, router
 * and coroutine contexts, and then store it under that same key.
 */
package com.valnotix.wiw.sites

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class SiteCreateUpdateModule(private val configurationRetainer: ConfigurationRetainer?) {
    @Provides
    fun providesSiteCreateUpdatePresenter(
        sitesRepository: SitesRepository,
        locationsRepository: LocationsRepository,
        placeProvider: PlaceProvider,
        currentUser: User,
        account: Account,
        featureRouter: FeatureRouter,
        contextProvider: CoroutineContextProvider
    ): SiteCreateUpdatePresenter {
        // The lookup and the save share this key, so a change here must apply to both or a
        // retained presenter is never found.
        val presenterKey = "com.valnotix.wiw.site.update.savedPresenter"

        // Reuse a presenter retained across configuration changes, otherwise create and retain a new one
        return configurationRetainer?.getItem<SiteCreateUpdatePresenter>(presenterKey) ?: run {
            SiteCreateUpdatePresenter(
                sitesRepository,
                locationsRepository,
                placeProvider,
                currentUser,
                account,
                featureRouter,
                contextProvider
            ).also {
                // With a null retainer nothing is looked up or saved, so each provision builds a
                // new presenter.
                configurationRetainer?.saveItem(presenterKey, it)
            }
        }
    }
}
