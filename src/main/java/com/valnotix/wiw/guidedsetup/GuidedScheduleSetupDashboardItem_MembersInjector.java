/*
 * Sets the AppPreferences and AnalyticsDispatcher fields of a GuidedScheduleSetupDashboardItem.
 * The injector holds one provider per field. injectMembers asks each provider for a value at call
 * time and passes it to a static setter that assigns the field directly. The two create overloads
 * differ only in the provider type they accept.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuidedScheduleSetupDashboardItem_MembersInjector implements MembersInjector<GuidedScheduleSetupDashboardItem> {
    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    public GuidedScheduleSetupDashboardItem_MembersInjector(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    }

    public static MembersInjector<GuidedScheduleSetupDashboardItem> create(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        return new GuidedScheduleSetupDashboardItem_MembersInjector(appPreferencesProvider, analyticsDispatcherProvider);
    }

    public static MembersInjector<GuidedScheduleSetupDashboardItem> create(
            javax.inject.Provider<AppPreferences> appPreferencesProvider,
            javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        // javax.inject providers are adapted with Providers.asDaggerProvider, so both overloads
        // end up storing the same field types.
        return new GuidedScheduleSetupDashboardItem_MembersInjector(Providers.asDaggerProvider(appPreferencesProvider), Providers.asDaggerProvider(analyticsDispatcherProvider));
    }

    @Override
    public void injectMembers(GuidedScheduleSetupDashboardItem instance) {
        // Preferences are fetched and assigned before analytics. Each get() happens on every call,
        // so two injected items may or may not share instances, depending on how the providers are
        // scoped.
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    }

    public static void injectAppPreferences(GuidedScheduleSetupDashboardItem instance,
            AppPreferences appPreferences) {
        // No null check: whatever value is passed, null included, becomes the field.
        instance.appPreferences = appPreferences;
    }

    public static void injectAnalyticsDispatcher(GuidedScheduleSetupDashboardItem instance,
            AnalyticsDispatcher analyticsDispatcher) {
        instance.analyticsDispatcher = analyticsDispatcher;
    }
}
