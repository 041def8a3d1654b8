/*
 * Turns the current APIEnvironment into a SchedulingServiceApiEndpoint by handing it to
 * ApiModule.providesSchedulingServiceEndpoint. get() pulls the environment from its provider on
 * every call and passes it, with the stored module, to the static helper, which rejects a null
 * result.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.SchedulingServiceApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesSchedulingServiceEndpointFactory implements Provider<SchedulingServiceApiEndpoint> {
  private final ApiModule module;

  // Queried on every get(). This factory keeps no result, so each call reaches the module method
  // again.
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesSchedulingServiceEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public SchedulingServiceApiEndpoint get() {
    return providesSchedulingServiceEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesSchedulingServiceEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesSchedulingServiceEndpointFactory(module, apiEnvironmentProvider);
  }

  public static SchedulingServiceApiEndpoint providesSchedulingServiceEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null endpoint.
    return Preconditions.checkNotNullFromProvides(instance.providesSchedulingServiceEndpoint(apiEnvironment));
  }
}
