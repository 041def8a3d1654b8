/*
 * Builds a HireApiEndpoint by passing the APIEnvironment from its provider to
 * ApiModule.providesHireApiEndpoint and rejecting a null result. The constructor and create only
 * store the module and the provider, and the static method does the work so it can also be called
 * with an APIEnvironment that is already resolved.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.HireApiEndpoint;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesHireApiEndpointFactory implements Provider<HireApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesHireApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public HireApiEndpoint get() {
    // The environment provider is asked again on every call, and this class keeps no endpoint
    // between calls.
    return providesHireApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesHireApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesHireApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static HireApiEndpoint providesHireApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    return Preconditions.checkNotNull(instance.providesHireApiEndpoint(apiEnvironment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
