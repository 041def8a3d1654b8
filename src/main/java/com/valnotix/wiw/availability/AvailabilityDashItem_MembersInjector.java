/*
 * Fills the presenter and featureRouter fields of an already constructed AvailabilityDashItem, as
 * a Dagger MembersInjector. injectMembers pulls one value from each provider and assigns them
 * through the two static setters, presenter first. This class never creates the item, so injection
 * has to run before the item reads either field.
 */
package com.valnotix.wiw.availability;

import com.valnotix.wiw.FeatureRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailabilityDashItem_MembersInjector implements MembersInjector<AvailabilityDashItem> {
  private final Provider<AvailabilityDashItemPresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public AvailabilityDashItem_MembersInjector(
      Provider<AvailabilityDashItemPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<AvailabilityDashItem> create(
      Provider<AvailabilityDashItemPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new AvailabilityDashItem_MembersInjector(presenterProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(AvailabilityDashItem instance) {
    // Each call reads the providers again, so whether two items share a presenter depends on that
    // provider.
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectPresenter(AvailabilityDashItem instance,
      AvailabilityDashItemPresenter presenter) {
    // Writes the field directly, so the field must be reachable from this package; the value is
    // assigned without a null check.
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(AvailabilityDashItem instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
