/*
 * Supplies a WorkplacePickerFragment with its injected fields, each taken from its own
 * javax.inject.Provider at injection time. The constructor and create only store the eight
 * providers, and injectMembers is what calls get on each and writes the results. The static inject
 * methods each write one field and can be called directly with a ready value.
 */
package com.valnotix.wiw.ui.base.places;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

public final class WorkplacePickerFragment_MembersInjector implements MembersInjector<WorkplacePickerFragment> {
  /**
   * placeProvider and locationProvider feed the fields that PlacePickerFragment_MembersInjector
   * sets, while placeProvider2 and locationProvider2 feed the ones declared in
   * WorkplacePickerFragment itself.
   */
  private final javax.inject.Provider<PlaceProvider> placeProvider;

  private final javax.inject.Provider<LocationProvider> locationProvider;

  private final javax.inject.Provider<FullyAuthAPI> apiProvider;

  private final javax.inject.Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final javax.inject.Provider<MercuryLogger> loggerProvider;

  private final javax.inject.Provider<User> userProvider;

  private final javax.inject.Provider<PlaceProvider> placeProvider2;

  private final javax.inject.Provider<LocationProvider> locationProvider2;

  public WorkplacePickerFragment_MembersInjector(
      javax.inject.Provider<PlaceProvider> placeProvider,
      javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<FullyAuthAPI> apiProvider,
      javax.inject.Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      javax.inject.Provider<MercuryLogger> loggerProvider,
      javax.inject.Provider<User> userProvider,
      javax.inject.Provider<PlaceProvider> placeProvider2,
      javax.inject.Provider<LocationProvider> locationProvider2) {
    this.placeProvider = placeProvider;
    this.locationProvider = locationProvider;
    this.apiProvider = apiProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
    this.placeProvider2 = placeProvider2;
    this.locationProvider2 = locationProvider2;
  }

  public static MembersInjector<WorkplacePickerFragment> create(
      javax.inject.Provider<PlaceProvider> placeProvider,
      javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<FullyAuthAPI> apiProvider,
      javax.inject.Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      javax.inject.Provider<MercuryLogger> loggerProvider,
      javax.inject.Provider<User> userProvider,
      javax.inject.Provider<PlaceProvider> placeProvider2,
      javax.inject.Provider<LocationProvider> locationProvider2) {
    return new WorkplacePickerFragment_MembersInjector(
        placeProvider,
        locationProvider,
        apiProvider,
        schedulerProviderV2Provider,
        loggerProvider,
        userProvider,
        placeProvider2,
        locationProvider2);
  }

  @Override
  public void injectMembers(WorkplacePickerFragment instance) {
    // The two PlacePickerFragment fields are set first, then this class's own fields. Each get
    // call may hand out a distinct instance, depending on how its provider is scoped.
    PlacePickerFragment_MembersInjector.injectPlaceProvider(instance, placeProvider.get());
    PlacePickerFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    injectApi(instance, apiProvider.get());
    injectSchedulerProviderV2(instance, schedulerProviderV2Provider.get());
    injectLogger(instance, loggerProvider.get());
    injectUser(instance, userProvider.get());
    injectPlaceProvider(instance, placeProvider2.get());
    injectLocationProvider(instance, locationProvider2.get());
  }

  /**
   * The target fields are package-private in WorkplacePickerFragment, so these setters work only
   * from the same package.
   */
  public static void injectApi(WorkplacePickerFragment instance, FullyAuthAPI api) {
    instance.api = api;
  }

  public static void injectSchedulerProviderV2(
      WorkplacePickerFragment instance, SchedulerProviderV2 schedulerProviderV2) {
    instance.schedulerProviderV2 = schedulerProviderV2;
  }

  public static void injectLogger(WorkplacePickerFragment instance, MercuryLogger logger) {
    instance.logger = logger;
  }

  public static void injectUser(WorkplacePickerFragment instance, User user) {
    instance.user = user;
  }

  /**
   * Sets the placeProvider declared in WorkplacePickerFragment; injectMembers calls it near the
   * end with the value from placeProvider2.
   */
  public static void injectPlaceProvider(
      WorkplacePickerFragment instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  /**
   * Sets the locationProvider declared in WorkplacePickerFragment; injectMembers calls it last
   * with the value from locationProvider2.
   */
  public static void injectLocationProvider(
      WorkplacePickerFragment instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
