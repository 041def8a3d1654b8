/*
 * Dagger module that supplies the site detail presenter, reusing one already kept in the
 * configuration retainer so that a presenter can outlive a configuration change. The retainer
 * lookup runs first. Only on a miss are the injected repositories, user, logger, environment and
 * context provider used to build a new presenter, which is then stored under the same key.
 */
package com.valnotix.wiw.sites

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.documents.DocumentsLogger
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import dagger.Module
import dagger.Provides

@Module
@Suppress("unused")
class SiteDetailModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesSiteDetailPresenter(
            sitesRepository: SitesRepository,
            locationsRepository: LocationsRepository,
            documentsRepository: DocumentsRepository,
            currentUser: User,
            @DocumentsLogger documentLogger: (String, String) -> Unit,
            apiEnvironment: APIEnvironment,
            contextProvider: CoroutineContextProvider
    ): SiteDetailPresenter {
        // When no retainer was passed to the module, this is null, so a fresh presenter is built
        // on every call and nothing is saved.
        var presenter: SiteDetailPresenter? = configurationRetainer?.getItem(SiteDetailKeys.SAVED_PRESENTER)

        presenter?.let {
            return it
        }

        presenter = SiteDetailPresenter(sitesRepository, locationsRepository, documentsRepository, currentUser, documentLogger, apiEnvironment, contextProvider)
        // Because the presenter is saved after it is built, later calls that find it under this
        // key return this same instance and ignore the arguments they were given.
        configurationRetainer?.saveItem(SiteDetailKeys.SAVED_PRESENTER, presenter)
        return presenter
    }

}
