/*
 * Produces a ShiftBreaksRepository from three API clients: ShiftBreaksApi, Version3API and
 * FullyAuthAPI. Each is taken from its provider and passed to
 * RepositoryModule.provideShiftBreaksRepository. get() holds no instance itself. How many
 * repositories exist therefore depends on how this provider is wrapped and on what the module
 * method returns.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.ShiftBreaksApi;
import com.cynovio.core.api.Version3API;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideShiftBreaksRepositoryFactory implements Provider<ShiftBreaksRepository> {
  private final RepositoryModule module;

  private final Provider<ShiftBreaksApi> shiftBreaksApiProvider;

  private final Provider<Version3API> v3APIProvider;

  private final Provider<FullyAuthAPI> fullyAuthAPIProvider;

  public RepositoryModule_ProvideShiftBreaksRepositoryFactory(RepositoryModule module,
      Provider<ShiftBreaksApi> shiftBreaksApiProvider, Provider<Version3API> v3APIProvider,
      Provider<FullyAuthAPI> fullyAuthAPIProvider) {
    this.module = module;
    this.shiftBreaksApiProvider = shiftBreaksApiProvider;
    this.v3APIProvider = v3APIProvider;
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
  }

  @Override
  public ShiftBreaksRepository get() {
    // A failure in any of the three provider calls propagates out before the module method runs,
    // so no partly built repository is returned.
    return provideShiftBreaksRepository(module, shiftBreaksApiProvider.get(), v3APIProvider.get(), fullyAuthAPIProvider.get());
  }

  public static RepositoryModule_ProvideShiftBreaksRepositoryFactory create(RepositoryModule module,
      Provider<ShiftBreaksApi> shiftBreaksApiProvider, Provider<Version3API> v3APIProvider,
      Provider<FullyAuthAPI> fullyAuthAPIProvider) {
    return new RepositoryModule_ProvideShiftBreaksRepositoryFactory(module, shiftBreaksApiProvider, v3APIProvider, fullyAuthAPIProvider);
  }

  public static ShiftBreaksRepository provideShiftBreaksRepository(RepositoryModule instance,
      ShiftBreaksApi shiftBreaksApi, Version3API v3API, FullyAuthAPI fullyAuthAPI) {
    // A null from the module method becomes a NullPointerException here, so injection sites never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideShiftBreaksRepository(shiftBreaksApi, v3API, fullyAuthAPI));
  }
}
