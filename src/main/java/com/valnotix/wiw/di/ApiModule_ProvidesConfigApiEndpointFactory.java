/*
 * Maps an APIEnvironment to a ConfigApiEndpoint through ApiModule.providesConfigApiEndpoint.
 * ConfigApiEndpoint is the endpoint type that ApiModule_ProvidesAnnouncementApiFactory takes, so
 * this factory can feed it.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.ConfigApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesConfigApiEndpointFactory
    implements Provider<ConfigApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesConfigApiEndpointFactory(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  /**
   * Fetches the environment on every call and does not keep the resulting endpoint.
   */
  @Override
  public ConfigApiEndpoint get() {
    return providesConfigApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesConfigApiEndpointFactory create(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesConfigApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static ConfigApiEndpoint providesConfigApiEndpoint(
      ApiModule instance, APIEnvironment apiEnvironment) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesConfigApiEndpoint(apiEnvironment));
  }
}
