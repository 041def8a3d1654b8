/*
 * Injects the AppPreferences, AnalyticsDispatcher and FeatureRouter fields of a
 * GuidedScheduleWelcomeSchedulerDialogFragment. Each create overload stores one provider per
 * field, converting javax.inject providers with Providers.asDaggerProvider when needed.
 * injectMembers then pulls a value from each provider in declaration order. It passes each value
 * to a static setter that assigns the matching field on the fragment.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuidedScheduleWelcomeSchedulerDialogFragment_MembersInjector implements MembersInjector<GuidedScheduleWelcomeSchedulerDialogFragment> {
    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    /**
     * Router provider; like the other two, it is queried on every injectMembers call rather than
     * once at construction.
     */
    private final Provider<FeatureRouter> featureRouterProvider;

    public GuidedScheduleWelcomeSchedulerDialogFragment_MembersInjector(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
            Provider<FeatureRouter> featureRouterProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
        this.featureRouterProvider = featureRouterProvider;
    }

    public static MembersInjector<GuidedScheduleWelcomeSchedulerDialogFragment> create(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
            Provider<FeatureRouter> featureRouterProvider) {
        return new GuidedScheduleWelcomeSchedulerDialogFragment_MembersInjector(appPreferencesProvider, analyticsDispatcherProvider, featureRouterProvider);
    }

    public static MembersInjector<GuidedScheduleWelcomeSchedulerDialogFragment> create(
            javax.inject.Provider<AppPreferences> appPreferencesProvider,
            javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
            javax.inject.Provider<FeatureRouter> featureRouterProvider) {
        return new GuidedScheduleWelcomeSchedulerDialogFragment_MembersInjector(Providers.asDaggerProvider(appPreferencesProvider), Providers.asDaggerProvider(analyticsDispatcherProvider), Providers.asDaggerProvider(featureRouterProvider));
    }

    @Override
    public void injectMembers(GuidedScheduleWelcomeSchedulerDialogFragment instance) {
        // The order is preferences, analytics, router. If, say, the analytics provider throws,
        // preferences are already set and the router field is left untouched.
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
        injectFeatureRouter(instance, featureRouterProvider.get());
    }

    public static void injectAppPreferences(
            GuidedScheduleWelcomeSchedulerDialogFragment instance, AppPreferences appPreferences) {
        // A plain field write with no checks. The fields must be reachable from this package for
        // these assignments to compile, and a null argument is stored as null.
        instance.appPreferences = appPreferences;
    }

    public static void injectAnalyticsDispatcher(
            GuidedScheduleWelcomeSchedulerDialogFragment instance,
            AnalyticsDispatcher analyticsDispatcher) {
        instance.analyticsDispatcher = analyticsDispatcher;
    }

    /**
     * Sets only the router field and can be called without the other setters, for example when a
     * single dependency needs replacing.
     */
    public static void injectFeatureRouter(GuidedScheduleWelcomeSchedulerDialogFragment instance,
            FeatureRouter featureRouter) {
        instance.featureRouter = featureRouter;
    }
}
