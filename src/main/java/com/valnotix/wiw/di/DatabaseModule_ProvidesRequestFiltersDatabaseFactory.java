/*
 * Returns a RequestFiltersDatabase from DatabaseModule.providesRequestFiltersDatabase. The module
 * is fed with the CynoVioApplication that appProvider yields at the moment get() runs. Nothing is
 * cached in this class.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.requests.filtering.RequestFiltersDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesRequestFiltersDatabaseFactory implements Provider<RequestFiltersDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesRequestFiltersDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public RequestFiltersDatabase get() {
    return providesRequestFiltersDatabase(module, appProvider.get());
  }

  /**
   * Returns a new factory on each call; two factories built from the same arguments still share
   * the same module object.
   */
  public static DatabaseModule_ProvidesRequestFiltersDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesRequestFiltersDatabaseFactory(module, appProvider);
  }

  public static RequestFiltersDatabase providesRequestFiltersDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRequestFiltersDatabase(app));
  }
}
