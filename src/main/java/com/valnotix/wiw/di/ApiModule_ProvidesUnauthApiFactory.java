/*
 * get() reads an endpoint and a client from the providers stored at construction. It passes them,
 * with the module, to the static providesUnauthApi, whose null check guards the result. create
 * does nothing but call the constructor.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.UnauthAPI;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies UnauthAPI from the CynoVio endpoint and whichever OkHttpClient the client provider
 * yields. This class adds no configuration of its own.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesUnauthApiFactory implements Provider<UnauthAPI> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  // Which client arrives, and whether it is shared with the other API factories, depends entirely
  // on the provider given to create.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesUnauthApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UnauthAPI get() {
    return providesUnauthApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesUnauthApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesUnauthApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static UnauthAPI providesUnauthApi(ApiModule instance, CynoVioAPIEndpoint endpoint,
      OkHttpClient okHttpClient) {
    // NullPointerException is thrown here if the module returns null, before the value reaches
    // whatever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.providesUnauthApi(endpoint, okHttpClient));
  }
}
