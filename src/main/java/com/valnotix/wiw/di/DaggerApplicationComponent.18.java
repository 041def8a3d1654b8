package com.valnotix.wiw.di;

import com.valnotix.wiw.announcement.RipplingAnnouncementComponent;
import com.valnotix.wiw.announcement.RipplingAnnouncementModule;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionComponent;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionFragment;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionModule;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionPresenter;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.scheduler.schedule.SchedulerComponent;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideDateRangePublishProcessorFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideDateTrackerFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideEmptyMessageBuilderFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideOnPageChangeListenerFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideRangeDateFlowableFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideResourcesFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideSaveStateListenerFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideScheduleSettingsFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideSchedulerPresenterFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideSchedulerViewModelFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvidesTabSchedulerFiltersUseCaseFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvidesViewFactory;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateActivity;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateComponent;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateModule;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateModule_ProvidesScheduleCreateUpdatePresenterFactory;
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdatePresenter;
import com.valnotix.wiw.schedules.detail.ScheduleDetailActivity;
import com.valnotix.wiw.schedules.detail.ScheduleDetailActivity_MembersInjector;
import com.valnotix.wiw.schedules.detail.ScheduleDetailComponent;
import com.valnotix.wiw.schedules.detail.ScheduleDetailModule;
import com.valnotix.wiw.schedules.detail.ScheduleDetailModule_ProvidesScheduleDetailPresenterFactory;
import com.valnotix.wiw.schedules.detail.ScheduleDetailPresenter;
import com.valnotix.wiw.schedules.list.ScheduleListActivity;
import com.valnotix.wiw.schedules.list.ScheduleListActivity_MembersInjector;
import com.valnotix.wiw.schedules.list.ScheduleListComponent;
import com.valnotix.wiw.schedules.list.ScheduleListModule;
import com.valnotix.wiw.schedules.list.ScheduleListModule_ProvidesLocationListPresenterFactory;
import com.valnotix.wiw.schedules.list.ScheduleListPresenter;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateActivity;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateComponent;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateModule;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdatePresenter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import dagger.internal.Provider;

/**
 * Root Dagger component for the application; each nested implementation serves one feature and
 * reaches shared bindings through its parent application and user components.
 */
public final class DaggerApplicationComponent {
  /**
   * Scheduler-scoped component whose bindings are resolved through one id-switched provider type
   * instead of one class per binding.
   */
  private static final class SchedulerComponentImpl implements SchedulerComponent {
    /**
     * Self-reference so nested providers and methods reach this component through the same named
     * field they use for the parents.
     */
    private final SchedulerComponentImpl schedulerComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    // Resolves one of the component's bindings, selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final SchedulerComponentImpl schedulerComponentImpl;

