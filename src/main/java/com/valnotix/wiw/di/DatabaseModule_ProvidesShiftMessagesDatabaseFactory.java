/*
 * Returns a ShiftMessagesDatabase made by DatabaseModule.providesShiftMessagesDatabase from the
 * CynoVioApplication that appProvider supplies. Both are consulted on every get().
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.messages.ShiftMessagesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftMessagesDatabaseFactory implements Provider<ShiftMessagesDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesShiftMessagesDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ShiftMessagesDatabase get() {
    // The application is resolved first and passed straight through; this class keeps no state
    // between calls.
    return providesShiftMessagesDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesShiftMessagesDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesShiftMessagesDatabaseFactory(module, appProvider);
  }

  public static ShiftMessagesDatabase providesShiftMessagesDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftMessagesDatabase(app));
  }
}
