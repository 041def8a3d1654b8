/*
 * Builds the objects the My Shifts screen needs: a SchedulerRepository fixed to the MY_SHIFTS tab,
 * a ShiftsAdapter with its row delegates, an Action0 that logs and opens shift confirmation, and a
 * MyShiftsPresenter with its own ConfirmationRepository. Each method is an independent factory
 * whose inputs come entirely from the caller. The repository from provideScheduleRepository and
 * the mapper are among the presenter's inputs, so they must be available before the presenter is
 * built. Every call creates new objects; nothing is cached or shared between calls.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts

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
import com.valnotix.wiw.scheduler.confirmation.ConfirmationRepository
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase
import com.valnotix.wiw.scheduler.filters.TabType
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository
import com.valnotix.wiw.scheduler.schedule.WeekViewModel
import com.valnotix.wiw.scheduler.schedule.adapter.AnnotationDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.AvailabilityDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.DateHeaderDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.NoShiftsDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.OpenShiftsDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftDelegate
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter
import com.valnotix.wiw.scheduler.schedule.adapter.TimeOffDelegate
import com.valnotix.wiw.scheduler.schedule.allshifts.ActionModeListener
import com.valnotix.wiw.scheduler.schedule.allshifts.ActionModePresenter
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.AnnotationsApi
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import kotlin.jvm.JvmSuppressWildcards
import rx.functions.Action0
import rx.functions.Func1

@JvmSuppressWildcards
class MyShiftsModule {

    /**
     * Arguments go to the constructor by position, in an order that differs from this method's
     * parameters: availability and requests come before tags, user and account. Reordering either
     * list therefore needs care, and the tab type is always MY_SHIFTS here.
     */
    fun provideScheduleRepository(
        tracker: CalendarRangeTracker,
        api: FullyAuthAPI,
        shiftsRepository: ShiftsRepository,
        annotationsApi: AnnotationsApi,
        user: User,
        account: Account,
        tagsRepository: TagsRepository,
        availabilityRepository: AvailabilityRepository,
        tabSchedulerFiltersUseCase: TabSchedulerFiltersUseCase,
        requestsRepository: RequestsRepository,
        featureRouter: FeatureRouter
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
            TabType.MY_SHIFTS,
            tabSchedulerFiltersUseCase,
            featureRouter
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
        analyticsDispatcher: AnalyticsDispatcher
    ): ShiftsAdapter {
        // A new selector with isSelectable set to false, together with the NO_OP listener, backs
        // one action-mode presenter shared by the open-shift and shift delegates.
        val multiSelector = MultiSelector().apply { isSelectable = false }
        val actionModePresenter =
            ActionModePresenter(multiSelector, ActionModeListener.NO_OP)
        // Items are heterogeneous, so the manager works on List<Any> and picks a delegate per
        // item.
        val delegatesManager: AdapterDelegatesManager<List<Any>> =
            AdapterDelegatesManager()
        // For each item the manager uses the first registered delegate that accepts it, so this
        // order matters if two delegates could claim the same item.
        delegatesManager.apply {
            addDelegate(
                OpenShiftsDelegate(
                    navPresenter, actionModePresenter,
                    showInstancesIcon, user, account, featureRouter, filtersRepository, contextProvider, analyticsDispatcher, appPreferences
                )
            )
            // ShiftDelegate takes contextProvider before filtersRepository, the reverse of
            // OpenShiftsDelegate above, so the two argument lists cannot be copied between them.
            addDelegate(
                ShiftDelegate(
                    navPresenter,
                    actionModePresenter, user, account, featureRouter, contextProvider, filtersRepository, analyticsDispatcher, appPreferences
                )
            )
            addDelegate(AnnotationDelegate(navPresenter))
            addDelegate(DateHeaderDelegate())
            addDelegate(TimeOffDelegate(user))
            addDelegate(AvailabilityDelegate(user, appPreferences))
            addDelegate(NoShiftsDelegate())
        }
        return ShiftsAdapter(delegatesManager)
    }

    fun provideConfirmShiftNavigation(
        user: User,
        logger: MercuryLogger,
        navPresenter: SchedulerNavigationPresenter
    ): Action0 {
        // The role name is read once, when the action is built, so every later tap logs that same
        // value even if the user object changes afterwards.
        val userRole = user.role.friendlyName
        // Each call logs the gesture first and then asks the navigation presenter for the
        // confirmation screen, so the event is recorded even if navigation fails.
        return Action0 {
            logger.logEvent(EventType.Gesture, AppComponent.ShiftConfirmation) {
                screen(
                    "scheduler"
                )
                target(
                    "shiftConfirm"
                )
                userRole(userRole)
            }
            navPresenter.onShowConfirmationScreen()
        }
    }

    /**
     * A new ConfirmationRepository and SchedulerProviderV2 are created per call. The confirmation
     * repository receives only user.id, while the presenter gets the whole user and account, and
     * forceConfirm is passed through unchanged.
     */
    fun provideMyScheduleFragmentPresenter(
        api: FullyAuthAPI,
        shiftsApi: ShiftsApi,
        shiftsRepository: ShiftsRepository,
        requestsRepository: RequestsRepository,
        schedulerRepository: SchedulerRepository,
        calendarRangeTracker: CalendarRangeTracker,
        emptyListMessageMapper: Func1<WeekViewModel, WeekViewModel>,
        router: FeatureRouter,
        context: CynoVioApplication,
        user: User,
        account: Account,
        forceConfirm: Boolean
    ): MyShiftsPresenter = MyShiftsPresenter(
        ConfirmationRepository(
            api,
            shiftsApi,
            shiftsRepository,
            requestsRepository,
            context,
            user.id
        ),
        SchedulerProviderV2(),
        calendarRangeTracker,
        emptyListMessageMapper,
        router,
        schedulerRepository,
        api,
        forceConfirm,
        user,
        account
    )
}