      /**
       * Selects which case get() runs; each id stands for exactly one binding and must stay in
       * step with the id the provider was created with.
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl,
          SchedulerComponentImpl schedulerComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.schedulerComponentImpl = schedulerComponentImpl;
        this.id = id;
      }

      /**
       * The unchecked casts are sound only while each id is paired with the provider field of the
       * matching type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id with no case fails with an AssertionError here, when the provider is first used,
        // not when it is constructed.
        switch (id) {
          case 0:
          return (T) SchedulerModule_ProvideSaveStateListenerFactory.provideSaveStateListener(schedulerComponentImpl.schedulerModule);

          case 1:
          // Needs the resources, user and view model bindings resolved before the listener can be
          // built.
          return (T) SchedulerModule_ProvideOnPageChangeListenerFactory.provideOnPageChangeListener(schedulerComponentImpl.schedulerModule, schedulerComponentImpl.provideResourcesProvider.get(), userComponentImpl.mercuryLogger(), userComponentImpl.user(), schedulerComponentImpl.provideSchedulerViewModelProvider.get());

          case 2:
          return (T) SchedulerModule_ProvideResourcesFactory.provideResources(schedulerComponentImpl.schedulerModule);

          case 3:
          return (T) SchedulerModule_ProvideSchedulerViewModelFactory.provideSchedulerViewModel(schedulerComponentImpl.schedulerModule, applicationComponentImpl.analyticsLogger(), userComponentImpl.user(), schedulerComponentImpl.provideScheduleSettingsProvider.get(), userComponentImpl.schedulerFiltersRepository(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.mercuryLogger());

          case 4:
          return (T) SchedulerModule_ProvideScheduleSettingsFactory.provideScheduleSettings(schedulerComponentImpl.schedulerModule, userComponentImpl.account());

          case 5:
          // Takes a new SchedulerProviderV2 on every call, so no scheduler provider instance is
          // shared between presenters built here.
          return (T) SchedulerModule_ProvideSchedulerPresenterFactory.provideSchedulerPresenter(schedulerComponentImpl.schedulerModule, schedulerComponentImpl.providesViewProvider.get(), schedulerComponentImpl.provideSchedulerViewModelProvider.get(), userComponentImpl.shiftsRepository(), userComponentImpl.schedulerFiltersRepository(), new SchedulerProviderV2(), userComponentImpl.user(), userComponentImpl.account(), schedulerComponentImpl.provideDateTrackerProvider.get(), applicationComponentImpl.analyticsLogger(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());

          case 6:
          return (T) SchedulerModule_ProvidesViewFactory.providesView(schedulerComponentImpl.schedulerModule);

          case 7:
          // Reads the date range processor and save-state listener through their providers, so
          // those bindings resolve before the tracker is built.
          return (T) SchedulerModule_ProvideDateTrackerFactory.provideDateTracker(schedulerComponentImpl.schedulerModule, schedulerComponentImpl.provideDateRangePublishProcessorProvider.get(), schedulerComponentImpl.provideScheduleSettingsProvider.get(), schedulerComponentImpl.provideSaveStateListenerProvider.get(), userComponentImpl.mercuryLogger(), userComponentImpl.account(), userComponentImpl.user(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get());

          case 8:
          return (T) SchedulerModule_ProvideDateRangePublishProcessorFactory.provideDateRangePublishProcessor(schedulerComponentImpl.schedulerModule);

          case 9:
          // Built from the same date range processor binding that the date tracker uses.
          return (T) SchedulerModule_ProvideRangeDateFlowableFactory.provideRangeDateFlowable(schedulerComponentImpl.schedulerModule, schedulerComponentImpl.provideDateRangePublishProcessorProvider.get());

          case 10:
          return (T) SchedulerModule_ProvidesTabSchedulerFiltersUseCaseFactory.providesTabSchedulerFiltersUseCase(schedulerComponentImpl.schedulerModule, userComponentImpl.schedulerFiltersRepository(), userComponentImpl.user(), userComponentImpl.provideFeatureRouterProvider.get(), schedulerComponentImpl.provideScheduleSettingsProvider.get());

          case 11:
          // Depends on the date tracker binding, so obtaining the message builder also resolves
          // everything the tracker needs.
          return (T) SchedulerModule_ProvideEmptyMessageBuilderFactory.provideEmptyMessageBuilder(schedulerComponentImpl.schedulerModule, applicationComponentImpl.providesWIWApplicationProvider.get(), schedulerComponentImpl.provideDateTrackerProvider.get());

          case 12:
          // The Boolean cast boxes a primitive flag before the unchecked cast to T, which needs a
          // reference type.
          return (T) (Boolean) schedulerComponentImpl.schedulerModule.provideConfirmShiftFlag(userComponentImpl.account());

          // Passing the id to the error makes a mismatched binding easy to spot in a crash report.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for the scheduled breaks selection fragment; it keeps its module and both parent
   * components for building the presenter.
   */
  private static final class ScheduledBreaksSelectionComponentImpl implements ScheduledBreaksSelectionComponent {
    private final ScheduledBreaksSelectionComponentImpl scheduledBreaksSelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduledBreaksSelectionModule scheduledBreaksSelectionModule;

    ScheduledBreaksSelectionComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduledBreaksSelectionModule scheduledBreaksSelectionModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduledBreaksSelectionModule = scheduledBreaksSelectionModuleParam;

    }

    @Override
    public void inject(ScheduledBreaksSelectionFragment fragment) {
      injectScheduledBreaksSelectionFragment(fragment);
    }

