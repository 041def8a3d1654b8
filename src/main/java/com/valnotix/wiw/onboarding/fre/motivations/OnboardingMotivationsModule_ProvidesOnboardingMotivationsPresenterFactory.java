/*
 * Creates the OnboardingMotivationsPresenter from a MotivationsRepository and a
 * CoroutineContextProvider through
 * OnboardingMotivationsModule.providesOnboardingMotivationsPresenter. get() pulls both values from
 * their providers at call time and forwards them, with the module, to the static helper. The
 * helper's non-null check makes a null presenter from the module throw immediately rather than
 * surface later in the fragment.
 */
package com.valnotix.wiw.onboarding.fre.motivations;

import com.valnotix.wiw.onboarding.fre.model.MotivationsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingMotivationsModule_ProvidesOnboardingMotivationsPresenterFactory implements Provider<OnboardingMotivationsPresenter> {
  private final OnboardingMotivationsModule module;

  private final Provider<MotivationsRepository> motivationsRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public OnboardingMotivationsModule_ProvidesOnboardingMotivationsPresenterFactory(
      OnboardingMotivationsModule module,
      Provider<MotivationsRepository> motivationsRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.motivationsRepositoryProvider = motivationsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingMotivationsPresenter get() {
    // Neither dependency is looked up in the constructor, so a provider that fails does so only
    // when a presenter is first requested. Each request rebuilds the presenter from the values
    // current at that moment.
    return providesOnboardingMotivationsPresenter(module, motivationsRepositoryProvider.get(), contextProvider.get());
  }

  public static OnboardingMotivationsModule_ProvidesOnboardingMotivationsPresenterFactory create(OnboardingMotivationsModule module, Provider<MotivationsRepository> motivationsRepositoryProvider, Provider<CoroutineContextProvider> contextProvider) {
    return new OnboardingMotivationsModule_ProvidesOnboardingMotivationsPresenterFactory(module, motivationsRepositoryProvider, contextProvider);
  }

  /**
   * Static so that a caller already holding the repository and context provider can get a checked
   * presenter without a factory instance.
   */
  public static OnboardingMotivationsPresenter providesOnboardingMotivationsPresenter(OnboardingMotivationsModule instance, MotivationsRepository motivationsRepository, CoroutineContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardingMotivationsPresenter(motivationsRepository, contextProvider));
  }
}
