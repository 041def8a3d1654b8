/*
 * Supplies a PositionsDatabase each time get() is called. The CynoVioApplication from appProvider
 * is the only input to DatabaseModule.providesPositionsDatabase.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.position.PositionsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesPositionsDatabaseFactory implements Provider<PositionsDatabase> {
  private final DatabaseModule module;

  /**
   * Kept as a Provider, so the application is looked up when get() runs rather than when the
   * factory is built.
   */
  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesPositionsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PositionsDatabase get() {
    return providesPositionsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesPositionsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesPositionsDatabaseFactory(module, appProvider);
  }

  public static PositionsDatabase providesPositionsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // Rejects a null module result with a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPositionsDatabase(app));
  }
}
