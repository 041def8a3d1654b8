/*
 * Produces an AcceptInvitePresenter by forwarding ten dependencies to the
 * providesAcceptInvitePresenter method of AcceptInviteModule. The factory stores the module and
 * one Provider per dependency, and nothing is resolved until get(). get() calls each provider once
 * in declared order and passes the results, with the module, to the static
 * providesAcceptInvitePresenter. That static method null-checks what the module returns, so get()
 * either yields a presenter or throws.
 */
package com.valnotix.wiw.invite;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AcceptInviteModule_ProvidesAcceptInvitePresenterFactory implements Provider<AcceptInvitePresenter> {
  /**
   * Held directly rather than through a Provider, because its instance method is the one that
   * builds the presenter.
   */
  private final AcceptInviteModule module;

  /**
   * Despite its name, this is a Provider of CoroutineContextProvider. Its get() value becomes the
   * first argument passed to the module.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AuthenticationController> authenticationControllerProvider;

  /**
   * There are two layers here: this Provider yields a CurrentUserProvider object, and that object,
   * not a User, is what the presenter receives.
   */
  private final Provider<CurrentUserProvider> userProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<PasswordRepository> passwordRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  public AcceptInviteModule_ProvidesAcceptInvitePresenterFactory(AcceptInviteModule module,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<CurrentUserProvider> userProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PasswordRepository> passwordRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CynoVioApplication> applicationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationControllerProvider = authenticationControllerProvider;
    this.userProvider = userProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AcceptInvitePresenter get() {
    // Resolves all ten providers left to right in the parameter order of
    // providesAcceptInvitePresenter. If any provider throws, the later ones are not called and no
    // presenter is built.
    return providesAcceptInvitePresenter(module, contextProvider.get(), authenticationControllerProvider.get(), userProvider.get(), usersRepositoryProvider.get(), passwordRepositoryProvider.get(), preferencesProvider.get(), schedulerProviderV2Provider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get(), applicationProvider.get());
  }

  public static AcceptInviteModule_ProvidesAcceptInvitePresenterFactory create(
      AcceptInviteModule module, Provider<CoroutineContextProvider> contextProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<CurrentUserProvider> userProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PasswordRepository> passwordRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CynoVioApplication> applicationProvider) {
    // Same as the constructor, with the argument order kept identical to its parameter list.
    return new AcceptInviteModule_ProvidesAcceptInvitePresenterFactory(module, contextProvider, authenticationControllerProvider, userProvider, usersRepositoryProvider, passwordRepositoryProvider, preferencesProvider, schedulerProviderV2Provider, featureRouterProvider, analyticsDispatcherProvider, applicationProvider);
  }

  public static AcceptInvitePresenter providesAcceptInvitePresenter(AcceptInviteModule instance,
      CoroutineContextProvider contextProvider,
      AuthenticationController authenticationController, CurrentUserProvider userProvider,
      UsersRepository usersRepository, PasswordRepository passwordRepository,
      AppPreferences preferences, SchedulerProviderV2 schedulerProviderV2,
      FeatureRouter featureRouter, AnalyticsDispatcher analyticsDispatcher,
      CynoVioApplication application) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException. A
    // module that returns null therefore fails here rather than at the presenter's first use.
    return Preconditions.checkNotNullFromProvides(instance.providesAcceptInvitePresenter(contextProvider, authenticationController, userProvider, usersRepository, passwordRepository, preferences, schedulerProviderV2, featureRouter, analyticsDispatcher, application));
  }
}
