/*
 * Supplies a PaystubDetailPresenter to a Dagger graph without building it itself. It holds the
 * module plus one provider per dependency, and each get() pulls a current value from every
 * provider and hands them to the module's providesPaystubDetailPresenter method. The static
 * providesPaystubDetailPresenter wraps that call in Preconditions.checkNotNullFromProvides, so a
 * module method that returns null fails right here instead of later in the presenter's users.
 * create() is a static alternative to the constructor that takes the same arguments.
 */
package com.valnotix.wiw.attendance.paystubs;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaystubDetailModule_ProvidesPaystubDetailPresenterFactory implements Provider {
  /**
   * Module instance whose providesPaystubDetailPresenter method does the real construction; this
   * class only gathers the arguments for it.
   */
  private final PaystubDetailModule module;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<PaystubRepository> paystubRepositoryProvider;

  private final Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public PaystubDetailModule_ProvidesPaystubDetailPresenterFactory(PaystubDetailModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.paystubRepositoryProvider = paystubRepositoryProvider;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public PaystubDetailPresenter get() {
    // Providers are asked for values in parameter order on every call. Whether each call returns a
    // new or shared instance is decided by each provider, not by this class.
    return providesPaystubDetailPresenter(module, appProvider.get(), paystubRepositoryProvider.get(), stepUpTokenRepositoryProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get());
  }

  public static PaystubDetailModule_ProvidesPaystubDetailPresenterFactory create(PaystubDetailModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new PaystubDetailModule_ProvidesPaystubDetailPresenterFactory(module, appProvider, paystubRepositoryProvider, stepUpTokenRepositoryProvider, featureRouterProvider, coroutineContextProvider);
  }

  public static PaystubDetailPresenter providesPaystubDetailPresenter(PaystubDetailModule instance,
      CynoVioApplication app, PaystubRepository paystubRepository,
      StepUpTokenRepository stepUpTokenRepository, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPaystubDetailPresenter(app, paystubRepository, stepUpTokenRepository, featureRouter, coroutineContextProvider));
  }
}
