/*
 * Dagger provider for ClockInErrorPresenter. It keeps the module plus providers for shifts,
 * current user, account, app preferences, location and coroutine contexts. Each get() resolves
 * every one of those providers and passes the values to the module's providesPresenter. It holds
 * no cached presenter, so sharing depends on the module method and the dependency providers. The
 * static helpers let wiring code build the factory or call the module directly.
 */
package com.valnotix.wiw.clockin.fragment;

import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.places.LocationProvider;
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
public final class ClockInErrorModule_ProvidesPresenterFactory implements Provider<ClockInErrorPresenter> {
  // The module whose providesPresenter method constructs the presenter.
  private final ClockInErrorModule module;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  // Despite its name, this field holds a Provider of LocationProvider, not a location value
  // itself.
  private final Provider<LocationProvider> locationProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ClockInErrorModule_ProvidesPresenterFactory(ClockInErrorModule module,
      Provider<ShiftsRepository> shiftsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.locationProvider = locationProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ClockInErrorPresenter get() {
    // Arguments follow the module method's parameter order, so any change to that signature must
    // be matched here and in the static providesPresenter.
    return providesPresenter(module, shiftsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), locationProvider.get(), coroutineContextProvider.get());
  }

  // Static entry point equivalent to the constructor.
  public static ClockInErrorModule_ProvidesPresenterFactory create(ClockInErrorModule module,
      Provider<ShiftsRepository> shiftsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ClockInErrorModule_ProvidesPresenterFactory(module, shiftsRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, locationProvider, coroutineContextProvider);
  }

  public static ClockInErrorPresenter providesPresenter(ClockInErrorModule instance,
      ShiftsRepository shiftsRepository, User currentUser, Account account,
      AppPreferences appPreferences, LocationProvider locationProvider,
      CoroutineContextProvider coroutineContextProvider) {
    // Throws if the module method returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(shiftsRepository, currentUser, account, appPreferences, locationProvider, coroutineContextProvider));
  }
}
