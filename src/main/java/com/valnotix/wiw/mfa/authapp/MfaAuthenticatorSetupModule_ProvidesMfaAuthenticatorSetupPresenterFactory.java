/*
 * Builds an MfaAuthenticatorSetupPresenter from four dependencies, an MfaRepository, a
 * RecaptchaClientProvider, a CoroutineContextProvider and a FeatureRouter, by delegating to
 * MfaAuthenticatorSetupModule. The factory keeps one provider per dependency plus the module
 * instance. get resolves each provider and hands the values to the static helper, which calls the
 * module and refuses a null result. Nothing is cached, so every get call produces whatever the
 * module method returns for that call.
 */
package com.valnotix.wiw.mfa.authapp;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.mfa.MfaRepository;
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MfaAuthenticatorSetupModule_ProvidesMfaAuthenticatorSetupPresenterFactory implements Provider<MfaAuthenticatorSetupPresenter> {
  private final MfaAuthenticatorSetupModule module;

  private final Provider<MfaRepository> mfaRepositoryProvider;

  private final Provider<RecaptchaClientProvider> recaptchaClientProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public MfaAuthenticatorSetupModule_ProvidesMfaAuthenticatorSetupPresenterFactory(
      MfaAuthenticatorSetupModule module, Provider<MfaRepository> mfaRepositoryProvider,
      Provider<RecaptchaClientProvider> recaptchaClientProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.recaptchaClientProvider = recaptchaClientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  /**
   * Providers are resolved left to right: repository, reCAPTCHA client provider, coroutine
   * context, then router. If any of them throws, the presenter is not built.
   */
  @Override
  public MfaAuthenticatorSetupPresenter get() {
    return providesMfaAuthenticatorSetupPresenter(module, mfaRepositoryProvider.get(), recaptchaClientProvider.get(), coroutineContextProvider.get(), featureRouterProvider.get());
  }

  public static MfaAuthenticatorSetupModule_ProvidesMfaAuthenticatorSetupPresenterFactory create(
      MfaAuthenticatorSetupModule module, Provider<MfaRepository> mfaRepositoryProvider,
      Provider<RecaptchaClientProvider> recaptchaClientProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new MfaAuthenticatorSetupModule_ProvidesMfaAuthenticatorSetupPresenterFactory(module, mfaRepositoryProvider, recaptchaClientProvider, coroutineContextProvider, featureRouterProvider);
  }

  /**
   * The module method's arguments must keep this order. A null return makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static MfaAuthenticatorSetupPresenter providesMfaAuthenticatorSetupPresenter(
      MfaAuthenticatorSetupModule instance, MfaRepository mfaRepository,
      RecaptchaClientProvider recaptchaClientProvider,
      CoroutineContextProvider coroutineContextProvider, FeatureRouter featureRouter) {
    return Preconditions.checkNotNullFromProvides(instance.providesMfaAuthenticatorSetupPresenter(mfaRepository, recaptchaClientProvider, coroutineContextProvider, featureRouter));
  }
}
