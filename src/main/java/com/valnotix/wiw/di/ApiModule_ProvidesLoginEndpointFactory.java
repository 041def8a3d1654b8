/*
 * Maps the current APIEnvironment to a LoginApiEndpoint through ApiModule.providesLoginEndpoint.
 * That endpoint type is the input of the three LoginApi factories. get() reads the environment and
 * calls the module on every call, keeping nothing between calls.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.LoginApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesLoginEndpointFactory implements Provider<LoginApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesLoginEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public LoginApiEndpoint get() {
    return providesLoginEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesLoginEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesLoginEndpointFactory(module, apiEnvironmentProvider);
  }

  public static LoginApiEndpoint providesLoginEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    // A null LoginApiEndpoint from the module throws NullPointerException here rather than
    // reaching the login clients.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginEndpoint(apiEnvironment));
  }
}
