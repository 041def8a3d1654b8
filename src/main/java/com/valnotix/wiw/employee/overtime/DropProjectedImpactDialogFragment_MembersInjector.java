/*
 * Injects the apiEnvironment field of a DropProjectedImpactDialogFragment through Dagger's
 * MembersInjector contract. The injector only holds a Provider of APIEnvironment and asks it for a
 * value when injectMembers runs. It then passes that value to the static setter, which code that
 * already has an APIEnvironment can also call directly.
 */
package com.valnotix.wiw.employee.overtime;

import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DropProjectedImpactDialogFragment_MembersInjector implements MembersInjector<DropProjectedImpactDialogFragment> {
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public DropProjectedImpactDialogFragment_MembersInjector(
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  public static MembersInjector<DropProjectedImpactDialogFragment> create(
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new DropProjectedImpactDialogFragment_MembersInjector(apiEnvironmentProvider);
  }

  @Override
  public void injectMembers(DropProjectedImpactDialogFragment instance) {
    // The provider is asked again on every injection, so injecting two fragments calls get()
    // twice.
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  public static void injectApiEnvironment(DropProjectedImpactDialogFragment instance,
      APIEnvironment apiEnvironment) {
    // This is a plain field write, so the field cannot be private and must be reachable from this
    // package.
    instance.apiEnvironment = apiEnvironment;
  }
}
