/*
 * Dagger module that supplies the missed-punch presenter. It returns a presenter kept by the
 * configuration retainer when one exists. Otherwise it builds a new one and saves it for later
 * lookups.
 */
package com.valnotix.wiw.missedpunch

import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

/**
 * The retainer defaults to null, and with null every injection builds a new presenter that is not
 * saved.
 */
@Module
class MissedPunchModule(private val configurationRetainer: ConfigurationRetainer? = null) {

    @Provides
    fun providesMissedPunchPresenter(
        user: User,
        timesRepository: TimesRepository,
        locationsRepository: LocationsRepository,
        positionsRepository: PositionsRepository,
        sitesRepository: SitesRepository,
        mercuryLogger: MercuryLogger,
        coroutineContextProvider: CoroutineContextProvider
    ): MissedPunchPresenter {

        // Reuse a presenter kept across configuration changes, if any
        val saved  = configurationRetainer?.getItem(MissedPunchKeys.SAVED_PRESENTER) as MissedPunchPresenter?
        if (saved != null) {
            // A saved presenter is returned as is, so the injected dependencies are not used for
            // it.
            return saved
        }

        // Saving under the same key lets the next injection after a configuration change find this
        // instance.
        return MissedPunchPresenter(user, timesRepository, locationsRepository, positionsRepository, sitesRepository,mercuryLogger,coroutineContextProvider)
            .also { presenter ->
                configurationRetainer?.saveItem(MissedPunchKeys.SAVED_PRESENTER, presenter)
            }
    }

}
