/*
 * Supplies the presenters for the shift request detail screen through Dagger, and caches each one
 * in a ConfigurationRetainer under its own string key. Every provider follows the same steps. It
 * looks the key up and casts the stored item to the presenter type. It builds and saves a new
 * presenter only when nothing is stored. Once a presenter is cached, later injections return that
 * same object, so the dependencies passed to those later calls go unused. Keys must stay distinct,
 * because two providers sharing a key would cast each other's presenter and fail.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

/**
 * The retainer given to the constructor is the only store the providers use, so a fresh retainer
 * makes every provider build new presenters.
 */
@Module
class ShiftRequestDetailModule (private val configurationRetainer: ConfigurationRetainer) {

    // Presenters are kept in the retainer so they survive configuration changes.
    @Provides
    fun providesShiftDetailPresenter(requestsRepository: RequestsRepository,
                                     employeeRepository: EmployeeRepository,
                                     conflictsRepository: ConflictsRepository,
                                     currentUser: User,
                                     account: Account,
                                     featureRouter: FeatureRouter,
                                     contextProvider: CoroutineContextProvider,
                                     analyticsDispatcher: AnalyticsDispatcher
    ): ShiftRequestDetailPresenter {
        // This key names the presenter in the retainer. Changing it leaves any cached instance
        // unreachable, and a new one is built on the next call.
        val key = "com.valnotix.wiw.requests.shift.detail.presenter"
        // The cast allows null, so an empty slot gives null. An item of another type under this
        // key throws ClassCastException.
        var shiftDetailPresenter = configurationRetainer.getItem(key) as ShiftRequestDetailPresenter?
        if (shiftDetailPresenter == null) {
            // Constructor arguments are positional. analyticsDispatcher comes before
            // contextProvider here, the opposite of this method's parameter order, so follow the
            // constructor's order when editing.
            shiftDetailPresenter =
                ShiftRequestDetailPresenter(
                    requestsRepository,
                    employeeRepository,
                    conflictsRepository,
                    currentUser,
                    account,
                    featureRouter,
                    analyticsDispatcher,
                    contextProvider
                )
            // Saving right after building means the next lookup with this key returns this object
            // instead of building another.
            configurationRetainer.saveItem(key, shiftDetailPresenter)
        }
        return shiftDetailPresenter
    }

    /**
     * Uses the same lookup-then-build pattern under a separate key. The two coworker swap
     * presenters need only the repository and the current user.
     */
    @Provides
    fun providesCoworkersPendingSwapsPresenter(requestsRepository: RequestsRepository, currentUser: User): CoworkersPendingSwapsPresenter {
        val key = "com.valnotix.wiw.requests.shift.detail.coworkersPendingSwaps.presenter"
        var presenter = configurationRetainer.getItem(key) as CoworkersPendingSwapsPresenter?
        if (presenter == null) {
            presenter = CoworkersPendingSwapsPresenter(requestsRepository, currentUser)
            configurationRetainer.saveItem(key, presenter)
        }
        return presenter
    }

    @Provides
    fun providesCoworkersDeclinedSwapsPresenter(requestsRepository: RequestsRepository, currentUser: User): CoworkersDeclinedSwapsPresenter {
        val key = "com.valnotix.wiw.requests.shift.detail.coworkersDeclinedSwaps.presenter"
        var presenter = configurationRetainer.getItem(key) as CoworkersDeclinedSwapsPresenter?
        if (presenter == null) {
            presenter = CoworkersDeclinedSwapsPresenter(requestsRepository, currentUser)
            configurationRetainer.saveItem(key, presenter)
        }
        return presenter
    }

    /**
     * The pending and declined coworker presenters also receive the account.
     */
    @Provides
    fun providesPendingCoworkersPresenter(requestsRepository: RequestsRepository, currentUser: User, account: Account): PendingCoworkersPresenter {
        val key = "com.valnotix.wiw.requests.shift.detail.pendingCoworkers.presenter"
        var presenter = configurationRetainer.getItem(key) as PendingCoworkersPresenter?
        if (presenter == null) {
            presenter = PendingCoworkersPresenter(requestsRepository, currentUser, account)
            configurationRetainer.saveItem(key, presenter)
        }
        return presenter
    }

    @Provides
    fun providesDeclinedCoworkersPresenter(requestsRepository: RequestsRepository, currentUser: User, account: Account): DeclinedCoworkersPresenter {
        val key = "com.valnotix.wiw.requests.shift.detail.declinedCoworkers.presenter"
        var presenter = configurationRetainer.getItem(key) as DeclinedCoworkersPresenter?
        if (presenter == null) {
            presenter = DeclinedCoworkersPresenter(requestsRepository, currentUser, account)
            configurationRetainer.saveItem(key, presenter)
        }
        return presenter
    }
}
