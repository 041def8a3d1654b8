/*
 * Supplies NotificationSharedPreferences by resolving the application object and passing it to
 * ApplicationModule.providesNotificationSharedPrefs. The static helper wraps the result in
 * Dagger's null check, so a null from the module becomes an exception during injection.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.NotificationSharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesNotificationSharedPrefsFactory implements Provider<NotificationSharedPreferences> {
  private final ApplicationModule module;
  private final Provider<CynoVioApplication> appProvider;

  public ApplicationModule_ProvidesNotificationSharedPrefsFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NotificationSharedPreferences get() {
    // The application is fetched on each call, not at construction, so creating this factory never
    // touches the application provider.
    return providesNotificationSharedPrefs(module, appProvider.get());
  }

  public static ApplicationModule_ProvidesNotificationSharedPrefsFactory create(
      ApplicationModule module, Provider<CynoVioApplication> appProvider) {
    return new ApplicationModule_ProvidesNotificationSharedPrefsFactory(module, appProvider);
  }

  public static NotificationSharedPreferences providesNotificationSharedPrefs(ApplicationModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationSharedPrefs(app));
  }
}
