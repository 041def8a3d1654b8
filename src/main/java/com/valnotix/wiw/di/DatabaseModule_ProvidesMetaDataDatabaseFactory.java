/*
 * Supplies a MetaDataDatabase by passing the application, taken from appProvider, to the module's
 * providesMetaDataDatabase and checking the result for null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.meta.MetaDataDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Stores the module and the application provider but no database, so each get call reaches the
 * module.
 */
public final class DatabaseModule_ProvidesMetaDataDatabaseFactory implements Provider<MetaDataDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesMetaDataDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Resolves the application each time before calling the module.
   */
  @Override
  public MetaDataDatabase get() {
    return providesMetaDataDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesMetaDataDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesMetaDataDatabaseFactory(module, appProvider);
  }

  /**
   * Static entry point; a null from the module makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static MetaDataDatabase providesMetaDataDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesMetaDataDatabase(app));
  }
}
