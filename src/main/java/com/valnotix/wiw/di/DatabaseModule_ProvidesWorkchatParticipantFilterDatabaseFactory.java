/*
 * Builds a ParticipantFiltersDatabase from the CynoVioApplication: get() resolves the application
 * through appProvider and passes it to DatabaseModule.providesWorkchatParticipantFilterDatabase,
 * and returns the result only if it is non-null. This factory and its module method use the
 * singular Filter, while the set binding for the same database type uses Filters.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFiltersDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesWorkchatParticipantFilterDatabaseFactory implements Provider<ParticipantFiltersDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesWorkchatParticipantFilterDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ParticipantFiltersDatabase get() {
    return providesWorkchatParticipantFilterDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesWorkchatParticipantFilterDatabaseFactory create(
      DatabaseModule module, Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesWorkchatParticipantFilterDatabaseFactory(module, appProvider);
  }

  /**
   * This static entry is for callers that already hold the application; it makes the same module
   * call and null check as get().
   */
  public static ParticipantFiltersDatabase providesWorkchatParticipantFilterDatabase(
      DatabaseModule instance, CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatParticipantFilterDatabase(app));
  }
}
