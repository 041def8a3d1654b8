/*
 * Supplies an APIEnvironment to an OpenShiftProjectedImpactDialogFragment by writing straight into
 * its apiEnvironment field. The constructor and create() only store the provider. Nothing is
 * resolved until injectMembers asks the provider for a value and hands it to the static
 * injectApiEnvironment.
 */
package com.valnotix.wiw.employee.overtime;

import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OpenShiftProjectedImpactDialogFragment_MembersInjector implements MembersInjector<OpenShiftProjectedImpactDialogFragment> {
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public OpenShiftProjectedImpactDialogFragment_MembersInjector(
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  public static MembersInjector<OpenShiftProjectedImpactDialogFragment> create(
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new OpenShiftProjectedImpactDialogFragment_MembersInjector(apiEnvironmentProvider);
  }

  @Override
  public void injectMembers(OpenShiftProjectedImpactDialogFragment instance) {
    // Whether the provider returns a shared APIEnvironment or a new one depends on its binding,
    // not on this class.
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
  }

  public static void injectApiEnvironment(OpenShiftProjectedImpactDialogFragment instance,
      APIEnvironment apiEnvironment) {
    // The direct assignment needs the field to be visible within this package.
    instance.apiEnvironment = apiEnvironment;
  }
}
