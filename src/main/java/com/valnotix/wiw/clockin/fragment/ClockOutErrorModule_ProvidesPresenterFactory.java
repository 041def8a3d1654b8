/*
 * Dagger provider for ClockOutErrorPresenter. It keeps the module plus providers for punch state,
 * shifts, current user, account, app preferences, location and coroutine contexts. Its dependency
 * list is the clock-in error factory's list with punch state added in front. Each get() resolves
 * every provider and passes the values to the module's providesPresenter. It caches nothing, so
 * whether a presenter is shared depends on the module and the dependency providers.
 */
package com.valnotix.wiw.clockin.fragment;

import com.valnotix.wiw.data.punchstate.PunchStateRepository;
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
public final class ClockOutErrorModule_ProvidesPresenterFactory implements Provider<ClockOutErrorPresenter> {
  // The module whose providesPresenter method constructs the presenter.
  private final ClockOutErrorModule module;

  // Punch state is the first parameter of the module method, so it must stay first in every
  // argument list in this class.
  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  // Holds a Provider of LocationProvider; get() resolves it to the LocationProvider passed to the
  // module.
  private final Provider<LocationProvider> locationProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  // Stores the providers only; nothing is resolved until get() is called.
  public ClockOutErrorModule_ProvidesPresenterFactory(ClockOutErrorModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.locationProvider = locationProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ClockOutErrorPresenter get() {
    // Arguments follow the module method's parameter order, so a change to that signature must be
    // matched here, in create and in the static providesPresenter.
    return providesPresenter(module, punchStateRepositoryProvider.get(), shiftsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), locationProvider.get(), coroutineContextProvider.get());
  }

  // Static entry point equivalent to the constructor.
  public static ClockOutErrorModule_ProvidesPresenterFactory create(ClockOutErrorModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ClockOutErrorModule_ProvidesPresenterFactory(module, punchStateRepositoryProvider, shiftsRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, locationProvider, coroutineContextProvider);
  }

  public static ClockOutErrorPresenter providesPresenter(ClockOutErrorModule instance,
      PunchStateRepository punchStateRepository, ShiftsRepository shiftsRepository,
      User currentUser, Account account, AppPreferences appPreferences,
      LocationProvider locationProvider, CoroutineContextProvider coroutineContextProvider) {
    // Throws if the module method returns null, so this factory never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(punchStateRepository, shiftsRepository, currentUser, account, appPreferences, locationProvider, coroutineContextProvider));
  }
}
