/*
 * Supplies a GuidedScheduleShiftTemplatesFragment with its presenter and its analytics dispatcher.
 * injectMembers resolves both providers on each call and stores the results through static setters
 * that write the fragment's fields directly. Those setters can also be called on their own to set
 * just one field.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuidedScheduleShiftTemplatesFragment_MembersInjector implements MembersInjector<GuidedScheduleShiftTemplatesFragment> {
    /**
     * Queried once per injectMembers call; whether two fragments receive the same presenter
     * depends on this provider, not on this class.
     */
    private final Provider<GuidedScheduleShiftTemplatesPresenter> presenterProvider;

    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    public GuidedScheduleShiftTemplatesFragment_MembersInjector(
            Provider<GuidedScheduleShiftTemplatesPresenter> presenterProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    }

    public static MembersInjector<GuidedScheduleShiftTemplatesFragment> create(
            Provider<GuidedScheduleShiftTemplatesPresenter> presenterProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        return new GuidedScheduleShiftTemplatesFragment_MembersInjector(presenterProvider, analyticsDispatcherProvider);
    }

    public static MembersInjector<GuidedScheduleShiftTemplatesFragment> create(
            javax.inject.Provider<GuidedScheduleShiftTemplatesPresenter> presenterProvider,
            javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        // Wraps each javax.inject provider with Providers.asDaggerProvider, so the constructor
        // only deals with dagger.internal.Provider.
        return new GuidedScheduleShiftTemplatesFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(analyticsDispatcherProvider));
    }

    @Override
    public void injectMembers(GuidedScheduleShiftTemplatesFragment instance) {
        // The presenter is resolved and assigned before the dispatcher. If building the presenter
        // throws, neither field gets set, because the dispatcher is never reached.
        injectPresenter(instance, presenterProvider.get());
        injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    }

    public static void injectPresenter(GuidedScheduleShiftTemplatesFragment instance,
            GuidedScheduleShiftTemplatesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalyticsDispatcher(GuidedScheduleShiftTemplatesFragment instance,
            AnalyticsDispatcher analyticsDispatcher) {
        instance.analyticsDispatcher = analyticsDispatcher;
    }
}
