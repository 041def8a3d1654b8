/*
 * Populates twelve fields of a WorkplaceSwitcherFragment from matching providers: application,
 * preferences, the authenticated API, the workgroup repository, the authentication controller and
 * storage, the login token repository, the room manager, the current user, coroutine contexts, the
 * feature router and analytics. create() and the constructor only store the providers.
 * injectMembers resolves each one in turn and passes the value to a static setter that assigns the
 * fragment's field directly. The setters are public, so a caller can set a single field without
 * resolving the others, and they require the fields to be reachable from this package.
 */
package com.valnotix.wiw.ui.workplaces;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.RoomManager;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.workgroup.WorkgroupRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkplaceSwitcherFragment_MembersInjector implements MembersInjector<WorkplaceSwitcherFragment> {
  /**
   * Typed providers, so resolved values reach the setters without casts.
   */
  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FullyAuthAPI> fullAuthAPIProvider;

  private final Provider<WorkgroupRepository> workgroupRepositoryProvider;

  private final Provider<AuthenticationController> authenticationControllerProvider;

  private final Provider<AuthenticationDataStorage> authenticationDataStorageProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<RoomManager> roomManagerProvider;

  /**
   * The User is read from this provider at injection time only, and the fragment keeps that value
   * until it is injected again.
   */
  private final Provider<User> userProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * The argument order, from application through analytics, matches create() and the field list;
   * the constructor only stores references.
   */
  public WorkplaceSwitcherFragment_MembersInjector(
      Provider<CynoVioApplication> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FullyAuthAPI> fullAuthAPIProvider,
      Provider<WorkgroupRepository> workgroupRepositoryProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<AuthenticationDataStorage> authenticationDataStorageProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<RoomManager> roomManagerProvider, Provider<User> userProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.fullAuthAPIProvider = fullAuthAPIProvider;
    this.workgroupRepositoryProvider = workgroupRepositoryProvider;
    this.authenticationControllerProvider = authenticationControllerProvider;
    this.authenticationDataStorageProvider = authenticationDataStorageProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.roomManagerProvider = roomManagerProvider;
    this.userProvider = userProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Static wrapper over the constructor; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<WorkplaceSwitcherFragment> create(
      Provider<CynoVioApplication> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FullyAuthAPI> fullAuthAPIProvider,
      Provider<WorkgroupRepository> workgroupRepositoryProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<AuthenticationDataStorage> authenticationDataStorageProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<RoomManager> roomManagerProvider, Provider<User> userProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new WorkplaceSwitcherFragment_MembersInjector(applicationProvider, appPreferencesProvider, fullAuthAPIProvider, workgroupRepositoryProvider, authenticationControllerProvider, authenticationDataStorageProvider, loginTokenRepositoryProvider, roomManagerProvider, userProvider, coroutineContextProvider, featureRouterProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(WorkplaceSwitcherFragment instance) {
    // Fields are filled in declaration order. A provider that throws leaves the fields after it
    // unassigned while the earlier ones are already set. Each call resolves every provider again,
    // so re-injecting may replace the fragment's references, depending on provider scope.
    injectApplication(instance, applicationProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectFullAuthAPI(instance, fullAuthAPIProvider.get());
    injectWorkgroupRepository(instance, workgroupRepositoryProvider.get());
    injectAuthenticationController(instance, authenticationControllerProvider.get());
    injectAuthenticationDataStorage(instance, authenticationDataStorageProvider.get());
    injectLoginTokenRepository(instance, loginTokenRepositoryProvider.get());
    injectRoomManager(instance, roomManagerProvider.get());
    injectUser(instance, userProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Each setter is a plain field assignment with no null check, so a null value from a provider is
   * stored as is.
   */
  public static void injectApplication(WorkplaceSwitcherFragment instance,
      CynoVioApplication application) {
    instance.application = application;
  }

  public static void injectAppPreferences(WorkplaceSwitcherFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectFullAuthAPI(WorkplaceSwitcherFragment instance, FullyAuthAPI fullAuthAPI) {
    instance.fullAuthAPI = fullAuthAPI;
  }

  public static void injectWorkgroupRepository(WorkplaceSwitcherFragment instance,
      WorkgroupRepository workgroupRepository) {
    instance.workgroupRepository = workgroupRepository;
  }

  public static void injectAuthenticationController(WorkplaceSwitcherFragment instance,
      AuthenticationController authenticationController) {
    instance.authenticationController = authenticationController;
  }

  public static void injectAuthenticationDataStorage(WorkplaceSwitcherFragment instance,
      AuthenticationDataStorage authenticationDataStorage) {
    instance.authenticationDataStorage = authenticationDataStorage;
  }

  public static void injectLoginTokenRepository(WorkplaceSwitcherFragment instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  public static void injectRoomManager(WorkplaceSwitcherFragment instance,
      RoomManager roomManager) {
    instance.roomManager = roomManager;
  }

  /**
   * Sets only the fragment's user field. The fragment sees a different User only if this setter or
   * injectMembers is called again.
   */
  public static void injectUser(WorkplaceSwitcherFragment instance, User user) {
    instance.user = user;
  }

  public static void injectCoroutineContextProvider(WorkplaceSwitcherFragment instance,
      CoroutineContextProvider coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }

  public static void injectFeatureRouter(WorkplaceSwitcherFragment instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectAnalyticsDispatcher(WorkplaceSwitcherFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    // This is the last assignment injectMembers makes. Once it is set, every other field was set
    // in the same pass.
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
