/*
 * Supplies EmployeeDetailPresenter so that one presenter instance is reused across configuration
 * changes. The provider first asks the optional ConfigurationRetainer for an instance under
 * SAVED_PRESENTER. On a hit it returns that instance unchanged and the injected dependencies go
 * unused. On a miss it builds a new presenter and stores it for the next call. Without a retainer,
 * every call builds a new presenter and nothing is kept.
 */
package com.valnotix.wiw.employee.management

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.integrations.IntegrationsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class EmployeeDetailModule(private val configurationRetainer: ConfigurationRetainer?) {
    @Provides
    fun providesEmployeeDetailPresenter(
        usersRepository: UsersRepository,
        positionsRepository: PositionsRepository,
        tagsRepository: TagsRepository,
        locationsRepository: LocationsRepository,
        shiftsRepository: ShiftsRepository,
        featureRouter: FeatureRouter,
        integrationsRepository: IntegrationsRepository,
        appPreferences: AppPreferences,
        currentUser: User,
        contextProvider: CoroutineContextProvider
    ): EmployeeDetailPresenter {
        // The nullable cast lets a missing entry or an absent retainer through as null. A stored
        // value of any other type would throw ClassCastException.
        val savedPresenter =
            configurationRetainer?.getItem(EmployeeDetailFragmentKeys.SAVED_PRESENTER) as EmployeeDetailPresenter?
        if (savedPresenter != null) {
            return savedPresenter
        } else {
            val presenter =
                EmployeeDetailPresenter(
                    usersRepository,
                    positionsRepository,
                    tagsRepository,
                    locationsRepository,
                    shiftsRepository,
                    integrationsRepository,
                    appPreferences,
                    featureRouter,
                    currentUser,
                    contextProvider
                )
            // Saving under the same key means the next provider call, for example after rotation,
            // takes the early return above.
            configurationRetainer?.saveItem(EmployeeDetailFragmentKeys.SAVED_PRESENTER, presenter)
            return presenter
        }
    }
}
