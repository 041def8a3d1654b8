/*
 * Supplies a DocumentsRepository through DocumentsModule.provideRepository rather than the
 * repository constructor. get() pulls the documents API, time-to-live repository, documents
 * database, application and download API from five raw providers and casts them. It passes them
 * with the module to the static helper, which delegates and rejects a null result. The argument
 * order here starts with the API, unlike DocumentsRepository_Factory, which starts with the
 * time-to-live repository.
 */
package com.valnotix.wiw.documents;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.documents.data.DocumentsDatabase;
import com.cynovio.core.api.DocumentsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DocumentsModule_ProvideRepositoryFactory implements Provider {
    private final DocumentsModule module;

    private final Provider documentsApiProvider;
    private final Provider timeToLiveRepositoryProvider;
    private final Provider documentsDatabaseProvider;
    private final Provider applicationProvider;
    private final Provider documentDownloadApiProvider;

    /**
     * Wiring is positional, and all five parameters are raw Provider, so passing them in another
     * order compiles but fails with ClassCastException when get() casts.
     */
    public DocumentsModule_ProvideRepositoryFactory(DocumentsModule module, 
            Provider documentsApiProvider, Provider timeToLiveRepositoryProvider,
            Provider documentsDatabaseProvider, Provider applicationProvider,
            Provider documentDownloadApiProvider) {
        this.module = module;
        
        this.documentsApiProvider = documentsApiProvider;
        this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
        this.documentsDatabaseProvider = documentsDatabaseProvider;
        this.applicationProvider = applicationProvider;
        this.documentDownloadApiProvider = documentDownloadApiProvider;
    }

    @Override
    public DocumentsRepository get() {
        // All five providers are read on each call in declaration order. A throw from any of them
        // aborts before the module is reached.
        return provideRepository(module, (DocumentsApi) documentsApiProvider.get(), (TimeToLiveRepository) timeToLiveRepositoryProvider.get(), (DocumentsDatabase) documentsDatabaseProvider.get(), (CynoVioApplication) applicationProvider.get(), (DocumentDownloadApi) documentDownloadApiProvider.get());
    }

    public static DocumentsModule_ProvideRepositoryFactory create(
            DocumentsModule module, Provider documentsApiProvider,
            Provider timeToLiveRepositoryProvider, Provider documentsDatabaseProvider,
            Provider applicationProvider, Provider documentDownloadApiProvider) {
        return new DocumentsModule_ProvideRepositoryFactory(module, documentsApiProvider,
                timeToLiveRepositoryProvider, documentsDatabaseProvider, applicationProvider,
                documentDownloadApiProvider);
    }

    /**
     * The null check converts a null from the module method into a NullPointerException, so get()
     * never yields null.
     */
    public static DocumentsRepository provideRepository(DocumentsModule instance, final DocumentsApi documentsApi,
            final TimeToLiveRepository timeToLiveRepository, final DocumentsDatabase documentsDatabase,
            final CynoVioApplication application, final DocumentDownloadApi documentDownloadApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(documentsApi, timeToLiveRepository, documentsDatabase, application, documentDownloadApi));
    }
}
