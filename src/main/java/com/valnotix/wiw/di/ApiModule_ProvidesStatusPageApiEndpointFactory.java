/*
 * Derives a StatusPageApiEndpoint from the current APIEnvironment by calling
 * ApiModule.providesStatusPageApiEndpoint. get() fetches the environment on every call, so nothing
 * is cached here. The static helper throws NullPointerException if the module returns null.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.StatusPageApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesStatusPageApiEndpointFactory implements Provider<StatusPageApiEndpoint> {
  private final ApiModule module;

  // Same APIEnvironment input as the scheduling-service, tags and tasks endpoint factories.
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesStatusPageApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public StatusPageApiEndpoint get() {
    // The environment is resolved before the module method runs, so a failure in that provider
    // stops the call there.
    return providesStatusPageApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesStatusPageApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesStatusPageApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static StatusPageApiEndpoint providesStatusPageApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    return Preconditions.checkNotNullFromProvides(instance.providesStatusPageApiEndpoint(apiEnvironment));
  }
}
