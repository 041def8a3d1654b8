/*
 * Fills the six dependency fields of an AddShiftDialogFragment from Dagger providers. The
 * constructor or the static create method stores one Provider per field. injectMembers then asks
 * each provider for a value and writes it straight into the fragment's fields. The static inject
 * methods each set one field from a value the caller already holds, without using any provider.
 * Every write is a direct field assignment made from this package, so the fragment's matching
 * fields can't be made private without breaking this class.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddShiftDialogFragment_MembersInjector implements MembersInjector<AddShiftDialogFragment> {
  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public AddShiftDialogFragment_MembersInjector(
      Provider<FullyAuthAPI> apiProvider,
      Provider<User> userProvider,
      Provider<Account> accountProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as
   * MembersInjector<AddShiftDialogFragment> rather than as this concrete class.
   */
  public static MembersInjector<AddShiftDialogFragment> create(
      Provider<FullyAuthAPI> apiProvider,
      Provider<User> userProvider,
      Provider<Account> accountProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new AddShiftDialogFragment_MembersInjector(
        apiProvider,
        userProvider,
        accountProvider,
        preferencesProvider,
        featureRouterProvider,
        analyticsDispatcherProvider);
  }

  /**
   * Each call queries every provider once, in field order, and overwrites whatever the fragment
   * held. Calling it twice on one fragment replaces all six fields with the providers' latest
   * results. If a provider throws, the fields assigned before it stay set and the later ones keep
   * their old values.
   */
  @Override
  public void injectMembers(AddShiftDialogFragment instance) {
    instance.api = apiProvider.get();
    instance.user = userProvider.get();
    instance.account = accountProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.featureRouter = featureRouterProvider.get();
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
  }

  /**
   * Sets only api and leaves the other five fields untouched; no provider is consulted.
   */
  public static void injectApi(
      AddShiftDialogFragment instance, FullyAuthAPI api) {
    instance.api = api;
  }

  public static void injectUser(
      AddShiftDialogFragment instance, User user) {
    instance.user = user;
  }

  public static void injectAccount(
      AddShiftDialogFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectPreferences(
      AddShiftDialogFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureRouter(
      AddShiftDialogFragment instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectAnalyticsDispatcher(
      AddShiftDialogFragment instance, AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
