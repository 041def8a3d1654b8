/*
 * Each get() resolves the StatusPageApiEndpoint and then the OkHttpClient, and passes both with
 * the stored module to a static helper that calls ApiModule.providesStatusPageApi. The helper
 * throws NullPointerException on a null return, so injected StatusPageApi values are never null.
 * Nothing is cached here; every get() runs the module method again.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.StatusPageApi;
import com.cynovio.core.pref.StatusPageApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies StatusPageApi built against the StatusPageApiEndpoint, not the CynoVioAPIEndpoint,
 * together with an OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesStatusPageApiFactory implements Provider<StatusPageApi> {
  private final ApiModule module;

  // Typed as a Provider of StatusPageApiEndpoint, so only a binding of that type can be passed,
  // not a CynoVioAPIEndpoint.
  private final Provider<StatusPageApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesStatusPageApiFactory(ApiModule module,
      Provider<StatusPageApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public StatusPageApi get() {
    return providesStatusPageApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesStatusPageApiFactory create(ApiModule module,
      Provider<StatusPageApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesStatusPageApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  // Public and static so the module call and its null check can be run with values already
  // resolved.
  public static StatusPageApi providesStatusPageApi(ApiModule instance,
      StatusPageApiEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesStatusPageApi(endpoint, okHttpClient));
  }
}
