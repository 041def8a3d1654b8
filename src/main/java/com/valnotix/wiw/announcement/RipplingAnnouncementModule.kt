/*
 * Dagger module that supplies RipplingAnnouncementPresenter, reusing the instance kept in the
 * optional ConfigurationRetainer when there is one.
 */
package com.valnotix.wiw.announcement

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import dagger.Module
import dagger.Provides

@Module
class RipplingAnnouncementModule(private var configurationRetainer: ConfigurationRetainer? = null) {

    @Provides
    fun providesRipplingAnnouncementPresenter(
        application: CynoVioApplication,
        contextProvider: CoroutineContextProvider
    ): RipplingAnnouncementPresenter {
        // When no presenter is cached, one is created and saved under SAVED_PRESENTER. Because the
        // provider is unscoped, this cache is the only source of reuse, and with a null retainer
        // every provision returns a new presenter.
        val presenter = configurationRetainer?.getItem(RipplingAnnouncementKeys.SAVED_PRESENTER) as RipplingAnnouncementPresenter?
            ?: RipplingAnnouncementPresenter(
                application,
                contextProvider
            ).also { configurationRetainer?.saveItem(RipplingAnnouncementKeys.SAVED_PRESENTER, it) }
        return presenter
    }

}
