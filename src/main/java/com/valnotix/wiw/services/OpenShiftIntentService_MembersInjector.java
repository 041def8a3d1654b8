/*
 * Dagger members injector for OpenShiftIntentService. It sets the service's package-visible
 * @Inject fields, api and notificationSharedPreferences, from the providers given at creation. It
 * must sit in the same package to reach those fields.
 */
package com.valnotix.wiw.services;

import com.valnotix.wiw.util.NotificationSharedPreferences;
import com.cynovio.core.api.FullyAuthAPI;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OpenShiftIntentService_MembersInjector implements MembersInjector<OpenShiftIntentService> {
  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<NotificationSharedPreferences> notificationSharedPreferencesProvider;

  public OpenShiftIntentService_MembersInjector(Provider<FullyAuthAPI> apiProvider,
      Provider<NotificationSharedPreferences> notificationSharedPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.notificationSharedPreferencesProvider = notificationSharedPreferencesProvider;
  }

  public static MembersInjector<OpenShiftIntentService> create(
      Provider<FullyAuthAPI> apiProvider,
      Provider<NotificationSharedPreferences> notificationSharedPreferencesProvider) {
    return new OpenShiftIntentService_MembersInjector(apiProvider, notificationSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(OpenShiftIntentService instance) {
    // Each injection calls get() on both providers, so whether instances are shared across
    // services depends on how the providers were bound.
    injectApi(instance, apiProvider.get());
    injectNotificationSharedPreferences(instance, notificationSharedPreferencesProvider.get());
  }

  /**
   * The static setters let a caller fill one field directly without building an injector.
   */
  public static void injectApi(OpenShiftIntentService instance, FullyAuthAPI api) {
    instance.api = api;
  }

  public static void injectNotificationSharedPreferences(OpenShiftIntentService instance,
      NotificationSharedPreferences notificationSharedPreferences) {
    instance.notificationSharedPreferences = notificationSharedPreferences;
  }
}
