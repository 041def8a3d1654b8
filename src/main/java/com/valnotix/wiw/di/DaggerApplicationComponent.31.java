package com.valnotix.wiw.di;

import com.github.tony19.loggly.LogglyClient;
import com.google.gson.Gson;
import com.valnotix.wiw.FeatureFlags;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsDatabase;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.CurrentAccountProvider;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.account.workgroup.WorkgroupRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateComponent;
import com.valnotix.wiw.annotations.AnnotationDetailActivity;
import com.valnotix.wiw.annotations.AnnotationDetailActivity_MembersInjector;
import com.valnotix.wiw.annotations.AnnotationDetailComponent;
import com.valnotix.wiw.annotations.AnnotationDetailModule;
import com.valnotix.wiw.annotations.AnnotationDetailModule_ProvidesAnnotationDetailPresenterFactory;
import com.valnotix.wiw.annotations.AnnotationDetailPresenter;
import com.valnotix.wiw.announcement.model.AppAnnouncementDatabase;
import com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider;
import com.valnotix.wiw.chat.ChatMessageTimeFormat;
import com.valnotix.wiw.chat.services.ChatImageWorker;
import com.valnotix.wiw.chat.services.ChatImageWorker_MembersInjector;
import com.valnotix.wiw.data.TimeToLiveDatabase;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.WorkchatConverters;
import com.valnotix.wiw.data.WorkchatConverters_MembersInjector;
import com.valnotix.wiw.data.identity.IdentityDatabase;
import com.valnotix.wiw.data.identity.IdentityRepository;
import com.valnotix.wiw.data.identity.LDAttributesProvider;
import com.valnotix.wiw.data.people.PeopleDatabase;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.data.user.UserConverters;
import com.valnotix.wiw.data.user.UserConverters_MembersInjector;
import com.valnotix.wiw.data.user.UsersDatabase;
import com.valnotix.wiw.data.user.UsersLiteDatabase;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.fcm.RegistrationIntentService;
import com.valnotix.wiw.fcm.RegistrationIntentService_MembersInjector;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.services.OpenShiftIntentService;
import com.valnotix.wiw.services.OpenShiftIntentService_MembersInjector;
import com.valnotix.wiw.services.SwapDropIntentService;
import com.valnotix.wiw.services.SwapDropIntentService_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.login.fragment.EnvironmentChoiceFragment;
import com.valnotix.wiw.ui.login.fragment.EnvironmentChoiceFragment_MembersInjector;
import com.valnotix.wiw.util.NetworkStatusRepository;
import com.valnotix.wiw.util.NotificationSharedPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import dagger.internal.Provider;

/**
 * Holds the component implementations as nested types. Each child implementation keeps references
 * to the parents it was built from.
 */
public final class DaggerApplicationComponent {
  /**
   * Every inject method reads shared dependencies through the provider fields below. Each field
   * must be assigned before the first inject call, or its first get() throws a
   * NullPointerException.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * The provider fields are raw types, so each get() returns Object and is cast at the call
     * site. Each cast has to match the type that the matching SwitchingProvider case returns.
     */
    Provider providesAppPreferencesProvider;

    Provider providesWIWApplicationProvider;

    Provider providesFeatureFlagsProvider;

    Provider providesLogglyClientProvider;

    Provider providesAnalyticsDispatcherProvider;

    Provider providesGsonProvider;

    Provider providesNotificationSharedPrefsProvider;

    Provider coroutineContextProvider;

