/*
 * Creates a ShiftListSelectionPresenter for Dagger by delegating to
 * ShiftListSelectionModule.providesPresenter. The constructor keeps the module plus six providers:
 * shifts repository, user, account, preferences, router and coroutine contexts. get() resolves
 * them in that order on each call and goes through the static providesPresenter, which rejects a
 * null result from the module.
 */
package com.valnotix.wiw.clockin.fragment;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * By type, an instance fits wherever a Provider<ShiftListSelectionPresenter> is taken, including
 * both list-selection fragment injectors in this package.
 */
public final class ShiftListSelectionModule_ProvidesPresenterFactory implements Provider<ShiftListSelectionPresenter> {
  private final ShiftListSelectionModule module;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Only records the providers; none of them is called here.
   */
  public ShiftListSelectionModule_ProvidesPresenterFactory(ShiftListSelectionModule module,
      Provider<ShiftsRepository> shiftsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ShiftListSelectionPresenter get() {
    // Six provider lookups on every call, with nothing cached, so each presenter reflects the
    // current User and Account those providers return. A throwing provider stops the call before
    // the module is reached.
    return providesPresenter(module, shiftsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get());
  }

  public static ShiftListSelectionModule_ProvidesPresenterFactory create(
      ShiftListSelectionModule module, Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ShiftListSelectionModule_ProvidesPresenterFactory(module, shiftsRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, coroutineContextProvider);
  }

  /**
   * A static path for callers that already hold the six resolved values; get() uses it as well.
   */
  public static ShiftListSelectionPresenter providesPresenter(ShiftListSelectionModule instance,
      ShiftsRepository shiftsRepository, User currentUser, Account account,
      AppPreferences appPreferences, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(shiftsRepository, currentUser, account, appPreferences, featureRouter, coroutineContextProvider));
  }
}
