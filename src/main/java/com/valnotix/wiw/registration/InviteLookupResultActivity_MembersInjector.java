/*
 * Injects an InviteLookupResultActivity with the base presenter factory and an
 * AnalyticsDispatcher. It sets no presenter of its own; both fields come from the two providers
 * stored at construction, and are written each time injectMembers runs.
 */
package com.valnotix.wiw.registration;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InviteLookupResultActivity_MembersInjector implements MembersInjector<InviteLookupResultActivity> {
    private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    public InviteLookupResultActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    }

    public static MembersInjector<InviteLookupResultActivity> create(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        return new InviteLookupResultActivity_MembersInjector(presenterFactoryProvider, analyticsDispatcherProvider);
    }

    @Override
    public void injectMembers(InviteLookupResultActivity instance) {
        // The parent-class field is set first through the shared parent injector; each provider is
        // queried once per injectMembers call.
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
        injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    }

    /**
     * Plain field write with no null check; static, so it can be used without building an
     * injector.
     */
    public static void injectAnalyticsDispatcher(InviteLookupResultActivity instance,
            AnalyticsDispatcher analyticsDispatcher) {
        instance.analyticsDispatcher = analyticsDispatcher;
    }
}
