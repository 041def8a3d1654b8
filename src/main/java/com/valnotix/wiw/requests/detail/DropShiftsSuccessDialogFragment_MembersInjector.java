/*
 * Sets the featureRouter field of a DropShiftsSuccessDialogFragment from a single provider.
 * injectMembers resolves the provider and hands the value to the static setter.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.FeatureRouter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DropShiftsSuccessDialogFragment_MembersInjector implements MembersInjector<DropShiftsSuccessDialogFragment> {
  private final Provider<FeatureRouter> featureRouterProvider;

  public DropShiftsSuccessDialogFragment_MembersInjector(
      Provider<FeatureRouter> featureRouterProvider) {
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<DropShiftsSuccessDialogFragment> create(
      Provider<FeatureRouter> featureRouterProvider) {
    return new DropShiftsSuccessDialogFragment_MembersInjector(featureRouterProvider);
  }

  @Override
  public void injectMembers(DropShiftsSuccessDialogFragment instance) {
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  /**
   * Assigns the field directly, so featureRouter must not be private. The static form lets a
   * router be set without building an injector.
   */
  public static void injectFeatureRouter(DropShiftsSuccessDialogFragment instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
