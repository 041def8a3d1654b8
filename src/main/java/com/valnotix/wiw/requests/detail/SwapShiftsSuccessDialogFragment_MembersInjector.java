/*
 * Sets the FeatureRouter field of a SwapShiftsSuccessDialogFragment from one provider.
 * injectMembers reads the provider on each call and delegates to the static setter, which can also
 * assign a router directly.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.FeatureRouter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SwapShiftsSuccessDialogFragment_MembersInjector implements MembersInjector<SwapShiftsSuccessDialogFragment> {
  private final Provider<FeatureRouter> featureRouterProvider;

  public SwapShiftsSuccessDialogFragment_MembersInjector(
      Provider<FeatureRouter> featureRouterProvider) {
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<SwapShiftsSuccessDialogFragment> create(
      Provider<FeatureRouter> featureRouterProvider) {
    return new SwapShiftsSuccessDialogFragment_MembersInjector(featureRouterProvider);
  }

  @Override
  public void injectMembers(SwapShiftsSuccessDialogFragment instance) {
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  /**
   * A direct field write with no null check, replacing any router already set.
   */
  public static void injectFeatureRouter(SwapShiftsSuccessDialogFragment instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
