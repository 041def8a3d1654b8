/*
 * Supplies the time-off request presenter to the create-request subcomponent. It reuses a
 * presenter kept in the passed ConfigurationRetainer under a fixed key, so the same instance is
 * handed back while the retainer still holds it. Otherwise it builds a new presenter and stores
 * it.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class CreateRequestModule(val retainer: ConfigurationRetainer) {

    @Provides
    @CreateRequestActivityScope
    fun providePresenter(repository: RequestsRepository,
                         timeOffBalancesRepository: TimeOffBalancesRepository,
                         user: User,
                         account: Account,
                         featureRouter: FeatureRouter,
                         coroutineContextProvider: CoroutineContextProvider): CreateUpdateTimeOffRequestPresenter {
        // Casting to the nullable type lets a missing item through as null, while any other type
        // stored under this key would throw.
        val retainedPresenter = retainer.getItem("create.request.presenter") as CreateUpdateTimeOffRequestPresenter?
        return if (retainedPresenter != null) {
            retainedPresenter
        } else {
            val presenter = CreateUpdateTimeOffRequestPresenter(repository, timeOffBalancesRepository, user,
                    account, featureRouter, coroutineContextProvider)
            // Saved before returning, so the next provide call finds it.
            retainer.saveItem("create.request.presenter", presenter)
            presenter
        }
    }
}
