/*
 * Builds a PartialAuthAPI whenever get() is called. It takes a CynoVioAPIEndpoint and then an
 * OkHttpClient from their providers and hands them to ApiModule.providesPartialAuthApi.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.PartialAuthAPI;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies PartialAuthAPI on the CynoVioAPIEndpoint, sharing the same OkHttpClient binding as
 * the other API factories.
 */
public final class ApiModule_ProvidesPartialAuthApiFactory implements Provider<PartialAuthAPI> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesPartialAuthApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Storing the providers instead of their values defers the endpoint and client lookups until
    // get() runs.
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PartialAuthAPI get() {
    return providesPartialAuthApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesPartialAuthApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The static create method is equivalent to calling the constructor directly with the same
    // arguments.
    return new ApiModule_ProvidesPartialAuthApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static PartialAuthAPI providesPartialAuthApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides guards the module's return value. Null causes a
    // NullPointerException, and any other value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPartialAuthApi(endpoint, okHttpClient));
  }
}
