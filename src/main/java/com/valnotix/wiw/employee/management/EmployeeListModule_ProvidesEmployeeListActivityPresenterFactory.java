/*
 * Supplies EmployeeListActivityPresenter instances to Dagger by calling
 * EmployeeListModule.providesEmployeeListActivityPresenter. The constructor keeps the module and
 * five dependency providers. get() resolves all five in parameter order and passes them through
 * the static providesEmployeeListActivityPresenter, which turns a null module result into an
 * exception.
 */
package com.valnotix.wiw.employee.management;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmployeeListModule_ProvidesEmployeeListActivityPresenterFactory implements Provider<EmployeeListActivityPresenter> {
  private final EmployeeListModule module;

  /**
   * Unlike the fragment presenter's factory, the activity presenter takes the User before the
   * Account. The order here follows the module method's parameters.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Supplies the CoroutineContextProvider that is passed as the presenter's context argument.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  public EmployeeListModule_ProvidesEmployeeListActivityPresenterFactory(EmployeeListModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmployeeListActivityPresenter get() {
    // Each call resolves every provider anew and asks the module for a presenter, so the factory
    // itself keeps no presenter between calls.
    return providesEmployeeListActivityPresenter(module, currentUserProvider.get(), accountProvider.get(), featureRouterProvider.get(), appPreferencesProvider.get(), contextProvider.get());
  }

  public static EmployeeListModule_ProvidesEmployeeListActivityPresenterFactory create(
      EmployeeListModule module, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Static entry point that does the same as the constructor.
    return new EmployeeListModule_ProvidesEmployeeListActivityPresenterFactory(module, currentUserProvider, accountProvider, featureRouterProvider, appPreferencesProvider, contextProvider);
  }

  public static EmployeeListActivityPresenter providesEmployeeListActivityPresenter(
      EmployeeListModule module, User currentUser, Account account, FeatureRouter featureRouter,
      AppPreferences appPreferences, CoroutineContextProvider context) {
    // Throws NullPointerException if the module returns null. Otherwise it returns the module's
    // presenter unchanged.
    return Preconditions.checkNotNullFromProvides(module.providesEmployeeListActivityPresenter(currentUser, account, featureRouter, appPreferences, context));
  }
}
