/*
 * Supplies a PlaceProvider by resolving the application object and passing it to
 * ApplicationModule.providesPlaceProvider. The static helper rejects a null return with an
 * exception.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.places.PlaceProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesPlaceProviderFactory implements Provider<PlaceProvider> {
  private final ApplicationModule module;

  private final Provider<CynoVioApplication> applicationProvider;

  public ApplicationModule_ProvidesPlaceProviderFactory(ApplicationModule module,
      Provider<CynoVioApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlaceProvider get() {
    // The application is resolved on every call, and no PlaceProvider is cached here.
    return providesPlaceProvider(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesPlaceProviderFactory create(ApplicationModule module,
      Provider<CynoVioApplication> applicationProvider) {
    // Mirrors the constructor: both store the same two references and resolve nothing.
    return new ApplicationModule_ProvidesPlaceProviderFactory(module, applicationProvider);
  }

  public static PlaceProvider providesPlaceProvider(ApplicationModule instance,
      CynoVioApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.providesPlaceProvider(application));
  }
}
