/*
 * Supplies the AbsencesDatabase by resolving the application object and passing it to
 * DatabaseModule's providesAbsencesDatabase through the static helper. That helper throws a
 * NullPointerException on a null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.absences.data.AbsencesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesAbsencesDatabaseFactory implements Provider<AbsencesDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesAbsencesDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AbsencesDatabase get() {
    // No instance is kept here, so each get() calls the module method again with a freshly
    // resolved application object.
    return providesAbsencesDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesAbsencesDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesAbsencesDatabaseFactory(module, appProvider);
  }

  public static AbsencesDatabase providesAbsencesDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesAbsencesDatabase(app));
  }
}
