/*
 * Supplies a TimeOffMessagesDatabase: get() fetches the application from its provider and passes
 * it to DatabaseModule.providesTimeOffMessagesDatabase. The non-null result is returned. The class
 * keeps no instance, so every get() calls the module again.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.messages.TimeOffMessagesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTimeOffMessagesDatabaseFactory implements Provider<TimeOffMessagesDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesTimeOffMessagesDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TimeOffMessagesDatabase get() {
    // The app is resolved at call time; building this factory does not require the application to
    // be available.
    return providesTimeOffMessagesDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesTimeOffMessagesDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesTimeOffMessagesDatabaseFactory(module, appProvider);
  }

  public static TimeOffMessagesDatabase providesTimeOffMessagesDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffMessagesDatabase(app));
  }
}
