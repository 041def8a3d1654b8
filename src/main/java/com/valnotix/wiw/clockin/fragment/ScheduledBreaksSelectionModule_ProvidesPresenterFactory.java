/*
 * Dagger provider for ScheduledBreaksSelectionPresenter. It keeps the module plus providers for
 * punch state, shift breaks, current user, account, app preferences and coroutine contexts. Each
 * get() resolves all six of those providers and passes the values to the module's
 * providesPresenter. The static create and providesPresenter methods let wiring code build the
 * factory or invoke the module without an instance. No presenter is cached here, so sharing
 * depends on the module and the dependency providers.
 */
package com.valnotix.wiw.clockin.fragment;

import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduledBreaksSelectionModule_ProvidesPresenterFactory implements Provider<ScheduledBreaksSelectionPresenter> {
  // The module whose providesPresenter method constructs the presenter.
  private final ScheduledBreaksSelectionModule module;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  // Unlike the clock-in and clock-out error factories, this one takes shift breaks instead of
  // shifts and location, so the module signature differs.
  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  // Stores the providers only; nothing is resolved until get() is called.
  public ScheduledBreaksSelectionModule_ProvidesPresenterFactory(
      ScheduledBreaksSelectionModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ScheduledBreaksSelectionPresenter get() {
    // Arguments follow the module method's parameter order, so any change there must be matched
    // here, in the constructor, in create and in the static providesPresenter.
    return providesPresenter(module, punchStateRepositoryProvider.get(), shiftBreaksRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), coroutineContextProvider.get());
  }

  // Static entry point equivalent to the constructor.
  public static ScheduledBreaksSelectionModule_ProvidesPresenterFactory create(
      ScheduledBreaksSelectionModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ScheduledBreaksSelectionModule_ProvidesPresenterFactory(module, punchStateRepositoryProvider, shiftBreaksRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, coroutineContextProvider);
  }

  public static ScheduledBreaksSelectionPresenter providesPresenter(
      ScheduledBreaksSelectionModule instance, PunchStateRepository punchStateRepository,
      ShiftBreaksRepository shiftBreaksRepository, User currentUser, Account account,
      AppPreferences appPreferences, CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws if the module returns null, so every presenter from this
    // factory is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(punchStateRepository, shiftBreaksRepository, currentUser, account, appPreferences, coroutineContextProvider));
  }
}
