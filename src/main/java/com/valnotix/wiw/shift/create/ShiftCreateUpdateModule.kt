/*
 * Supplies the shift create/update presenter, reusing one kept by the ConfigurationRetainer under
 * SAVED_SHIFT_CREATE_UPDATE_PRESENTER. Only when nothing is stored there is a new presenter built
 * from the given repositories, user, account, preferences, flags, analytics, application and
 * coroutine context provider. The new presenter is then saved under that key before being
 * returned, so a later activity instance with the same retainer gets the same presenter and its
 * state.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.Flag
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * Receives the activity itself as the ConfigurationRetainer, as ShiftCreateUpdateActivity passes
 * this.
 */
class ShiftCreateUpdateModule(private val configurationRetainer: ConfigurationRetainer) {
    fun providesPresenter(
        shiftsRepository: ShiftsRepository,
        shiftTemplatesRepository: ShiftTemplatesRepository,
        employeeRepository: EmployeeRepository,
        positionsRepository: PositionsRepository,
        locationsRepository: LocationsRepository,
        sitesRepository: SitesRepository,
        usersRepository: UsersRepository,
        tagsRepository: TagsRepository,
        tasksRepository: TasksRepository,
        conflictsRepository: ConflictsRepository,
        currentUser: User,
        account: Account,
        appPreferences: AppPreferences,
        featureRouter: FeatureRouter,
        ldFlagLogger: (Flag, String) -> Unit,
        analyticsDispatcher: AnalyticsDispatcher,
        application: CynoVioApplication,
        contextProvider: CoroutineContextProvider
    ): ShiftCreateUpdatePresenter {
        // .also applies only to the newly built presenter, so saving happens on creation alone. A
        // reused presenter keeps the dependencies it was first built with and ignores the ones
        // passed here, and a non-presenter object stored under the key makes the cast throw
        // ClassCastException.
        return configurationRetainer.getItem(SAVED_SHIFT_CREATE_UPDATE_PRESENTER) as ShiftCreateUpdatePresenter? ?: ShiftCreateUpdatePresenter(
            shiftsRepository, shiftTemplatesRepository, employeeRepository, positionsRepository, locationsRepository, sitesRepository, usersRepository, tagsRepository, tasksRepository, conflictsRepository, currentUser, account, appPreferences, featureRouter, ldFlagLogger, analyticsDispatcher, application, contextProvider
        ).also {
            configurationRetainer.saveItem(SAVED_SHIFT_CREATE_UPDATE_PRESENTER, it)
        }
    }
}
