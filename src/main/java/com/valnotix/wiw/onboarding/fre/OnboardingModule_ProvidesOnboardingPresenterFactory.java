/*
 * Wraps OnboardingModule's presenter-building method as a Dagger Provider. Each get() fetches a
 * coroutine context provider and passes it to the module, then enforces that the module did not
 * return null.
 */
package com.valnotix.wiw.onboarding.fre;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingModule_ProvidesOnboardingPresenterFactory implements Provider<OnboardingPresenter> {
  private final OnboardingModule module;

  private final Provider<CoroutineContextProvider> contextProvider;

  public OnboardingModule_ProvidesOnboardingPresenterFactory(OnboardingModule module,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Builds a new presenter on every call unless the surrounding graph caches this provider.
    return providesOnboardingPresenter(module, contextProvider.get());
  }

  public static OnboardingModule_ProvidesOnboardingPresenterFactory create(OnboardingModule module,
      Provider<CoroutineContextProvider> contextProvider) {
    return new OnboardingModule_ProvidesOnboardingPresenterFactory(module, contextProvider);
  }

  public static OnboardingPresenter providesOnboardingPresenter(OnboardingModule instance,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers of this provider never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardingPresenter(contextProvider));
  }
}
