/*
 * Supplies a TimeOffBalancesDatabase: get() fetches the application from its provider and passes
 * it to DatabaseModule.providesTimeOffBalancesDatabase. The null-checked result is returned. The
 * factory holds only the module and the provider, so each get() repeats the module call.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.timeoff.TimeOffBalancesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTimeOffBalancesDatabaseFactory implements Provider<TimeOffBalancesDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesTimeOffBalancesDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TimeOffBalancesDatabase get() {
    // The application is taken from the provider on each call instead of being captured when the
    // factory is built.
    return providesTimeOffBalancesDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesTimeOffBalancesDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesTimeOffBalancesDatabaseFactory(module, appProvider);
  }

  public static TimeOffBalancesDatabase providesTimeOffBalancesDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // If the module yields null, NullPointerException is thrown here, so callers can rely on a
    // non-null database.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffBalancesDatabase(app));
  }
}
