/*
 * Builds the dashboard item's presenter from a repository, a User, an Account and the application,
 * which the enclosing component must provide; the presenter's scheduler provider keeps its default
 * value.
 */
package com.valnotix.wiw.availability

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

import dagger.Module
import dagger.Provides

@Module
class AvailabilityDashItemModule {

    @Provides
    fun providesPresenter(
        availabilityRepository: AvailabilityRepository,
        user: User,
        account: Account,
        app: CynoVioApplication
    ): AvailabilityDashItemPresenter {
        return AvailabilityDashItemPresenter(
            availabilityRepository, user, account, app
        )
    }
}
