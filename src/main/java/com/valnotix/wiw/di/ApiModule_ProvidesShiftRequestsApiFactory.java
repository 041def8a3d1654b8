/*
 * Each get() fetches the CynoVioAPIEndpoint and then the OkHttpClient, and hands both with the
 * stored module to a static method that calls ApiModule and checks the result for null. create()
 * and the constructor take the same arguments, so either can be used to build the factory.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.ShiftRequestsApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies ShiftRequestsApi from the module, bound to the CynoVioAPIEndpoint and an
 * OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesShiftRequestsApiFactory implements Provider<ShiftRequestsApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesShiftRequestsApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ShiftRequestsApi get() {
    // No caching happens here; every call builds through the module again. Any sharing of one
    // instance depends on whatever wraps this factory.
    return providesShiftRequestsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesShiftRequestsApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesShiftRequestsApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static ShiftRequestsApi providesShiftRequestsApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesShiftRequestsApi(endpoint, okHttpClient));
  }
}
