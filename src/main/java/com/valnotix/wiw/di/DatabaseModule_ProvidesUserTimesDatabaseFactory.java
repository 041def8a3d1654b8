/*
 * Builds a UserTimesDatabase from the CynoVioApplication: get() resolves the application from
 * appProvider and hands it to DatabaseModule.providesUserTimesDatabase, and the result is checked
 * for null before it is returned.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesUserTimesDatabaseFactory implements Provider<UserTimesDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesUserTimesDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UserTimesDatabase get() {
    return providesUserTimesDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesUserTimesDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesUserTimesDatabaseFactory(module, appProvider);
  }

  /**
   * This is static so callers that already hold the application can skip the provider.
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
   */
  public static UserTimesDatabase providesUserTimesDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserTimesDatabase(app));
  }
}
