/*
 * Provides the scheduler filters presenter and reuses one kept in the optional
 * ConfigurationRetainer. Each call first looks for a presenter saved under SAVED_PRESENTER. Only
 * when none is found does it build a new one from the injected repositories, router, user,
 * account, application, logger, analytics dispatcher and coroutine context provider, then save it
 * under that key. With no retainer, every call returns a fresh presenter that is never kept.
 */
package com.valnotix.wiw.scheduler.filters

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.meta.MetaDataRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class SchedulerFiltersModule(
    private val configurationRetainer: ConfigurationRetainer?
) {

    fun providesSchedulerFiltersPresenter(
        schedulerFiltersRepository: SchedulerFiltersRepository,
        locationsRepository: LocationsRepository,
        sitesRepository: SitesRepository,
        positionsRepository: PositionsRepository,
        tagsRepository: TagsRepository,
        metaDataRepository: MetaDataRepository,
        usersRepository: UsersRepository,
        featureRouter: FeatureRouter,
        currentUser : User,
        account : Account,
        application: CynoVioApplication,
        logger: MercuryLogger,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider
    ): SchedulerFiltersPresenter {
        // A null retainer and a missing item both give null here, which leads to building a new
        // presenter.
        val savedPresenter = configurationRetainer?.getItem(SchedulerFiltersKeys.SAVED_PRESENTER) as SchedulerFiltersPresenter?

        return savedPresenter ?: SchedulerFiltersPresenter(
            schedulerFiltersRepository,
            sitesRepository,
            locationsRepository,
            positionsRepository,
            usersRepository,
            tagsRepository,
            metaDataRepository,
            featureRouter,
            currentUser,
            account,
            application,
            logger,
            analyticsDispatcher,
            contextProvider
        ).also {
            // After this save, later calls with the same retainer return this instance and its
            // original dependencies, and ignore the arguments passed to them.
            configurationRetainer?.saveItem(SchedulerFiltersKeys.SAVED_PRESENTER, it)
        }
    }
}