    /**
     * No instance is kept here, so every call goes back to the module with freshly fetched
     * repositories, user and account.
     */
    ScheduledBreaksSelectionPresenter scheduledBreaksSelectionPresenter() {
      return ScheduledBreaksSelectionModule_ProvidesPresenterFactory.providesPresenter(scheduledBreaksSelectionModule, userComponentImpl.punchStateRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.user(), userComponentImpl.account(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private ScheduledBreaksSelectionFragment injectScheduledBreaksSelectionFragment(ScheduledBreaksSelectionFragment instance) {
      ScheduledBreaksSelectionFragment_MembersInjector.injectPresenter(instance, scheduledBreaksSelectionPresenter());
      return instance;
    }
  }

  /**
   * Component for the scheduled break create/update activity.
   */
  private static final class ScheduledBreakCreateUpdateComponentImpl implements ScheduledBreakCreateUpdateComponent {
    private final ScheduledBreakCreateUpdateComponentImpl scheduledBreakCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduledBreakCreateUpdateModule scheduledBreakCreateUpdateModule;

    ScheduledBreakCreateUpdateComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduledBreakCreateUpdateModule scheduledBreakCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduledBreakCreateUpdateModule = scheduledBreakCreateUpdateModuleParam;

    }

    @Override
    public void inject(ScheduledBreakCreateUpdateActivity activity) {
      injectScheduledBreakCreateUpdateActivity(activity);
    }

    /**
     * Builds through the module on every call; nothing is kept between injections.
     */
    ScheduledBreakCreateUpdatePresenter scheduledBreakCreateUpdatePresenter() {
      return ScheduledBreakCreateUpdateModule_ProvidesPresenterFactory.providesPresenter(scheduledBreakCreateUpdateModule, userComponentImpl.user(), userComponentImpl.account(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The base class presenter factory is set before the activity's own presenter, following
     * Dagger's rule of injecting supertype members first.
     */
    private ScheduledBreakCreateUpdateActivity injectScheduledBreakCreateUpdateActivity(ScheduledBreakCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ScheduledBreakCreateUpdateActivity_MembersInjector.injectPresenter(instance, scheduledBreakCreateUpdatePresenter());
      return instance;
    }
  }

  /**
   * Component for the schedule list activity.
   */
  private static final class ScheduleListComponentImpl implements ScheduleListComponent {
    private final ScheduleListComponentImpl scheduleListComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduleListModule scheduleListModule;

    ScheduleListComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduleListModule scheduleListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduleListModule = scheduleListModuleParam;

    }

    @Override
    public void inject(ScheduleListActivity activity) {
      injectScheduleListActivity(activity);
    }

    /**
     * The method and module factory are named for a location list presenter but return a
     * ScheduleListPresenter; callers rely on the type, not the name.
     */
    ScheduleListPresenter scheduleListPresenter() {
      return ScheduleListModule_ProvidesLocationListPresenterFactory.providesLocationListPresenter(scheduleListModule, userComponentImpl.locationsRepository(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Base activity members are injected first, then the list presenter, so both are present once
     * this returns.
     */
    private ScheduleListActivity injectScheduleListActivity(ScheduleListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ScheduleListActivity_MembersInjector.injectPresenter(instance, scheduleListPresenter());
      return instance;
    }
  }

  /**
   * Component for the schedule detail activity.
   */
  private static final class ScheduleDetailComponentImpl implements ScheduleDetailComponent {
    private final ScheduleDetailComponentImpl scheduleDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduleDetailModule scheduleDetailModule;

    ScheduleDetailComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduleDetailModule scheduleDetailModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduleDetailModule = scheduleDetailModuleParam;

    }

    @Override
    public void inject(ScheduleDetailActivity activity) {
      injectScheduleDetailActivity(activity);
    }

    /**
     * Builds through the module on every call; each injection receives its own presenter.
     */
    ScheduleDetailPresenter scheduleDetailPresenter() {
      return ScheduleDetailModule_ProvidesScheduleDetailPresenterFactory.providesScheduleDetailPresenter(scheduleDetailModule, userComponentImpl.locationsRepository(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Base presenter factory goes in before the detail presenter, the same supertype-first order
     * as the other activities.
     */
    private ScheduleDetailActivity injectScheduleDetailActivity(ScheduleDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ScheduleDetailActivity_MembersInjector.injectPresenter(instance, scheduleDetailPresenter());
      return instance;
    }
  }

  /**
   * Component for the schedule create/update activity.
   */
  private static final class ScheduleCreateUpdateComponentImpl implements ScheduleCreateUpdateComponent {
    private final ScheduleCreateUpdateComponentImpl scheduleCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ScheduleCreateUpdateModule scheduleCreateUpdateModule;

    ScheduleCreateUpdateComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ScheduleCreateUpdateModule scheduleCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.scheduleCreateUpdateModule = scheduleCreateUpdateModuleParam;

    }

    @Override
    public void inject(ScheduleCreateUpdateActivity activity) {
      injectScheduleCreateUpdateActivity(activity);
    }

    ScheduleCreateUpdatePresenter scheduleCreateUpdatePresenter() {
      // Unlike the other schedule presenters, this one takes the application-level place provider
      // and no user binding.
      return ScheduleCreateUpdateModule_ProvidesScheduleCreateUpdatePresenterFactory.providesScheduleCreateUpdatePresenter(scheduleCreateUpdateModule, userComponentImpl.locationsRepository(), userComponentImpl.account(), applicationComponentImpl.providesPlaceProvider.get(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Supertype members first, then the create/update presenter.
     */
    private ScheduleCreateUpdateActivity injectScheduleCreateUpdateActivity(ScheduleCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ScheduleCreateUpdateActivity_MembersInjector.injectPresenter(instance, scheduleCreateUpdatePresenter());
      return instance;
    }
  }

  /**
   * Component that holds only its module and parent components; the module is kept so bindings it
   * provides can be built from it.
   */
  private static final class RipplingAnnouncementComponentImpl implements RipplingAnnouncementComponent {
    private final RipplingAnnouncementComponentImpl ripplingAnnouncementComponentImpl = this;

    private final RipplingAnnouncementModule ripplingAnnouncementModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    RipplingAnnouncementComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        RipplingAnnouncementModule ripplingAnnouncementModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.ripplingAnnouncementModule = ripplingAnnouncementModuleParam;

    }
  }
}
