/*
 * Dagger module that supplies the screen's presenter and keeps it in the retainer, so that
 * recreating the activity finds the same instance.
 */
package com.valnotix.wiw.schedules.create

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import dagger.Module
import dagger.Provides

@Module
class ScheduleCreateUpdateModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesScheduleCreateUpdatePresenter(
        locationsRepository: LocationsRepository,
        account: Account,
        placeProvider: PlaceProvider,
        featureRouter: FeatureRouter,
        contextProvider: CoroutineContextProvider
    ): ScheduleCreateUpdatePresenter {
        // A presenter stored under SAVED_PRESENTER is returned as it is, so its state survives
        // recreation. With a null retainer this lookup is skipped and a new presenter is built
        // every time.
        val savedPresenter = configurationRetainer?.getItem<ScheduleCreateUpdatePresenter>(
            ScheduleCreateUpdateKeys.SAVED_PRESENTER
        )
        if (savedPresenter != null) {
            return savedPresenter
        }

        // The arguments are passed in the constructor's order, which puts placeProvider before
        // account, unlike the parameter list above.
        val presenter = ScheduleCreateUpdatePresenter(
            locationsRepository,
            placeProvider,
            account,
            featureRouter,
            contextProvider
        )
        // Saved so that the next provide call returns this instance; nothing is saved when the
        // retainer is null.
        configurationRetainer?.saveItem(ScheduleCreateUpdateKeys.SAVED_PRESENTER, presenter)
        return presenter
    }
}
