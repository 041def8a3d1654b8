/*
 * Supplies a LocationProvider by passing the application object and the API environment, each
 * taken from its own provider, to the module's providesLocationProvider method. Both providers are
 * resolved on every get call, and the result is null-checked.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.places.LocationProvider;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesLocationProviderFactory implements Provider {
  private final ApplicationModule module;

  private final Provider applicationProvider;

  private final Provider environmentProvider;

  public ApplicationModule_ProvidesLocationProviderFactory(ApplicationModule module,
      Provider applicationProvider, Provider environmentProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * The environment is read each time get runs, so a later call uses whatever APIEnvironment the
   * provider yields at that moment.
   */
  public LocationProvider get() {
    return providesLocationProvider(module, (CynoVioApplication) applicationProvider.get(), (APIEnvironment) environmentProvider.get());
  }

  public static ApplicationModule_ProvidesLocationProviderFactory create(ApplicationModule module,
      Provider applicationProvider, Provider environmentProvider) {
    return new ApplicationModule_ProvidesLocationProviderFactory(module, applicationProvider, environmentProvider);
  }

  public static LocationProvider providesLocationProvider(ApplicationModule instance,
      CynoVioApplication application, APIEnvironment environment) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationProvider(application, environment));
  }
}
