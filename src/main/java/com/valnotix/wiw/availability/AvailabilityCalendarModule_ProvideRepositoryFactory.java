/*
 * Supplies the AvailabilityRepository that AvailabilityCalendarModule builds from the FullyAuthAPI
 * and the application object. get() fetches both dependencies from their providers and passes them
 * to the static provideRepository, which calls the module and refuses a null result. Nothing here
 * caches the repository, so each get() asks the module again.
 */
package com.valnotix.wiw.availability;

import com.valnotix.wiw.CynoVioApplication;
import com.cynovio.core.api.FullyAuthAPI;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailabilityCalendarModule_ProvideRepositoryFactory implements Provider<AvailabilityRepository> {
  private final AvailabilityCalendarModule module;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<CynoVioApplication> contextProvider;

  public AvailabilityCalendarModule_ProvideRepositoryFactory(AvailabilityCalendarModule module,
      Provider<FullyAuthAPI> apiProvider, Provider<CynoVioApplication> contextProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvailabilityRepository get() {
    // The API comes first and the application second, which is the order that provideRepository
    // and the module method take.
    return provideRepository(module, apiProvider.get(), contextProvider.get());
  }

  public static AvailabilityCalendarModule_ProvideRepositoryFactory create(
      AvailabilityCalendarModule module, Provider<FullyAuthAPI> apiProvider,
      Provider<CynoVioApplication> contextProvider) {
    return new AvailabilityCalendarModule_ProvideRepositoryFactory(module, apiProvider, contextProvider);
  }

  public static AvailabilityRepository provideRepository(AvailabilityCalendarModule instance,
      FullyAuthAPI api, CynoVioApplication context) {
    // Throws with this message if the module returns null; any non-null repository passes through
    // unchanged.
    return Preconditions.checkNotNull(instance.provideRepository(api, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
