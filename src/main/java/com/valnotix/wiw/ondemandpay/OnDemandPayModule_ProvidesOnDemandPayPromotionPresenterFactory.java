/*
 * Produces an OnDemandPayPromotionPresenter through OnDemandPayModule from four dependencies: a
 * ClairUserRepository, AppPreferences, a ClairLogger and a CoroutineContextProvider. The
 * constructor and create only store the module and the providers. get() resolves all four each
 * time it runs and passes them through the static providesOnDemandPayPromotionPresenter, which
 * null-checks what the module returns. Unlike the disclaimer presenter factory, the parameter
 * order here puts the repository first and the logger third.
 */
package com.valnotix.wiw.ondemandpay;

import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnDemandPayModule_ProvidesOnDemandPayPromotionPresenterFactory implements Provider<OnDemandPayPromotionPresenter> {
  private final OnDemandPayModule module;

  private final Provider<ClairUserRepository> clairUserRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ClairLogger> clairLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public OnDemandPayModule_ProvidesOnDemandPayPromotionPresenterFactory(OnDemandPayModule module,
      Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ClairLogger> clairLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.clairUserRepositoryProvider = clairUserRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.clairLoggerProvider = clairLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public OnDemandPayPromotionPresenter get() {
    return providesOnDemandPayPromotionPresenter(module, clairUserRepositoryProvider.get(), appPreferencesProvider.get(), clairLoggerProvider.get(), coroutineContextProvider.get());
  }

  public static OnDemandPayModule_ProvidesOnDemandPayPromotionPresenterFactory create(
      OnDemandPayModule module, Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<ClairLogger> clairLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new OnDemandPayModule_ProvidesOnDemandPayPromotionPresenterFactory(module, clairUserRepositoryProvider, appPreferencesProvider, clairLoggerProvider, coroutineContextProvider);
  }

  public static OnDemandPayPromotionPresenter providesOnDemandPayPromotionPresenter(
      OnDemandPayModule module, ClairUserRepository clairUserRepository,
      AppPreferences appPreferences, ClairLogger clairLogger,
      CoroutineContextProvider coroutineContextProvider) {
    // A null result from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesOnDemandPayPromotionPresenter(clairUserRepository, appPreferences, clairLogger, coroutineContextProvider));
  }
}
