/*
 * Creates the WorkChatDatabase from the CynoVioApplication: get() resolves the application from
 * appProvider and calls DatabaseModule.providesWorkchatDatabase, and the static helper rejects a
 * null return.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesWorkchatDatabaseFactory implements Provider<WorkChatDatabase> {
  private final DatabaseModule module;

  /**
   * The application is fetched inside get(), not when the factory is created.
   */
  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesWorkchatDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * The module is asked again on every call, because this class holds only the module and the
   * application provider.
   */
  @Override
  public WorkChatDatabase get() {
    return providesWorkchatDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesWorkchatDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesWorkchatDatabaseFactory(module, appProvider);
  }

  public static WorkChatDatabase providesWorkchatDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatDatabase(app));
  }
}
