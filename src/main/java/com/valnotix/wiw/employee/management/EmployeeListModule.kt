/*
 * Dagger module that supplies both list presenters. Each provider first reuses any instance saved
 * in the given ConfigurationRetainer; otherwise it constructs a presenter and saves it. The
 * activity presenter uses one fixed key, while the fragment presenter's key appends type to
 * SAVED_PRESENTER, so each type gets its own instance. With a null retainer, every provision
 * builds a fresh presenter and nothing is saved.
 */
package com.valnotix.wiw.employee.management

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

// Presenters are retained across configuration changes; the fragment presenter is keyed per type.
@Module
class EmployeeListModule(
    private val configurationRetainer: ConfigurationRetainer?,
    private val type: Type?
) {

    @Provides
    fun providesEmployeeListActivityPresenter(
        currentUser: User,
        account: Account,
        featureRouter: FeatureRouter,
        appPreferences: AppPreferences,
        contextProvider: CoroutineContextProvider
    ): EmployeeListActivityPresenter =
        configurationRetainer?.getItem("com.valnotix.wiw.employee.management.list.savedPresenter") as EmployeeListActivityPresenter?
            ?: EmployeeListActivityPresenter(currentUser, account, featureRouter, appPreferences, contextProvider).also {
                // Saved only when it is created, so later provisions return this same instance.
                configurationRetainer?.saveItem("com.valnotix.wiw.employee.management.list.savedPresenter", it)
            }

    /**
     * The key is SAVED_PRESENTER followed by the string form of type, and a null type appends
     * "null"; two types with the same string form share one presenter.
     */
    @Provides
    fun providesEmployeeListFragmentPresenter(
        usersRepository: UsersRepository,
        positionsRepository: PositionsRepository,
        account: Account,
        currentUser: User,
        contextProvider: CoroutineContextProvider
    ): EmployeeListFragmentPresenter =
        configurationRetainer?.getItem(EmployeeListFragmentKeys.SAVED_PRESENTER + type) as EmployeeListFragmentPresenter?
            ?: EmployeeListFragmentPresenter(usersRepository, positionsRepository, currentUser, account, contextProvider).also {
                configurationRetainer?.saveItem(EmployeeListFragmentKeys.SAVED_PRESENTER + type, it)
            }
}
