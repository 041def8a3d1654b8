/*
 * Produces a UserTimesStatsDatabase by resolving the CynoVioApplication from appProvider and
 * calling DatabaseModule.providesUserTimesStatsDatabase with it. Construction only stores the
 * module and the provider, so nothing is built until get() runs.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.attendance.timesheets.UserTimesStatsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesUserTimesStatsDatabaseFactory implements Provider<UserTimesStatsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesUserTimesStatsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UserTimesStatsDatabase get() {
    return providesUserTimesStatsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesUserTimesStatsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesUserTimesStatsDatabaseFactory(module, appProvider);
  }

  /**
   * A null return from the module method ends in a NullPointerException from
   * checkNotNullFromProvides, so a module that fails to build the database fails at injection
   * time.
   */
  public static UserTimesStatsDatabase providesUserTimesStatsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserTimesStatsDatabase(app));
  }
}
