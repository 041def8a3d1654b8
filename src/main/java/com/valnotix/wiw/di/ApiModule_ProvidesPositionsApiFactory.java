/*
 * Produces a PositionsApi by fetching a CynoVioAPIEndpoint and then an OkHttpClient from providers
 * and passing both to ApiModule.providesPositionsApi. The result is checked for null before it is
 * returned.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.PositionsApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies PositionsApi on the CynoVioAPIEndpoint and OkHttpClient. It keeps only its inputs and
 * never a built instance.
 */
public final class ApiModule_ProvidesPositionsApiFactory implements Provider<PositionsApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesPositionsApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // No null checks run here. A null module or provider only fails once get() dereferences it.
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PositionsApi get() {
    return providesPositionsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesPositionsApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // create mirrors the constructor argument for argument.
    return new ApiModule_ProvidesPositionsApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  public static PositionsApi providesPositionsApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // The static method applies the same null check whether it is reached through get() or called
    // directly with explicit arguments.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPositionsApi(endpoint, okHttpClient));
  }
}
