/*
 * Derives the version 3 endpoint from the APIEnvironment: get() fetches the environment and hands
 * it, with the module, to the static providesVersion3ApiEndpoint, which checks for null. Its
 * output type is what the history, UsersV3, Version3API and Workalytics factories take.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.Version3APIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesVersion3ApiEndpointFactory implements Provider<Version3APIEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesVersion3ApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public Version3APIEndpoint get() {
    // The environment is read on every call, so the endpoint follows whatever environment the
    // provider gives at that moment.
    return providesVersion3ApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesVersion3ApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesVersion3ApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static Version3APIEndpoint providesVersion3ApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVersion3ApiEndpoint(apiEnvironment));
  }
}
