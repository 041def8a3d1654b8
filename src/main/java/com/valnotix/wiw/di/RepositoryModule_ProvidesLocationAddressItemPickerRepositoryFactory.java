/*
 * Supplies a LocationAddressItemPickerRepository to Dagger. It takes a LocationsRepository from
 * its provider on each get() and passes it to the RepositoryModule's provides method, whose result
 * is null-checked.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.itempicker.LocationAddressItemPickerRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesLocationAddressItemPickerRepositoryFactory
    implements Provider<LocationAddressItemPickerRepository> {
  private final RepositoryModule module;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  public RepositoryModule_ProvidesLocationAddressItemPickerRepositoryFactory(
      RepositoryModule module, Provider<LocationsRepository> locationsRepositoryProvider) {
    this.module = module;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  /**
   * Asks the LocationsRepository provider again on every call and never stores the result. Any
   * sharing of the returned repository therefore depends on how the user of this factory scopes
   * it.
   */
  @Override
  public LocationAddressItemPickerRepository get() {
    return providesLocationAddressItemPickerRepository(
        module, locationsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesLocationAddressItemPickerRepositoryFactory create(
      RepositoryModule module, Provider<LocationsRepository> locationsRepositoryProvider) {
    return new RepositoryModule_ProvidesLocationAddressItemPickerRepositoryFactory(
        module, locationsRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null. A null module also fails here,
   * because the constructor checks nothing.
   */
  public static LocationAddressItemPickerRepository providesLocationAddressItemPickerRepository(
      RepositoryModule instance, LocationsRepository locationsRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesLocationAddressItemPickerRepository(locationsRepository));
  }
}
