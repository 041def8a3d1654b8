/*
 * Dagger members injector for AskPermissionDialogFragment that writes an AppPreferences and an
 * AnalyticsDispatcher into the fragment's fields. Each injectMembers call takes one value from
 * each provider through get(), preferences first and then the dispatcher, and hands it to the
 * matching static setter. Other Dagger code may also call those setters on their own.
 */
package com.valnotix.wiw.permissions;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AskPermissionDialogFragment_MembersInjector implements MembersInjector<AskPermissionDialogFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public AskPermissionDialogFragment_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<AskPermissionDialogFragment> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new AskPermissionDialogFragment_MembersInjector(appPreferencesProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(AskPermissionDialogFragment instance) {
    // Only the fragment's own two fields are set; no base-class injector runs first.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null argument leaves the fragment's
   * appPreferences null.
   */
  public static void injectAppPreferences(AskPermissionDialogFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAnalyticsDispatcher(AskPermissionDialogFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
