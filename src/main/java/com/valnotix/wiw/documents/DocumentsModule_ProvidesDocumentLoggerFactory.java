/*
 * Supplies the document logger, a Kotlin function of two Strings returning Unit. get() fetches the
 * current User and the MercuryLogger from two providers and passes them with the module to
 * DocumentsModule.providesDocumentLogger. It does so through a static helper that rejects a null
 * result.
 */
package com.valnotix.wiw.documents;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentsModule_ProvidesDocumentLoggerFactory implements Provider {
    private final DocumentsModule module;

    private final Provider currentUserProvider;
    private final Provider loggerProvider;

    public DocumentsModule_ProvidesDocumentLoggerFactory(DocumentsModule module, 
            Provider currentUserProvider, Provider loggerProvider) {
        this.module = module;
        
        this.currentUserProvider = currentUserProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Function2<String, String, Unit> get() {
        // The User is read before the logger on each call, so the module method receives whichever
        // user the provider yields at that moment.
        return providesDocumentLogger(module, (User) currentUserProvider.get(), (MercuryLogger) loggerProvider.get());
    }

    public static DocumentsModule_ProvidesDocumentLoggerFactory create(
            DocumentsModule module, Provider currentUserProvider,
            Provider loggerProvider) {
        return new DocumentsModule_ProvidesDocumentLoggerFactory(module, currentUserProvider,
                loggerProvider);
    }

    /**
     * Static form for callers that already hold both inputs, with the same null check as get().
     */
    public static Function2<String, String, Unit> providesDocumentLogger(
            DocumentsModule instance, final User currentUser,
            final MercuryLogger logger) {
        return Preconditions.checkNotNullFromProvides(instance.providesDocumentLogger(currentUser, logger));
    }
}
