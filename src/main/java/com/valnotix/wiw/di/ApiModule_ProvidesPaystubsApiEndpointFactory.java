/*
 * Derives a PaystubsApiEndpoint from the APIEnvironment supplied by a provider. get() reads the
 * environment and passes it to ApiModule.providesPaystubsApiEndpoint, and the static helper
 * rejects a null endpoint. Unlike the API factories, it needs no OkHttpClient.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.PaystubsApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesPaystubsApiEndpointFactory
    implements Provider<PaystubsApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesPaystubsApiEndpointFactory(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public PaystubsApiEndpoint get() {
    // The environment provider is consulted on every call, and the resulting endpoint is not kept.
    return providesPaystubsApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesPaystubsApiEndpointFactory create(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesPaystubsApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static PaystubsApiEndpoint providesPaystubsApiEndpoint(
      ApiModule instance, APIEnvironment apiEnvironment) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesPaystubsApiEndpoint(apiEnvironment));
  }
}
