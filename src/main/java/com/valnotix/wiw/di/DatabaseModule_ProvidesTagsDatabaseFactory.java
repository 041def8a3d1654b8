/*
 * Supplies a TagsDatabase: get() fetches the application from its provider and passes it to
 * DatabaseModule.providesTagsDatabase. The non-null result is returned. No instance is held here,
 * so every get() asks the module again.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.tags.TagsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTagsDatabaseFactory implements Provider<TagsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesTagsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TagsDatabase get() {
    // The app is resolved lazily, at call time, rather than being captured in the constructor.
    return providesTagsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesTagsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesTagsDatabaseFactory(module, appProvider);
  }

  public static TagsDatabase providesTagsDatabase(DatabaseModule instance, CynoVioApplication app) {
    // A null from the module raises NullPointerException, so a null database never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesTagsDatabase(app));
  }
}
