/*
 * Gives a SwapProjectedImpactDialogFragment its APIEnvironment by field assignment through the
 * MembersInjector interface. The injector stores one provider and resolves it once for each
 * injectMembers call. It then delegates to the static setter, which performs the only write.
 */
package com.valnotix.wiw.employee.overtime;

import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SwapProjectedImpactDialogFragment_MembersInjector implements MembersInjector<SwapProjectedImpactDialogFragment> {
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public SwapProjectedImpactDialogFragment_MembersInjector(
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  public static MembersInjector<SwapProjectedImpactDialogFragment> create(
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new SwapProjectedImpactDialogFragment_MembersInjector(apiEnvironmentProvider);
  }

  @Override
  public void injectMembers(SwapProjectedImpactDialogFragment instance) {
    // If the provider throws, the exception propagates and the field keeps its previous value.
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  public static void injectApiEnvironment(SwapProjectedImpactDialogFragment instance,
      APIEnvironment apiEnvironment) {
    // The field must be non-private for this same-package write to compile.
    instance.apiEnvironment = apiEnvironment;
  }
}
