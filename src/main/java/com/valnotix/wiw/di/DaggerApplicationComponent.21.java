package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryActivity;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryActivity_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryPresenter;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListActivity;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListActivity_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListPresenter;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryComponent;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryFragment;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryModule;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryModule_ProvidesPaycheckSummaryPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryPresenter;
import com.valnotix.wiw.attendance.paystubs.PaychecksListComponent;
import com.valnotix.wiw.attendance.paystubs.PaystubsListFragment;
import com.valnotix.wiw.attendance.paystubs.PaystubsListFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.PaystubsListModule;
import com.valnotix.wiw.attendance.paystubs.PaystubsListModule_ProvidesPaystubsListPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.PaystubsListPresenter;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.detail.DeniedApplicantsActivity;
import com.valnotix.wiw.requests.detail.DeniedApplicantsPresenter;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailComponent;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailModule;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailModule_ProvidesDeclinedApplicantsPresenterFactory;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailModule_ProvidesOpenShiftDetailPresenterFactory;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailPresenter;
import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity;
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter;
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsComponent;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsFragment;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsModule;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsModule_ProvideScheduleRepositoryFactory;
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsModule_ProvideShiftsAdapterFactory;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.paygates.PayGateDialogFragment;
import com.valnotix.wiw.ui.paygates.PayGateDialogFragment_MembersInjector;
import com.valnotix.wiw.ui.paygates.PayGatesDialogComponent;
import com.valnotix.wiw.ui.paygates.PayGatesDialogModule;
import com.valnotix.wiw.ui.paygates.PayGatesDialogModule_ProvidesPayGatesDialogPresenterFactory;
import com.valnotix.wiw.ui.paygates.PayGatesDialogPresenter;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabFragment;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabFragment_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabModule_ProvidesPaySettingsTabPresenterFactory;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabPresenter;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import rx.functions.Func1;

/**
 * Holds the per-screen child components. Each one keeps references to its parent application and
 * user components and resolves shared dependencies through them rather than building its own.
 */
public final class DaggerApplicationComponent {
  /**
   * Child component for the payroll employee list. Its repositories, user, account and router come
   * from the user component; only the users repository and the base presenter factory come from
   * the application component.
   */
  private static final class PayrollEmployeeListComponentImpl implements PayrollEmployeeListComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PayrollEmployeeListModule payrollEmployeeListModule;

