/*
 * Supplies a TimeToLiveDatabase by resolving the application object and passing it to
 * ApplicationModule.providesTimeToLiveDatabase. The static helper turns a null return into an
 * exception.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.TimeToLiveDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesTimeToLiveDatabaseFactory implements Provider<TimeToLiveDatabase> {
  private final ApplicationModule module;
  private final Provider<CynoVioApplication> appProvider;

  public ApplicationModule_ProvidesTimeToLiveDatabaseFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TimeToLiveDatabase get() {
    // Each call fetches the application and re-enters the module method. No database is held
    // between calls.
    return providesTimeToLiveDatabase(module, appProvider.get());
  }

  public static ApplicationModule_ProvidesTimeToLiveDatabaseFactory create(
      ApplicationModule module, Provider<CynoVioApplication> appProvider) {
    return new ApplicationModule_ProvidesTimeToLiveDatabaseFactory(module, appProvider);
  }

  public static TimeToLiveDatabase providesTimeToLiveDatabase(ApplicationModule instance,
      CynoVioApplication app) {
    // Static, so the null-checked call works without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeToLiveDatabase(app));
  }
}
