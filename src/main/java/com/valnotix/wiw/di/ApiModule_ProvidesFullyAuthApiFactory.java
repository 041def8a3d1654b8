/*
 * Creates the FullyAuthAPI client for injection by passing the CynoVioAPIEndpoint and the
 * OkHttpClient bound elsewhere in the graph to ApiModule.providesFullyAuthApi. create() and the
 * constructor only store the module and the providers, and get() is the only place that reads
 * them.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies FullyAuthAPI from the shared CynoVioAPIEndpoint and a built OkHttpClient. Each get()
 * calls the module method again, since nothing is cached here.
 */
public final class ApiModule_ProvidesFullyAuthApiFactory implements Provider<FullyAuthAPI> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesFullyAuthApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FullyAuthAPI get() {
    // The providers are resolved here rather than in the constructor, which lets the graph build
    // this factory before the endpoint or the client exist.
    return providesFullyAuthApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesFullyAuthApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesFullyAuthApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static FullyAuthAPI providesFullyAuthApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // The static form lets component code call the module method directly with arguments it has
    // already resolved, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFullyAuthApi(endpoint, okHttpClient));
  }
}
