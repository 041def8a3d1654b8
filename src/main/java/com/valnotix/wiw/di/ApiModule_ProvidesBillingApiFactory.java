/*
 * Provides a BillingApi by passing a BillingApiEndpoint and an OkHttpClient to
 * ApiModule.providesBillingApi. The endpoint type matches what
 * ApiModule_ProvidesBillingApiEndpointFactory produces, so that factory's output can supply
 * endpointProvider.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.BillingApi;
import com.cynovio.core.pref.BillingApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesBillingApiFactory implements Provider<BillingApi> {
  private final ApiModule module;

  /**
   * Must yield a BillingApiEndpoint, and it is called on each get().
   */
  private final Provider<BillingApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesBillingApiFactory(
      ApiModule module,
      Provider<BillingApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Looks up the endpoint, then the client, then calls the module, and each call goes through all
   * three steps again.
   */
  @Override
  public BillingApi get() {
    return providesBillingApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesBillingApiFactory create(
      ApiModule module,
      Provider<BillingApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesBillingApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static BillingApi providesBillingApi(
      ApiModule instance, BillingApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesBillingApi(endpoint, okHttpClient));
  }
}
