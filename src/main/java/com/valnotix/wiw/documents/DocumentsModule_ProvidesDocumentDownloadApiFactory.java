/*
 * Supplies a DocumentDownloadApi that needs no injected inputs. get() calls the static helper,
 * which asks DocumentsModule.providesDocumentDownloadApi and throws NullPointerException if that
 * returns null.
 */
package com.valnotix.wiw.documents;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DocumentsModule_ProvidesDocumentDownloadApiFactory implements Provider {
    private final DocumentsModule module;

    public DocumentsModule_ProvidesDocumentDownloadApiFactory(DocumentsModule module) {
        this.module = module;
    }

    @Override
    public DocumentDownloadApi get() {
        // Nothing is cached here, so every get() calls the module method again.
        return providesDocumentDownloadApi(module);
    }

    public static DocumentsModule_ProvidesDocumentDownloadApiFactory create(
            DocumentsModule module) {
        return new DocumentsModule_ProvidesDocumentDownloadApiFactory(module);
    }

    public static DocumentDownloadApi providesDocumentDownloadApi(
            DocumentsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesDocumentDownloadApi());
    }
}
