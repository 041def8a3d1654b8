/*
 * Derives an IntegrationsApiEndpoint from the current APIEnvironment by calling
 * ApiModule.providesIntegrationsApiEndpoint. Its output is the endpoint type that
 * ApiModule_ProvidesIntegrationsApiFactory takes.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.IntegrationsApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies IntegrationsApiEndpoint derived only from APIEnvironment. It is the input
 * IntegrationsApi takes in place of CynoVioAPIEndpoint. Nothing is cached here.
 */
public final class ApiModule_ProvidesIntegrationsApiEndpointFactory implements Provider<IntegrationsApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesIntegrationsApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public IntegrationsApiEndpoint get() {
    // The environment provider is read on every call, so whatever environment it yields at that
    // moment decides the endpoint returned.
    return providesIntegrationsApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesIntegrationsApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesIntegrationsApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static IntegrationsApiEndpoint providesIntegrationsApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    // A null endpoint from the module throws NullPointerException rather than passing null on to
    // the integrations client.
    return Preconditions.checkNotNullFromProvides(instance.providesIntegrationsApiEndpoint(apiEnvironment));
  }
}
