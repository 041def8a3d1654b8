/*
 * Builds a SchedulingRulesApi by fetching a SchedulingServiceApiEndpoint and an OkHttpClient from
 * providers and passing both to ApiModule.providesSchedulingRulesApi. Every get() repeats those
 * lookups and the module call, and the result is checked for null before it is returned.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.SchedulingRulesApi;
import com.cynovio.core.pref.SchedulingServiceApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies SchedulingRulesApi on the SchedulingServiceApiEndpoint rather than the general
 * CynoVioAPIEndpoint used by most API factories.
 */
public final class ApiModule_ProvidesSchedulingRulesApiFactory
    implements Provider<SchedulingRulesApi> {
  private final ApiModule module;

  private final Provider<SchedulingServiceApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesSchedulingRulesApiFactory(
      ApiModule module,
      Provider<SchedulingServiceApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // This is assignment only: no provider is called and no argument is checked for null until
    // get().
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SchedulingRulesApi get() {
    // Left-to-right evaluation means the endpoint provider runs first. If it throws, the client is
    // never requested.
    return providesSchedulingRulesApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesSchedulingRulesApiFactory create(
      ApiModule module,
      Provider<SchedulingServiceApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesSchedulingRulesApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  public static SchedulingRulesApi providesSchedulingRulesApi(
      ApiModule instance, SchedulingServiceApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSchedulingRulesApi(endpoint, okHttpClient));
  }
}
