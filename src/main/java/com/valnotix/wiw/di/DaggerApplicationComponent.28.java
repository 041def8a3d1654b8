package com.valnotix.wiw.di;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.availability.AvailabilityActivity;
import com.valnotix.wiw.availability.AvailabilityActivityComponent;
import com.valnotix.wiw.availability.AvailabilityActivityModule;
import com.valnotix.wiw.availability.AvailabilityActivityModule_ProvidesAvailabilityActivityPresenterFactory;
import com.valnotix.wiw.availability.AvailabilityActivityPresenter;
import com.valnotix.wiw.availability.AvailabilityActivity_MembersInjector;
import com.valnotix.wiw.availability.edit.AvailabilityEditComponent;
import com.valnotix.wiw.availability.edit.AvailabilityEditFragment;
import com.valnotix.wiw.availability.edit.AvailabilityEditFragment_MembersInjector;
import com.valnotix.wiw.availability.edit.AvailabilityEditModule;
import com.valnotix.wiw.availability.edit.AvailabilityEditModule_ProvidePresenterFactory;
import com.valnotix.wiw.availability.edit.AvailabilityEditPresenter;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesActivity;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesActivity_MembersInjector;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesComponent;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesModule;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesModule_ProvidesAttendanceNoticesPresenterFactory;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesPresenter;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase;
import com.valnotix.wiw.myhours.AverageHoursComponent;
import com.valnotix.wiw.myhours.AverageHoursModule;
import com.valnotix.wiw.myhours.AverageHoursModule_ProvidesAverageHoursPresenterFactory;
import com.valnotix.wiw.myhours.AverageHoursModule_ProvidesLoggerFactory;
import com.valnotix.wiw.myhours.ui.AverageHoursContract;
import com.valnotix.wiw.myhours.ui.AverageHoursFragment;
import com.valnotix.wiw.myhours.ui.AverageHoursFragment_MembersInjector;
import com.valnotix.wiw.myhours.ui.MyHoursActivity;
import com.valnotix.wiw.myhours.ui.MyHoursActivity_MembersInjector;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.shift.assign.AssignToActivity;
import com.valnotix.wiw.shift.assign.AssignToActivity_MembersInjector;
import com.valnotix.wiw.shift.assign.AssignToComponent;
import com.valnotix.wiw.shift.assign.AssignToModule;
import com.valnotix.wiw.shift.assign.AssignToModule_ProvidesAssignToPresenterFactory;
import com.valnotix.wiw.shift.assign.AssignToPresenter;
import com.valnotix.wiw.shiftbreaks.BreakAttestationActivity;
import com.valnotix.wiw.shiftbreaks.BreakAttestationActivity_MembersInjector;
import com.valnotix.wiw.shiftbreaks.BreakAttestationComponent;
import com.valnotix.wiw.shiftbreaks.BreakAttestationModule;
import com.valnotix.wiw.shiftbreaks.BreakAttestationModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shiftbreaks.BreakAttestationPresenter;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatComponent;
import com.valnotix.wiw.ui.BaseAppCompatModule;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.LoginApi;
import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.LoginApiEndpoint;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

/**
 * Holds the component implementations as nested classes. Every screen-level component keeps
 * references to both the application component and the user component, so its bindings can mix
 * app-wide objects with objects tied to the signed-in user.
 */
public final class DaggerApplicationComponent {

  private static final class BreakAttestationComponentImpl implements BreakAttestationComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final BreakAttestationModule breakAttestationModule;

    BreakAttestationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, BreakAttestationModule breakAttestationModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.breakAttestationModule = breakAttestationModuleParam;
    }

    BreakAttestationPresenter breakAttestationPresenter() {
      // A new presenter is built on every call; nothing is cached in this component. The raw
      // Provider fields return Object, so each get() result needs a cast to the type the factory
      // parameter expects.
      return BreakAttestationModule_ProvidesPresenterFactory.providesPresenter(breakAttestationModule, userComponentImpl.user(), userComponentImpl.timesRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    public void inject(BreakAttestationActivity activity) {
      injectBreakAttestationActivity(activity);
    }

    private BreakAttestationActivity injectBreakAttestationActivity(
        BreakAttestationActivity instance) {
      // The inherited presenter factory is set with a separate call to the base-class injector.
      // Each activity injection below repeats this call, so a new activity injector has to include
      // it or that field stays unset.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      BreakAttestationActivity_MembersInjector.injectPresenter(instance, breakAttestationPresenter());
      return instance;
    }
  }

  /**
   * Component for screens that only need the base activity's members. The module passed to the
   * constructor is not kept in a field.
   */
  private static final class BaseAppCompatComponentImpl implements BaseAppCompatComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final BaseAppCompatComponentImpl baseAppCompatComponentImpl = this;

    BaseAppCompatComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, BaseAppCompatModule baseAppCompatModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
    }

    public void inject(BaseAppCompatActivity activity) {
      injectBaseAppCompatActivity(activity);
    }

    private BaseAppCompatActivity injectBaseAppCompatActivity(BaseAppCompatActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      return instance;
    }
  }

  /**
   * Serves two injection targets, MyHoursActivity and AverageHoursFragment. Both get their logger
   * and feature router from the same user-level sources.
   */
  private static final class AverageHoursComponentImpl implements AverageHoursComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AverageHoursComponentImpl averageHoursComponentImpl = this;

    private final AverageHoursModule averageHoursModule;

    AverageHoursComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AverageHoursModule averageHoursModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.averageHoursModule = averageHoursModuleParam;
    }

    /**
     * Builds a logger bound to the current user and a user-level logger, as a two-argument
     * callback with no result. Each call builds a new one, so the activity and the fragment each
     * get their own instance.
     */
    Function2<String, String, Unit> function2OfStringAndStringAndUnit() {
      return AverageHoursModule_ProvidesLoggerFactory.providesLogger(averageHoursModule, userComponentImpl.user(), userComponentImpl.mercuryLogger());
    }

    AverageHoursContract.Presenter presenter() {
      // A new SchedulerProviderV2 is created for each presenter rather than taken from a shared
      // provider. The Version 3 API comes from the application component, and the account, user
      // and repositories come from the user component.
      return AverageHoursModule_ProvidesAverageHoursPresenterFactory.providesAverageHoursPresenter(averageHoursModule, applicationComponentImpl.version3API(), userComponentImpl.account(), userComponentImpl.user(), new SchedulerProviderV2(), userComponentImpl.clairUserRepository(), userComponentImpl.clairEnablementStrategy());
    }

    public void inject(MyHoursActivity activity) {
      injectMyHoursActivity(activity);
    }

    public void inject(AverageHoursFragment fragment) {
      injectAverageHoursFragment(fragment);
    }

    private MyHoursActivity injectMyHoursActivity(MyHoursActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MyHoursActivity_MembersInjector.injectWorkchatPreferences(instance, applicationComponentImpl.workChatPreferences());
      MyHoursActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      MyHoursActivity_MembersInjector.injectLogger(instance, function2OfStringAndStringAndUnit());
      return instance;
    }

    /**
     * The fragment receives the presenter together with the same account, preferences, router and
     * logger bindings as the activity, so both views see one user context.
     */
    private AverageHoursFragment injectAverageHoursFragment(AverageHoursFragment instance) {
      AverageHoursFragment_MembersInjector.injectPresenter(instance, presenter());
      AverageHoursFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
      AverageHoursFragment_MembersInjector.injectWorkchatPreferences(instance, applicationComponentImpl.workChatPreferences());
      AverageHoursFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      AverageHoursFragment_MembersInjector.injectLogger(instance, function2OfStringAndStringAndUnit());
      return instance;
    }
  }

  private static final class AvailabilityEditComponentImpl implements AvailabilityEditComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AvailabilityEditComponentImpl availabilityEditComponentImpl = this;

    private final AvailabilityEditModule availabilityEditModule;

    AvailabilityEditComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AvailabilityEditModule availabilityEditModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.availabilityEditModule = availabilityEditModuleParam;
    }

    AvailabilityEditPresenter availabilityEditPresenter() {
      // Coroutine context and app preferences come from application-wide providers. The
      // availability repository, user and account come from the user component.
      return AvailabilityEditModule_ProvidePresenterFactory.providePresenter(availabilityEditModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.availabilityRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
    }

    public void inject(AvailabilityEditFragment availabilityEditFragment) {
      injectAvailabilityEditFragment(availabilityEditFragment);
    }

    private AvailabilityEditFragment injectAvailabilityEditFragment(
        AvailabilityEditFragment instance) {
      // Only the presenter is injected here; the fragment does not go through the base activity
      // injector.
      AvailabilityEditFragment_MembersInjector.injectPresenter(instance, availabilityEditPresenter());
      return instance;
    }
  }

  private static final class AvailabilityActivityComponentImpl implements AvailabilityActivityComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AvailabilityActivityComponentImpl availabilityActivityComponentImpl = this;

    private final AvailabilityActivityModule availabilityActivityModule;

    AvailabilityActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AvailabilityActivityModule availabilityActivityModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.availabilityActivityModule = availabilityActivityModuleParam;
    }

    AvailabilityActivityPresenter availabilityActivityPresenter() {
      // The API environment is computed at this point from the current app preferences. It is not
      // cached, so each presenter gets the environment that applies when it is built.
      return AvailabilityActivityModule_ProvidesAvailabilityActivityPresenterFactory.providesAvailabilityActivityPresenter(availabilityActivityModule, userComponentImpl.user(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.account(), userComponentImpl.availabilityRepository(), applicationComponentImpl.aPIEnvironment(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    public void inject(AvailabilityActivity availabilityActivity) {
      injectAvailabilityActivity(availabilityActivity);
    }

    private AvailabilityActivity injectAvailabilityActivity(AvailabilityActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // The activity receives the presenter and also the same user, account and preferences
      // directly. Both therefore read from the same user component and preferences provider.
      AvailabilityActivity_MembersInjector.injectPresenter(instance, availabilityActivityPresenter());
      AvailabilityActivity_MembersInjector.injectUser(instance, userComponentImpl.user());
      AvailabilityActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
      AvailabilityActivity_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }
  }

  private static final class AttendanceNoticesComponentImpl implements AttendanceNoticesComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AttendanceNoticesComponentImpl attendanceNoticesComponentImpl = this;

    private final AttendanceNoticesModule attendanceNoticesModule;

    AttendanceNoticesComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AttendanceNoticesModule attendanceNoticesModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.attendanceNoticesModule = attendanceNoticesModuleParam;
    }

    AttendanceNoticesPresenter attendanceNoticesPresenter() {
      // Users repository, analytics dispatcher and coroutine context come from application-wide
      // providers. The router, repositories, account and user come from the user component.
      return AttendanceNoticesModule_ProvidesAttendanceNoticesPresenterFactory.providesAttendanceNoticesPresenter(attendanceNoticesModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.attendanceNoticesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.locationsRepository(), userComponentImpl.punchStateRepository(), userComponentImpl.account(), userComponentImpl.user(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    public void inject(AttendanceNoticesActivity activity) {
      injectAttendanceNoticesActivity(activity);
    }

    private AttendanceNoticesActivity injectAttendanceNoticesActivity(
        AttendanceNoticesActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AttendanceNoticesActivity_MembersInjector.injectPresenter(instance, attendanceNoticesPresenter());
      return instance;
    }
  }

  private static final class AssignToComponentImpl implements AssignToComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AssignToComponentImpl assignToComponentImpl = this;

    private final AssignToModule assignToModule;

    AssignToComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AssignToModule assignToModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.assignToModule = assignToModuleParam;
    }

    AssignToPresenter assignToPresenter() {
      // Mixes user-level repositories, such as shifts, employees, conflicts and availability, with
      // the application-wide users repository and analytics dispatcher.
      return AssignToModule_ProvidesAssignToPresenterFactory.providesAssignToPresenter(assignToModule, userComponentImpl.shiftsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.employeeRepository(), userComponentImpl.conflictsRepository(), userComponentImpl.availabilityRepository(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    public void inject(AssignToActivity activity) {
      injectAssignToActivity(activity);
    }

    private AssignToActivity injectAssignToActivity(AssignToActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AssignToActivity_MembersInjector.injectPresenter(instance, assignToPresenter());
      return instance;
    }
  }

  /**
   * Root component holding application-wide providers. Its Provider fields are raw and non-final
   * because they are assigned in the initialize methods, not at declaration.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationModule applicationModule;

    private final ApiModule apiModule;

    private final UtilitiesModule utilitiesModule;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    Provider providesUsersLiteDatabaseProvider;

    Provider providesUsersDatabaseProvider;

    Provider providesNotificationSharedPrefsProvider;

    Provider coroutineContextProvider;

    Provider providesLoginControllerProvider;

    Provider providesRipplingMigrationRepositoryProvider;

    Provider providesStepUpTokenDatabaseProvider;

    Provider providesLoginTokenDatabaseProvider;

    Provider providesAnnouncementsDatabaseProvider;

    Provider providesIdentityDatabaseProvider;

    Provider providesWorkgroupRepositoryProvider;

    Provider recaptchaClientProvider;

    Provider providesPlaceProvider;

    Provider currentUserProvider;

    Provider currentAccountProvider;

    Provider providesLogglyClientProvider;

    Provider providesFeatureFlagsProvider;

    Provider providesPeopleDatabaseProvider;

    Provider currentPayrollProvider;

    Provider lDAttributesProvider;

    Provider timeToLiveRepositoryProvider;

    Provider providesDashboardPreferencesProvider;

    Provider providesWIWApplicationProvider;

    Provider providesCrashlyticsProvider;

    Provider providesAnnouncementRepositoryProvider;

    Provider providesGoogleSignInClientProvider;

    Provider providesTimeToLiveDatabaseProvider;

    Provider networkStatusRepositoryProvider;

    Provider providesIdentityRepositoryProvider;

    Provider providesAnnouncementsDatabaseIntoSetProvider;

    Provider providesLocationProvider;

    Provider providesAppPreferencesProvider;

    Provider providesAccountsDatabaseProvider;

    Provider providesPeopleRepositoryProvider;

    Provider providesUsersRepositoryProvider;

    Provider providesAnalyticsDispatcherProvider;

    Provider providesHttpClientProvider;

    Provider providesHttpClientNoAuthErrorProvider;

    Provider providesGsonProvider;

    Provider providesGsonBuilderProvider;

    Provider providesHttpClientNoPreprovidedTokenProvider;

    Provider providesAccountsRepositoryProvider;

    ApplicationComponentImpl(ApiModule apiModuleParam, ApplicationModule applicationModuleParam,
        UtilitiesModule utilitiesModuleParam) {
      // The module fields are assigned before either initialize call. The accessor methods below
      // read these fields, so they must be set before anything calls those accessors.
      this.applicationModule = applicationModuleParam;
      this.apiModule = apiModuleParam;
      this.utilitiesModule = utilitiesModuleParam;
      // Initialization is split into two methods. initialize runs before initialize2.
      initialize(apiModuleParam, applicationModuleParam, utilitiesModuleParam);
      initialize2(apiModuleParam, applicationModuleParam, utilitiesModuleParam);
    }

    /**
     * A new AnalyticsLogger is made on each call, wrapping the application instance from the
     * shared provider.
     */
    AnalyticsLogger analyticsLogger() {
      return new AnalyticsLogger((CynoVioApplication) providesWIWApplicationProvider.get());
    }

    /**
     * Evaluated on every call from the current app preferences, with no caching here. Callers
     * therefore see the environment in effect at the time of the call.
     */
    APIEnvironment aPIEnvironment() {
      return ApplicationModule_ProvidesCurrentEnvironmentFactory.providesCurrentEnvironment(applicationModule, (AppPreferences) providesAppPreferencesProvider.get());
    }

    /**
     * Derived from aPIEnvironment() on each call, so the login endpoint follows the current
     * environment.
     */
    LoginApiEndpoint loginApiEndpoint() {
      return ApiModule_ProvidesLoginEndpointFactory.providesLoginEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Builds the HTTP client builder that carries no preprovided token. It reads the application,
     * preferences, current user, coroutine context and current environment at call time.
     */
    OkHttpClient.Builder namedOkHttpClientBuilder() {
      return ApplicationModule_ProvidesHttpClientBuilderNoPreprovidedTokenFactory.providesHttpClientBuilderNoPreprovidedToken(applicationModule, (CynoVioApplication) providesWIWApplicationProvider.get(), (AppPreferences) providesAppPreferencesProvider.get(), (CurrentUserProvider) currentUserProvider.get(), (CoroutineContextProvider) coroutineContextProvider.get(), aPIEnvironment());
    }

    LoginApi namedLoginApi() {
      // Pairs the login endpoint for the current environment with the shared client from
      // providesHttpClientNoPreprovidedTokenProvider. The builder method above is not used here.
      return ApiModule_ProvidesLoginApiNoPreprovidedTokenFactory.providesLoginApiNoPreprovidedToken(apiModule, loginApiEndpoint(), (OkHttpClient) providesHttpClientNoPreprovidedTokenProvider.get());
    }

    LoginTokenRepository loginTokenRepository() {
      // Builds a repository on each call. It is backed by the login-token database from its
      // provider, a login API made for that same call, and the shared app preferences.
      return ApplicationModule_ProvidesLoginTokenRepositoryFactory.providesLoginTokenRepository(applicationModule, (LoginTokenDatabase) providesLoginTokenDatabaseProvider.get(), namedLoginApi(), (AppPreferences) providesAppPreferencesProvider.get());
    }

  }
}
