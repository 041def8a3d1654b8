/*
 * Supplies Version3API from the version 3 endpoint and an OkHttpClient, both read from providers
 * on each get() and passed, with the module, to the static providesVersion3Api.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.Version3API;
import com.cynovio.core.pref.Version3APIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesVersion3ApiFactory implements Provider<Version3API> {
  private final ApiModule module;

  // Typed to Version3APIEndpoint, which is the output of the version 3 endpoint factory.
  private final Provider<Version3APIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesVersion3ApiFactory(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Version3API get() {
    // The endpoint is fetched first, then the client; if either provider throws, the module is not
    // called.
    return providesVersion3Api(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesVersion3ApiFactory create(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Only stores its arguments; no provider is called until get().
    return new ApiModule_ProvidesVersion3ApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static Version3API providesVersion3Api(ApiModule instance, Version3APIEndpoint endpoint,
      OkHttpClient okHttpClient) {
    // Refuses a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVersion3Api(endpoint, okHttpClient));
  }
}
