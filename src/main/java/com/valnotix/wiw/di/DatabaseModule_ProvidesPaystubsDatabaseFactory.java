/*
 * Hands out a PaystubsDatabase on every get(). It resolves the CynoVioApplication from appProvider
 * and calls DatabaseModule.providesPaystubsDatabase with it, keeping no result between calls.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.attendance.paystubs.PaystubsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesPaystubsDatabaseFactory implements Provider<PaystubsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesPaystubsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PaystubsDatabase get() {
    return providesPaystubsDatabase(module, appProvider.get());
  }

  /**
   * Equivalent to calling the constructor; both fields are stored as given, with no null checks.
   */
  public static DatabaseModule_ProvidesPaystubsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesPaystubsDatabaseFactory(module, appProvider);
  }

  public static PaystubsDatabase providesPaystubsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // A null return from the module triggers a NullPointerException through
    // checkNotNullFromProvides, so get() either returns a database or throws.
    return Preconditions.checkNotNullFromProvides(instance.providesPaystubsDatabase(app));
  }
}
