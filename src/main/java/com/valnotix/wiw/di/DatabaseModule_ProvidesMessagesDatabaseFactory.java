/*
 * Builds a MessagesDatabase by passing the CynoVioApplication from appProvider to
 * DatabaseModule.providesMessagesDatabase and refusing a null result. The constructor and create
 * only store the module and provider, and the static method can be called with an application
 * directly.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.messages.MessagesDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesMessagesDatabaseFactory implements Provider<MessagesDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesMessagesDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MessagesDatabase get() {
    // Each call fetches the application and calls the module again, and this class keeps no
    // database between calls.
    return providesMessagesDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesMessagesDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesMessagesDatabaseFactory(module, appProvider);
  }

  public static MessagesDatabase providesMessagesDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNull(instance.providesMessagesDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
