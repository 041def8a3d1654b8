/*
 * Exposes a DocumentsDatabase as a RoomDatabase. get first obtains the database from its provider,
 * then hands it to the module's providesDocumentsDatabaseForSet and null-checks the returned
 * value.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.documents.data.DocumentsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Depends on a DocumentsDatabase provider rather than on the application, so the typed database
 * must be resolvable before this factory can produce anything.
 */
public final class DatabaseModule_ProvidesDocumentsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<DocumentsDatabase> documentsDatabaseProvider;

  public DatabaseModule_ProvidesDocumentsDatabaseForSetFactory(DatabaseModule module,
      Provider<DocumentsDatabase> documentsDatabaseProvider) {
    this.module = module;
    this.documentsDatabaseProvider = documentsDatabaseProvider;
  }

  /**
   * Resolves the documents database on each call and holds no result between calls.
   */
  @Override
  public RoomDatabase get() {
    return providesDocumentsDatabaseForSet(module, documentsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesDocumentsDatabaseForSetFactory create(DatabaseModule module,
      Provider<DocumentsDatabase> documentsDatabaseProvider) {
    return new DatabaseModule_ProvidesDocumentsDatabaseForSetFactory(module, documentsDatabaseProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module method yields null.
   */
  public static RoomDatabase providesDocumentsDatabaseForSet(DatabaseModule instance,
      DocumentsDatabase documentsDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentsDatabaseForSet(documentsDatabase));
  }
}
