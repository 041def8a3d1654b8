/*
 * Supplies an AutoImportApi by passing a PlatformApiEndpoint and an OkHttpClient.Builder to
 * ApiModule.providesAutoImportApi. It is the only factory in this package that takes a builder
 * instead of a finished OkHttpClient, so the module receives the builder itself.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AutoImportApi;
import com.cynovio.core.pref.PlatformApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAutoImportApiFactory implements Provider<AutoImportApi> {
  private final ApiModule module;

  private final Provider<PlatformApiEndpoint> endpointProvider;

  /**
   * Supplies the builder, not a client. It is asked again on each get(), so whether builders are
   * shared across calls depends on how this provider is bound.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  public ApiModule_ProvidesAutoImportApiFactory(
      ApiModule module,
      Provider<PlatformApiEndpoint> endpointProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public AutoImportApi get() {
    return providesAutoImportApi(module, endpointProvider.get(), httpClientBuilderProvider.get());
  }

  public static ApiModule_ProvidesAutoImportApiFactory create(
      ApiModule module,
      Provider<PlatformApiEndpoint> endpointProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new ApiModule_ProvidesAutoImportApiFactory(
        module, endpointProvider, httpClientBuilderProvider);
  }

  public static AutoImportApi providesAutoImportApi(
      ApiModule instance,
      PlatformApiEndpoint endpoint,
      OkHttpClient.Builder okHttpClientBuilder) {
    // A null AutoImportApi from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAutoImportApi(endpoint, okHttpClientBuilder));
  }
}
