/*
 * Fills the three injected fields of UserIntentService from Dagger providers. The constructor and
 * the create factory only store the providers, and nothing is resolved until injectMembers. That
 * method calls each provider once per call and hands the value to a matching static setter. The
 * setters write the package-private fields directly, so they work only from this package, and each
 * can be called alone to set one field.
 */
package com.valnotix.wiw.services;

import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.NotificationSharedPreferences;
import com.cynovio.core.api.FullyAuthAPI;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserIntentService_MembersInjector implements MembersInjector<UserIntentService> {
  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NotificationSharedPreferences> notificationSharedPreferencesProvider;

  public UserIntentService_MembersInjector(Provider<FullyAuthAPI> apiProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NotificationSharedPreferences> notificationSharedPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.notificationSharedPreferencesProvider = notificationSharedPreferencesProvider;
  }

  public static MembersInjector<UserIntentService> create(
      Provider<FullyAuthAPI> apiProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NotificationSharedPreferences> notificationSharedPreferencesProvider) {
    return new UserIntentService_MembersInjector(
        apiProvider, appPreferencesProvider, notificationSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(UserIntentService instance) {
    // Fields are set in declaration order: api, then appPreferences, then
    // notificationSharedPreferences. Each get() happens just before its own assignment.
    injectApi(instance, apiProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectNotificationSharedPreferences(instance, notificationSharedPreferencesProvider.get());
  }

  public static void injectApi(UserIntentService instance, FullyAuthAPI api) {
    instance.api = api;
  }

  public static void injectAppPreferences(
      UserIntentService instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectNotificationSharedPreferences(
      UserIntentService instance,
      NotificationSharedPreferences notificationSharedPreferences) {
    instance.notificationSharedPreferences = notificationSharedPreferences;
  }
}
