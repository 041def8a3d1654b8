/*
 * Supplies ScheduledBreakCreateUpdatePresenter instances by calling
 * ScheduledBreakCreateUpdateModule.providesPresenter with five dependencies: the current user, the
 * account, the application, the app preferences and a coroutine context provider. get resolves
 * each dependency from its own provider on every call and forwards them, with the module, to the
 * static providesPresenter, which rejects a null result. The module instance is held for the life
 * of this factory, but no presenter is cached.
 */
package com.valnotix.wiw.shiftbreaks;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScheduledBreakCreateUpdateModule_ProvidesPresenterFactory implements Provider<ScheduledBreakCreateUpdatePresenter> {
  /**
   * The module whose providesPresenter method builds the presenter. It is fixed at construction
   * and used by every get.
   */
  private final ScheduledBreakCreateUpdateModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public ScheduledBreakCreateUpdateModule_ProvidesPresenterFactory(
      ScheduledBreakCreateUpdateModule module, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<CynoVioApplication> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public ScheduledBreakCreateUpdatePresenter get() {
    // Arguments are resolved in the order of the module method's parameters. Each call can
    // therefore build a presenter from freshly provided or shared objects, depending on their
    // bindings.
    return providesPresenter(module, currentUserProvider.get(), accountProvider.get(), applicationProvider.get(), appPreferencesProvider.get(), contextProviderProvider.get());
  }

  public static ScheduledBreakCreateUpdateModule_ProvidesPresenterFactory create(
      ScheduledBreakCreateUpdateModule module, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<CynoVioApplication> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    return new ScheduledBreakCreateUpdateModule_ProvidesPresenterFactory(module, currentUserProvider, accountProvider, applicationProvider, appPreferencesProvider, contextProviderProvider);
  }

  public static ScheduledBreakCreateUpdatePresenter providesPresenter(
      ScheduledBreakCreateUpdateModule instance, User currentUser, Account account,
      CynoVioApplication application, AppPreferences appPreferences,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws if the module returns null. This way a null presenter is
    // reported where it is provided instead of in the activity that uses it.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(currentUser, account, application, appPreferences, contextProvider));
  }
}
