/*
 * Builds an MfaVerifyLoginCodePresenter by calling the module's
 * providesMfaVerifyCodeLoginPresenter with five dependencies. The constructor only stores the
 * module and the five providers. get() resolves every provider at call time and hands the results
 * to the static method, which forwards them to the module and rejects a null result. Callers can
 * use create to wrap providers, or call the static method directly with values they already hold.
 */
package com.valnotix.wiw.mfa.login;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MfaVerifyLoginCodeModule_ProvidesMfaVerifyCodeLoginPresenterFactory implements Provider<MfaVerifyLoginCodePresenter> {
  private final MfaVerifyLoginCodeModule module;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AuthenticationController> authenticationControllerProvider;

  private final Provider<AuthenticationDataStorage> authenticationDataStorageProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * No argument is checked here. A null module or provider only shows up when get() runs, as a
   * NullPointerException.
   */
  public MfaVerifyLoginCodeModule_ProvidesMfaVerifyCodeLoginPresenterFactory(
      MfaVerifyLoginCodeModule module, Provider<CoroutineContextProvider> contextProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<AuthenticationDataStorage> authenticationDataStorageProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationControllerProvider = authenticationControllerProvider;
    this.authenticationDataStorageProvider = authenticationDataStorageProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public MfaVerifyLoginCodePresenter get() {
    // Each provider is read once per get(), left to right in the order of the module method's
    // parameters. Whether repeated calls yield new objects depends on those providers and on the
    // module.
    return providesMfaVerifyCodeLoginPresenter(module, contextProvider.get(), authenticationControllerProvider.get(), authenticationDataStorageProvider.get(), analyticsDispatcherProvider.get(), featureRouterProvider.get());
  }

  public static MfaVerifyLoginCodeModule_ProvidesMfaVerifyCodeLoginPresenterFactory create(
      MfaVerifyLoginCodeModule module, Provider<CoroutineContextProvider> contextProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<AuthenticationDataStorage> authenticationDataStorageProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new MfaVerifyLoginCodeModule_ProvidesMfaVerifyCodeLoginPresenterFactory(module, contextProvider, authenticationControllerProvider, authenticationDataStorageProvider, analyticsDispatcherProvider, featureRouterProvider);
  }

  public static MfaVerifyLoginCodePresenter providesMfaVerifyCodeLoginPresenter(
      MfaVerifyLoginCodeModule instance, CoroutineContextProvider contextProvider,
      AuthenticationController authenticationController,
      AuthenticationDataStorage authenticationDataStorage,
      AnalyticsDispatcher analyticsDispatcher, FeatureRouter featureRouter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesMfaVerifyCodeLoginPresenter(contextProvider, authenticationController, authenticationDataStorage, analyticsDispatcher, featureRouter));
  }
}
