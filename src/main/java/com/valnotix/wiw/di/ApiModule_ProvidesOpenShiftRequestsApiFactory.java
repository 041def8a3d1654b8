/*
 * Produces an OpenShiftRequestsApi for injection. get() reads a CynoVioAPIEndpoint and an
 * OkHttpClient from providers and forwards them to ApiModule.providesOpenShiftRequestsApi, and the
 * static helper rejects a null result.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.OpenShiftRequestsApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies OpenShiftRequestsApi on the CynoVioAPIEndpoint. It stores only the module and two
 * providers and builds nothing until get().
 */
public final class ApiModule_ProvidesOpenShiftRequestsApiFactory
    implements Provider<OpenShiftRequestsApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesOpenShiftRequestsApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OpenShiftRequestsApi get() {
    // Each call reaches both providers and the module again. Whether the endpoint or client is
    // shared between calls depends only on how those providers behave.
    return providesOpenShiftRequestsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesOpenShiftRequestsApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // create passes its arguments straight to the constructor and adds no checks of its own.
    return new ApiModule_ProvidesOpenShiftRequestsApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  public static OpenShiftRequestsApi providesOpenShiftRequestsApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // A null from the module method throws NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.providesOpenShiftRequestsApi(endpoint, okHttpClient));
  }
}
