/*
 * Supplies a StepUpTokenDatabase by resolving the application object and passing it to
 * ApplicationModule.providesStepUpTokenDatabase. The static helper applies Dagger's null check, so
 * a null database fails at injection time.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesStepUpTokenDatabaseFactory implements Provider<StepUpTokenDatabase> {
  private final ApplicationModule module;
  private final Provider<CynoVioApplication> appProvider;

  public ApplicationModule_ProvidesStepUpTokenDatabaseFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public StepUpTokenDatabase get() {
    // The application is looked up only when get() runs. Each call reaches the module method
    // again, because nothing is cached here.
    return providesStepUpTokenDatabase(module, appProvider.get());
  }

  public static ApplicationModule_ProvidesStepUpTokenDatabaseFactory create(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    return new ApplicationModule_ProvidesStepUpTokenDatabaseFactory(module, appProvider);
  }

  public static StepUpTokenDatabase providesStepUpTokenDatabase(ApplicationModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesStepUpTokenDatabase(app));
  }
}
