/*
 * Supplies a RoomDatabase derived from a SitesDatabase: get() pulls a SitesDatabase from its
 * provider and hands it to DatabaseModule.providesSitesDatabaseForSet. The non-null result is
 * returned. Nothing is cached here, so whether repeated calls yield the same database depends on
 * the upstream provider and the module.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.data.site.SitesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesSitesDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<SitesDatabase> sitesDatabaseProvider;

  public DatabaseModule_ProvidesSitesDatabaseForSetFactory(DatabaseModule module,
      Provider<SitesDatabase> sitesDatabaseProvider) {
    this.module = module;
    this.sitesDatabaseProvider = sitesDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The SitesDatabase provider is resolved first, as the argument; if it throws, the module
    // method is never reached.
    return providesSitesDatabaseForSet(module, sitesDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesSitesDatabaseForSetFactory create(DatabaseModule module,
      Provider<SitesDatabase> sitesDatabaseProvider) {
    return new DatabaseModule_ProvidesSitesDatabaseForSetFactory(module, sitesDatabaseProvider);
  }

  public static RoomDatabase providesSitesDatabaseForSet(DatabaseModule instance,
      SitesDatabase sitesDatabase) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesSitesDatabaseForSet(sitesDatabase));
  }
}
