/*
 * Builds AvailabilityActivityPresenter instances for Dagger. It resolves six providers (current
 * user, preferences, account, availability repository, API environment and coroutine context) and
 * passes their values to the module's provider method. Nothing is resolved when the factory is
 * constructed. Each get() pulls values and builds a new presenter through the static helper, which
 * also refuses a null result.
 */
package com.valnotix.wiw.availability;

import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AvailabilityActivityModule_ProvidesAvailabilityActivityPresenterFactory implements Provider<AvailabilityActivityPresenter> {
  /**
   * The module whose providesAvailabilityActivityPresenter method constructs the presenter on
   * every get().
   */
  private final AvailabilityActivityModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AvailabilityRepository> repositoryProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public AvailabilityActivityModule_ProvidesAvailabilityActivityPresenterFactory(
      AvailabilityActivityModule module, Provider<User> currentUserProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider,
      Provider<AvailabilityRepository> repositoryProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountProvider = accountProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvailabilityActivityPresenter get() {
    // Resolution order follows the module method's parameter list. No presenter is cached, so
    // repeated get() calls each invoke the module.
    return providesAvailabilityActivityPresenter(module, currentUserProvider.get(), appPreferencesProvider.get(), accountProvider.get(), repositoryProvider.get(), apiEnvironmentProvider.get(), contextProvider.get());
  }

  /**
   * Same arguments as the constructor, in the same order.
   */
  public static AvailabilityActivityModule_ProvidesAvailabilityActivityPresenterFactory create(
      AvailabilityActivityModule module, Provider<User> currentUserProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider,
      Provider<AvailabilityRepository> repositoryProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new AvailabilityActivityModule_ProvidesAvailabilityActivityPresenterFactory(module, currentUserProvider, appPreferencesProvider, accountProvider, repositoryProvider, apiEnvironmentProvider, contextProvider);
  }

  public static AvailabilityActivityPresenter providesAvailabilityActivityPresenter(
      AvailabilityActivityModule instance, User currentUser, AppPreferences appPreferences,
      Account account, AvailabilityRepository repository, APIEnvironment apiEnvironment,
      CoroutineContextProvider contextProvider) {
    // Throws NullPointerException if the module returns null, so callers can rely on a non-null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesAvailabilityActivityPresenter(currentUser, appPreferences, account, repository, apiEnvironment, contextProvider));
  }
}