    /**
     * Sets every injected member of the fragment and returns the same instance. The order of the
     * calls does not matter because no call here depends on another.
     */
    private EnvironmentChoiceFragment injectEnvironmentChoiceFragment(
        EnvironmentChoiceFragment instance) {
      EnvironmentChoiceFragment_MembersInjector.injectApp(instance, (CynoVioApplication) providesWIWApplicationProvider.get());
      // A new SchedulerProviderV2 is built on every injection, so no two fragments share one
      // through this path.
      EnvironmentChoiceFragment_MembersInjector.injectSchedulerProviderV2(instance, new SchedulerProviderV2());
      EnvironmentChoiceFragment_MembersInjector.injectCurrentEnvironment(instance, aPIEnvironment());
      EnvironmentChoiceFragment_MembersInjector.injectGson(instance, (Gson) providesGsonProvider.get());
      EnvironmentChoiceFragment_MembersInjector.injectPrefs(instance, (AppPreferences) providesAppPreferencesProvider.get());
      EnvironmentChoiceFragment_MembersInjector.injectFeatureFlags(instance, (FeatureFlags) providesFeatureFlagsProvider.get());
      EnvironmentChoiceFragment_MembersInjector.injectLogglyClient(instance, (LogglyClient) providesLogglyClientProvider.get());
      EnvironmentChoiceFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * The analytics logger, login token repository and API come from methods of this component
     * rather than from provider fields. Each injection gets whatever those methods return at that
     * call.
     */
    private RegistrationIntentService injectRegistrationIntentService(
        RegistrationIntentService instance) {
      RegistrationIntentService_MembersInjector.injectAnalyticsLogger(instance, analyticsLogger());
      RegistrationIntentService_MembersInjector.injectApp(instance, (CynoVioApplication) providesWIWApplicationProvider.get());
      RegistrationIntentService_MembersInjector.injectPreferences(instance, (AppPreferences) providesAppPreferencesProvider.get());
      RegistrationIntentService_MembersInjector.injectLoginTokenRepository(instance, loginTokenRepository());
      RegistrationIntentService_MembersInjector.injectApi(instance, fullyAuthAPI());
      return instance;
    }

    private SwapDropIntentService injectSwapDropIntentService(SwapDropIntentService instance) {
      SwapDropIntentService_MembersInjector.injectApi(instance, fullyAuthAPI());
      return instance;
    }

    private OpenShiftIntentService injectOpenShiftIntentService(
        OpenShiftIntentService instance) {
      OpenShiftIntentService_MembersInjector.injectApi(instance, fullyAuthAPI());
      OpenShiftIntentService_MembersInjector.injectNotificationSharedPreferences(instance, (NotificationSharedPreferences) providesNotificationSharedPrefsProvider.get());
      return instance;
    }

    private UserConverters injectUserConverters(UserConverters instance) {
      // The Gson here comes from the same provider as WorkchatConverters, so both converters
      // serialize with the same configuration.
      UserConverters_MembersInjector.injectGson(instance, (Gson) providesGsonProvider.get());
      return instance;
    }

    private WorkchatConverters injectWorkchatConverters(WorkchatConverters instance) {
      WorkchatConverters_MembersInjector.injectGson(instance, (Gson) providesGsonProvider.get());
      return instance;
    }

    private ChatImageWorker injectChatImageWorker(ChatImageWorker instance) {
      // The worker takes both an unauthenticated API and the file download API, and no fully
      // authenticated one.
      ChatImageWorker_MembersInjector.injectUnauthApi(instance, unauthAPI());
      ChatImageWorker_MembersInjector.injectDownloadFileApi(instance, downoadFileApi());
      ChatImageWorker_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) coroutineContextProvider.get());
      return instance;
    }

    /**
     * Does nothing. The instance passed in is left exactly as it was.
     */
    @Override
    public void inject(ChatMessageTimeFormat chatMessageTimeFormat) {
    }

    // Builds the binding selected by id each time get() is called.
    private static final class SwitchingProvider<T> implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      /**
       * Selects the case in get(). Valid ids run from 0 to 41, and any other value reaches the
       * default branch. Adding a binding needs both a new case and a new id.
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      /**
       * The cast to T is unchecked. Because of erasure, a mismatch between a case and the type the
       * caller expects surfaces as a ClassCastException at the caller's cast, not here.
       */
      @Override
      public T get() {
        // Cases that need other bindings read them through the component's provider fields.
        // Building one binding can therefore build others first. For example, case 14 asks for the
        // accounts database and the users repository, and the users repository in turn asks for
        // its own databases. These chains must never lead back to the case being built.
        switch (id) {
          case 0: // com.valnotix.wiw.prefs.AppPreferences 
          return (T) ApplicationModule_ProvidesAppPreferencesFactory.providesAppPreferences(applicationComponentImpl.applicationModule);

          case 1: // com.valnotix.wiw.CynoVioApplication 
          return (T) ApplicationModule_ProvidesWIWApplicationFactory.providesWIWApplication(applicationComponentImpl.applicationModule);

          case 2: // com.valnotix.wiw.FeatureFlags 
          return (T) ApplicationModule_ProvidesFeatureFlagsFactory.providesFeatureFlags(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 3: // com.github.tony19.loggly.LogglyClient 
          return (T) ApplicationModule_ProvidesLogglyClientFactory.providesLogglyClient(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.aPIEnvironment());

          case 4: // com.valnotix.wiw.account.CurrentUserProvider 
          // This case constructs a fresh instance on every call to get(). Any sharing has to come
          // from how the field wrapping this provider caches the result.
          return (T) new CurrentUserProvider();

          case 5:
          return (T) ApplicationModule_ProvidesCrashlyticsFactory.providesCrashlytics(applicationComponentImpl.applicationModule);

          case 6: // com.valnotix.wiw.util.coroutines.CoroutineContextProvider 
          return (T) new CoroutineContextProvider();

          case 7:
          return (T) ApplicationModule_ProvidesLoginTokenDatabaseFactory.providesLoginTokenDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 8:
          // This client is created from a named builder, while case 11 uses the unnamed one. The
          // two builders are kept apart so their settings do not mix.
          return (T) ApplicationModule_ProvidesHttpClientNoPreprovidedTokenFactory.providesHttpClientNoPreprovidedToken(applicationComponentImpl.applicationModule, applicationComponentImpl.namedOkHttpClientBuilder());

          case 9:
          return (T) ApplicationModule_ProvidesAnnouncementRepositoryFactory.providesAnnouncementRepository(applicationComponentImpl.applicationModule, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (AppAnnouncementDatabase) applicationComponentImpl.providesAnnouncementsDatabaseProvider.get(), applicationComponentImpl.announcementsApi());

          case 10: // com.valnotix.wiw.announcement.model.AppAnnouncementDatabase 
          return (T) ApplicationModule_ProvidesAnnouncementsDatabaseFactory.providesAnnouncementsDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 11:
          return (T) ApplicationModule_ProvidesHttpClientFactory.providesHttpClient(applicationComponentImpl.applicationModule, applicationComponentImpl.okHttpClientBuilder());

          case 12:
          return (T) ApplicationModule_ProvidesRipplingMigrationRepositoryFactory.providesRipplingMigrationRepository(applicationComponentImpl.applicationModule, applicationComponentImpl.ripplingMigrationApi());

          case 13:
          // Firebase messaging is taken straight from its factory, not through a provider field.
          // It is fetched again each time this case runs.
          return (T) ApplicationModule_ProvidesLoginControllerFactory.providesLoginController(applicationComponentImpl.applicationModule, applicationComponentImpl.loginApi(), applicationComponentImpl.autologinApi(), applicationComponentImpl.loginApiMonolith(), applicationComponentImpl.usersApi(), (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(), applicationComponentImpl.authenticationDataStorage(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (WorkgroupRepository) applicationComponentImpl.providesWorkgroupRepositoryProvider.get(), (PeopleRepository) applicationComponentImpl.providesPeopleRepositoryProvider.get(), applicationComponentImpl.mfaRepository(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), ApplicationModule_ProvidesFirebaseMessagingFactory.providesFirebaseMessaging(applicationComponentImpl.applicationModule));

          case 14: // com.valnotix.wiw.account.AccountsRepository 
          return (T) ApplicationModule_ProvidesAccountsRepositoryFactory.providesAccountsRepository(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.accountsApi(), (AccountsDatabase) applicationComponentImpl.providesAccountsDatabaseProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), applicationComponentImpl.workChatPreferences(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CurrentAccountProvider) applicationComponentImpl.currentAccountProvider.get(), applicationComponentImpl.analyticsLogger());

          case 15: // com.valnotix.wiw.account.AccountsDatabase 
          return (T) ApplicationModule_ProvidesAccountsDatabaseFactory.providesAccountsDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 16: // com.valnotix.wiw.data.user.UsersRepository 
          return (T) ApplicationModule_ProvidesUsersRepositoryFactory.providesUsersRepository(applicationComponentImpl.applicationModule, (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), applicationComponentImpl.stepUpTokenRepository(), (IdentityRepository) applicationComponentImpl.providesIdentityRepositoryProvider.get(), (UsersDatabase) applicationComponentImpl.providesUsersDatabaseProvider.get(), (UsersLiteDatabase) applicationComponentImpl.providesUsersLiteDatabaseProvider.get(), applicationComponentImpl.usersApi(), applicationComponentImpl.usersV3Api(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());

          case 17: // com.valnotix.wiw.data.TimeToLiveRepository 
          return (T) ApplicationModule_TimeToLiveRepositoryFactory.timeToLiveRepository(applicationComponentImpl.applicationModule, (TimeToLiveDatabase) applicationComponentImpl.providesTimeToLiveDatabaseProvider.get(), applicationComponentImpl.aPIEnvironment());

          case 18: // com.valnotix.wiw.data.TimeToLiveDatabase 
          return (T) ApplicationModule_ProvidesTimeToLiveDatabaseFactory.providesTimeToLiveDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 19:
          // Uses a second named builder, separate from both the case 8 builder and the case 11
          // builder.
          return (T) ApplicationModule_ProvidesHttpClientNoAuthErrorFactory.providesHttpClientNoAuthError(applicationComponentImpl.applicationModule, applicationComponentImpl.namedOkHttpClientBuilder2());

          case 20:
          return (T) ApplicationModule_ProvidesStepUpTokenDatabaseFactory.providesStepUpTokenDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 21: // com.valnotix.wiw.data.identity.IdentityRepository 
          return (T) ApplicationModule_ProvidesIdentityRepositoryFactory.providesIdentityRepository(applicationComponentImpl.applicationModule, applicationComponentImpl.metaDataApi(), (IdentityDatabase) applicationComponentImpl.providesIdentityDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (LDAttributesProvider) applicationComponentImpl.lDAttributesProvider.get());

          case 22: // com.valnotix.wiw.data.identity.IdentityDatabase 
          return (T) ApplicationModule_ProvidesIdentityDatabaseFactory.providesIdentityDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 23: // com.valnotix.wiw.data.identity.LDAttributesProvider 
          return (T) new LDAttributesProvider((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());

          case 24: // com.valnotix.wiw.data.user.UsersDatabase 
          return (T) ApplicationModule_ProvidesUsersDatabaseFactory.providesUsersDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 25: // com.valnotix.wiw.data.user.UsersLiteDatabase 
          return (T) ApplicationModule_ProvidesUsersLiteDatabaseFactory.providesUsersLiteDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 26: // com.valnotix.wiw.account.CurrentAccountProvider 
          return (T) new CurrentAccountProvider();

          case 27: // com.valnotix.wiw.data.people.PeopleRepository 
          return (T) ApplicationModule_ProvidesPeopleRepositoryFactory.providesPeopleRepository(applicationComponentImpl.applicationModule, applicationComponentImpl.peopleApi(), (PeopleDatabase) applicationComponentImpl.providesPeopleDatabaseProvider.get(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());

          case 28: // com.valnotix.wiw.data.people.PeopleDatabase 
          return (T) ApplicationModule_ProvidesPeopleDatabaseFactory.providesPeopleDatabase(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 29: // com.valnotix.wiw.analytics.AnalyticsDispatcher 
          return (T) ApplicationModule_ProvidesAnalyticsDispatcherFactory.providesAnalyticsDispatcher(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 30: // com.valnotix.wiw.account.workgroup.WorkgroupRepository 
          return (T) ApplicationModule_ProvidesWorkgroupRepositoryFactory.providesWorkgroupRepository(applicationComponentImpl.applicationModule, applicationComponentImpl.workgroupApi());

          case 31: // com.valnotix.wiw.util.NotificationSharedPreferences 
          return (T) ApplicationModule_ProvidesNotificationSharedPrefsFactory.providesNotificationSharedPrefs(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 32: // com.google.gson.Gson 
          return (T) ApplicationModule_ProvidesGsonFactory.providesGson(applicationComponentImpl.applicationModule);

          case 33:
          return (T) ApplicationModule_ProvidesDashboardPreferencesFactory.providesDashboardPreferences(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 34:
          return (T) ApplicationModule_ProvidesPlaceProviderFactory.providesPlaceProvider(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          case 35:
          return (T) ApplicationModule_ProvidesLocationProviderFactory.providesLocationProvider(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.aPIEnvironment());

          case 36: // com.valnotix.wiw.util.NetworkStatusRepository 
          return (T) new NetworkStatusRepository((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());

          case 37:
          // Puts the announcements database into a set binding. It reads the same provider as case
          // 10, so it gets whatever instance that provider returns.
          return (T) ApplicationModule_ProvidesAnnouncementsDatabaseIntoSetFactory.providesAnnouncementsDatabaseIntoSet(applicationComponentImpl.applicationModule, (AppAnnouncementDatabase) applicationComponentImpl.providesAnnouncementsDatabaseProvider.get());

          case 38: // com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider 
          return (T) new CurrentPayrollProvider();

          case 39:
          return (T) ApplicationModule_ProvidesGsonBuilderFactory.providesGsonBuilder(applicationComponentImpl.applicationModule);

          case 40: // com.valnotix.wiw.recaptcha.RecaptchaClientProvider 
          return (T) new RecaptchaClientProvider();

          case 41:
          return (T) ApplicationModule_ProvidesGoogleSignInClientFactory.providesGoogleSignInClient(applicationComponentImpl.applicationModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());

          // An id outside 0 to 41 can only come from a SwitchingProvider built with a wrong id.
          // The AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child component for annotation details. It resolves user-scoped objects through
   * userComponentImpl and app-wide ones through applicationComponentImpl. All three references are
   * fixed at construction.
   */
  private static final class AnnotationDetailComponentImpl implements AnnotationDetailComponent {
    private final AnnotationDetailComponentImpl annotationDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final AnnotationDetailModule annotationDetailModule;

    AnnotationDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AnnotationDetailModule annotationDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.annotationDetailModule = annotationDetailModule;
    }

    /**
     * Builds a new presenter on every call, so each injected activity gets its own. The
     * repositories, user and logger come from the user component, while the environment and
     * coroutine context come from the application component.
     */
    AnnotationDetailPresenter annotationDetailPresenter() {
      return AnnotationDetailModule_ProvidesAnnotationDetailPresenterFactory.providesAnnotationDetailPresenter(annotationDetailModule, userComponentImpl.annotationsRepository(), userComponentImpl.documentsRepository(), userComponentImpl.user(), userComponentImpl.documentsLoggerFunction2OfStringAndStringAndUnit(), applicationComponentImpl.aPIEnvironment(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AnnotationDetailActivity activity) {
      // The returned instance is the same object that was passed in, so the return value is not
      // needed here.
      injectAnnotationDetailActivity(activity);
    }

    private AnnotationDetailActivity injectAnnotationDetailActivity(
        AnnotationDetailActivity instance) {
      // The base class member is set before the subclass presenter. The presenter factory comes
      // from the application level and does not depend on this component's module.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AnnotationDetailActivity_MembersInjector.injectPresenter(instance, annotationDetailPresenter());
      return instance;
    }
  }

  /**
   * Child component for creating and updating annotations. It holds only its parent components and
   * no module of its own.
   */
  private static final class AnnotationCreateUpdateComponentImpl implements AnnotationCreateUpdateComponent {
    private final AnnotationCreateUpdateComponentImpl annotationCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;
  }
}
