package com.valnotix.wiw.di;

import androidx.viewpager.widget.ViewPager;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity_MembersInjector;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersComponent;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersModule;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersModule_ProvidesSchedulerFiltersPresenterFactory;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersPresenter;
import com.valnotix.wiw.scheduler.schedule.BaseSchedulerFragment;
import com.valnotix.wiw.scheduler.schedule.BaseSchedulerFragment_BaseFragmentDeps_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.SchedulerComponent;
import com.valnotix.wiw.scheduler.schedule.SchedulerFragment;
import com.valnotix.wiw.scheduler.schedule.SchedulerFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule;
import com.valnotix.wiw.scheduler.schedule.SchedulerModule_ProvideWeekViewBinderFactory;
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter;
import com.valnotix.wiw.scheduler.schedule.SchedulerVM;
import com.valnotix.wiw.scheduler.schedule.StateSaver;
import com.valnotix.wiw.scheduler.schedule.WeekViewPresenter;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsComponent;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsComponent;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsComponent;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsModule;
import com.valnotix.wiw.shift.read.SendShiftReminderActivity;
import com.valnotix.wiw.shift.read.SendShiftReminderActivity_MembersInjector;
import com.valnotix.wiw.shift.read.SendShiftReminderComponent;
import com.valnotix.wiw.shift.read.SendShiftReminderModule;
import com.valnotix.wiw.shift.read.SendShiftReminderModule_ProvidesSendShiftReminderPresenterFactory;
import com.valnotix.wiw.shift.read.SendShiftReminderPresenter;
import com.valnotix.wiw.shiftbreaks.BreakReminderBottomDialogFragment;
import com.valnotix.wiw.shiftbreaks.BreakReminderBottomDialogFragment_MembersInjector;
import com.valnotix.wiw.shiftbreaks.BreakReminderDialogPresenter;
import com.valnotix.wiw.shiftbreaks.ShiftBreakComponent;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateActivity;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateComponent;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateModule;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdatePresenter;
import com.valnotix.wiw.shiftbreaks.ShiftBreakModule;
import com.valnotix.wiw.shiftbreaks.ShiftBreakModule_ProvidesShiftBreakAuditBottomSheetPresenterFactory;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.Flowable;

