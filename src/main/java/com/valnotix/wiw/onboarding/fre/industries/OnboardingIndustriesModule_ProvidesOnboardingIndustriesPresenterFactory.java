/*
 * Builds an OnboardingIndustriesPresenter by resolving an IndustryRepository and a
 * CoroutineContextProvider and passing them to the module's providesOnboardingIndustriesPresenter
 * method. get() resolves both dependencies on each call and then delegates to the static helper.
 * The helper wraps the module's result in a non-null check, so a null presenter fails here with an
 * exception instead of reaching the fragment.
 */
package com.valnotix.wiw.onboarding.fre.industries;

import com.valnotix.wiw.onboarding.fre.model.IndustryRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingIndustriesModule_ProvidesOnboardingIndustriesPresenterFactory implements Provider<OnboardingIndustriesPresenter> {
  private final OnboardingIndustriesModule module;

  private final Provider<IndustryRepository> industryRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public OnboardingIndustriesModule_ProvidesOnboardingIndustriesPresenterFactory(
      OnboardingIndustriesModule module,
      Provider<IndustryRepository> industryRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.industryRepositoryProvider = industryRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingIndustriesPresenter get() {
    // The repository is resolved first and the context provider second, matching the module
    // method's parameter order. No presenter is cached, so each get() returns whatever the module
    // builds from fresh provider values.
    return providesOnboardingIndustriesPresenter(module, industryRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * create and the constructor only store the three references and call no provider, so every
   * dependency is looked up later, inside get().
   */
  public static OnboardingIndustriesModule_ProvidesOnboardingIndustriesPresenterFactory create(OnboardingIndustriesModule module, Provider<IndustryRepository> industryRepositoryProvider, Provider<CoroutineContextProvider> contextProvider) {
    return new OnboardingIndustriesModule_ProvidesOnboardingIndustriesPresenterFactory(module, industryRepositoryProvider, contextProvider);
  }

  public static OnboardingIndustriesPresenter providesOnboardingIndustriesPresenter(OnboardingIndustriesModule instance, IndustryRepository industryRepository, CoroutineContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardingIndustriesPresenter(industryRepository, contextProvider));
  }
}
