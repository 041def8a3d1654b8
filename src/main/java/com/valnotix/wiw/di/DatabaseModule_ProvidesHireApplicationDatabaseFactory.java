/*
 * Builds a HireApplicationDatabase by passing the CynoVioApplication from appProvider to
 * DatabaseModule.providesHireApplicationDatabase, which must not return null. The constructor and
 * create only store the module and the provider, and the static method can be called directly with
 * an application.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.hire.HireApplicationDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesHireApplicationDatabaseFactory implements Provider<HireApplicationDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesHireApplicationDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public HireApplicationDatabase get() {
    // Each call fetches the application and calls the module again, so repeated calls share one
    // database only if the module method returns the same instance.
    return providesHireApplicationDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesHireApplicationDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesHireApplicationDatabaseFactory(module, appProvider);
  }

  public static HireApplicationDatabase providesHireApplicationDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNull(instance.providesHireApplicationDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
