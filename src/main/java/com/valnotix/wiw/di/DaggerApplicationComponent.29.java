package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.announcement.AnnouncementDisplayManager;
import com.valnotix.wiw.announcement.model.AnnouncementRepository;
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.services.DownoadFileApi;
import com.valnotix.wiw.data.identity.IdentityRepository;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.launch.DeepLinkRouter;
import com.valnotix.wiw.launch.LaunchPresenter;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.login.logintoken.AuthTokenRepository;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenDatabase;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.valnotix.wiw.mercury.api.MercuryApi;
import com.valnotix.wiw.mfa.MfaRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.AccountsApi;
import com.cynovio.core.api.AnnouncementsApi;
import com.cynovio.core.api.AttendanceApi;
import com.cynovio.core.api.AutologinApi;
import com.cynovio.core.api.DocumentsApi;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.IndustryApi;
import com.cynovio.core.api.IntegrationsApi;
import com.cynovio.core.api.LocationsApi;
import com.cynovio.core.api.LocationsV3Api;
import com.cynovio.core.api.LoginApi;
import com.cynovio.core.api.LoginApiMonolith;
import com.cynovio.core.api.MetaDataApi;
import com.cynovio.core.api.MfaApi;
import com.cynovio.core.api.OpenShiftRequestsApi;
import com.cynovio.core.api.PaystubsApi;
import com.cynovio.core.api.PeopleApi;
import com.cynovio.core.api.PositionsApi;
import com.cynovio.core.api.PunchApi;
import com.cynovio.core.api.PunchJankApi;
import com.cynovio.core.api.RequestTypeApi;
import com.cynovio.core.api.RipplingMigrationApi;
import com.cynovio.core.api.ShiftBreaksApi;
import com.cynovio.core.api.ShiftRequestsApi;
import com.cynovio.core.api.ShiftsApi;
import com.cynovio.core.api.SitesApi;
import com.cynovio.core.api.StatusPageApi;
import com.cynovio.core.api.TasksApi;
import com.cynovio.core.api.TimeOffRequestsApi;
import com.cynovio.core.api.TimesApi;
import com.cynovio.core.api.TimesHistoryApi;
import com.cynovio.core.api.UnauthAPI;
import com.cynovio.core.api.UsersApi;
import com.cynovio.core.api.UsersV3Api;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.api.WorkgroupApi;
import com.cynovio.core.pref.AttendanceApiEndpoint;
import com.cynovio.core.pref.ConfigApiEndpoint;
import com.cynovio.core.pref.DocumentsApiEndpoint;
import com.cynovio.core.pref.IntegrationsApiEndpoint;
import com.cynovio.core.pref.MercuryAPIEndpoint;
import com.cynovio.core.pref.PaystubsApiEndpoint;
import com.cynovio.core.pref.PlatformApiEndpoint;
import com.cynovio.core.pref.StatusPageApiEndpoint;
import com.cynovio.core.pref.TasksApiEndpoint;
import com.cynovio.core.pref.Version3APIEndpoint;
import com.cynovio.core.pref.CynoVioAPIEndpoint;
import com.cynovio.core.pref.WorkChatAPIEndpoint;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent {

  /**
   * Builds API clients, repositories and presenters from the module providers.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * The three module instances are fixed when the component is built. Each factory call below
     * passes the matching module as its first argument.
     */
    private final ApplicationModule applicationModule;

    private final ApiModule apiModule;

    private final UtilitiesModule utilitiesModule;

    /**
     * Shared dependencies come through these Provider fields. Everything the methods below build
     * is created again on each call, because this class caches nothing itself.
     */
    Provider<CynoVioApplication> providesWIWApplicationProvider;

    Provider<CoroutineContextProvider> coroutineContextProvider;

    Provider<AppPreferences> providesAppPreferencesProvider;

    Provider<CurrentUserProvider> currentUserProvider;

    Provider<AuthenticationController> providesLoginControllerProvider;

    Provider<StepUpTokenDatabase> providesStepUpTokenDatabaseProvider;

    /**
     * Client without a pre-provided token. Only statusPageApi() reads from this provider, so the
     * status page uses a separate client from the one most APIs share.
     */
    Provider<OkHttpClient> providesHttpClientNoPreprovidedTokenProvider;

    Provider<OkHttpClient> providesHttpClientProvider;

    Provider<AnalyticsDispatcher> providesAnalyticsDispatcherProvider;

    Provider<IdentityRepository> providesIdentityRepositoryProvider;

    /**
     * Only namedLoginApi2() reads this client. Step-up token calls therefore reach the login
     * endpoint through it, not through the shared client that loginApi() uses.
     */
    Provider<OkHttpClient> providesHttpClientNoAuthErrorProvider;

    Provider<UsersRepository> providesUsersRepositoryProvider;

    Provider<AccountsRepository> providesAccountsRepositoryProvider;

    Provider<PeopleRepository> providesPeopleRepositoryProvider;

    Provider<AnnouncementRepository> providesAnnouncementRepositoryProvider;

    Provider<RipplingMigrationRepository> providesRipplingMigrationRepositoryProvider;

    /**
     * Every endpoint method here derives its value from aPIEnvironment() at call time. Callers get
     * a new endpoint object each time.
     */
    StatusPageApiEndpoint statusPageApiEndpoint() {
      return ApiModule_ProvidesStatusPageApiEndpointFactory.providesStatusPageApiEndpoint(apiModule, aPIEnvironment());
    }

    StatusPageApi statusPageApi() {
      return ApiModule_ProvidesStatusPageApiFactory.providesStatusPageApi(apiModule, statusPageApiEndpoint(), providesHttpClientNoPreprovidedTokenProvider.get());
    }

    ConfigApiEndpoint configApiEndpoint() {
      return ApiModule_ProvidesConfigApiEndpointFactory.providesConfigApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Hands out a builder, not a finished client. paystubsApi(), workChatApi() and documentsApi()
     * take it so their factories can complete the client themselves. Nothing is cached here, so
     * every call goes back to the factory.
     */
    OkHttpClient.Builder okHttpClientBuilder() {
      return ApplicationModule_ProvidesHttpClientBuilderFactory.providesHttpClientBuilder(applicationModule, providesWIWApplicationProvider.get(), providesAppPreferencesProvider.get(), loginTokenRepository(), currentUserProvider.get(), coroutineContextProvider.get(), aPIEnvironment());
    }

    /**
     * Announcements are served from configApiEndpoint(), not the main CynoVio endpoint.
     */
    AnnouncementsApi announcementsApi() {
      return ApiModule_ProvidesAnnouncementApiFactory.providesAnnouncementApi(apiModule, configApiEndpoint(), providesHttpClientProvider.get());
    }

    CynoVioAPIEndpoint cynoVioAPIEndpoint() {
      return ApiModule_ProvidesCynoVioApiEndpointFactory.providesCynoVioApiEndpoint(apiModule, aPIEnvironment());
    }

    RipplingMigrationApi ripplingMigrationApi() {
      return ApiModule_ProvidesRipplingMigrationApiFactory.providesRipplingMigrationApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    /**
     * Each call makes a new manager around whatever repository the provider yields.
     * baseAppCompatPresenterFactory() passes both that repository and a manager built over it.
     */
    AnnouncementDisplayManager announcementDisplayManager() {
      return new AnnouncementDisplayManager(providesAnnouncementRepositoryProvider.get());
    }

    BaseAppCompatPresenterFactory baseAppCompatPresenterFactory() {
      return new BaseAppCompatPresenterFactory(providesAnnouncementRepositoryProvider.get(), providesRipplingMigrationRepositoryProvider.get(), announcementDisplayManager(), currentUserProvider.get(), coroutineContextProvider.get(), providesWIWApplicationProvider.get(), providesAppPreferencesProvider.get());
    }

    /**
     * This API points at cynoVioAPIEndpoint(), while loginApi() points at loginApiEndpoint().
     * Within this class only launchPresenter() uses it.
     */
    LoginApiMonolith loginApiMonolith() {
      return ApiModule_ProvidesLoginApiOldFactory.providesLoginApiOld(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    LoginApi loginApi() {
      return ApiModule_ProvidesLoginApiFactory.providesLoginApi(apiModule, loginApiEndpoint(), providesHttpClientProvider.get());
    }

    AutologinApi autologinApi() {
      return ApiModule_ProvidesAutologinApiFactory.providesAutologinApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    /**
     * Unlike the other APIs on this endpoint, the users API also receives aPIEnvironment() next to
     * its endpoint.
     */
    UsersApi usersApi() {
      return ApiModule_ProvidesUsersApiFactory.providesUsersApi(apiModule, cynoVioAPIEndpoint(), aPIEnvironment(), providesHttpClientProvider.get());
    }

    AccountsApi accountsApi() {
      return ApiModule_ProvidesAccountsApiFactory.providesAccountsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    /**
     * Takes the same inputs as okHttpClientBuilder() but comes from the no-auth-error factory. It
     * is reached through this method, not through providesHttpClientNoAuthErrorProvider.
     */
    OkHttpClient.Builder namedOkHttpClientBuilder2() {
      return ApplicationModule_ProvidesHttpClientBuilderNoAuthErrorFactory.providesHttpClientBuilderNoAuthError(applicationModule, providesWIWApplicationProvider.get(), providesAppPreferencesProvider.get(), loginTokenRepository(), currentUserProvider.get(), coroutineContextProvider.get(), aPIEnvironment());
    }

    LoginApi namedLoginApi2() {
      return ApiModule_ProvidesLoginApiNoAuthErrorFactory.providesLoginApiNoAuthError(apiModule, loginApiEndpoint(), providesHttpClientNoAuthErrorProvider.get());
    }

    /**
     * Built on namedLoginApi2(), not loginApi(). If the two are swapped, step-up token requests
     * would move onto the shared client and its auth-error handling.
     */
    StepUpTokenRepository stepUpTokenRepository() {
      return ApplicationModule_ProvidesStepUpTokenRepositoryFactory.providesStepUpTokenRepository(applicationModule, namedLoginApi2(), providesStepUpTokenDatabaseProvider.get());
    }

    PlatformApiEndpoint platformApiEndpoint() {
      return ApiModule_ProvidesPlatformApiEndpointFactory.providesPlatformApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * metaDataApi() and workgroupApi() are the only APIs on platformApiEndpoint().
     */
    MetaDataApi metaDataApi() {
      return ApiModule_ProvidesMetaDataApiFactory.providesMetaDataApi(apiModule, platformApiEndpoint(), providesHttpClientProvider.get());
    }

    Version3APIEndpoint version3APIEndpoint() {
      return ApiModule_ProvidesVersion3ApiEndpointFactory.providesVersion3ApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * The v3 endpoint serves this API along with locationsV3Api(), timesApi(), timesHistoryApi()
     * and shiftBreaksApi().
     */
    UsersV3Api usersV3Api() {
      return ApiModule_ProvidesUsersV3ApiFactory.providesUsersV3Api(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

    WorkChatPreferences workChatPreferences() {
      return UtilitiesModule_ProvidesWorkchatPreferencesFactory.providesWorkchatPreferences(utilitiesModule, providesWIWApplicationProvider.get());
    }

    /**
     * Uses loginApi() and so the shared client, unlike stepUpTokenRepository(). The two token
     * repositories must not be assumed to share an API instance.
     */
    AuthTokenRepository authTokenRepository() {
      return ApplicationModule_ProvidesAuthTokenRepositoryFactory.providesAuthTokenRepository(applicationModule, loginApi());
    }

    /**
     * People and MFA APIs share loginApiEndpoint() with loginApi(), not cynoVioAPIEndpoint().
     */
    PeopleApi peopleApi() {
      return ApiModule_ProvidesPeopleApiFactory.providesPeopleApi(apiModule, loginApiEndpoint(), providesHttpClientProvider.get());
    }

    /**
     * Building this calls authTokenRepository() and stepUpTokenRepository(). Each call therefore
     * also creates two fresh login API instances and two token repositories.
     */
    AuthenticationDataStorage authenticationDataStorage() {
      return new AuthenticationDataStorage(providesWIWApplicationProvider.get(), loginTokenRepository(), authTokenRepository(), providesAccountsRepositoryProvider.get(), providesUsersRepositoryProvider.get(), providesPeopleRepositoryProvider.get(), stepUpTokenRepository(), providesAnalyticsDispatcherProvider.get(), providesAppPreferencesProvider.get());
    }

    WorkgroupApi workgroupApi() {
      return ApiModule_ProvidesWorkgroupApiFactory.providesWorkgroupApi(apiModule, platformApiEndpoint(), providesHttpClientProvider.get());
    }

    MfaApi mfaApi() {
      return ApiModule_ProvidesMfaApiFactory.providesMfaApi(apiModule, loginApiEndpoint(), providesHttpClientProvider.get());
    }

    MfaRepository mfaRepository() {
      return ApplicationModule_ProvidesMfaRepositoryFactory.providesMfaRepository(applicationModule, mfaApi(), providesWIWApplicationProvider.get());
    }

    DeepLinkRouter deepLinkRouter() {
      return new DeepLinkRouter(providesWIWApplicationProvider.get(), providesAppPreferencesProvider.get(), providesAnalyticsDispatcherProvider.get());
    }

    /**
     * A new SchedulerProviderV2 is made for every presenter instead of coming from a provider. The
     * presenter also receives a fresh monolith login API and deep-link router.
     */
    LaunchPresenter launchPresenter() {
      return new LaunchPresenter(loginApiMonolith(), providesLoginControllerProvider.get(), providesUsersRepositoryProvider.get(), loginTokenRepository(), providesIdentityRepositoryProvider.get(), providesAppPreferencesProvider.get(), deepLinkRouter(), providesWIWApplicationProvider.get(), new SchedulerProviderV2(), providesAnalyticsDispatcherProvider.get(), coroutineContextProvider.get());
    }

    FullyAuthAPI fullyAuthAPI() {
      return ApiModule_ProvidesFullyAuthApiFactory.providesFullyAuthApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    UnauthAPI unauthAPI() {
      return ApiModule_ProvidesUnauthApiFactory.providesUnauthApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    DownoadFileApi downoadFileApi() {
      return ApiModule_ProvidesFileDownloadApiFactory.providesFileDownloadApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    IndustryApi industryApi() {
      return ApiModule_ProvidesIndustryApiFactory.providesIndustryApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    PositionsApi positionsApi() {
      return ApiModule_ProvidesPositionsApiFactory.providesPositionsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    LocationsApi locationsApi() {
      return ApiModule_ProvidesLocationsApiFactory.providesLocationsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    LocationsV3Api locationsV3Api() {
      return ApiModule_ProvidesLocationsV3ApiFactory.providesLocationsV3Api(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

    SitesApi sitesApi() {
      return ApiModule_ProvidesSitesApiFactory.providesSitesApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    ShiftsApi shiftsApi() {
      return ApiModule_ProvidesShiftsApiFactory.providesShiftsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    TasksApiEndpoint tasksApiEndpoint() {
      return ApiModule_ProvidesTasksApiEndpointFactory.providesTasksApiEndpoint(apiModule, aPIEnvironment());
    }

    TasksApi tasksApi() {
      return ApiModule_ProvidesTasksApiFactory.providesTasksApi(apiModule, tasksApiEndpoint(), providesHttpClientProvider.get());
    }

    PaystubsApiEndpoint paystubsApiEndpoint() {
      return ApiModule_ProvidesPaystubsApiEndpointFactory.providesPaystubsApiEndpoint(apiModule, aPIEnvironment());
    }

    /**
     * Paystubs, WorkChat and Documents APIs take okHttpClientBuilder() rather than the built
     * shared client, so their clients can differ from the one other APIs use.
     */
    PaystubsApi paystubsApi() {
      return ApiModule_ProvidesPaystubsApiFactory.providesPaystubsApi(apiModule, paystubsApiEndpoint(), okHttpClientBuilder());
    }

    TimesApi timesApi() {
      return ApiModule_ProvidesTimesApiFactory.providesTimesApi(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

    TimesHistoryApi timesHistoryApi() {
      return ApiModule_ProvidesTimesHistoryApiFactory.providesTimesHistoryApi(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

    AttendanceApiEndpoint attendanceApiEndpoint() {
      return ApiModule_ProvidesAttendanceApiEndpointFactory.providesAttendanceApiEndpoint(apiModule, aPIEnvironment());
    }

    AttendanceApi attendanceApi() {
      return ApiModule_ProvidesAttendanceApiFactory.providesAttendanceApi(apiModule, attendanceApiEndpoint(), providesHttpClientProvider.get());
    }

    ShiftRequestsApi shiftRequestsApi() {
      return ApiModule_ProvidesShiftRequestsApiFactory.providesShiftRequestsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    OpenShiftRequestsApi openShiftRequestsApi() {
      return ApiModule_ProvidesOpenShiftRequestsApiFactory.providesOpenShiftRequestsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    TimeOffRequestsApi timeOffRequestsApi() {
      return ApiModule_ProvidesTimeOffRequestsApiFactory.providesTimeOffRequestsApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    RequestTypeApi requestTypeApi() {
      return ApiModule_ProvidesTimeOffRequestTypeApiFactory.providesTimeOffRequestTypeApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    WorkChatAPIEndpoint workChatAPIEndpoint() {
      return ApiModule_ProvidesWorkchatApiEndpointFactory.providesWorkchatApiEndpoint(apiModule, aPIEnvironment());
    }

    WorkChatApi workChatApi() {
      return ApiModule_ProvidesWorkChatApiFactory.providesWorkChatApi(apiModule, workChatAPIEndpoint(), okHttpClientBuilder());
    }

    MercuryAPIEndpoint mercuryAPIEndpoint() {
      return ApiModule_ProvidesMercuryApiEndpointFactory.providesMercuryApiEndpoint(apiModule, aPIEnvironment());
    }

    MercuryApi mercuryApi() {
      return ApiModule_ProvidesMercuryApiFactory.providesMercuryApi(apiModule, mercuryAPIEndpoint(), providesHttpClientProvider.get());
    }

    DocumentsApiEndpoint documentsApiEndpoint() {
      return ApiModule_ProvidesDocumentsApiEndpointFactory.providesDocumentsApiEndpoint(apiModule, aPIEnvironment());
    }

    DocumentsApi documentsApi() {
      return ApiModule_ProvidesDocumentsApiFactory.providesDocumentsApi(apiModule, documentsApiEndpoint(), okHttpClientBuilder());
    }

    IntegrationsApiEndpoint integrationsApiEndpoint() {
      return ApiModule_ProvidesIntegrationsApiEndpointFactory.providesIntegrationsApiEndpoint(apiModule, aPIEnvironment());
    }

    IntegrationsApi integrationsApi() {
      return ApiModule_ProvidesIntegrationsApiFactory.providesIntegrationsApi(apiModule, integrationsApiEndpoint(), providesHttpClientProvider.get());
    }

    PunchApi punchApi() {
      return ApiModule_ProvidesPunchApiFactory.providesPunchApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    PunchJankApi punchJankApi() {
      return ApiModule_ProvidesPunchJankApiFactory.providesPunchJankApi(apiModule, cynoVioAPIEndpoint(), providesHttpClientProvider.get());
    }

    ShiftBreaksApi shiftBreaksApi() {
      return ApiModule_ProvidesShiftBreaksApiFactory.providesShiftBreaksApi(apiModule, version3APIEndpoint(), providesHttpClientProvider.get());
    }

  }
}
