/*
 * Provides the open-shifts tab's repository and list adapter. provideScheduleRepository builds a
 * SchedulerRepository fixed to TabType.OPEN_SHIFTS and passes the other dependencies through
 * unchanged. provideShiftsAdapter assembles a ShiftsAdapter from four row delegates: open shifts,
 * annotations, date headers and the no-shifts row. The open-shifts and annotation delegates share
 * one navigation presenter.
 */
package com.valnotix.wiw.scheduler.schedule.openshifts

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.multiselector.MultiSelector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase
import com.valnotix.wiw.scheduler.filters.TabType
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository
import com.valnotix.wiw.scheduler.schedule.adapter.AnnotationDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.DateHeaderDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.NoShiftsDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.OpenShiftsDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter
import com.valnotix.wiw.scheduler.schedule.allshifts.ActionModeListener
import com.valnotix.wiw.scheduler.schedule.allshifts.ActionModePresenter
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.AnnotationsApi
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class OpenShiftsModule {

  /**
   * Arguments go to the constructor positionally in its own order, which puts user and account
   * after tagsRepository. TabType.OPEN_SHIFTS is inserted before the filters use case, and that
   * tab value is the only input not taken from the caller.
   */
  fun provideScheduleRepository(
      tracker: CalendarRangeTracker,
      api: FullyAuthAPI,
      shiftsRepository: ShiftsRepository,
      annotationsApi: AnnotationsApi,
      user: User,
      account: Account,
      availabilityRepository: AvailabilityRepository,
      requestsRepository: RequestsRepository,
      tagsRepository: TagsRepository,
      tabSchedulerFiltersUseCase: TabSchedulerFiltersUseCase,
      featureRouter: FeatureRouter,
  ): SchedulerRepository =
      SchedulerRepository(
          tracker,
          api,
          shiftsRepository,
          annotationsApi,
          availabilityRepository,
          requestsRepository,
          tagsRepository,
          user,
          account,
          TabType.OPEN_SHIFTS,
          tabSchedulerFiltersUseCase,
          featureRouter,
      )

  fun provideShiftsAdapter(
      navPresenter: SchedulerNavigationPresenter,
      showInstancesIcon: Boolean,
      user: User,
      account: Account,
      appPreferences: AppPreferences,
      filtersRepository: SchedulerFiltersRepository,
      contextProvider: CoroutineContextProvider,
      featureRouter: FeatureRouter,
      analyticsDispatcher: AnalyticsDispatcher,
  ): ShiftsAdapter {
    // The selector is made non-selectable and paired with ActionModeListener.NO_OP, so the
    // presenter built on it starts no multi-select action mode and reports nothing.
    val ms = MultiSelector()
    ms.setSelectable(false)
    // The delegates handle rows of a List<Any>. The manager numbers view types in registration
    // order and asks the delegates in that order which one takes an item.
    return ShiftsAdapter(
        AdapterDelegatesManager<List<Any>>()
            .apply {
              // The open-shifts delegate is the only one given the action-mode presenter,
              // preferences, filters, analytics and coroutine dependencies.
              addDelegate(
                  OpenShiftsDelegate(
                      navPresenter,
                      ActionModePresenter(ms, ActionModeListener.NO_OP),
                      showInstancesIcon,
                      user,
                      account,
                      featureRouter,
                      filtersRepository,
                      contextProvider,
                      analyticsDispatcher,
                      appPreferences,
                  ),
              )
              // Annotation rows receive the same navigation presenter as open-shift rows.
              addDelegate(AnnotationDelegate(navPresenter))
              // The date-header and no-shifts delegates take no dependencies.
              addDelegate(DateHeaderDelegate())
              addDelegate(NoShiftsDelegate())
            },
    )
  }
}
