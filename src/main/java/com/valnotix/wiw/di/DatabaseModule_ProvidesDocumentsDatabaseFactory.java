/*
 * Supplies a DocumentsDatabase by resolving the application from appProvider and passing it to the
 * module's providesDocumentsDatabase, then null-checking the result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.documents.data.DocumentsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Keeps the module and the application provider; it stores no built database, so each get asks the
 * module again.
 */
public final class DatabaseModule_ProvidesDocumentsDatabaseFactory implements Provider<DocumentsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesDocumentsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Resolves appProvider on every call before invoking the module.
   */
  @Override
  public DocumentsDatabase get() {
    return providesDocumentsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesDocumentsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesDocumentsDatabaseFactory(module, appProvider);
  }

  /**
   * Static path usable without a factory instance; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static DocumentsDatabase providesDocumentsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentsDatabase(app));
  }
}