// Generated Dagger wiring: nested component implementations for shift breaks, shift reminders,
// scheduler filters and the scheduler screen, with their injection and provider setup.
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent {
  // Subcomponent for the break reminder dialog. It holds one memoized presenter per component
  // instance, and that presenter is built from the user-level repository and user.
  private static final class ShiftBreakComponentImpl implements ShiftBreakComponent {
    private final ShiftBreakModule shiftBreakModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * initialize passes it to SwitchingProvider.
     */
    private final ShiftBreakComponentImpl shiftBreakComponentImpl = this;

    Provider<BreakReminderDialogPresenter> providesShiftBreakAuditBottomSheetPresenterProvider;

    ShiftBreakComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftBreakModule shiftBreakModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftBreakModule = shiftBreakModuleParam;
      // The module must be stored before initialize runs, because SwitchingProvider reads
      // shiftBreakComponentImpl.shiftBreakModule when it builds.
      initialize(shiftBreakModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShiftBreakModule shiftBreakModuleParam) {
      // The presenter is created on the first get() and memoized. Repeated injections through this
      // component share one presenter, and the user and repository are read only at that first
      // get().
      this.providesShiftBreakAuditBottomSheetPresenterProvider = DoubleCheck.provider(new SwitchingProvider<BreakReminderDialogPresenter>(applicationComponentImpl, userComponentImpl, shiftBreakComponentImpl, 0));
    }

    @Override
    public void inject(BreakReminderBottomDialogFragment breakReminderBottomDialogFragment) {
      injectBreakReminderBottomDialogFragment(breakReminderBottomDialogFragment);
    }

    private BreakReminderBottomDialogFragment injectBreakReminderBottomDialogFragment(
        BreakReminderBottomDialogFragment instance) {
      BreakReminderBottomDialogFragment_MembersInjector.injectSchedulerProviderV2(instance, new SchedulerProviderV2());
      // The scheduler provider on the line above is new on every injection, while this presenter
      // is shared through the memoized provider.
      BreakReminderBottomDialogFragment_MembersInjector.injectPresenter(instance, providesShiftBreakAuditBottomSheetPresenterProvider.get());
      return instance;
    }

    /**
     * Builds bindings lazily through one class keyed by an int, with each id standing for one
     * binding. It keeps references to the component levels so a binding can reach user-scoped and
     * component-scoped objects on get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final ShiftBreakComponentImpl shiftBreakComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          UserComponentImpl userComponentImpl, ShiftBreakComponentImpl shiftBreakComponentImpl,
          int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.shiftBreakComponentImpl = shiftBreakComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id selects which binding to build. Only 0 is handled here, and any other id throws
        // an AssertionError instead of returning null.
        switch (id) {
          case 0: // com.valnotix.wiw.shiftbreaks.BreakReminderDialogPresenter 
          return (T) ShiftBreakModule_ProvidesShiftBreakAuditBottomSheetPresenterFactory.providesShiftBreakAuditBottomSheetPresenter(shiftBreakComponentImpl.shiftBreakModule, userComponentImpl.shiftBreaksRepository(), userComponentImpl.user());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Subcomponent for the shift break create/update screen. Nothing here is memoized, and every
  // injection builds a new presenter.
  private static final class ShiftBreakCreateUpdateComponentImpl implements ShiftBreakCreateUpdateComponent {
    private final ShiftBreakCreateUpdateModule shiftBreakCreateUpdateModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    ShiftBreakCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ShiftBreakCreateUpdateModule shiftBreakCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftBreakCreateUpdateModule = shiftBreakCreateUpdateModuleParam;
    }

    /**
     * This presenter is not memoized, so each call builds a new one. Every injected activity gets
     * its own presenter while sharing the application- and user-level objects passed in.
     */
    ShiftBreakCreateUpdatePresenter shiftBreakCreateUpdatePresenter() {
      // The casts narrow values from raw-typed providers on the parent components.
      return ShiftBreakCreateUpdateModule_ProvidesPresenterFactory.providesPresenter(shiftBreakCreateUpdateModule, userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.shiftBreaksRepository(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(ShiftBreakCreateUpdateActivity shiftBreakCreateUpdateActivity) {
      injectShiftBreakCreateUpdateActivity(shiftBreakCreateUpdateActivity);
    }

    private ShiftBreakCreateUpdateActivity injectShiftBreakCreateUpdateActivity(
        ShiftBreakCreateUpdateActivity instance) {
      // The base-class member is injected before the subclass members, which matches the
      // supertype-first order used in every inject method here.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftBreakCreateUpdateActivity_MembersInjector.injectPresenter(instance, shiftBreakCreateUpdatePresenter());
      return instance;
    }
  }

  // Subcomponent for scheduler filters. The presenter is unscoped, while the repositories and the
  // router come from the user and application levels.
  private static final class SchedulerFiltersComponentImpl implements SchedulerFiltersComponent {
    private final SchedulerFiltersModule schedulerFiltersModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SchedulerFiltersComponentImpl schedulerFiltersComponentImpl = this;

    SchedulerFiltersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        SchedulerFiltersModule schedulerFiltersModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerFiltersModule = schedulerFiltersModuleParam;
    }

    SchedulerFiltersPresenter schedulerFiltersPresenter() {
      // A fresh presenter is built on every call, since no DoubleCheck wraps it.
      return SchedulerFiltersModule_ProvidesSchedulerFiltersPresenterFactory.providesSchedulerFiltersPresenter(schedulerFiltersModule, userComponentImpl.schedulerFiltersRepository(), userComponentImpl.locationsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.positionsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.metaDataRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.mercuryLogger(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(SchedulerFiltersActivity schedulerFiltersActivity) {
      injectSchedulerFiltersActivity(schedulerFiltersActivity);
    }

    private SchedulerFiltersActivity injectSchedulerFiltersActivity(
        SchedulerFiltersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // The activity receives a newly built presenter, but the same FeatureRouter that the
      // presenter itself was given, when that provider is memoized.
      SchedulerFiltersActivity_MembersInjector.injectPresenter(instance, schedulerFiltersPresenter());
      SchedulerFiltersActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      SchedulerFiltersActivity_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      return instance;
    }
  }

  // Subcomponent for sending a shift reminder. The presenter is unscoped and rebuilt per
  // injection.
  private static final class SendShiftReminderComponentImpl implements SendShiftReminderComponent {
    private final SendShiftReminderModule sendShiftReminderModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SendShiftReminderComponentImpl sendShiftReminderComponentImpl = this;

    SendShiftReminderComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        SendShiftReminderModule sendShiftReminderModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.sendShiftReminderModule = sendShiftReminderModuleParam;
    }

    SendShiftReminderPresenter sendShiftReminderPresenter() {
      // This is built anew per call. The user, account and repository are resolved at build time.
      return SendShiftReminderModule_ProvidesSendShiftReminderPresenterFactory.providesSendShiftReminderPresenter(sendShiftReminderModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.shiftsRepository());
    }

    @Override
    public void inject(SendShiftReminderActivity sendShiftReminderActivity) {
      injectSendShiftReminderActivity(sendShiftReminderActivity);
    }

    private SendShiftReminderActivity injectSendShiftReminderActivity(
        SendShiftReminderActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      SendShiftReminderActivity_MembersInjector.injectPresenter(instance, sendShiftReminderPresenter());
      return instance;
    }
  }

  // Scheduler screen subcomponent. It memoizes thirteen bindings so the fragment, its base
  // dependencies and the shift child components all see the same instances.
  private static final class SchedulerComponentImpl implements SchedulerComponent {
    private final SchedulerModule schedulerModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SchedulerComponentImpl schedulerComponentImpl = this;

    Provider<StateSaver> provideSaveStateListenerProvider;

    /**
     * The raw-typed Provider fields require a cast at each use, as in injectSchedulerFragment.
     */
    Provider provideResourcesProvider;

    Provider provideScheduleSettingsProvider;

    Provider<SchedulerVM> provideSchedulerViewModelProvider;

    Provider<ViewPager.OnPageChangeListener> provideOnPageChangeListenerProvider;

    Provider providesViewProvider;

    Provider provideDateRangePublishProcessorProvider;

    Provider<CalendarRangeTracker> provideDateTrackerProvider;

    Provider<SchedulerNavigationPresenter> provideSchedulerPresenterProvider;

    Provider provideRangeDateFlowableProvider;

    Provider providesTabSchedulerFiltersUseCaseProvider;

    Provider provideEmptyMessageBuilderProvider;

    Provider provideConfirmShiftFlagProvider;

    SchedulerComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SchedulerModule schedulerModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerModule = schedulerModuleParam;
      initialize(schedulerModuleParam);

    }

    /**
     * A new WeekViewPresenter is built on every call, but it always wraps the component's single
     * memoized CalendarRangeTracker.
     */
    WeekViewPresenter weekViewPresenter() {
      return SchedulerModule_ProvideWeekViewBinderFactory.provideWeekViewBinder(schedulerModule, provideDateTrackerProvider.get());
    }

    /**
     * This is recomputed from the current user on each call and is not cached.
     */
    boolean shouldShowInstancesPermission() {
      return schedulerModule.provideShouldShowInstancesPermission(userComponentImpl.user());
    }

    /**
     * Each binding is wrapped in DoubleCheck, so it is built on the first get() and the same
     * instance is returned for the life of this component. Fields are not assigned in id order.
     * Every field is set before the constructor returns, and none is read here, so a
     * SwitchingProvider reaching another field on get() finds it set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SchedulerModule schedulerModuleParam) {
      this.provideSaveStateListenerProvider = DoubleCheck.provider(new SwitchingProvider<StateSaver>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 0));
      this.provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 2));
      this.provideScheduleSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 4));
      this.provideSchedulerViewModelProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerVM>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 3));
      this.provideOnPageChangeListenerProvider = DoubleCheck.provider(new SwitchingProvider<ViewPager.OnPageChangeListener>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 1));
      this.providesViewProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 6));
      this.provideDateRangePublishProcessorProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 8));
      this.provideDateTrackerProvider = DoubleCheck.provider(new SwitchingProvider<CalendarRangeTracker>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 7));
      this.provideSchedulerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerNavigationPresenter>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 5));
      this.provideRangeDateFlowableProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 9));
      this.providesTabSchedulerFiltersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 10));
      this.provideEmptyMessageBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 11));
      this.provideConfirmShiftFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, 12));
    }

    @Override
    public void inject(SchedulerFragment schedulerFragment) {
      injectSchedulerFragment(schedulerFragment);
    }

    @Override
    public void inject(BaseSchedulerFragment.BaseFragmentDeps baseFragmentDeps) {
      injectBaseFragmentDeps(baseFragmentDeps);
    }

    /**
     * A null module throws from checkNotNull before any child is built. Each child receives this
     * component, so it shares the memoized scheduler providers.
     */
    @Override
    public MyShiftsComponent plus(MyShiftsModule module) {
      Preconditions.checkNotNull(module);
      return new MyShiftsComponentImpl(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, module);
    }

    @Override
    public AllShiftsComponent plus(AllShiftsModule module) {
      Preconditions.checkNotNull(module);
      return new AllShiftsComponentImpl(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, module);
    }

    @Override
    public OpenShiftsComponent plus(OpenShiftsModule module) {
      Preconditions.checkNotNull(module);
      return new OpenShiftsComponentImpl(applicationComponentImpl, userComponentImpl, schedulerComponentImpl, module);
    }

    /**
     * The members are set in the order listed. Each get() on a memoized provider builds that
     * object on its first use, so the first injection also triggers construction of its
     * dependencies.
     */
    private SchedulerFragment injectSchedulerFragment(SchedulerFragment instance) {
      SchedulerFragment_MembersInjector.injectStateSaver(instance, provideSaveStateListenerProvider.get());
      SchedulerFragment_MembersInjector.injectOnPageChangeListener(instance, provideOnPageChangeListenerProvider.get());
      SchedulerFragment_MembersInjector.injectPresenter(instance, provideSchedulerPresenterProvider.get());
      SchedulerFragment_MembersInjector.injectModel(instance, provideSchedulerViewModelProvider.get());
      SchedulerFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      // This is the same CalendarRangeTracker instance that weekViewPresenter() receives, because
      // provideDateTrackerProvider is memoized. The fragment and BaseFragmentDeps therefore share
      // one tracker per SchedulerComponentImpl.
      SchedulerFragment_MembersInjector.injectCalendarRangeTracker(instance, provideDateTrackerProvider.get());
      SchedulerFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
      SchedulerFragment_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      // The raw-typed provider forces a cast to Flowable. The memoized flowable is the same object
      // that injectBaseFragmentDeps hands out, so both consumers see one event stream.
      SchedulerFragment_MembersInjector.injectScheduleEventsFlowable(instance, (Flowable) provideRangeDateFlowableProvider.get());
      SchedulerFragment_MembersInjector.injectScheduleFiltersRepository(instance, userComponentImpl.schedulerFiltersRepository());
      SchedulerFragment_MembersInjector.injectLocationsRepository(instance, userComponentImpl.locationsRepository());
      SchedulerFragment_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      SchedulerFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      SchedulerFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private BaseSchedulerFragment.BaseFragmentDeps injectBaseFragmentDeps(
        BaseSchedulerFragment.BaseFragmentDeps instance) {
      // The flowable and the tracker inside the week view presenter are the same instances that
      // the fragment receives in injectSchedulerFragment.
      BaseSchedulerFragment_BaseFragmentDeps_MembersInjector.injectScheduleEventsFlowable(instance, (Flowable) provideRangeDateFlowableProvider.get());
      BaseSchedulerFragment_BaseFragmentDeps_MembersInjector.injectWeekViewPresenter(instance, weekViewPresenter());
      BaseSchedulerFragment_BaseFragmentDeps_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }

    /**
     * Holds the three component levels and the id passed from initialize, so a binding can reach
     * parent and component-scoped providers when it is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final SchedulerComponentImpl schedulerComponentImpl;

      private final int id;
    }
  }
}
