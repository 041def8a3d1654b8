/*
 * Wires up the all-shifts scheduler tab: a publish-gesture logging action, the presenter, a
 * repository bound to the all-shifts tab, and the list adapter. The listener handed to the module
 * reaches the adapter's action mode through an ActionModePresenter. Each call to
 * provideShiftsAdapter makes a new MultiSelector, and that selector is shared by both shift
 * delegates. Presenter and repository arguments are passed by position, so their order must match
 * the constructors rather than the parameter lists.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.multiselector.MultiSelector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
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
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.AnnotationsApi
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import rx.functions.Action0

/**
 * The listener is held for the module's lifetime and given to every ActionModePresenter that
 * provideShiftsAdapter creates.
 */
class AllShiftsModule(val listener: ActionModeListener) {

  /**
   * Returns a callback that logs a Scheduler gesture event for the all-shifts action-mode publish
   * item, tagged with the user's role.
   */
  fun provideShiftsPublishedLogging(user: User, logger: MercuryLogger): Action0 {
    // Role name is resolved once when the action is provided, not on each invocation
    val friendlyName = user.role.friendlyName
    return Action0 {
      logger.logEvent(EventType.Gesture, AppComponent.Scheduler) {
        userRole(friendlyName)
        screen("scheduler")
        target("allShiftsActionModePublishItem")
      }
    }
  }

  /**
   * Positional arguments differ from the parameter order here: featureRouter comes before
   * currentUser, and contextProvider before analyticsDispatcher. Each call also creates a new
   * SchedulerProviderV2.
   */
  fun providePresenter(
    repository: SchedulerRepository,
    conflictsRepository: ConflictsRepository,
    calendarRangeTracker: CalendarRangeTracker,
    appPreferences: AppPreferences,
    account: Account,
    currentUser: User,
    featureRouter: FeatureRouter,
    analyticsDispatcher: AnalyticsDispatcher,
    contextProvider: CoroutineContextProvider
  ): AllShiftsArchitecture.AllShiftsPresenter = AllShiftsPresenter(
    repository,
    conflictsRepository,
    calendarRangeTracker,
    appPreferences,
    account,
    featureRouter,
    currentUser,
    contextProvider,
    analyticsDispatcher,
    SchedulerProviderV2()
  )

  /**
   * Builds a SchedulerRepository fixed to TabType.ALL_SHIFTS, so tab-specific filters resolve for
   * this tab. Like the presenter, its arguments are positional and reordered from this method's
   * parameters.
   */
  fun provideScheduleRepository(
    tracker: CalendarRangeTracker,
    api: FullyAuthAPI,
    shiftsRepository: ShiftsRepository,
    annotationsApi: AnnotationsApi,
    user: User,
    account: Account,
    app: CynoVioApplication,
    availabilityRepository: AvailabilityRepository,
    requestsRepository: RequestsRepository,
    tabSchedulerFiltersUseCase: TabSchedulerFiltersUseCase,
    tagsRepository: TagsRepository,
    featureRouter: FeatureRouter
  ) = SchedulerRepository(
    tracker,
    api,
    shiftsRepository,
    annotationsApi,
    availabilityRepository,
    requestsRepository,
    tagsRepository,
    user,
    account,
    TabType.ALL_SHIFTS,
    tabSchedulerFiltersUseCase,
    featureRouter
  )

  /**
   * Builds a delegate-based adapter in which each item in the List<Any> is rendered by whichever
   * registered delegate claims it.
   */
  fun provideShiftsAdapter(
    navPresenter: SchedulerNavigationPresenter,
    user: User,
    showInstancesIcon: Boolean,
    account: Account,
    appPreferences: AppPreferences,
    filtersRepository: SchedulerFiltersRepository,
    contextProvider: CoroutineContextProvider,
    analyticsDispatcher: AnalyticsDispatcher,
    featureRouter: FeatureRouter,
  ): ShiftsAdapter {
    // Selection is turned on only when the user can supervise; otherwise the selector is created
    // but not selectable.
    val multiSelector = MultiSelector().apply {
      isSelectable = user.canSupervise()
    }
    // This single presenter is shared by the open-shift and shift delegates, so a selection made
    // in either feeds the same action mode and listener.
    val actionModePresenter = ActionModePresenter(multiSelector, listener)
    // The manager checks delegates in the order they were added and uses the first that accepts an
    // item, so OpenShiftsDelegate is checked before ShiftDelegate.
    val delegatesManager = AdapterDelegatesManager<List<Any>>().apply {
      addDelegate(
        OpenShiftsDelegate(
          navPresenter,
          actionModePresenter,
          showInstancesIcon,
          user,
          account,
          featureRouter,
          filtersRepository,
          contextProvider,
          analyticsDispatcher,
          appPreferences
        )
      )
      addDelegate(
        ShiftDelegate(
          navPresenter,
          actionModePresenter,
          user,
          account,
          featureRouter,
          contextProvider,
          filtersRepository,
          analyticsDispatcher,
          appPreferences
        )
      )
      // Annotations need only navigation, while headers and empty-state rows need no dependencies.
      addDelegate(AnnotationDelegate(navPresenter))
      addDelegate(DateHeaderDelegate())
      addDelegate(NoShiftsDelegate())
    }
    // The adapter takes the fully configured manager, so all delegates must be registered before
    // this point.
    return ShiftsAdapter(delegatesManager)
  }
}
