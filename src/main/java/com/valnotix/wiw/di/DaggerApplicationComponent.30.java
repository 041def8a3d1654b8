package com.valnotix.wiw.di;

import com.github.tony19.loggly.LogglyClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.valnotix.wiw.FeatureFlags;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.CynoVioApplication_MembersInjector;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository;
import com.valnotix.wiw.chat.services.ChatImageWorker;
import com.valnotix.wiw.data.WorkchatConverters;
import com.valnotix.wiw.data.user.UserConverters;
import com.valnotix.wiw.fcm.RegistrationIntentService;
import com.valnotix.wiw.launch.LaunchActivity;
import com.valnotix.wiw.launch.LaunchActivity_MembersInjector;
import com.valnotix.wiw.login.resetpassword.ResetPasswordComponent;
import com.valnotix.wiw.login.resetpassword.ResetPasswordModule;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rippling.RipplingReactActivity;
import com.valnotix.wiw.rippling.RipplingReactActivity_MembersInjector;
import com.valnotix.wiw.services.OpenShiftIntentService;
import com.valnotix.wiw.services.SwapDropIntentService;
import com.valnotix.wiw.services.UserIntentService;
import com.valnotix.wiw.services.UserIntentService_MembersInjector;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakAlarmReceiver;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakAlarmReceiver_MembersInjector;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakJobIntentService;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakJobIntentService_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.login.fragment.EnvironmentChoiceFragment;
import com.valnotix.wiw.util.NotificationSharedPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.AbsencesApi;
import com.cynovio.core.api.AnnotationsApi;
import com.cynovio.core.api.AttendanceNoticesApi;
import com.cynovio.core.api.AvailabilityApi;
import com.cynovio.core.api.BillingApi;
import com.cynovio.core.api.ClairApi;
import com.cynovio.core.api.InvitationApi;
import com.cynovio.core.api.PayrollApi;
import com.cynovio.core.api.PunchesApi;
import com.cynovio.core.api.SchedulingRulesApi;
import com.cynovio.core.api.ShiftTemplateApi;
import com.cynovio.core.api.TagsApi;
import com.cynovio.core.api.TermsOfServiceApi;
import com.cynovio.core.api.TimeOffBalancesApi;
import com.cynovio.core.api.TimesV2Api;
import com.cynovio.core.api.Version3API;
import com.cynovio.core.api.WorkalyticsApi;
import com.cynovio.core.pref.BillingApiEndpoint;
import com.cynovio.core.pref.SchedulingServiceApiEndpoint;
import com.cynovio.core.pref.TagsApiEndpoint;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

