/*
 * Sets the featureFlags field of an existing LocalFlagView in one of two ways. injectMembers
 * requests a value from the stored provider at injection time. The static injectFeatureFlags
 * assigns a given instance without using any provider.
 */
package com.valnotix.wiw.ui;

import com.valnotix.wiw.FeatureFlags;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocalFlagView_MembersInjector implements MembersInjector<LocalFlagView> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public LocalFlagView_MembersInjector(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<LocalFlagView> create(Provider<FeatureFlags> featureFlagsProvider) {
    return new LocalFlagView_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(LocalFlagView instance) {
    // Injecting the same view again replaces the previous value.
    instance.featureFlags = featureFlagsProvider.get();
  }

  public static void injectFeatureFlags(
      LocalFlagView instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
