/*
 * Produces an AvatarServiceAPIEndpoint from an APIEnvironment through
 * ApiModule.providesAvatarServiceApiEndpoint. Its output type is the endpoint that
 * ApiModule_ProvidesAvatarServiceApiFactory takes, so the two can chain from environment to
 * endpoint to API.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.AvatarServiceAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesAvatarServiceApiEndpointFactory
    implements Provider<AvatarServiceAPIEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesAvatarServiceApiEndpointFactory(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  /**
   * Reads the environment afresh on each call, and the module decides how that environment maps to
   * an endpoint.
   */
  @Override
  public AvatarServiceAPIEndpoint get() {
    return providesAvatarServiceApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesAvatarServiceApiEndpointFactory create(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesAvatarServiceApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static AvatarServiceAPIEndpoint providesAvatarServiceApiEndpoint(
      ApiModule instance, APIEnvironment apiEnvironment) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAvatarServiceApiEndpoint(apiEnvironment));
  }
}
