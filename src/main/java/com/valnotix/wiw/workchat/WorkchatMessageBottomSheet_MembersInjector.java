/*
 * Sets the featureRouter field of a WorkchatMessageBottomSheet, taking the router from the held
 * provider each time injectMembers runs.
 */
package com.valnotix.wiw.workchat;

import com.valnotix.wiw.FeatureRouter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkchatMessageBottomSheet_MembersInjector implements MembersInjector<WorkchatMessageBottomSheet> {
  private final Provider<FeatureRouter> featureRouterProvider;

  public WorkchatMessageBottomSheet_MembersInjector(
      Provider<FeatureRouter> featureRouterProvider) {
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<WorkchatMessageBottomSheet> create(
      Provider<FeatureRouter> featureRouterProvider) {
    return new WorkchatMessageBottomSheet_MembersInjector(featureRouterProvider);
  }

  @Override
  public void injectMembers(WorkchatMessageBottomSheet instance) {
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  /**
   * Direct assignment with no null check; it can be called on its own when a router is already at
   * hand.
   */
  public static void injectFeatureRouter(WorkchatMessageBottomSheet instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
