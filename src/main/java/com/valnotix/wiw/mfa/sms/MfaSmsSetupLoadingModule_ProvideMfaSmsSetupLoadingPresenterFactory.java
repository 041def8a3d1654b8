/*
 * Produces an MfaSmsSetupLoadingPresenter by delegating to MfaSmsSetupLoadingModule. The factory
 * holds four dependency providers, and get() resolves all of them on each call. It passes those
 * values, with the module, to the static provideMfaSmsSetupLoadingPresenter, which invokes the
 * module method and turns a null result into an exception. The constructor and create both only
 * store their arguments and validate nothing.
 */
package com.valnotix.wiw.mfa.sms;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.mfa.MfaRepository;
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MfaSmsSetupLoadingModule_ProvideMfaSmsSetupLoadingPresenterFactory implements Provider<MfaSmsSetupLoadingPresenter> {
  /**
   * The module is held as an instance, not a provider, because its method is called on it directly
   * for every get().
   */
  private final MfaSmsSetupLoadingModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<RecaptchaClientProvider> recaptchaClientProvider;

  private final Provider<MfaRepository> mfaRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public MfaSmsSetupLoadingModule_ProvideMfaSmsSetupLoadingPresenterFactory(
      MfaSmsSetupLoadingModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<RecaptchaClientProvider> recaptchaClientProvider,
      Provider<MfaRepository> mfaRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
    this.recaptchaClientProvider = recaptchaClientProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public MfaSmsSetupLoadingPresenter get() {
    // Providers are resolved in this order: coroutine context, reCAPTCHA client, repository, then
    // router, matching the module method's parameters. If any provider throws, construction stops
    // before the module is called.
    return provideMfaSmsSetupLoadingPresenter(module, coroutineContextProvider.get(), recaptchaClientProvider.get(), mfaRepositoryProvider.get(), featureRouterProvider.get());
  }

  public static MfaSmsSetupLoadingModule_ProvideMfaSmsSetupLoadingPresenterFactory create(
      MfaSmsSetupLoadingModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<RecaptchaClientProvider> recaptchaClientProvider,
      Provider<MfaRepository> mfaRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new MfaSmsSetupLoadingModule_ProvideMfaSmsSetupLoadingPresenterFactory(module, coroutineContextProvider, recaptchaClientProvider, mfaRepositoryProvider, featureRouterProvider);
  }

  public static MfaSmsSetupLoadingPresenter provideMfaSmsSetupLoadingPresenter(
      MfaSmsSetupLoadingModule instance, CoroutineContextProvider coroutineContextProvider,
      RecaptchaClientProvider recaptchaClientProvider, MfaRepository mfaRepository,
      FeatureRouter featureRouter) {
    // If the module returns null, a NullPointerException is raised here instead of the null being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMfaSmsSetupLoadingPresenter(coroutineContextProvider, recaptchaClientProvider, mfaRepository, featureRouter));
  }
}
