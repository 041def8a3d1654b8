/*
 * Fills the injectable fields of a GuidedScheduleSetupActivity from three Dagger providers. A
 * caller builds the injector through one of the create overloads. It then calls injectMembers on
 * each activity, which pulls a value from each provider at call time and hands it to a static
 * setter. The presenter factory field belongs to the base activity and is set through that base
 * class's injector. The preferences and analytics fields are assigned here directly.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuidedScheduleSetupActivity_MembersInjector implements MembersInjector<GuidedScheduleSetupActivity> {
    private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    public GuidedScheduleSetupActivity_MembersInjector(
            Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    }

    public static MembersInjector<GuidedScheduleSetupActivity> create(
            Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        return new GuidedScheduleSetupActivity_MembersInjector(presenterFactoryProvider, appPreferencesProvider, analyticsDispatcherProvider);
    }

    /**
     * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider so
     * the stored fields keep a single provider type whichever overload built the injector.
     */
    public static MembersInjector<GuidedScheduleSetupActivity> create(
            javax.inject.Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
            javax.inject.Provider<AppPreferences> appPreferencesProvider,
            javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        return new GuidedScheduleSetupActivity_MembersInjector(Providers.asDaggerProvider(presenterFactoryProvider), Providers.asDaggerProvider(appPreferencesProvider), Providers.asDaggerProvider(analyticsDispatcherProvider));
    }

    @Override
    public void injectMembers(GuidedScheduleSetupActivity instance) {
        // The base-class field is set first, through BaseAppCompatActivity_MembersInjector, so
        // supertype members are in place before the activity's own fields. Each get() runs once
        // per injection, so whether two activities share an instance depends on the provider's
        // scope, not on this class.
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    }

    public static void injectAppPreferences(GuidedScheduleSetupActivity instance,
            AppPreferences appPreferences) {
        // Writes straight to the field, which must therefore be visible within this package. No
        // null check is made, so a null argument leaves the field null.
        instance.appPreferences = appPreferences;
    }

    public static void injectAnalyticsDispatcher(GuidedScheduleSetupActivity instance,
            AnalyticsDispatcher analyticsDispatcher) {
        instance.analyticsDispatcher = analyticsDispatcher;
    }
}
