/*
 * Each get() pulls a SchedulingServiceApiEndpoint and then an OkHttpClient from the providers it
 * holds, and passes them with the stored module to the static helper. That helper calls
 * ApiModule.providesTimeOffBalancesApi and throws NullPointerException if the result is null, so a
 * null TimeOffBalancesApi is never handed on. Nothing is cached, so every get() builds through the
 * module again.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.TimeOffBalancesApi;
import com.cynovio.core.pref.SchedulingServiceApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies TimeOffBalancesApi against the SchedulingServiceApiEndpoint, not the
 * CynoVioAPIEndpoint the other time-off factories use.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTimeOffBalancesApiFactory implements Provider<TimeOffBalancesApi> {
  private final ApiModule module;

  // The same endpoint type that ApiModule_ProvidesSchedulingServiceEndpointFactory produces from
  // an APIEnvironment.
  private final Provider<SchedulingServiceApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTimeOffBalancesApiFactory(ApiModule module,
      Provider<SchedulingServiceApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TimeOffBalancesApi get() {
    return providesTimeOffBalancesApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesTimeOffBalancesApiFactory create(ApiModule module,
      Provider<SchedulingServiceApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesTimeOffBalancesApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static TimeOffBalancesApi providesTimeOffBalancesApi(ApiModule instance,
      SchedulingServiceApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // The arguments pass straight through; this helper only adds the null check.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffBalancesApi(endpoint, okHttpClient));
  }
}
