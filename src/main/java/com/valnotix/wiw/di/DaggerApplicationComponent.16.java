package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase;
import com.valnotix.wiw.absences.IsAbsenceReportableUseCase;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.clockin.fragment.ShiftClockInBottomFragment;
import com.valnotix.wiw.clockin.fragment.ShiftClockInBottomFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftClockInComponent;
import com.valnotix.wiw.clockin.fragment.ShiftClockInFragment;
import com.valnotix.wiw.clockin.fragment.ShiftClockInFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftClockInModule;
import com.valnotix.wiw.clockin.fragment.ShiftClockInModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ShiftClockInPresenter;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutBottomSheetFragment;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutBottomSheetFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutComponent;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutFragment;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutModule;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutModule_ProvidesPromoStrategyFactory;
import com.valnotix.wiw.clockin.fragment.ShiftClockOutPresenter;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.ondemandpay.PromoStrategy;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.create.ShiftDropCreateActivity;
import com.valnotix.wiw.requests.create.ShiftDropCreateActivity_MembersInjector;
import com.valnotix.wiw.requests.create.ShiftDropCreateComponent;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.scheduler.confirmation.ConfirmationActivity;
import com.valnotix.wiw.scheduler.confirmation.ConfirmationActivity_MembersInjector;
import com.valnotix.wiw.scheduler.confirmation.ConfirmationRepository;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmPresenter;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationComponent;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideItemDecorationFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvidePresenterFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideRemindMeLaterLoggerFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideShiftAdapterFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideShiftConfirmationRepositoryFactory;
import com.valnotix.wiw.scheduler.confirmation.ShiftConfirmationModule_ProvideStartDateFactory;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateComponent;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateModule;
import com.valnotix.wiw.shift.create.ShiftCreateUpdateModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shift.create.ShiftCreateUpdatePresenter;
import com.valnotix.wiw.shift.read.ShiftDetailActivity;
import com.valnotix.wiw.shift.read.ShiftDetailActivity_MembersInjector;
import com.valnotix.wiw.shift.read.ShiftDetailComponent;
import com.valnotix.wiw.shift.read.ShiftDetailModule;
import com.valnotix.wiw.shift.read.ShiftDetailModule_ProvidesShiftDetailPresenterFactory;
import com.valnotix.wiw.shift.read.ShiftDetailPresenter;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateComponent;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import rx.functions.Action0;

/**
 * Holds the per-screen component implementations. Each one keeps its parent
 * ApplicationComponentImpl and UserComponentImpl and draws shared dependencies from them.
 */
public final class DaggerApplicationComponent {

