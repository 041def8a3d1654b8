/*
 * The injected fields stay unset until doWork fills them from the user component. A preferences
 * flag turns every later run into an immediate success.
 */
package com.valnotix.wiw

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.cynovio.core.model.User
import javax.inject.Inject

/**
 * Runs once per login: when the workplace has several schedules and the user belongs to exactly
 * one, and the filters were never changed, the scheduler is filtered to that schedule.
 */
class SingleScheduleFilterSelectionWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var filtersRepository: SchedulerFiltersRepository

    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var locationsRepository: LocationsRepository

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var currentUser: User

    override suspend fun doWork(): Result {
        // This must come first, because reading any lateinit field before it throws.
        Injector.userComponent.inject(this)
        if (preferences.hasDoneSingleScheduleSelection() || !featureRouter.isSchedulingEnabled()) {
            return Result.success()
        }
        // singleOrNull yields null when the list is missing, empty or has more than one location,
        // and the filter is then left alone.
        val userLocation = currentUser.locations?.singleOrNull()
        val filters = filtersRepository.getSchedulerFilters()
        if (userLocation != null && !filters.isModified && locationsRepository.listAllLocations().size > 1) {
            filters.locations = arrayListOf(userLocation)
            filtersRepository.saveSchedulerFilters(filters)
        }
        // The flag is set whether or not the filter changed. For example, a user at location 5, in
        // a workplace with three locations and untouched filters, gets the filter [5]. Either way,
        // later runs return at once.
        preferences.setSingleScheduleSelection()
        return Result.success()
    }
}
