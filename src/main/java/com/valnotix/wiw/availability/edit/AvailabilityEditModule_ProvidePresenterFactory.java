/*
 * Builds an AvailabilityEditPresenter by calling AvailabilityEditModule.providePresenter with
 * values taken from five providers. get resolves every provider again on each call and then hands
 * off to the static providePresenter, which can also be called with ready-made values. Nothing is
 * cached here, so each get returns whatever the module method produces for that call.
 */
package com.valnotix.wiw.availability.edit;

import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityEditModule_ProvidePresenterFactory implements Provider<AvailabilityEditPresenter> {
  private final AvailabilityEditModule module;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AvailabilityRepository> repoProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AvailabilityEditModule_ProvidePresenterFactory(AvailabilityEditModule module,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AvailabilityRepository> repoProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AvailabilityEditPresenter get() {
    // Providers are resolved in argument order: coroutine contexts, repository, current user,
    // account, then preferences.
    return providePresenter(module, contextProvider.get(), repoProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get());
  }

  public static AvailabilityEditModule_ProvidePresenterFactory create(
      AvailabilityEditModule module, Provider<CoroutineContextProvider> contextProvider,
      Provider<AvailabilityRepository> repoProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new AvailabilityEditModule_ProvidePresenterFactory(module, contextProvider, repoProvider, currentUserProvider, accountProvider, appPreferencesProvider);
  }

  public static AvailabilityEditPresenter providePresenter(AvailabilityEditModule instance,
      CoroutineContextProvider contextProvider, AvailabilityRepository repo, User currentUser,
      Account account, AppPreferences appPreferences) {
    // A null returned by the module method is rejected here with an exception instead of being
    // passed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(contextProvider, repo, currentUser, account, appPreferences));
  }
}
