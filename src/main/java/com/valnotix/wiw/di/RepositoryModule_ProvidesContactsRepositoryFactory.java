/*
 * Produces a ContactsRepository from the CynoVioApplication instance through
 * RepositoryModule.providesContactsRepository. The application provider is read only when get() is
 * called, and a null result is refused.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesContactsRepositoryFactory implements Provider<ContactsRepository> {
    private final RepositoryModule module;

    private final Provider<CynoVioApplication> applicationProvider;

    public RepositoryModule_ProvidesContactsRepositoryFactory(RepositoryModule module,
            Provider<CynoVioApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ContactsRepository get() {
        // No repository is cached, so each call asks the application provider again and rebuilds
        // through the module.
        return providesContactsRepository(module, applicationProvider.get());
    }

    public static RepositoryModule_ProvidesContactsRepositoryFactory create(RepositoryModule module,
            Provider<CynoVioApplication> applicationProvider) {
        return new RepositoryModule_ProvidesContactsRepositoryFactory(module, applicationProvider);
    }

    public static ContactsRepository providesContactsRepository(RepositoryModule instance,
            CynoVioApplication application) {
        // A null return from the module throws NullPointerException via checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.providesContactsRepository(application));
    }
}
