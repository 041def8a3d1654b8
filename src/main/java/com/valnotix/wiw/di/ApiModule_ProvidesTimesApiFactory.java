/*
 * Each get() resolves the Version3APIEndpoint and then the OkHttpClient, and passes them with the
 * stored module to the static helper that calls ApiModule.providesTimesApi. The helper throws
 * NullPointerException if the module returns null. Nothing is cached, so every get() builds
 * through the module again.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.TimesApi;
import com.cynovio.core.pref.Version3APIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies TimesApi built against the Version3APIEndpoint rather than the CynoVioAPIEndpoint,
 * together with an OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTimesApiFactory implements Provider<TimesApi> {
  private final ApiModule module;

  // Same Version3APIEndpoint type that the shift breaks factory uses.
  private final Provider<Version3APIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTimesApiFactory(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TimesApi get() {
    return providesTimesApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesTimesApiFactory create(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesTimesApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static TimesApi providesTimesApi(ApiModule instance, Version3APIEndpoint endpoint,
      OkHttpClient okHttpClient) {
    // Public and static so the module call and null check can be reused with values already
    // resolved, skipping the providers.
    return Preconditions.checkNotNullFromProvides(instance.providesTimesApi(endpoint, okHttpClient));
  }
}
