/*
 * Sets the analyticsDispatcher field of an InviteNotFoundDialogFragment from a Dagger provider.
 * There is no base-class injection step here, so this single field is everything this injector
 * writes.
 */
package com.valnotix.wiw.registration;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InviteNotFoundDialogFragment_MembersInjector implements MembersInjector<InviteNotFoundDialogFragment> {
    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    public InviteNotFoundDialogFragment_MembersInjector(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    }

    public static MembersInjector<InviteNotFoundDialogFragment> create(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        return new InviteNotFoundDialogFragment_MembersInjector(analyticsDispatcherProvider);
    }

    @Override
    public void injectMembers(InviteNotFoundDialogFragment instance) {
        // The provider is asked anew on each injection, so whether fragments share one dispatcher
        // depends on that provider's scope.
        injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    }

    public static void injectAnalyticsDispatcher(InviteNotFoundDialogFragment instance,
            AnalyticsDispatcher analyticsDispatcher) {
        instance.analyticsDispatcher = analyticsDispatcher;
    }
}