/**
 * Root holder of the app-wide object graph. Everything the application component hands out comes
 * from ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {
  /**
   * One instance of this class owns every application-scoped provider. Subcomponents from plus()
   * share these providers rather than building their own.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Kept as a field so SwitchingProvider and the subcomponents get this exact component and
     * resolve ids against its providers.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private final ApiModule apiModule;

    /**
     * Providers are raw, so get() returns Object. Every caller casts the result, and a cast that
     * doesn't match the binding behind an id fails with ClassCastException only when get() runs.
     */
    Provider providesAppPreferencesProvider;

    Provider providesWIWApplicationProvider;

    Provider providesFeatureFlagsProvider;

    Provider providesLogglyClientProvider;

    Provider currentUserProvider;

    Provider providesCrashlyticsProvider;

    Provider coroutineContextProvider;

    Provider providesLoginTokenDatabaseProvider;

    Provider providesHttpClientNoPreprovidedTokenProvider;

    Provider providesAnnouncementsDatabaseProvider;

    Provider providesHttpClientProvider;

    Provider providesAnnouncementRepositoryProvider;

    Provider providesRipplingMigrationRepositoryProvider;

    Provider providesAccountsDatabaseProvider;

    Provider providesTimeToLiveDatabaseProvider;

    Provider timeToLiveRepositoryProvider;

    Provider providesHttpClientNoAuthErrorProvider;

    Provider providesStepUpTokenDatabaseProvider;

    Provider providesIdentityDatabaseProvider;

    Provider lDAttributesProvider;

    Provider providesIdentityRepositoryProvider;

    Provider providesUsersDatabaseProvider;

    Provider providesUsersLiteDatabaseProvider;

    Provider providesUsersRepositoryProvider;

    Provider currentAccountProvider;

    Provider providesAccountsRepositoryProvider;

    Provider providesPeopleDatabaseProvider;

    Provider providesPeopleRepositoryProvider;

    Provider providesAnalyticsDispatcherProvider;

    Provider providesWorkgroupRepositoryProvider;

    Provider providesLoginControllerProvider;

    Provider providesNotificationSharedPrefsProvider;

    Provider providesGsonProvider;

    Provider providesDashboardPreferencesProvider;

    Provider providesPlaceProvider;

    Provider providesLocationProvider;

    Provider networkStatusRepositoryProvider;

    Provider providesAnnouncementsDatabaseIntoSetProvider;

    Provider currentPayrollProvider;

    Provider providesGsonBuilderProvider;

    Provider recaptchaClientProvider;

    Provider providesGoogleSignInClientProvider;

    /**
     * Unscoped: each call runs the factory again. Nothing is cached here, but the OkHttpClient
     * comes from a DoubleCheck provider, so all these APIs share one client.
     */
    Version3API version3API() {
      return ApiModule_ProvidesVersion3ApiFactory.providesVersion3Api(apiModule, version3APIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    TimesV2Api timesV2Api() {
      return ApiModule_ProvidesTimesV2ApiFactory.providesTimesV2Api(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    PayrollApi payrollApi() {
      return ApiModule_ProvidesPayrollApiFactory.providesPayrollApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    /**
     * Worked out from aPIEnvironment() on every call, so it follows whatever environment that
     * returns at the time.
     */
    SchedulingServiceApiEndpoint schedulingServiceApiEndpoint() {
      return ApiModule_ProvidesSchedulingServiceEndpointFactory.providesSchedulingServiceEndpoint(apiModule, aPIEnvironment());
    }

    AbsencesApi absencesApi() {
      // The only API here that also takes the shared GsonBuilder. It uses the scheduling-service
      // endpoint, as schedulingRulesApi and timeOffBalancesApi do.
      return ApiModule_ProvidesAbsencesApiFactory.providesAbsencesApi(apiModule, (GsonBuilder) providesGsonBuilderProvider.get(), schedulingServiceApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    PunchesApi punchesApi() {
      return ApiModule_ProvidesPunchesApiFactory.providesPunchesApi(apiModule, version3APIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    AvailabilityApi availabilityApi() {
      return ApiModule_ProvidesAvailabilityApiFactory.providesAvailabilityApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    AttendanceNoticesApi attendanceNoticesApi() {
      return ApiModule_ProvidesAttendanceNoticesApiFactory.providesAttendanceNoticesApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    ClairApi clairApi() {
      return ApiModule_ProvidesClairUserApiFactory.providesClairUserApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    AnnotationsApi annotationsApi() {
      return ApiModule_ProvidesAnnotationsApiFactory.providesAnnotationsApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    TagsApiEndpoint tagsApiEndpoint() {
      return ApiModule_ProvidesTagsApiEndpointFactory.providesTagsApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Unlike most APIs here, the tags base URL comes from the environment through
     * tagsApiEndpoint(), not from a fixed endpoint method.
     */
    TagsApi tagsApi() {
      return ApiModule_ProvidesTagsApiFactory.providesTagsApi(apiModule, tagsApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    WorkalyticsApi workalyticsApi() {
      return ApiModule_ProvidesWorkalyticsApiFactory.providesWorkalyticsApi(apiModule, version3APIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    SchedulingRulesApi schedulingRulesApi() {
      return ApiModule_ProvidesSchedulingRulesApiFactory.providesSchedulingRulesApi(apiModule, schedulingServiceApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    TimeOffBalancesApi timeOffBalancesApi() {
      return ApiModule_ProvidesTimeOffBalancesApiFactory.providesTimeOffBalancesApi(apiModule, schedulingServiceApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    ShiftTemplateApi shiftTemplateApi() {
      return ApiModule_ProvidesShiftTemplatesApiFactory.providesShiftTemplatesApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    InvitationApi invitationApi() {
      return ApiModule_ProvidesInvitationApiFactory.providesInvitationApi(apiModule, cynoVioAPIEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    TermsOfServiceApi termsOfServiceApi() {
      // Goes to the platform endpoint, which no other API in this class uses.
      return ApiModule_ProvidesTosApiFactory.providesTosApi(apiModule, platformApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    BillingApiEndpoint billingApiEndpoint() {
      return ApiModule_ProvidesBillingApiEndpointFactory.providesBillingApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Billing, like tags, builds its endpoint from aPIEnvironment() on every call.
     */
    BillingApi billingApi() {
      return ApiModule_ProvidesBillingApiFactory.providesBillingApi(apiModule, billingApiEndpoint(), (OkHttpClient) providesHttpClientProvider.get());
    }

    // Each provider id selects the binding that SwitchingProvider builds.
    private void initialize(final ApiModule apiModuleParam,
        final ApplicationModule applicationModuleParam, final UtilitiesModule utilitiesModuleParam) {
      // DoubleCheck wraps the provider so that, even across threads, the binding is built at most
      // once and the same instance is returned after that.
      this.providesAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 0));
      this.providesWIWApplicationProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 1));
      this.providesFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 2));
      this.providesLogglyClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 3));
      this.currentUserProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 4));
      this.providesCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 5));
      this.coroutineContextProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 6));
      // SingleCheck caches only the first instance stored. Calls racing on different threads may
      // each build one, so this binding must tolerate being built more than once.
      this.providesLoginTokenDatabaseProvider = SingleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 7));
      this.providesHttpClientNoPreprovidedTokenProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 8));
      // Ids don't follow field order: 10 and 11 are set before 9. Moving a line keeps the binding
      // a field returns, but changing an id changes it.
      this.providesAnnouncementsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 10));
      this.providesHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 11));
      this.providesAnnouncementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 9));
      this.providesRipplingMigrationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 12));
      this.providesAccountsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 15));
      this.providesTimeToLiveDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 18));
      this.timeToLiveRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 17));
      this.providesHttpClientNoAuthErrorProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 19));
      // Also uses SingleCheck, the same as the login token database. Every other binding is
      // DoubleCheck.
      this.providesStepUpTokenDatabaseProvider = SingleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 20));
      this.providesIdentityDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 22));
      this.lDAttributesProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 23));
      this.providesIdentityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 21));
      this.providesUsersDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 24));
      this.providesUsersLiteDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 25));
      this.providesUsersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 16));
      this.currentAccountProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 26));
    }

    /**
     * Continues initialize(). Fields set here stay null until this method runs, so it must finish
     * before any injection or accessor reads them.
     */
    private void initialize2(final ApiModule apiModuleParam,
        final ApplicationModule applicationModuleParam, final UtilitiesModule utilitiesModuleParam) {
      // Id 14 is assigned here, after ids up to 26 in initialize(). Its position, not its number,
      // decides when the field is set.
      this.providesAccountsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 14));
      this.providesPeopleDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 28));
      this.providesPeopleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 27));
      this.providesAnalyticsDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 29));
      this.providesWorkgroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 30));
      this.providesLoginControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 13));
      this.providesNotificationSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 31));
      this.providesGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 32));
      this.providesDashboardPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 33));
      this.providesPlaceProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 34));
      this.providesLocationProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 35));
      this.networkStatusRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 36));
      this.providesAnnouncementsDatabaseIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 37));
      this.currentPayrollProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 38));
      this.providesGsonBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 39));
      this.recaptchaClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 40));
      this.providesGoogleSignInClientProvider = DoubleCheck.provider(new SwitchingProvider<>(applicationComponentImpl, 41));
    }

    /**
     * Members are set in the order below. A setter that reads earlier fields depends on that
     * order.
     */
    @Override
    public void inject(CynoVioApplication application) {
      injectCynoVioApplication(application);
    }

    @Override
    public void inject(ScheduledBreakAlarmReceiver receiver) {
      injectScheduledBreakAlarmReceiver(receiver);
    }

    @Override
    public void inject(ScheduledBreakJobIntentService service) {
      injectScheduledBreakJobIntentService(service);
    }

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    @Override
    public void inject(RipplingReactActivity activity) {
      injectRipplingReactActivity(activity);
    }

    @Override
    public void inject(UserIntentService service) {
      injectUserIntentService(service);
    }

    @Override
    public void inject(EnvironmentChoiceFragment fragment) {
      injectEnvironmentChoiceFragment(fragment);
    }

    @Override
    public void inject(RegistrationIntentService service) {
      injectRegistrationIntentService(service);
    }

    @Override
    public void inject(SwapDropIntentService service) {
      injectSwapDropIntentService(service);
    }

    @Override
    public void inject(OpenShiftIntentService service) {
      injectOpenShiftIntentService(service);
    }

    @Override
    public void inject(UserConverters converters) {
      injectUserConverters(converters);
    }

    @Override
    public void inject(WorkchatConverters converters) {
      injectWorkchatConverters(converters);
    }

    @Override
    public void inject(ChatImageWorker worker) {
      injectChatImageWorker(worker);
    }

    @Override
    public CoroutineContextProvider contextProvider() {
      // Backed by DoubleCheck, so every caller gets the same CoroutineContextProvider instance.
      return (CoroutineContextProvider) coroutineContextProvider.get();
    }

    @Override
    public CynoVioApplication app() {
      // Returns the single application instance that the break receiver and job service also
      // receive.
      return (CynoVioApplication) providesWIWApplicationProvider.get();
    }

    @Override
    public UserComponent plus(UserModule userModule) {
      // A null module throws NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(userModule);
      // Every call builds a new UserComponentImpl tied to this component. Its user-level objects
      // are not shared between calls.
      return new UserComponentImpl(applicationComponentImpl, userModule);
    }

    @Override
    public ResetPasswordComponent plus(ResetPasswordModule resetPasswordModule) {
      Preconditions.checkNotNull(resetPasswordModule);
      // Each call yields a separate reset-password subcomponent.
      return new ResetPasswordComponentImpl(applicationComponentImpl, resetPasswordModule);
    }

    private CynoVioApplication injectCynoVioApplication(CynoVioApplication instance) {
      // AppPreferences is injected here and again through injectAppPreferences. Both get the same
      // scoped instance.
      CynoVioApplication_MembersInjector.injectPrefs(instance, (AppPreferences) providesAppPreferencesProvider.get());
      // analyticsLogger() is not read through a cached provider field in this class, so it is
      // fetched again on each injection.
      CynoVioApplication_MembersInjector.injectAnalyticsLogger(instance, analyticsLogger());
      CynoVioApplication_MembersInjector.injectFeatureFlags(instance, (FeatureFlags) providesFeatureFlagsProvider.get());
      CynoVioApplication_MembersInjector.injectLogglyClient(instance, (LogglyClient) providesLogglyClientProvider.get());
      CynoVioApplication_MembersInjector.injectCurrentUserProvider(instance, (CurrentUserProvider) currentUserProvider.get());
      CynoVioApplication_MembersInjector.injectFirebaseCrashlytics(instance, (FirebaseCrashlytics) providesCrashlyticsProvider.get());
      // aPIEnvironment() is called again for injectEnvironment below. Each call is separate and
      // not read from a cached field.
      CynoVioApplication_MembersInjector.injectApiEnvironment(instance, aPIEnvironment());
      CynoVioApplication_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) coroutineContextProvider.get());
      CynoVioApplication_MembersInjector.injectAppPreferences(instance, (AppPreferences) providesAppPreferencesProvider.get());
      // loginTokenRepository() is called per injection. The login token database behind it is
      // SingleCheck-cached.
      CynoVioApplication_MembersInjector.injectLoginTokenRepository(instance, loginTokenRepository());
      CynoVioApplication_MembersInjector.injectEnvironment(instance, aPIEnvironment());
      CynoVioApplication_MembersInjector.injectMaintenanceApi(instance, statusPageApi());
      return instance;
    }

    private ScheduledBreakAlarmReceiver injectScheduledBreakAlarmReceiver(
        ScheduledBreakAlarmReceiver instance) {
      // Receivers hold the scoped application instance, not one passed in by the platform.
      ScheduledBreakAlarmReceiver_MembersInjector.injectApplication(instance, (CynoVioApplication) providesWIWApplicationProvider.get());
      return instance;
    }

    private ScheduledBreakJobIntentService injectScheduledBreakJobIntentService(
        ScheduledBreakJobIntentService instance) {
      ScheduledBreakJobIntentService_MembersInjector.injectApplication(instance, (CynoVioApplication) providesWIWApplicationProvider.get());
      return instance;
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // Base-class members go first, then LaunchActivity's own presenter.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, baseAppCompatPresenterFactory());
      // launchPresenter() is called on each injection, so every activity instance gets its own
      // presenter.
      LaunchActivity_MembersInjector.injectPresenter(instance, launchPresenter());
      return instance;
    }

    private RipplingReactActivity injectRipplingReactActivity(RipplingReactActivity instance) {
      RipplingReactActivity_MembersInjector.injectAppPreferences(instance, (AppPreferences) providesAppPreferencesProvider.get());
      // The migration repository and the analytics dispatcher are both scoped, so all activities
      // share them.
      RipplingReactActivity_MembersInjector.injectRipplingMigrationRepository(instance, (RipplingMigrationRepository) providesRipplingMigrationRepositoryProvider.get());
      RipplingReactActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    private UserIntentService injectUserIntentService(UserIntentService instance) {
      // fullyAuthAPI() is called per injection, so each service instance gets its own API object.
      UserIntentService_MembersInjector.injectApi(instance, fullyAuthAPI());
      UserIntentService_MembersInjector.injectAppPreferences(instance, (AppPreferences) providesAppPreferencesProvider.get());
      UserIntentService_MembersInjector.injectNotificationSharedPreferences(instance, (NotificationSharedPreferences) providesNotificationSharedPrefsProvider.get());
      return instance;
    }
  }
}
