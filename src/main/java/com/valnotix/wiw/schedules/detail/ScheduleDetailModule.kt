/*
 * Provides the detail presenter, reusing the instance held by the configuration retainer when one
 * exists. A recreated activity therefore gets the same presenter and its state.
 */
package com.valnotix.wiw.schedules.detail

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class ScheduleDetailModule(private val configurationRetainer: ConfigurationRetainer?) {

    @Provides
    fun providesScheduleDetailPresenter(locationsRepository: LocationsRepository,
                                         currentUser: User,
                                         account: Account,
                                         featureRouter: FeatureRouter,
                                         contextProvider: CoroutineContextProvider): ScheduleDetailPresenter {
        // With a null retainer, both the lookup and the save are skipped, so each injection builds
        // a fresh presenter.
        val retainedPresenter = configurationRetainer?.getItem<ScheduleDetailPresenter>(ScheduleDetailKeys.SAVED_PRESENTER)
        if (retainedPresenter != null) return retainedPresenter
        val presenter = ScheduleDetailPresenter(locationsRepository, currentUser, account, featureRouter, contextProvider)
        // Saving under SAVED_PRESENTER is what allows the next lookup after a configuration change
        // to return this same instance.
        configurationRetainer?.saveItem(ScheduleDetailKeys.SAVED_PRESENTER, presenter)
        return presenter
    }
}
