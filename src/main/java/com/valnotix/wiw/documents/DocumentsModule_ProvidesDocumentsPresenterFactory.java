/*
 * Supplies a DocumentsPresenter by way of the module rather than the presenter's constructor.
 * get() fetches the repository, the SchedulerProviderV2 and the current User, then casts them. It
 * forwards them with the module to the static helper, which delegates and throws if the module
 * returns null.
 */
package com.valnotix.wiw.documents;

import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DocumentsModule_ProvidesDocumentsPresenterFactory implements Provider {
    private final DocumentsModule module;

    /**
     * Raw providers, so the element types are enforced only by the casts in get().
     */
    private final Provider documentsRepositoryProvider;
    private final Provider schedulerProviderV2Provider;
    private final Provider currentUserProvider;

    public DocumentsModule_ProvidesDocumentsPresenterFactory(DocumentsModule module, 
            Provider documentsRepositoryProvider, Provider schedulerProviderV2Provider,
            Provider currentUserProvider) {
        this.module = module;
        
        this.documentsRepositoryProvider = documentsRepositoryProvider;
        this.schedulerProviderV2Provider = schedulerProviderV2Provider;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public DocumentsPresenter get() {
        // The providers are fetched in the order repository, scheduler, user on every call. A
        // wrong-typed provider fails with ClassCastException before the module runs.
        return providesDocumentsPresenter(module, (DocumentsRepository) documentsRepositoryProvider.get(), (SchedulerProviderV2) schedulerProviderV2Provider.get(), (User) currentUserProvider.get());
    }

    public static DocumentsModule_ProvidesDocumentsPresenterFactory create(
            DocumentsModule module, Provider documentsRepositoryProvider,
            Provider schedulerProviderV2Provider, Provider currentUserProvider) {
        return new DocumentsModule_ProvidesDocumentsPresenterFactory(module,
                documentsRepositoryProvider, schedulerProviderV2Provider, currentUserProvider);
    }

    /**
     * Parameters are named repository and scheduler here, but they map one to one to the providers
     * read in get().
     */
    public static DocumentsPresenter providesDocumentsPresenter(DocumentsModule instance, final DocumentsRepository repository,
            final SchedulerProviderV2 scheduler, final User currentUser) {
        return Preconditions.checkNotNullFromProvides(instance.providesDocumentsPresenter(repository, scheduler, currentUser));
    }
}
