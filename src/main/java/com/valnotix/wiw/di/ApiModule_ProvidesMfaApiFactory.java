/*
 * Produces an MfaApi by fetching a LoginApiEndpoint and an OkHttpClient from their providers and
 * passing them to ApiModule.providesMfaApi. Every get() calls both providers and the module again.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.MfaApi;
import com.cynovio.core.pref.LoginApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies MfaApi on the LoginApiEndpoint rather than the CynoVioAPIEndpoint most of these
 * factories use.
 */
public final class ApiModule_ProvidesMfaApiFactory implements Provider<MfaApi> {
  private final ApiModule module;

  private final Provider<LoginApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesMfaApiFactory(
      ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MfaApi get() {
    // The endpoint provider is read before the client provider, because Java evaluates arguments
    // left to right.
    return providesMfaApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesMfaApiFactory create(
      ApiModule module,
      Provider<LoginApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesMfaApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static MfaApi providesMfaApi(ApiModule instance,
      LoginApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // Wrapping the module call in checkNotNullFromProvides turns a null MfaApi into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMfaApi(endpoint, okHttpClient));
  }
}
