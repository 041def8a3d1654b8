/*
 * Sets a PlacePickerFragment's place and location providers. injectMembers calls get() on the
 * place provider first and then on the location provider, and passes each result to a static
 * method that assigns the field directly.
 */
package com.valnotix.wiw.ui.base.places;

import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.places.PlaceProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlacePickerFragment_MembersInjector implements MembersInjector<PlacePickerFragment> {
  private final Provider<PlaceProvider> placeProvider;

  private final Provider<LocationProvider> locationProvider;

  public PlacePickerFragment_MembersInjector(Provider<PlaceProvider> placeProvider,
      Provider<LocationProvider> locationProvider) {
    this.placeProvider = placeProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<PlacePickerFragment> create(
      Provider<PlaceProvider> placeProvider, Provider<LocationProvider> locationProvider) {
    return new PlacePickerFragment_MembersInjector(placeProvider, locationProvider);
  }

  @Override
  public void injectMembers(PlacePickerFragment instance) {
    // If this get() throws, the location field is not touched; if the next one throws, the place
    // field is already set.
    injectPlaceProvider(instance, placeProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  public static void injectPlaceProvider(PlacePickerFragment instance,
      PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectLocationProvider(PlacePickerFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
