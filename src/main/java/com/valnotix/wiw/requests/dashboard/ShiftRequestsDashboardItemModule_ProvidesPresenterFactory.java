/*
 * Builds a shift-requests dashboard presenter for Dagger. It takes the current User and the
 * RequestsRepository from their providers and passes both to the module's providesPresenter
 * method. The constructor and create only store the three collaborators, so no work happens until
 * get() is called. The static providesPresenter lets a caller pass ready values instead of
 * providers, and it rejects a null result from the module.
 */
package com.valnotix.wiw.requests.dashboard;

import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftRequestsDashboardItemModule_ProvidesPresenterFactory implements Provider<ShiftRequestsDashboardPresenter> {
    private final ShiftRequestsDashboardItemModule module;

    private final Provider<User> currentUserProvider;

    private final Provider<RequestsRepository> requestsRepositoryProvider;

    public ShiftRequestsDashboardItemModule_ProvidesPresenterFactory(
        ShiftRequestsDashboardItemModule module, Provider<User> currentUserProvider,
        Provider<RequestsRepository> requestsRepositoryProvider) {
        this.module = module;
        this.currentUserProvider = currentUserProvider;
        this.requestsRepositoryProvider = requestsRepositoryProvider;
    }

    @Override
    public ShiftRequestsDashboardPresenter get() {
        // Both providers are asked again on every get(), so each call passes whatever user and
        // repository they return at that moment.
        return providesPresenter(module, currentUserProvider.get(), requestsRepositoryProvider.get());
    }

    public static ShiftRequestsDashboardItemModule_ProvidesPresenterFactory create(
        ShiftRequestsDashboardItemModule module, Provider<User> currentUserProvider,
        Provider<RequestsRepository> requestsRepositoryProvider) {
        return new ShiftRequestsDashboardItemModule_ProvidesPresenterFactory(module, currentUserProvider, requestsRepositoryProvider);
    }

    public static ShiftRequestsDashboardPresenter providesPresenter(ShiftRequestsDashboardItemModule instance,
        User currentUser, RequestsRepository requestsRepository
    ) {
        // A non-null presenter passes through unchanged; a null from the module becomes an
        // exception here instead of a null handed to the item.
        return Preconditions.checkNotNullFromProvides(instance.providesPresenter(currentUser, requestsRepository));
    }
}
