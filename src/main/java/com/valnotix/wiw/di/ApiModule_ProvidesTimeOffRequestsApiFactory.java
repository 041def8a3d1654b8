/*
 * get() fetches the CynoVioAPIEndpoint and the OkHttpClient on every call, and passes them with
 * the stored module to the static helper, which calls ApiModule.providesTimeOffRequestsApi. A null
 * from the module becomes a NullPointerException there, so callers never receive a null
 * TimeOffRequestsApi.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.TimeOffRequestsApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies TimeOffRequestsApi from the module, built from the CynoVioAPIEndpoint and an
 * OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTimeOffRequestsApiFactory implements Provider<TimeOffRequestsApi> {
  private final ApiModule module;

  // Shares the CynoVioAPIEndpoint type with the time-off request type factory, while the balances
  // factory uses SchedulingServiceApiEndpoint instead.
  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTimeOffRequestsApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TimeOffRequestsApi get() {
    // No caching here: each get() call builds through the module again unless something outside
    // wraps this factory.
    return providesTimeOffRequestsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesTimeOffRequestsApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesTimeOffRequestsApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static TimeOffRequestsApi providesTimeOffRequestsApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffRequestsApi(endpoint, okHttpClient));
  }
}
