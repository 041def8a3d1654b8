/*
 * Provides a LocationListPresenter that is kept in the ConfigurationRetainer across activity
 * recreation.
 */
package com.valnotix.wiw.schedules.list

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class LocationListModule(val configurationRetainer: ConfigurationRetainer) {
    fun providesLocationListPresenter(
        locationsRepository: LocationsRepository,
        currentUser: User,
        account: Account
    ): LocationListPresenter {
        // A null lookup means none is retained yet, so one is built and saved; later calls return
        // that instance and ignore the passed arguments.
        val presenter = configurationRetainer.getItem(SAVED_LOCATION_LIST_PRESENTER) as LocationListPresenter?
        return presenter ?: LocationListPresenter(locationsRepository, currentUser, account)
                .also { configurationRetainer.saveItem(SAVED_LOCATION_LIST_PRESENTER, it) }
    }
}