    /**
     * Only stores the parents and the module. No dependency is resolved until a presenter or
     * repository is requested during inject.
     */
    PayrollEmployeeListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PayrollEmployeeListModule payrollEmployeeListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.payrollEmployeeListModule = payrollEmployeeListModule;
    }

    /**
     * A new presenter is built on every call and nothing here caches it, so two injected
     * activities each get their own presenter.
     */
    PayrollEmployeeListPresenter payrollEmployeeListPresenter() {
      // Arguments are positional and must follow the parameter order of the module's provides
      // method. Each cast narrows a provider's result to the type that method takes.
      return PayrollEmployeeListModule_ProvidesPresenterFactory.providesPresenter(payrollEmployeeListModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), PayrollEmployeeListComponentImpl.this.userComponentImpl.payrollRepository(), userComponentImpl.requestsRepository(), userComponentImpl.timesRepository(), (UsersRepository) PayrollEmployeeListComponentImpl.this.applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account());
    }

    @Override
    public void inject(PayrollEmployeeListActivity activity) {
      injectPayrollEmployeeListActivity(activity);
    }

    /**
     * The base-class presenter factory is set before the screen's own presenter, so superclass
     * members are filled first. Keep that order when adding members to an activity that extends
     * the base activity.
     */
    private PayrollEmployeeListActivity injectPayrollEmployeeListActivity(
        PayrollEmployeeListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      PayrollEmployeeListActivity_MembersInjector.injectPresenter(instance, payrollEmployeeListPresenter());
      return instance;
    }
  }

  /**
   * Child component for the payroll detail summary. Besides the base presenter factory, the
   * coroutine context provider is its only dependency taken from the application component.
   */
  private static final class PayrollDetailSummaryComponentImpl implements PayrollDetailSummaryComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PayrollDetailSummaryModule payrollDetailSummaryModule;

    private final PayrollDetailSummaryComponentImpl payrollDetailSummaryComponentImpl = this;

    PayrollDetailSummaryComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PayrollDetailSummaryModule payrollDetailSummaryModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.payrollDetailSummaryModule = payrollDetailSummaryModule;
    }

    PayrollDetailSummaryPresenter payrollDetailSummaryPresenter() {
      return PayrollDetailSummaryModule_ProvidesPresenterFactory.providesPresenter(payrollDetailSummaryModule, userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), PayrollDetailSummaryComponentImpl.this.userComponentImpl.payrollRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PayrollDetailSummaryActivity activity) {
      injectPayrollDetailSummaryActivity(activity);
    }

    private PayrollDetailSummaryActivity injectPayrollDetailSummaryActivity(
        PayrollDetailSummaryActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      PayrollDetailSummaryActivity_MembersInjector.injectPresenter(instance, payrollDetailSummaryPresenter());
      return instance;
    }
  }

  /**
   * Serves PaystubsListFragment through PaystubsListModule. Its presenter depends only on the
   * user's paystub repository and the application's coroutine context provider.
   */
  private static final class PaychecksListComponentImpl implements PaychecksListComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PaystubsListModule paystubsListModule;

    private final PaychecksListComponentImpl paychecksListComponentImpl = this;

    PaychecksListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PaystubsListModule paystubsListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.paystubsListModule = paystubsListModule;
    }

    PaystubsListPresenter paystubsListPresenter() {
      return PaystubsListModule_ProvidesPaystubsListPresenterFactory.providesPaystubsListPresenter(paystubsListModule, PaychecksListComponentImpl.this.userComponentImpl.paystubRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PaystubsListFragment fragment) {
      injectPaystubsListFragment(fragment);
    }

    /**
     * Fragments receive only their presenter. Unlike the activities in this class, no base-class
     * presenter factory is injected.
     */
    private PaystubsListFragment injectPaystubsListFragment(PaystubsListFragment instance) {
      PaystubsListFragment_MembersInjector.injectPresenter(instance, paystubsListPresenter());
      return instance;
    }
  }

  /**
   * Child component for the paycheck summary fragment. It combines payroll and paystub data with
   * the user and account of the enclosing user component.
   */
  private static final class PaycheckSummaryComponentImpl implements PaycheckSummaryComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PaycheckSummaryModule paycheckSummaryModule;

    private final PaycheckSummaryComponentImpl paycheckSummaryComponentImpl = this;

    PaycheckSummaryComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PaycheckSummaryModule paycheckSummaryModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.paycheckSummaryModule = paycheckSummaryModule;
    }

    PaycheckSummaryPresenter paycheckSummaryPresenter() {
      // The step-up token repository comes from the application component. The payroll and paystub
      // repositories come from the user component.
      return PaycheckSummaryModule_ProvidesPaycheckSummaryPresenterFactory.providesPaycheckSummaryPresenter(paycheckSummaryModule, userComponentImpl.account(), userComponentImpl.user(), PaycheckSummaryComponentImpl.this.userComponentImpl.payrollRepository(), PaycheckSummaryComponentImpl.this.userComponentImpl.paystubRepository(), PaycheckSummaryComponentImpl.this.applicationComponentImpl.stepUpTokenRepository(), (FeatureRouter) PaycheckSummaryComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PaycheckSummaryFragment fragment) {
      injectPaycheckSummaryFragment(fragment);
    }

    private PaycheckSummaryFragment injectPaycheckSummaryFragment(PaycheckSummaryFragment instance) {
      PaycheckSummaryFragment_MembersInjector.injectPresenter(instance, paycheckSummaryPresenter());
      return instance;
    }
  }

  /**
   * Child component for the pay settings tab. It shares the paystub repository and step-up token
   * repository with the paycheck summary screen.
   */
  private static final class PaySettingsTabComponentImpl implements PaySettingsTabComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PaySettingsTabModule paySettingsTabModule;

    private final PaySettingsTabComponentImpl paySettingsTabComponentImpl = this;

    PaySettingsTabComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PaySettingsTabModule paySettingsTabModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.paySettingsTabModule = paySettingsTabModule;
    }

    PaySettingsTabPresenter paySettingsTabPresenter() {
      // The application instance itself is passed to this presenter, taken from the application
      // component's provider.
      return PaySettingsTabModule_ProvidesPaySettingsTabPresenterFactory.providesPaySettingsTabPresenter(paySettingsTabModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), PaySettingsTabComponentImpl.this.userComponentImpl.user(), PaySettingsTabComponentImpl.this.userComponentImpl.paystubRepository(), PaySettingsTabComponentImpl.this.applicationComponentImpl.stepUpTokenRepository(), (FeatureRouter) PaySettingsTabComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PaySettingsTabFragment fragment) {
      injectPaySettingsTabFragment(fragment);
    }

    private PaySettingsTabFragment injectPaySettingsTabFragment(PaySettingsTabFragment instance) {
      PaySettingsTabFragment_MembersInjector.injectPresenter(instance, paySettingsTabPresenter());
      return instance;
    }
  }

  /**
   * Child component for the pay gate dialog. Its presenter needs only the application, the user's
   * billing repository and the coroutine context provider.
   */
  private static final class PayGatesDialogComponentImpl implements PayGatesDialogComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final PayGatesDialogModule payGatesDialogModule;

    private final PayGatesDialogComponentImpl payGatesDialogComponentImpl = this;

    PayGatesDialogComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, PayGatesDialogModule payGatesDialogModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.payGatesDialogModule = payGatesDialogModule;
    }

    PayGatesDialogPresenter payGatesDialogPresenter() {
      return PayGatesDialogModule_ProvidesPayGatesDialogPresenterFactory.providesPayGatesDialogPresenter(payGatesDialogModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.billingRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(PayGateDialogFragment fragment) {
      injectPayGateDialogFragment(fragment);
    }

    private PayGateDialogFragment injectPayGateDialogFragment(PayGateDialogFragment instance) {
      PayGateDialogFragment_MembersInjector.injectPresenter(instance, payGatesDialogPresenter());
      return instance;
    }
  }

  /**
   * This component has a third parent, the scheduler component. The date tracker, presenter,
   * filters use case and message mapper all come from there.
   */
  private static final class OpenShiftsComponentImpl implements OpenShiftsComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SchedulerComponentImpl schedulerComponentImpl;

    private final OpenShiftsModule openShiftsModule;

    private final OpenShiftsComponentImpl openShiftsComponentImpl = this;

    OpenShiftsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SchedulerComponentImpl schedulerComponentImpl,
        OpenShiftsModule openShiftsModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerComponentImpl = schedulerComponentImpl;
      this.openShiftsModule = openShiftsModule;
    }

    SchedulerRepository schedulerRepository() {
      // Scheduler-level objects come from the scheduler component, the APIs from the application
      // component, and the user, account and repositories from the user component.
      return OpenShiftsModule_ProvideScheduleRepositoryFactory.provideScheduleRepository(openShiftsModule, (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), OpenShiftsComponentImpl.this.applicationComponentImpl.fullyAuthAPI(), OpenShiftsComponentImpl.this.userComponentImpl.shiftsRepository(), OpenShiftsComponentImpl.this.applicationComponentImpl.annotationsApi(), OpenShiftsComponentImpl.this.userComponentImpl.user(), OpenShiftsComponentImpl.this.userComponentImpl.account(), OpenShiftsComponentImpl.this.userComponentImpl.availabilityRepository(), OpenShiftsComponentImpl.this.userComponentImpl.requestsRepository(), OpenShiftsComponentImpl.this.userComponentImpl.tagsRepository(), (TabSchedulerFiltersUseCase) schedulerComponentImpl.providesTabSchedulerFiltersUseCaseProvider.get(), (FeatureRouter) OpenShiftsComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get());
    }

    ShiftsAdapter shiftsAdapter() {
      // shouldShowInstances() is called each time an adapter is built, and the adapter gets
      // whatever it returns at that moment.
      return OpenShiftsModule_ProvideShiftsAdapterFactory.provideShiftsAdapter(openShiftsModule, (SchedulerNavigationPresenter) schedulerComponentImpl.provideSchedulerPresenterProvider.get(), schedulerComponentImpl.shouldShowInstances(), OpenShiftsComponentImpl.this.userComponentImpl.user(), OpenShiftsComponentImpl.this.userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), OpenShiftsComponentImpl.this.userComponentImpl.schedulerFiltersRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (FeatureRouter) OpenShiftsComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    @Override
    public void inject(OpenShiftsFragment fragment) {
      injectOpenShiftsFragment(fragment);
    }

    /**
     * The repository and adapter are built fresh for every fragment through their factory methods.
     * The router, range tracker and message mapper come from provider fields, so whether fragments
     * share them depends on how those providers are scoped.
     */
    private OpenShiftsFragment injectOpenShiftsFragment(OpenShiftsFragment instance) {
      OpenShiftsFragment_MembersInjector.injectRepository(instance, schedulerRepository());
      OpenShiftsFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      OpenShiftsFragment_MembersInjector.injectAdapter(instance, shiftsAdapter());
      // The repository built above also received a tracker from this same provider. The fragment
      // and its repository see one tracker only if that provider hands back a single instance.
      OpenShiftsFragment_MembersInjector.injectCalendarRangeTracker(instance, (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get());
      // The provider result is cast to the raw rx Func1 type, so the mapper's input and output
      // types are not checked at this call.
      OpenShiftsFragment_MembersInjector.injectEmptyListMessageMapper(instance, (Func1) schedulerComponentImpl.provideEmptyMessageBuilderProvider.get());
      OpenShiftsFragment_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      OpenShiftsFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
      return instance;
    }
  }

  /**
   * One component injects two activities, the open shift request detail screen and the denied
   * applicants screen, from the same module.
   */
  private static final class OpenShiftRequestDetailComponentImpl implements OpenShiftRequestDetailComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final OpenShiftRequestDetailModule openShiftRequestDetailModule;

    private final OpenShiftRequestDetailComponentImpl openShiftRequestDetailComponentImpl = this;

    OpenShiftRequestDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, OpenShiftRequestDetailModule openShiftRequestDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.openShiftRequestDetailModule = openShiftRequestDetailModule;
    }

    OpenShiftRequestDetailPresenter openShiftRequestDetailPresenter() {
      // The detail presenter takes the requests, employee and conflicts repositories from the user
      // component. App preferences and the coroutine context come from the application component.
      return OpenShiftRequestDetailModule_ProvidesOpenShiftDetailPresenterFactory.providesOpenShiftDetailPresenter(openShiftRequestDetailModule, OpenShiftRequestDetailComponentImpl.this.userComponentImpl.requestsRepository(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.employeeRepository(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.conflictsRepository(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.user(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.account(), (FeatureRouter) OpenShiftRequestDetailComponentImpl.this.userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The denied-applicants presenter needs only the requests repository, user and account, and is
     * built anew on each call.
     */
    DeniedApplicantsPresenter deniedApplicantsPresenter() {
      return OpenShiftRequestDetailModule_ProvidesDeclinedApplicantsPresenterFactory.providesDeclinedApplicantsPresenter(openShiftRequestDetailModule, OpenShiftRequestDetailComponentImpl.this.userComponentImpl.requestsRepository(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.user(), OpenShiftRequestDetailComponentImpl.this.userComponentImpl.account());
    }

    @Override
    public void inject(OpenShiftRequestDetailActivity activity) {
      injectOpenShiftRequestDetailActivity(activity);
    }

    /**
     * DeniedApplicantsActivity is injected through this same component, so both screens read from
     * the same user component and module.
     */
    @Override
    public void inject(DeniedApplicantsActivity activity) {
      injectDeniedApplicantsActivity(activity);
    }
  }
}
