/*
 * Builds a PunchJankApi by handing a CynoVioAPIEndpoint and an OkHttpClient, each taken from its
 * provider, to ApiModule.providesPunchJankApi. A null result is rejected.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.PunchJankApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies PunchJankApi on the CynoVioAPIEndpoint with the shared OkHttpClient. It stores
 * nothing but its inputs.
 */
public final class ApiModule_ProvidesPunchJankApiFactory implements Provider<PunchJankApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesPunchJankApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The constructor does no work beyond assignment, so building the factory never triggers the
    // endpoint or client providers.
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PunchJankApi get() {
    // Each get() repeats both provider calls and the module call. Reuse of the endpoint or client
    // depends only on those providers.
    return providesPunchJankApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesPunchJankApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesPunchJankApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  public static PunchJankApi providesPunchJankApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException before it can be injected
    // anywhere.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPunchJankApi(endpoint, okHttpClient));
  }
}
