/*
 * Builds the MercuryAPIEndpoint from the APIEnvironment that the graph supplies, calling
 * ApiModule.providesMercuryApiEndpoint every time get() runs. create() and the constructor only
 * store the module and the environment provider.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.MercuryAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesMercuryApiEndpointFactory implements Provider<MercuryAPIEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesMercuryApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public MercuryAPIEndpoint get() {
    // The environment is read again on every call, so the endpoint reflects whatever that provider
    // yields at that moment.
    return providesMercuryApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesMercuryApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesMercuryApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static MercuryAPIEndpoint providesMercuryApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    // If the module returns null, NullPointerException is thrown, so get() never returns a null
    // endpoint.
    return Preconditions.checkNotNullFromProvides(instance.providesMercuryApiEndpoint(apiEnvironment));
  }
}
