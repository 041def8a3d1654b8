/*
 * Populates fourteen dependency fields of a LogoutIntentService from providers, following the same
 * pattern as the application injector. create wraps the constructor, the constructor stores the
 * providers, and injectMembers pulls one value from each provider and assigns it. The values
 * include the application object itself, a RoomManager, the current User and Account model
 * objects, and the CurrentAccountProvider and CurrentUserProvider lookups. The service therefore
 * receives both resolved model objects and the objects that resolve them. Each inject method is a
 * single field write that can be used on its own.
 */
package com.valnotix.wiw;

import com.google.gson.Gson;
import com.valnotix.wiw.account.CurrentAccountProvider;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LogoutIntentService_MembersInjector implements MembersInjector<LogoutIntentService> {
  private final Provider<CynoVioApplication> appProvider;

  private final Provider<RoomManager> roomManagerProvider;

  /**
   * Supplies a User model object, taken when injectMembers runs. It is distinct from
   * currentUserProviderProvider, which supplies a CurrentUserProvider.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<CurrentAccountProvider> currentAccountProvider;

  /**
   * The doubled name keeps it apart from currentUserProvider above. Its value is written to the
   * service's currentUserProvider field, while the User from currentUserProvider goes to the
   * currentUser field.
   */
  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  private final Provider<WorkChatCacheManager> workChatCacheManagerProvider;

  private final Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider;

  private final Provider<FullyAuthAPI> fullyAuthApiProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Only stores the providers, so constructing the injector resolves nothing. Parameter order
   * matters here because currentUserProvider and currentUserProviderProvider have similar names
   * but different types, and create forwards its arguments by position.
   */
  public LogoutIntentService_MembersInjector(Provider<CynoVioApplication> appProvider,
      Provider<RoomManager> roomManagerProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<Gson> gsonProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<CurrentAccountProvider> currentAccountProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider,
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider,
      Provider<FullyAuthAPI> fullyAuthApiProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.appProvider = appProvider;
    this.roomManagerProvider = roomManagerProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.gsonProvider = gsonProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.currentAccountProvider = currentAccountProvider;
    this.currentUserProviderProvider = currentUserProviderProvider;
    this.workChatCacheManagerProvider = workChatCacheManagerProvider;
    this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
    this.fullyAuthApiProvider = fullyAuthApiProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<LogoutIntentService> create(
      Provider<CynoVioApplication> appProvider, Provider<RoomManager> roomManagerProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<CurrentAccountProvider> currentAccountProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider,
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider,
      Provider<FullyAuthAPI> fullyAuthApiProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    // Forwards its fourteen arguments to the constructor in the same order. Adding a dependency
    // means changing this parameter list, the constructor, a field and injectMembers together.
    return new LogoutIntentService_MembersInjector(appProvider, roomManagerProvider, currentUserProvider, accountProvider, gsonProvider, appPreferencesProvider, loginTokenRepositoryProvider, currentAccountProvider, currentUserProviderProvider, workChatCacheManagerProvider, workChatLifecycleOwnerProvider, fullyAuthApiProvider, coroutineContextProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(LogoutIntentService instance) {
    // The currentUser and account fields keep the references their providers returned at this
    // moment, and only a fresh injectMembers call reassigns them. A get that throws stops the
    // sequence, leaving the earlier fields set and the later ones untouched.
    injectApp(instance, appProvider.get());
    injectRoomManager(instance, roomManagerProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectLoginTokenRepository(instance, loginTokenRepositoryProvider.get());
    injectCurrentAccountProvider(instance, currentAccountProvider.get());
    injectCurrentUserProvider(instance, currentUserProviderProvider.get());
    injectWorkChatCacheManager(instance, workChatCacheManagerProvider.get());
    injectWorkChatLifecycleOwner(instance, workChatLifecycleOwnerProvider.get());
    injectFullyAuthApi(instance, fullyAuthApiProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectApp(LogoutIntentService instance, CynoVioApplication app) {
    // Assigns the application object directly. Like every inject method here, it performs no null
    // check and needs a non-private target field.
    instance.app = app;
  }

  public static void injectRoomManager(LogoutIntentService instance, RoomManager roomManager) {
    instance.roomManager = roomManager;
  }

  /**
   * Receives a resolved User rather than a provider, so the service sees one fixed reference per
   * injection.
   */
  public static void injectCurrentUser(LogoutIntentService instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(LogoutIntentService instance, Account account) {
    instance.account = account;
  }

  public static void injectGson(LogoutIntentService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppPreferences(LogoutIntentService instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectLoginTokenRepository(LogoutIntentService instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  public static void injectCurrentAccountProvider(LogoutIntentService instance,
      CurrentAccountProvider currentAccountProvider) {
    instance.currentAccountProvider = currentAccountProvider;
  }

  public static void injectCurrentUserProvider(LogoutIntentService instance,
      CurrentUserProvider currentUserProvider) {
    instance.currentUserProvider = currentUserProvider;
  }

  public static void injectWorkChatCacheManager(LogoutIntentService instance,
      WorkChatCacheManager workChatCacheManager) {
    instance.workChatCacheManager = workChatCacheManager;
  }

  public static void injectWorkChatLifecycleOwner(LogoutIntentService instance,
      WorkChatLifecycleOwner workChatLifecycleOwner) {
    instance.workChatLifecycleOwner = workChatLifecycleOwner;
  }

  public static void injectFullyAuthApi(LogoutIntentService instance, FullyAuthAPI fullyAuthApi) {
    instance.fullyAuthApi = fullyAuthApi;
  }

  public static void injectCoroutineContextProvider(LogoutIntentService instance,
      CoroutineContextProvider coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }

  public static void injectFeatureRouter(LogoutIntentService instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
