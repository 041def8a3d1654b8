/*
 * Builds a CheckPlacePickerPresenter by taking five dependencies from their providers and passing
 * them to the module's providesCheckPlacePickerPresenter method. Instances come from either create
 * overload. The overloads differ only in whether the providers are javax.inject or dagger types,
 * and the javax ones are wrapped first. Each get() call pulls fresh values from every provider and
 * calls the module again, so the factory itself holds no presenter. The static
 * providesCheckPlacePickerPresenter can also be called directly with ready values, and it rejects
 * a null result from the module.
 */
package com.valnotix.wiw.ui.base.places;

import com.valnotix.wiw.attendance.paystubs.PaystubRepository;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CheckPlacePickerModule_ProvidesCheckPlacePickerPresenterFactory implements Provider<CheckPlacePickerPresenter> {
  /**
   * Module instance whose method actually constructs the presenter; the factory only supplies its
   * arguments.
   */
  private final CheckPlacePickerModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<PaystubRepository> paystubsRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public CheckPlacePickerModule_ProvidesCheckPlacePickerPresenterFactory(
      CheckPlacePickerModule module, Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<PlaceProvider> placeProvider, Provider<LocationProvider> locationProvider,
      Provider<PaystubRepository> paystubsRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.placeProvider = placeProvider;
    this.locationProvider = locationProvider;
    this.paystubsRepositoryProvider = paystubsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckPlacePickerPresenter get() {
    // Re-reads all five providers on every call before delegating, so the module decides whether
    // each call yields a new presenter.
    return providesCheckPlacePickerPresenter(module, apiEnvironmentProvider.get(), placeProvider.get(), locationProvider.get(), paystubsRepositoryProvider.get(), contextProvider.get());
  }

  public static CheckPlacePickerModule_ProvidesCheckPlacePickerPresenterFactory create(
      CheckPlacePickerModule module, javax.inject.Provider<APIEnvironment> apiEnvironmentProvider,
      javax.inject.Provider<PlaceProvider> placeProvider,
      javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<PaystubRepository> paystubsRepositoryProvider,
      javax.inject.Provider<CoroutineContextProvider> contextProvider) {
    // Each javax.inject provider is wrapped separately with asDaggerProvider before it reaches the
    // constructor.
    return new CheckPlacePickerModule_ProvidesCheckPlacePickerPresenterFactory(module, Providers.asDaggerProvider(apiEnvironmentProvider), Providers.asDaggerProvider(placeProvider), Providers.asDaggerProvider(locationProvider), Providers.asDaggerProvider(paystubsRepositoryProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static CheckPlacePickerModule_ProvidesCheckPlacePickerPresenterFactory create(
      CheckPlacePickerModule module, Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<PlaceProvider> placeProvider, Provider<LocationProvider> locationProvider,
      Provider<PaystubRepository> paystubsRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Dagger providers are passed through unchanged.
    return new CheckPlacePickerModule_ProvidesCheckPlacePickerPresenterFactory(module, apiEnvironmentProvider, placeProvider, locationProvider, paystubsRepositoryProvider, contextProvider);
  }

  public static CheckPlacePickerPresenter providesCheckPlacePickerPresenter(
      CheckPlacePickerModule instance, APIEnvironment apiEnvironment, PlaceProvider placeProvider,
      LocationProvider locationProvider, PaystubRepository paystubsRepository,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands back a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesCheckPlacePickerPresenter(apiEnvironment, placeProvider, locationProvider, paystubsRepository, contextProvider));
  }
}
