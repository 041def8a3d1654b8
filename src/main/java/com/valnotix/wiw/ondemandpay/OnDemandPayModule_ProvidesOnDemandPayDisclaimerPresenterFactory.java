/*
 * Produces an OnDemandPayDisclaimerPresenter from the module's
 * providesOnDemandPayDisclaimerPresenter, feeding it a ClairLogger, a ClairUserRepository and a
 * CoroutineContextProvider. The three dependencies are held as providers and resolved only when
 * get() runs, so building this factory fetches nothing. The constructor and create do the same
 * thing. The static providesOnDemandPayDisclaimerPresenter can be called directly with values
 * already resolved.
 */
package com.valnotix.wiw.ondemandpay;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnDemandPayModule_ProvidesOnDemandPayDisclaimerPresenterFactory implements Provider<OnDemandPayDisclaimerPresenter> {
  private final OnDemandPayModule module;

  private final Provider<ClairLogger> clairLoggerProvider;

  private final Provider<ClairUserRepository> clairUserRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public OnDemandPayModule_ProvidesOnDemandPayDisclaimerPresenterFactory(OnDemandPayModule module,
      Provider<ClairLogger> clairLoggerProvider,
      Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.clairLoggerProvider = clairLoggerProvider;
    this.clairUserRepositoryProvider = clairUserRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public OnDemandPayDisclaimerPresenter get() {
    return providesOnDemandPayDisclaimerPresenter(module, clairLoggerProvider.get(), clairUserRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static OnDemandPayModule_ProvidesOnDemandPayDisclaimerPresenterFactory create(
      OnDemandPayModule module, Provider<ClairLogger> clairLoggerProvider,
      Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new OnDemandPayModule_ProvidesOnDemandPayDisclaimerPresenterFactory(module, clairLoggerProvider, clairUserRepositoryProvider, coroutineContextProvider);
  }

  public static OnDemandPayDisclaimerPresenter providesOnDemandPayDisclaimerPresenter(
      OnDemandPayModule module, ClairLogger clairLogger,
      ClairUserRepository clairUserRepository,
      CoroutineContextProvider coroutineContextProvider) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesOnDemandPayDisclaimerPresenter(clairLogger, clairUserRepository, coroutineContextProvider));
  }
}
