/*
 * Turns a TagsDatabase into a RoomDatabase: get() obtains the TagsDatabase from its provider and
 * passes it to DatabaseModule.providesTagsDatabaseForSet. The non-null result is returned. The
 * class stores only the module and the provider, so whether repeated calls yield the same database
 * is decided upstream.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.tags.TagsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTagsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<TagsDatabase> tagsDatabaseProvider;

  public DatabaseModule_ProvidesTagsDatabaseForSetFactory(DatabaseModule module,
      Provider<TagsDatabase> tagsDatabaseProvider) {
    this.module = module;
    this.tagsDatabaseProvider = tagsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The TagsDatabase is fetched before the module runs; a failure in that provider stops the
    // call before the module is invoked.
    return providesTagsDatabaseForSet(module, tagsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesTagsDatabaseForSetFactory create(DatabaseModule module,
      Provider<TagsDatabase> tagsDatabaseProvider) {
    return new DatabaseModule_ProvidesTagsDatabaseForSetFactory(module, tagsDatabaseProvider);
  }

  public static RoomDatabase providesTagsDatabaseForSet(DatabaseModule instance,
      TagsDatabase tagsDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesTagsDatabaseForSet(tagsDatabase));
  }
}
