/*
 * Creates the StartDayPresenter from an OnboardPresenter, a SingleSelector and an
 * OnboardRepository taken from their providers, passed to StartDayModule.providePresenter. The
 * OnboardPresenter is held in the field named navigatorProvider, while the static method calls the
 * same value presenter; both names refer to the same argument. A null return from the module fails
 * in checkNotNullFromProvides and never reaches the caller.
 */
package com.valnotix.wiw.onboarding.startday;

import com.bignerdranch.android.multiselector.SingleSelector;
import com.valnotix.wiw.onboarding.OnboardPresenter;
import com.valnotix.wiw.onboarding.OnboardRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartDayModule_ProvidePresenterFactory implements Provider<StartDayPresenter> {
  private final StartDayModule module;

  private final Provider<OnboardPresenter> navigatorProvider;

  private final Provider<SingleSelector> selectorProvider;

  private final Provider<OnboardRepository> repositoryProvider;

  public StartDayModule_ProvidePresenterFactory(StartDayModule module,
      Provider<OnboardPresenter> navigatorProvider,
      Provider<SingleSelector> selectorProvider,
      Provider<OnboardRepository> repositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.selectorProvider = selectorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartDayPresenter get() {
    // Every call asks the module again with freshly resolved arguments, so any sharing across
    // calls has to come from how the providers are scoped.
    return providePresenter(module, navigatorProvider.get(), selectorProvider.get(), repositoryProvider.get());
  }

  public static StartDayModule_ProvidePresenterFactory create(StartDayModule module,
      Provider<OnboardPresenter> navigatorProvider,
      Provider<SingleSelector> selectorProvider,
      Provider<OnboardRepository> repositoryProvider) {
    return new StartDayModule_ProvidePresenterFactory(module, navigatorProvider, selectorProvider, repositoryProvider);
  }

  public static StartDayPresenter providePresenter(StartDayModule module,
      OnboardPresenter presenter, SingleSelector selector, OnboardRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        module.providePresenter(presenter, selector, repository));
  }
}