  /**
   * Injects ShiftDropCreateActivity using dependencies from the application and user components.
   */
  private static final class ShiftDropCreateComponentImpl implements ShiftDropCreateComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * The base-class presenter factory is injected before the subclass members, so it is set by
     * the time the activity's own fields are filled.
     */
    private ShiftDropCreateActivity injectShiftDropCreateActivity(ShiftDropCreateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftDropCreateActivity_MembersInjector.injectPresenter(instance, shiftDropCreatePresenter());
      ShiftDropCreateActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }
  }

  /**
   * Component for ShiftDetailActivity. It is the only one shown here that caches bindings of its
   * own, namely the two absence use cases.
   */
  private static final class ShiftDetailComponentImpl implements ShiftDetailComponent {
    /**
     * Self reference handed to each SwitchingProvider so that all of them refer to this component
     * instance.
     */
    private final ShiftDetailComponentImpl shiftDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftDetailModule shiftDetailModule;

    /**
     * Raw Provider types, so every get() result is cast at the point of use.
     */
    Provider providesIsAbsenceReportableUseCaseProvider;

    Provider providesAllowReportAbsenceUseCaseProvider;

    ShiftDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftDetailModule shiftDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftDetailModule = shiftDetailModule;
      // initialize() must run after the field assignments above, because it reads
      // applicationComponentImpl and userComponentImpl from the fields rather than from
      // parameters; calling it earlier would hand null parents to both SwitchingProviders.
      initialize(shiftDetailModule);

    }

    private void initialize(final ShiftDetailModule shiftDetailModule) {
      // SingleCheck keeps the first value the SwitchingProvider returns, so every
      // ShiftDetailPresenter built by this component shares one IsAbsenceReportableUseCase and one
      // AllowReportAbsenceUseCase. A new ShiftDetailComponentImpl starts with fresh instances.
      providesIsAbsenceReportableUseCaseProvider = SingleCheck.provider(new SwitchingProvider<IsAbsenceReportableUseCase>(applicationComponentImpl, userComponentImpl, shiftDetailComponentImpl, 0));
      // The id passed here (1) must match the case in SwitchingProvider.get() that builds
      // AllowReportAbsenceUseCase; id 0 above maps to IsAbsenceReportableUseCase.
      providesAllowReportAbsenceUseCaseProvider = SingleCheck.provider(new SwitchingProvider<AllowReportAbsenceUseCase>(applicationComponentImpl, userComponentImpl, shiftDetailComponentImpl, 1));
    }

    @Override
    public void inject(ShiftDetailActivity activity) {
      injectShiftDetailActivity(activity);
    }

    /**
     * Base-class members go in first, then ShiftDetailActivity's own presenter.
     */
    private ShiftDetailActivity injectShiftDetailActivity(ShiftDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftDetailActivity_MembersInjector.injectPresenter(instance, shiftDetailPresenter());
      return instance;
    }

    /**
     * Builds a new presenter on every call. App-wide dependencies come from
     * applicationComponentImpl and per-user ones from userComponentImpl, and the two absence use
     * cases come from this component's cached providers.
     */
    ShiftDetailPresenter shiftDetailPresenter() {
      return ShiftDetailModule_ProvidesShiftDetailPresenterFactory.providesShiftDetailPresenter(shiftDetailModule, userComponentImpl.shiftsRepository(), userComponentImpl.requestsRepository(), userComponentImpl.documentsRepository(), userComponentImpl.absencesRepository(), userComponentImpl.tagsRepository(), applicationComponentImpl.tasksApi(), new SchedulerProviderV2(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.aPIEnvironment(), userComponentImpl.user(), userComponentImpl.account(), ((IsAbsenceReportableUseCase) (providesIsAbsenceReportableUseCaseProvider.get())), ((AllowReportAbsenceUseCase) (providesAllowReportAbsenceUseCaseProvider.get())), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    /**
     * One class serves every binding in this component and chooses what to build by id. The values
     * of id are fixed by initialize() and must stay in step with the switch in get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final ShiftDetailComponentImpl shiftDetailComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          UserComponentImpl userComponentImpl, ShiftDetailComponentImpl shiftDetailComponentImpl,
          int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.shiftDetailComponentImpl = shiftDetailComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the id fixed at construction. The (T) cast is unchecked, so an id wired to
        // the wrong type parameter would only fail later, at the caller's cast.
        switch (id) {
          case 0: // com.valnotix.wiw.absences.IsAbsenceReportableUseCase
          return (T) RepositoryModule_ProvidesIsAbsenceReportableUseCaseFactory.providesIsAbsenceReportableUseCase(userComponentImpl.repositoryModule);

          case 1: // com.valnotix.wiw.absences.AllowReportAbsenceUseCase
          // The user and FeatureRouter are looked up when the use case is first built. Because of
          // the SingleCheck wrapper, later calls do not see a different user or router.
          return (T) RepositoryModule_ProvidesAllowReportAbsenceUseCaseFactory.providesAllowReportAbsenceUseCase(userComponentImpl.repositoryModule, userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());

          // Any id other than 0 or 1 means the wiring in initialize() and this switch disagree. It
          // fails loudly instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for ShiftCreateUpdateActivity. It caches nothing itself, so each injection builds a
   * new presenter.
   */
  private static final class ShiftCreateUpdateComponentImpl implements ShiftCreateUpdateComponent {
    private final ShiftCreateUpdateComponentImpl shiftCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftCreateUpdateModule shiftCreateUpdateModule;

    ShiftCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftCreateUpdateModule shiftCreateUpdateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftCreateUpdateModule = shiftCreateUpdateModule;
    }

    @Override
    public void inject(ShiftCreateUpdateActivity activity) {
      injectShiftCreateUpdateActivity(activity);
    }

    /**
     * The injection order matches the other activities: the base-class factory first, then the
     * presenter, the FeatureRouter and the API environment.
     */
    private ShiftCreateUpdateActivity injectShiftCreateUpdateActivity(
        ShiftCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftCreateUpdateActivity_MembersInjector.injectPresenter(instance, shiftCreateUpdatePresenter());
      ShiftCreateUpdateActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      ShiftCreateUpdateActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    /**
     * Builds a new presenter on every call. UsersRepository, preferences, analytics, the
     * application and coroutine contexts come from the application component, and the remaining
     * repositories, user and account come from the user component.
     */
    ShiftCreateUpdatePresenter shiftCreateUpdatePresenter() {
      return ShiftCreateUpdateModule_ProvidesPresenterFactory.providesPresenter(shiftCreateUpdateModule, userComponentImpl.shiftsRepository(), userComponentImpl.shiftTemplatesRepository(), userComponentImpl.employeeRepository(), userComponentImpl.positionsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.sitesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.tagsRepository(), userComponentImpl.tasksRepository(), userComponentImpl.conflictsRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.function2OfFlagAndStringAndUnit(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }
  }

  /**
   * Component for ConfirmationActivity. Everything it returns is built anew on each call.
   */
  private static final class ShiftConfirmationComponentImpl implements ShiftConfirmationComponent {
    private final ShiftConfirmationComponentImpl shiftConfirmationComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftConfirmationModule shiftConfirmationModule;

    ShiftConfirmationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftConfirmationModule shiftConfirmationModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftConfirmationModule = shiftConfirmationModule;
    }

    @Override
    public void inject(ConfirmationActivity activity) {
      injectConfirmationActivity(activity);
    }

    /**
     * The base-class factory is injected first. The item decoration and the remind-me-later
     * Action0 are made fresh from the module for each activity.
     */
    private ConfirmationActivity injectConfirmationActivity(ConfirmationActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ConfirmationActivity_MembersInjector.injectPresenter(instance, shiftConfirmPresenter());
      // shiftsAdapter() calls shiftConfirmPresenter() itself, so the adapter is given a presenter
      // instance separate from the one injected on the line above.
      ConfirmationActivity_MembersInjector.injectAdapter(instance, shiftsAdapter());
      ConfirmationActivity_MembersInjector.injectItemDecoration(instance, ShiftConfirmationModule_ProvideItemDecorationFactory.provideItemDecoration(shiftConfirmationModule));
      ConfirmationActivity_MembersInjector.injectRemindMeLaterLogger(instance, action0());
      ConfirmationActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }

    /**
     * Each call builds a new ConfirmationRepository. It also asks the module for the start date
     * again, independently of the call made in shiftConfirmPresenter().
     */
    ConfirmationRepository confirmationRepository() {
      return ShiftConfirmationModule_ProvideShiftConfirmationRepositoryFactory.provideShiftConfirmationRepository(shiftConfirmationModule, userComponentImpl.user(), applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.shiftsApi(), userComponentImpl.shiftsRepository(), userComponentImpl.requestsRepository(), ShiftConfirmationModule_ProvideStartDateFactory.provideStartDate(shiftConfirmationModule), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    /**
     * Each call returns a new presenter with its own repository and a new SchedulerProviderV2.
     */
    ShiftConfirmPresenter shiftConfirmPresenter() {
      return ShiftConfirmationModule_ProvidePresenterFactory.providePresenter(shiftConfirmationModule, userComponentImpl.user(), confirmationRepository(), ShiftConfirmationModule_ProvideStartDateFactory.provideStartDate(shiftConfirmationModule), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), new SchedulerProviderV2());
    }

    ShiftsAdapter shiftsAdapter() {
      return ShiftConfirmationModule_ProvideShiftAdapterFactory.provideShiftAdapter(shiftConfirmationModule, shiftConfirmPresenter());
    }

    /**
     * The remind-me-later logger is bound to the current user and that user's mercury logger.
     */
    Action0 action0() {
      return ShiftConfirmationModule_ProvideRemindMeLaterLoggerFactory.provideRemindMeLaterLogger(shiftConfirmationModule, userComponentImpl.user(), userComponentImpl.mercuryLogger());
    }
  }

  /**
   * Serves both clock-out fragments from the same module. No presenter is shared between
   * injections.
   */
  private static final class ShiftClockOutComponentImpl implements ShiftClockOutComponent {
    private final ShiftClockOutComponentImpl shiftClockOutComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftClockOutModule shiftClockOutModule;

    ShiftClockOutComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftClockOutModule shiftClockOutModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftClockOutModule = shiftClockOutModule;
    }

    @Override
    public void inject(ShiftClockOutFragment fragment) {
      injectShiftClockOutFragment(fragment);
    }

    /**
     * Fragments here get only a presenter, with no base-class presenter factory.
     */
    private ShiftClockOutFragment injectShiftClockOutFragment(ShiftClockOutFragment instance) {
      ShiftClockOutFragment_MembersInjector.injectPresenter(instance, shiftClockOutPresenter());
      return instance;
    }

    /**
     * Each call builds a new presenter and a new PromoStrategy, so ShiftClockOutFragment and
     * ShiftClockOutBottomSheetFragment each hold their own presenter.
     */
    ShiftClockOutPresenter shiftClockOutPresenter() {
      return ShiftClockOutModule_ProvidesPresenterFactory.providesPresenter(shiftClockOutModule, userComponentImpl.clockInOutRepository(), userComponentImpl.punchStateRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.positionsRepository(), userComponentImpl.timesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.mercuryLogger(), (LocationProvider) applicationComponentImpl.providesLocationProvider.get(), promoStrategy(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(ShiftClockOutBottomSheetFragment fragment) {
      injectShiftClockOutBottomSheetFragment(fragment);
    }

    private ShiftClockOutBottomSheetFragment injectShiftClockOutBottomSheetFragment(
        ShiftClockOutBottomSheetFragment instance) {
      ShiftClockOutBottomSheetFragment_MembersInjector.injectPresenter(instance, shiftClockOutPresenter());
      return instance;
    }

    /**
     * The strategy is built per presenter from the current account, payroll repository,
     * preferences and coroutine contexts.
     */
    PromoStrategy promoStrategy() {
      return ShiftClockOutModule_ProvidesPromoStrategyFactory.providesPromoStrategy(shiftClockOutModule, userComponentImpl.account(), userComponentImpl.payrollRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }
  }

  /**
   * Serves both clock-in fragments from the same module. No presenter is shared between
   * injections.
   */
  private static final class ShiftClockInComponentImpl implements ShiftClockInComponent {
    private final ShiftClockInComponentImpl shiftClockInComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftClockInModule shiftClockInModule;

    ShiftClockInComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftClockInModule shiftClockInModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftClockInModule = shiftClockInModule;
    }

    @Override
    public void inject(ShiftClockInFragment fragment) {
      injectShiftClockInFragment(fragment);
    }

    private ShiftClockInFragment injectShiftClockInFragment(ShiftClockInFragment instance) {
      ShiftClockInFragment_MembersInjector.injectPresenter(instance, shiftClockInPresenter());
      return instance;
    }

    /**
     * Each call builds a new presenter, so ShiftClockInFragment and ShiftClockInBottomFragment
     * never share one.
     */
    ShiftClockInPresenter shiftClockInPresenter() {
      return ShiftClockInModule_ProvidesPresenterFactory.providesPresenter(shiftClockInModule, userComponentImpl.clockInOutRepository(), userComponentImpl.punchStateRepository(), userComponentImpl.shiftsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (LocationProvider) applicationComponentImpl.providesLocationProvider.get(), userComponentImpl.mercuryLogger(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(ShiftClockInBottomFragment fragment) {
      injectShiftClockInBottomFragment(fragment);
    }

    private ShiftClockInBottomFragment injectShiftClockInBottomFragment(
        ShiftClockInBottomFragment instance) {
      ShiftClockInBottomFragment_MembersInjector.injectPresenter(instance, shiftClockInPresenter());
      return instance;
    }
  }

  /**
   * Holds only references to its parent components.
   */
  private static final class ShiftBreakCreateUpdateComponentImpl implements ShiftBreakCreateUpdateComponent {
    private final ShiftBreakCreateUpdateComponentImpl shiftBreakCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;
  }
}
