/*
 * Builds a MercuryApi by pulling a MercuryAPIEndpoint and an OkHttpClient from two providers and
 * passing both to ApiModule.providesMercuryApi. Nothing is cached here, so each get() asks both
 * providers again and calls the module once more.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.mercury.api.MercuryApi;
import com.cynovio.core.pref.MercuryAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesMercuryApiFactory implements Provider<MercuryApi> {
  private final ApiModule module;

  private final Provider<MercuryAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesMercuryApiFactory(
      ApiModule module, Provider<MercuryAPIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MercuryApi get() {
    // Java evaluates arguments left to right, so the endpoint is fetched before the client. If
    // either provider throws, the module method is never reached.
    return providesMercuryApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesMercuryApiFactory create(
      ApiModule module, Provider<MercuryAPIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesMercuryApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static MercuryApi providesMercuryApi(ApiModule instance, MercuryAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so a null MercuryApi is never handed out.
    return Preconditions.checkNotNullFromProvides(
        instance.providesMercuryApi(endpoint, okHttpClient));
  }
}
