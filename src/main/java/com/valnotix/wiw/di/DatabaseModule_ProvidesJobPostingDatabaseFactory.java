/*
 * Builds a JobPostingDatabase by passing the CynoVioApplication from appProvider to
 * DatabaseModule.providesJobPostingDatabase and rejecting a null result. The constructor and
 * create only store the module and provider, and the static method accepts an application that is
 * already resolved.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.hire.JobPostingDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJobPostingDatabaseFactory implements Provider<JobPostingDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesJobPostingDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public JobPostingDatabase get() {
    // Nothing is cached here, so two calls give the same database only when the module method
    // returns the same instance.
    return providesJobPostingDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesJobPostingDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesJobPostingDatabaseFactory(module, appProvider);
  }

  public static JobPostingDatabase providesJobPostingDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNull(instance.providesJobPostingDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
