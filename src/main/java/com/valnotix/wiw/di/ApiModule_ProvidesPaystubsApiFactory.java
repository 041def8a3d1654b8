/*
 * Builds a PaystubsApi through ApiModule.providesPaystubsApi from a PaystubsApiEndpoint and an
 * OkHttpClient.Builder, each taken from a provider. Unlike the factories that receive a finished
 * OkHttpClient, it hands the module a builder.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.PaystubsApi;
import com.cynovio.core.pref.PaystubsApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesPaystubsApiFactory implements Provider<PaystubsApi> {
  private final ApiModule module;

  private final Provider<PaystubsApiEndpoint> endpointProvider;

  /**
   * This provider yields an OkHttpClient.Builder, not a built client, so the module method
   * receives the builder itself.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  public ApiModule_ProvidesPaystubsApiFactory(
      ApiModule module,
      Provider<PaystubsApiEndpoint> endpointProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public PaystubsApi get() {
    // Both providers are queried on each get(), the endpoint first.
    return providesPaystubsApi(module, endpointProvider.get(), httpClientBuilderProvider.get());
  }

  public static ApiModule_ProvidesPaystubsApiFactory create(
      ApiModule module,
      Provider<PaystubsApiEndpoint> endpointProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new ApiModule_ProvidesPaystubsApiFactory(
        module, endpointProvider, httpClientBuilderProvider);
  }

  public static PaystubsApi providesPaystubsApi(
      ApiModule instance, PaystubsApiEndpoint endpoint, OkHttpClient.Builder httpClientBuilder) {
    // A null PaystubsApi from the module makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPaystubsApi(endpoint, httpClientBuilder));
  }
}
