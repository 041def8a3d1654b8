/*
 * Creates a PunchesApi from a Version3APIEndpoint and an OkHttpClient fetched through providers.
 * It passes them to ApiModule.providesPunchesApi and requires a non-null result.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.PunchesApi;
import com.cynovio.core.pref.Version3APIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies PunchesApi on the Version3APIEndpoint, unlike PunchApi and PunchJankApi, which use the
 * CynoVioAPIEndpoint.
 */
public final class ApiModule_ProvidesPunchesApiFactory implements Provider<PunchesApi> {
  private final ApiModule module;

  private final Provider<Version3APIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesPunchesApiFactory(
      ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Only references are assigned. Nothing is fetched or validated until get() runs.
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PunchesApi get() {
    // Both providers are called again on every get(), the endpoint before the client, and no
    // PunchesApi is kept.
    return providesPunchesApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesPunchesApiFactory create(
      ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesPunchesApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static PunchesApi providesPunchesApi(
      ApiModule instance, Version3APIEndpoint endpoint, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null. Otherwise
    // the value is returned as is.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPunchesApi(endpoint, okHttpClient));
  }
}
