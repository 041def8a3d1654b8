/*
 * Fills the fragment's place provider and scheduler fields from Dagger providers. Each
 * injectMembers call takes a fresh value from each provider and assigns the two package-visible
 * fields in that order.
 */
package com.valnotix.wiw.ui.workplaces;

import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.rx.SchedulerProviderV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGooglePlaceImageFragment_MembersInjector implements MembersInjector<BaseGooglePlaceImageFragment> {
  private final Provider<PlaceProvider> placeProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  public BaseGooglePlaceImageFragment_MembersInjector(Provider<PlaceProvider> placeProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    this.placeProvider = placeProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
  }

  /**
   * Factory that the generated component calls to build an injector from its two providers.
   */
  public static MembersInjector<BaseGooglePlaceImageFragment> create(
      Provider<PlaceProvider> placeProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    return new BaseGooglePlaceImageFragment_MembersInjector(placeProvider, schedulerProviderV2Provider);
  }

  @Override
  public void injectMembers(BaseGooglePlaceImageFragment instance) {
    injectPlaceProvider(instance, placeProvider.get());
    injectSchedulerProviderV2(instance, schedulerProviderV2Provider.get());
  }

  /**
   * Static so that callers can assign one field directly from an instance they already hold,
   * without going through a provider.
   */
  public static void injectPlaceProvider(BaseGooglePlaceImageFragment instance,
      PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectSchedulerProviderV2(BaseGooglePlaceImageFragment instance,
      SchedulerProviderV2 schedulerProviderV2) {
    instance.schedulerProviderV2 = schedulerProviderV2;
  }
}
