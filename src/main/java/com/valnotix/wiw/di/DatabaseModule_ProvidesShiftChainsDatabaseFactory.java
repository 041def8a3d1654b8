/*
 * Supplies a ShiftChainsDatabase each time get() is called. It hands the CynoVioApplication from
 * appProvider to DatabaseModule.providesShiftChainsDatabase.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.shifts.ShiftChainsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftChainsDatabaseFactory implements Provider<ShiftChainsDatabase> {
  private final DatabaseModule module;

  /**
   * Resolved at get() time, not at construction.
   */
  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesShiftChainsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ShiftChainsDatabase get() {
    // No result is stored, so two get() calls make two module calls.
    return providesShiftChainsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesShiftChainsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesShiftChainsDatabaseFactory(module, appProvider);
  }

  /**
   * Usable without a factory instance. The module's return value must be non-null, otherwise
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static ShiftChainsDatabase providesShiftChainsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesShiftChainsDatabase(app));
  }
}
