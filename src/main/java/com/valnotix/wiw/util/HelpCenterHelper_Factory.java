/*
 * Dagger provider for HelpCenterHelper. Each get() reads the current user and API environment from
 * their providers and builds a new helper, with nothing cached. create wraps the two providers,
 * and newInstance builds a helper directly from plain values.
 */
package com.valnotix.wiw.util;

import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Provider;

public final class HelpCenterHelper_Factory implements Provider<HelpCenterHelper> {
  private final Provider<User> currentUserProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public HelpCenterHelper_Factory(
      Provider<User> currentUserProvider, Provider<APIEnvironment> apiEnvironmentProvider) {
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public HelpCenterHelper get() {
    // Both providers are read on every call, so a later get() uses whatever user the provider
    // supplies at that time.
    return newInstance(currentUserProvider.get(), apiEnvironmentProvider.get());
  }

  public static HelpCenterHelper_Factory create(
      Provider<User> currentUserProvider, Provider<APIEnvironment> apiEnvironmentProvider) {
    return new HelpCenterHelper_Factory(currentUserProvider, apiEnvironmentProvider);
  }

  public static HelpCenterHelper newInstance(User currentUser, APIEnvironment apiEnvironment) {
    return new HelpCenterHelper(currentUser, apiEnvironment);
  }
}
