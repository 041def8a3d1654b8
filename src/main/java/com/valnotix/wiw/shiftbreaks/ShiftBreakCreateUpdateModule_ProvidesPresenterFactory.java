/*
 * Supplies a ShiftBreakCreateUpdatePresenter to Dagger by resolving seven dependencies and passing
 * them to the module's providesPresenter method. The request path runs through get(), which reads
 * each provider in the order the fields are declared. The static helper then forwards those values
 * to the module and rejects a null result. This class keeps no cache, so any scoping of the
 * presenter comes from whatever wraps this factory.
 */
package com.valnotix.wiw.shiftbreaks;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftBreakCreateUpdateModule_ProvidesPresenterFactory implements Provider<ShiftBreakCreateUpdatePresenter> {
  private final ShiftBreakCreateUpdateModule module;

  /**
   * The constructor reads none of these providers; they are read on each get(), so the user and
   * account the presenter sees are whatever the providers return at that moment.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public ShiftBreakCreateUpdateModule_ProvidesPresenterFactory(ShiftBreakCreateUpdateModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public ShiftBreakCreateUpdatePresenter get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later providers
    // are never called and no presenter is built.
    return providesPresenter(module, currentUserProvider.get(), accountProvider.get(), shiftBreaksRepositoryProvider.get(), applicationProvider.get(), featureRouterProvider.get(), appPreferencesProvider.get(), contextProviderProvider.get());
  }

  /**
   * This is a static alternative to the constructor. It only stores the providers and reads none
   * of them.
   */
  public static ShiftBreakCreateUpdateModule_ProvidesPresenterFactory create(
      ShiftBreakCreateUpdateModule module, Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    return new ShiftBreakCreateUpdateModule_ProvidesPresenterFactory(module, currentUserProvider, accountProvider, shiftBreaksRepositoryProvider, applicationProvider, featureRouterProvider, appPreferencesProvider, contextProviderProvider);
  }

  /**
   * Callers that already hold resolved dependencies can call this directly and skip the Provider
   * indirection.
   */
  public static ShiftBreakCreateUpdatePresenter providesPresenter(
      ShiftBreakCreateUpdateModule instance, User currentUser, Account account,
      ShiftBreaksRepository shiftBreaksRepository, CynoVioApplication application,
      FeatureRouter featureRouter, AppPreferences appPreferences,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no injection site ever gets a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(currentUser, account, shiftBreaksRepository, application, featureRouter, appPreferences, contextProvider));
  }
}
