/*
 * Produces a FindInvitePresenter for Dagger by handing an invitation API, an analytics dispatcher
 * and a coroutine context provider to FindInviteModule's provides method. get() resolves the three
 * providers on each call and forwards their values, along with the module held in the field, to
 * the static helper, which rejects a null result.
 */
package com.valnotix.wiw.registration;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.InvitationApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FindInviteModule_ProvidesFindInvitePresenterFactory implements Provider<FindInvitePresenter> {
    /**
     * Module whose instance method actually builds the presenter; fixed at construction and reused
     * for every get() call.
     */
    private final FindInviteModule module;

    private final Provider<InvitationApi> invitationApiProvider;

    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    private final Provider<CoroutineContextProvider> contextProvider;

    public FindInviteModule_ProvidesFindInvitePresenterFactory(FindInviteModule module, Provider<InvitationApi> invitationApiProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CoroutineContextProvider> contextProvider) {
        this.module = module;
        this.invitationApiProvider = invitationApiProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FindInvitePresenter get() {
        // Arguments are evaluated left to right, so the providers are queried in parameter order
        // on every call; any caching comes from the providers themselves.
        return providesFindInvitePresenter(module, invitationApiProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
    }

    public static FindInviteModule_ProvidesFindInvitePresenterFactory create(FindInviteModule module, Provider<InvitationApi> invitationApiProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CoroutineContextProvider> contextProvider) {
        return new FindInviteModule_ProvidesFindInvitePresenterFactory(module, invitationApiProvider, analyticsDispatcherProvider, contextProvider);
    }

    public static FindInvitePresenter providesFindInvitePresenter(FindInviteModule instance, InvitationApi invitationApi, AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider contextProvider) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null presenter.
        return Preconditions.checkNotNullFromProvides(instance.providesFindInvitePresenter(invitationApi, analyticsDispatcher, contextProvider));
    }
}
