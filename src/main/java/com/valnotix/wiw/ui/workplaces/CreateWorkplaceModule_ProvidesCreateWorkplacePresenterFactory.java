/*
 * Builds a CreateWorkplacePresenter on demand from sixteen values: the module plus fifteen
 * providers. The providers cover the accounts API and repository, login token and authentication
 * components, the logger, the current user, place lookup, routing, preferences, the application, a
 * scheduler, the feature-flag LDContext, analytics and coroutine contexts. The constructor only
 * stores these providers. They are resolved when get() runs, which casts each value and forwards
 * them in a fixed order to the module's providesCreateWorkplacePresenter through the static
 * helper, and that helper rejects a null result. Nothing is cached, so instance sharing depends on
 * the module and on any scope placed around this provider.
 */
package com.valnotix.wiw.ui.workplaces;

import com.launchdarkly.sdk.LDContext;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.AccountsApi;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateWorkplaceModule_ProvidesCreateWorkplacePresenterFactory implements Provider {
  /**
   * The module performs the construction, and the same module instance is used on every get()
   * call.
   */
  private final CreateWorkplaceModule module;
  /**
   * The fields carry no type argument, so get() restores each type with a cast. A provider of the
   * wrong type surfaces as a ClassCastException there.
   */
  private final Provider accountsApiProvider;
  private final Provider accountsRepositoryProvider;
  private final Provider loginTokenRepositoryProvider;
  private final Provider authenticationControllerProvider;
  private final Provider authenticationDataStorageProvider;
  private final Provider loggerProvider;
  /**
   * Resolved at each get() along with the others, so each presenter receives whatever User this
   * provider yields at that moment.
   */
  private final Provider userProvider;
  private final Provider placeProvider;
  private final Provider featureRouterProvider;
  private final Provider appPreferencesProvider;
  private final Provider applicationProvider;
  private final Provider schedulerProviderV2Provider;
  private final Provider ldContextProvider;
  private final Provider analyticsDispatcherProvider;
  /**
   * Holds the CoroutineContextProvider provider, whose value is the last argument passed to the
   * module.
   */
  private final Provider contextProvider;

  /**
   * The parameter order matches create() and the argument order in get(). All three must change
   * together, because a swap would hand a value to the wrong slot and fail only at a cast.
   */
  public CreateWorkplaceModule_ProvidesCreateWorkplacePresenterFactory(CreateWorkplaceModule module, Provider<AccountsApi> accountsApiProvider, Provider<AccountsRepository> accountsRepositoryProvider, Provider<LoginTokenRepository> loginTokenRepositoryProvider, Provider<AuthenticationController> authenticationControllerProvider, Provider<AuthenticationDataStorage> authenticationDataStorageProvider, Provider<MercuryLogger> loggerProvider, Provider<User> userProvider, Provider<PlaceProvider> placeProvider, Provider<FeatureRouter> featureRouterProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CynoVioApplication> applicationProvider, Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<LDContext> ldContextProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.accountsApiProvider = accountsApiProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.authenticationControllerProvider = authenticationControllerProvider;
    this.authenticationDataStorageProvider = authenticationDataStorageProvider;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
    this.placeProvider = placeProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.ldContextProvider = ldContextProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreateWorkplacePresenter get() {
    // Providers are resolved left to right. If one throws, the later ones are not touched and the
    // module is never called.
    return providesCreateWorkplacePresenter(module, (AccountsApi) accountsApiProvider.get(), (AccountsRepository) accountsRepositoryProvider.get(), (LoginTokenRepository) loginTokenRepositoryProvider.get(), (AuthenticationController) authenticationControllerProvider.get(), (AuthenticationDataStorage) authenticationDataStorageProvider.get(), (MercuryLogger) loggerProvider.get(), (User) userProvider.get(), (PlaceProvider) placeProvider.get(), (FeatureRouter) featureRouterProvider.get(), (AppPreferences) appPreferencesProvider.get(), (CynoVioApplication) applicationProvider.get(), (SchedulerProviderV2) schedulerProviderV2Provider.get(), (LDContext) ldContextProvider.get(), (AnalyticsDispatcher) analyticsDispatcherProvider.get(), (CoroutineContextProvider) contextProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them, so construction is
   * deferred until get().
   */
  public static CreateWorkplaceModule_ProvidesCreateWorkplacePresenterFactory create(CreateWorkplaceModule module, Provider<AccountsApi> accountsApiProvider, Provider<AccountsRepository> accountsRepositoryProvider, Provider<LoginTokenRepository> loginTokenRepositoryProvider, Provider<AuthenticationController> authenticationControllerProvider, Provider<AuthenticationDataStorage> authenticationDataStorageProvider, Provider<MercuryLogger> loggerProvider, Provider<User> userProvider, Provider<PlaceProvider> placeProvider, Provider<FeatureRouter> featureRouterProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CynoVioApplication> applicationProvider, Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<LDContext> ldContextProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CoroutineContextProvider> contextProvider) {
    return new CreateWorkplaceModule_ProvidesCreateWorkplacePresenterFactory(module, accountsApiProvider, accountsRepositoryProvider, loginTokenRepositoryProvider, authenticationControllerProvider, authenticationDataStorageProvider, loggerProvider, userProvider, placeProvider, featureRouterProvider, appPreferencesProvider, applicationProvider, schedulerProviderV2Provider, ldContextProvider, analyticsDispatcherProvider, contextProvider);
  }

  /**
   * Lets a caller holding already-resolved dependencies build the presenter directly.
   * checkNotNullFromProvides throws a NullPointerException when the module returns null.
   */
  public static CreateWorkplacePresenter providesCreateWorkplacePresenter(CreateWorkplaceModule module, AccountsApi accountsApi, AccountsRepository accountsRepository, LoginTokenRepository loginTokenRepository, AuthenticationController authenticationController, AuthenticationDataStorage authenticationDataStorage, MercuryLogger logger, User user, PlaceProvider placeProvider, FeatureRouter router, AppPreferences preferences, CynoVioApplication application, SchedulerProviderV2 schedulerProviderV2, LDContext ldContext, AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(module.providesCreateWorkplacePresenter(accountsApi, accountsRepository, loginTokenRepository, authenticationController, authenticationDataStorage, logger, user, placeProvider, router, preferences, application, schedulerProviderV2, ldContext, analyticsDispatcher, contextProvider));
  }
}
