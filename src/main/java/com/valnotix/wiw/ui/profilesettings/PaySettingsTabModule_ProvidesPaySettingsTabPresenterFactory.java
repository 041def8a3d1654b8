/*
 * Supplies a PaySettingsTabPresenter to Dagger. It hands the application, User, paystub
 * repository, step-up token repository, feature router and coroutine context provider to the
 * module's providesPaySettingsTabPresenter. get() resolves all six providers on each call and
 * routes them through the static helper, which turns a null module result into an exception.
 * create() is a plain constructor wrapper. Because the User comes from a Provider, each get() sees
 * the User bound at that moment.
 */
package com.valnotix.wiw.ui.profilesettings;

import com.cynovio.core.model.User;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.paystubs.PaystubRepository;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaySettingsTabModule_ProvidesPaySettingsTabPresenterFactory implements Provider<PaySettingsTabPresenter> {
  private final PaySettingsTabModule module;

  private final Provider<CynoVioApplication> applicationProvider;

  /**
   * Resolved on every get(), not captured when the factory is built.
   */
  private final Provider<User> userProvider;

  private final Provider<PaystubRepository> paystubRepositoryProvider;

  /**
   * Passed to the module unchanged; this factory never reads it.
   */
  private final Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public PaySettingsTabModule_ProvidesPaySettingsTabPresenterFactory(PaySettingsTabModule module,
      Provider<CynoVioApplication> applicationProvider, Provider<User> userProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userProvider = userProvider;
    this.paystubRepositoryProvider = paystubRepositoryProvider;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public PaySettingsTabPresenter get() {
    // Six provider lookups, left to right, then one module call. The result is a new presenter on
    // each call unless the module itself reuses one.
    return providesPaySettingsTabPresenter(module, applicationProvider.get(), userProvider.get(), paystubRepositoryProvider.get(), stepUpTokenRepositoryProvider.get(), featureRouterProvider.get(), coroutineContextProviderProvider.get());
  }

  public static PaySettingsTabModule_ProvidesPaySettingsTabPresenterFactory create(
      PaySettingsTabModule module, Provider<CynoVioApplication> applicationProvider,
      Provider<User> userProvider, Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new PaySettingsTabModule_ProvidesPaySettingsTabPresenterFactory(module, applicationProvider, userProvider, paystubRepositoryProvider, stepUpTokenRepositoryProvider, featureRouterProvider, coroutineContextProviderProvider);
  }

  public static PaySettingsTabPresenter providesPaySettingsTabPresenter(
      PaySettingsTabModule instance, CynoVioApplication application, User user,
      PaystubRepository paystubRepository, StepUpTokenRepository stepUpTokenRepository,
      FeatureRouter featureRouter, CoroutineContextProvider coroutineContextProvider) {
    // A null from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesPaySettingsTabPresenter(application, user, paystubRepository, stepUpTokenRepository, featureRouter, coroutineContextProvider));
  }
}
