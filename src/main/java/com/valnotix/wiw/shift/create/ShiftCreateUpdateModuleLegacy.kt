/*
 * Supplies the shift create/update presenter and keeps one instance in the ConfigurationRetainer,
 * so later calls get that same instance back. providesPresenter first looks up a retained item
 * under a fixed key. Only when that lookup gives nothing does it build a new presenter from the
 * given repositories, user, account, preferences, router, flag logger and coroutine context
 * provider. It then stores the new presenter under that same key.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.Flag
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class ShiftCreateUpdateModuleLegacy(private val configurationRetainer: ConfigurationRetainer) {

    fun providesPresenter(
        shiftsRepository: ShiftsRepository,
        employeeRepository: EmployeeRepository,
        positionsRepository: PositionsRepository,
        locationsRepository: LocationsRepository,
        sitesRepository: SitesRepository,
        usersRepository: UsersRepository,
        tagsRepository: TagsRepository,
        tasksRepository: TasksRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        featureRouter: FeatureRouter,
        ldFlagLogger: Function2<@ParameterName(name = "key") Flag, @ParameterName(name = "variation") String, Unit>,
        contextProvider: CoroutineContextProvider
    ): ShiftCreateUpdatePresenterLegacy {
        // The lookup key and the save key must stay identical. If they differed, every call would
        // build a fresh presenter and drop whatever the earlier one held.
        return configurationRetainer.getItem("com.valnotix.wiw.shift.createUpdate.presenter")
            ?: ShiftCreateUpdatePresenterLegacy(
                shiftsRepository,
                employeeRepository,
                positionsRepository,
                locationsRepository,
                sitesRepository,
                usersRepository,
                tagsRepository,
                tasksRepository,
                currentUser,
                account,
                appPreferences,
                featureRouter,
                ldFlagLogger,
                contextProvider
            ).also {
                // Saving happens only on the build path. A retained presenter is returned as it
                // is, and the dependencies passed to this call are not applied to it.
                configurationRetainer.saveItem(
                    "com.valnotix.wiw.shift.createUpdate.presenter",
                    it
                )
            }
    }
}
