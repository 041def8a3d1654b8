/*
 * Supplies the AutoImportDatabase. get() resolves the application object from appProvider and
 * passes it to DatabaseModule's providesAutoImportDatabase. The result must be non-null, or the
 * static helper throws a NullPointerException.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.autoimport.AutoImportDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesAutoImportDatabaseFactory implements Provider<AutoImportDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesAutoImportDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AutoImportDatabase get() {
    // No database is kept here, so every call asks the module for one again.
    return providesAutoImportDatabase(module, appProvider.get());
  }

  /**
   * Equivalent to the constructor; appProvider is only stored and is not asked for a value until
   * get().
   */
  public static DatabaseModule_ProvidesAutoImportDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesAutoImportDatabaseFactory(module, appProvider);
  }

  public static AutoImportDatabase providesAutoImportDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesAutoImportDatabase(app));
  }
}
