/*
 * Builds the WorkChatTokenDatabase by first resolving the application object from appProvider and
 * then passing it to the module's providesWorkChatTokenDatabase. The static helper wraps that call
 * in a null check that throws rather than returning null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatTokenDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesWorkChatTokenDatabaseFactory implements Provider<WorkChatTokenDatabase> {
  private final ApplicationModule module;

  private final Provider<CynoVioApplication> appProvider;

  public ApplicationModule_ProvidesWorkChatTokenDatabaseFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WorkChatTokenDatabase get() {
    // The application is fetched anew on every get(), and nothing here keeps the database between
    // calls.
    return providesWorkChatTokenDatabase(module, appProvider.get());
  }

  public static ApplicationModule_ProvidesWorkChatTokenDatabaseFactory create(
      ApplicationModule module, Provider<CynoVioApplication> appProvider) {
    return new ApplicationModule_ProvidesWorkChatTokenDatabaseFactory(module, appProvider);
  }

  public static WorkChatTokenDatabase providesWorkChatTokenDatabase(ApplicationModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkChatTokenDatabase(app));
  }
}
