/*
 * Builds a time-off dashboard presenter by drawing the current User, the RequestsRepository and a
 * CoroutineContextProvider from three providers. It passes them, in that order, to the module's
 * providesPresenter. Construction only stores the module and the providers. get() does the work
 * and asks each provider again on every call. The static providesPresenter accepts ready values,
 * and it throws instead of returning null when the module yields null.
 */
package com.valnotix.wiw.requests.dashboard;

import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimeOffRequestsDashboardItemModule_ProvidesPresenterFactory implements Provider<TimeOffRequestsDashboardPresenter> {
    private final TimeOffRequestsDashboardItemModule module;

    private final Provider<User> currentUserProvider;

    private final Provider<RequestsRepository> requestsRepositoryProvider;

    private final Provider<CoroutineContextProvider> coroutineContextProvider;

    public TimeOffRequestsDashboardItemModule_ProvidesPresenterFactory(
        TimeOffRequestsDashboardItemModule module, Provider<User> currentUserProvider,
        Provider<RequestsRepository> requestsRepositoryProvider,
        Provider<CoroutineContextProvider> coroutineContextProvider) {
        this.module = module;
        this.currentUserProvider = currentUserProvider;
        this.requestsRepositoryProvider = requestsRepositoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public TimeOffRequestsDashboardPresenter get() {
        // Java evaluates the arguments left to right, so the providers are resolved in that order
        // before the module method runs. A provider that throws stops the presenter from being
        // built.
        return providesPresenter(module, currentUserProvider.get(), requestsRepositoryProvider.get(), coroutineContextProvider.get());
    }

    public static TimeOffRequestsDashboardItemModule_ProvidesPresenterFactory create(
        TimeOffRequestsDashboardItemModule module, Provider<User> currentUserProvider,
        Provider<RequestsRepository> requestsRepositoryProvider,
        Provider<CoroutineContextProvider> coroutineContextProvider) {
        return new TimeOffRequestsDashboardItemModule_ProvidesPresenterFactory(module, currentUserProvider, requestsRepositoryProvider, coroutineContextProvider);
    }

    public static TimeOffRequestsDashboardPresenter providesPresenter(
        TimeOffRequestsDashboardItemModule instance, User currentUser,
        RequestsRepository requestsRepository, CoroutineContextProvider coroutineContextProvider) {
        // checkNotNullFromProvides turns a null from the module into an exception at this point,
        // so the item never receives a null presenter from this path.
        return Preconditions.checkNotNullFromProvides(instance.providesPresenter(currentUser, requestsRepository, coroutineContextProvider));
    }
}
