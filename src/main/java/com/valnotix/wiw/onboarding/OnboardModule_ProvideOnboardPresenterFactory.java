/*
 * Builds an OnboardPresenter on request by pulling the application, a three-argument function and
 * a FeatureRouter from their providers and passing them to the module's provideOnboardPresenter.
 * The instance method get and the static provideOnboardPresenter follow the same path, so callers
 * that already hold the three values can skip the providers.
 */
package com.valnotix.wiw.onboarding;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function3;

public final class OnboardModule_ProvideOnboardPresenterFactory implements Provider<OnboardPresenter> {
  private final OnboardModule module;

  private final Provider<CynoVioApplication> contextProvider;

  private final Provider<Function3> experimentsLoggerProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public OnboardModule_ProvideOnboardPresenterFactory(OnboardModule module,
      Provider<CynoVioApplication> contextProvider,
      Provider<Function3> experimentsLoggerProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.experimentsLoggerProvider = experimentsLoggerProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public OnboardPresenter get() {
    // Each call asks all three providers again, so whether the presenter is new or shared depends
    // on those providers and the module, not on this class.
    return provideOnboardPresenter(module, contextProvider.get(), experimentsLoggerProvider.get(), featureRouterProvider.get());
  }

  public static OnboardModule_ProvideOnboardPresenterFactory create(OnboardModule module,
      Provider<CynoVioApplication> contextProvider,
      Provider<Function3> experimentsLoggerProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new OnboardModule_ProvideOnboardPresenterFactory(module, contextProvider, experimentsLoggerProvider, featureRouterProvider);
  }

  public static OnboardPresenter provideOnboardPresenter(OnboardModule module,
      CynoVioApplication application, Function3 function, FeatureRouter router) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(module.provideOnboardPresenter(application, function, router));
  }
}
