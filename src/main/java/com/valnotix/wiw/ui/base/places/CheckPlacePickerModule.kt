/*
 * Supplies the picker presenter. It reuses the one kept in the configuration retainer under
 * SAVED_PRESENTER so its state survives configuration changes, and otherwise creates a new one and
 * stores it there.
 */
package com.valnotix.wiw.ui.base.places

import com.valnotix.wiw.attendance.paystubs.PaystubRepository
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.pref.APIEnvironment

class CheckPlacePickerModule(private var configurationRetainer: ConfigurationRetainer? = null) {

    fun providesCheckPlacePickerPresenter(apiEnvironment: APIEnvironment,
                                          placeProvider: PlaceProvider,
                                          locationProvider: LocationProvider,
                                          paystubsRepository: PaystubRepository,
                                          contextProvider: CoroutineContextProvider): CheckPlacePickerPresenter {

        // With no retainer this is always null, so each call builds a fresh presenter and nothing
        // is saved. An item of another type under this key makes the cast throw.
        var presenter = this.configurationRetainer?.getItem(
                CheckPlacePickerKeys.SAVED_PRESENTER) as CheckPlacePickerPresenter?

        return presenter ?: CheckPlacePickerPresenter(
                apiEnvironment,
                placeProvider,
                locationProvider,
                paystubsRepository,
                contextProvider
        ).also {
            this.configurationRetainer?.saveItem(CheckPlacePickerKeys.SAVED_PRESENTER, it)
        }
    }
}
