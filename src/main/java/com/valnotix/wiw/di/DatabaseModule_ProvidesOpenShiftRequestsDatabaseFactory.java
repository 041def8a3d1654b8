/*
 * Supplies an OpenShiftRequestsDatabase by resolving the application from appProvider and giving
 * it to the module's providesOpenShiftRequestsDatabase, rejecting a null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the module and the application provider; with no cached instance, every get runs the
 * module method again.
 */
public final class DatabaseModule_ProvidesOpenShiftRequestsDatabaseFactory implements Provider<OpenShiftRequestsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesOpenShiftRequestsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Resolves appProvider before each call into the module.
   */
  @Override
  public OpenShiftRequestsDatabase get() {
    return providesOpenShiftRequestsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesOpenShiftRequestsDatabaseFactory create(
      DatabaseModule module, Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesOpenShiftRequestsDatabaseFactory(module, appProvider);
  }

  /**
   * Static form taking the module and application directly; checkNotNullFromProvides raises
   * NullPointerException if the module yields null.
   */
  public static OpenShiftRequestsDatabase providesOpenShiftRequestsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesOpenShiftRequestsDatabase(app));
  }
}
