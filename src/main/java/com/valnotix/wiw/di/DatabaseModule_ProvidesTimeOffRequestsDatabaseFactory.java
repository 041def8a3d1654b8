/*
 * Supplies a TimeOffRequestsDatabase: get() fetches the application from its provider and passes
 * it to DatabaseModule.providesTimeOffRequestsDatabase. The non-null result is returned. No
 * instance is kept, so each get() calls the module again.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTimeOffRequestsDatabaseFactory implements Provider<TimeOffRequestsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesTimeOffRequestsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TimeOffRequestsDatabase get() {
    // The application is resolved only when a database is requested, not when the factory is
    // built.
    return providesTimeOffRequestsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesTimeOffRequestsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesTimeOffRequestsDatabaseFactory(module, appProvider);
  }

  public static TimeOffRequestsDatabase providesTimeOffRequestsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // The module must not return null; if it does, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffRequestsDatabase(app));
  }
}
