/*
 * Builds an IntegrationsRepository from an IntegrationsApi by delegating to
 * RepositoryModule.providesIntegrationsApiRepository. The API provider is read at each get() call,
 * and a null result from the module is refused.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.integrations.IntegrationsRepository;
import com.cynovio.core.api.IntegrationsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesIntegrationsApiRepositoryFactory implements Provider<IntegrationsRepository> {
    private final RepositoryModule module;

    private final Provider<IntegrationsApi> integrationsApiProvider;

    public RepositoryModule_ProvidesIntegrationsApiRepositoryFactory(RepositoryModule module,
            Provider<IntegrationsApi> integrationsApiProvider) {
        this.module = module;
        this.integrationsApiProvider = integrationsApiProvider;
    }

    @Override
    public IntegrationsRepository get() {
        // Each call resolves the IntegrationsApi provider afresh and asks the module for a new
        // repository.
        return providesIntegrationsApiRepository(module, integrationsApiProvider.get());
    }

    public static RepositoryModule_ProvidesIntegrationsApiRepositoryFactory create(
            RepositoryModule module, Provider<IntegrationsApi> integrationsApiProvider) {
        return new RepositoryModule_ProvidesIntegrationsApiRepositoryFactory(module, integrationsApiProvider);
    }

    /**
     * Callable directly with an IntegrationsApi already in hand, skipping the provider while
     * keeping the null check.
     */
    public static IntegrationsRepository providesIntegrationsApiRepository(
            RepositoryModule instance, IntegrationsApi integrationsApi) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesIntegrationsApiRepository(integrationsApi));
    }
}
