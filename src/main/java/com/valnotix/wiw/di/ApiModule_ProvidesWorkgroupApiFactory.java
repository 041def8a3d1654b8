/*
 * Supplies WorkgroupApi from the platform endpoint and an OkHttpClient. Both are read from
 * providers on each get() and passed, with the module, to the static providesWorkgroupApi.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.WorkgroupApi;
import com.cynovio.core.pref.PlatformApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesWorkgroupApiFactory implements Provider<WorkgroupApi> {
  private final ApiModule module;

  // Platform endpoint, the type that the terms of service factory also takes.
  private final Provider<PlatformApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesWorkgroupApiFactory(ApiModule module,
      Provider<PlatformApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WorkgroupApi get() {
    // The endpoint provider runs before the client provider, since Java evaluates arguments left
    // to right.
    return providesWorkgroupApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesWorkgroupApiFactory create(ApiModule module,
      Provider<PlatformApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Does the same as calling the constructor directly.
    return new ApiModule_ProvidesWorkgroupApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static WorkgroupApi providesWorkgroupApi(ApiModule instance, PlatformApiEndpoint endpoint,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkgroupApi(endpoint, okHttpClient));
  }
}
