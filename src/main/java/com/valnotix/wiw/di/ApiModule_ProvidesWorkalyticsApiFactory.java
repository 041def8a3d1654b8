/*
 * Supplies WorkalyticsApi from the version 3 endpoint and an OkHttpClient. get() fetches both from
 * the stored providers and hands them, with the module, to the static providesWorkalyticsApi.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.WorkalyticsApi;
import com.cynovio.core.pref.Version3APIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesWorkalyticsApiFactory implements Provider<WorkalyticsApi> {
  private final ApiModule module;

  // The same endpoint type that the history and UsersV3 factories take.
  private final Provider<Version3APIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesWorkalyticsApiFactory(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WorkalyticsApi get() {
    // Each call reaches the module afresh, since nothing is cached.
    return providesWorkalyticsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesWorkalyticsApiFactory create(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Stores the references only; the providers are first called in get().
    return new ApiModule_ProvidesWorkalyticsApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static WorkalyticsApi providesWorkalyticsApi(ApiModule instance,
      Version3APIEndpoint endpoint, OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkalyticsApi(endpoint, okHttpClient));
  }
}
