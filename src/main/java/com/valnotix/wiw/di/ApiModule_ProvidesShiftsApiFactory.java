/*
 * Each get() pulls a CynoVioAPIEndpoint and an OkHttpClient, in that order, from the providers
 * given at construction, and passes them with the stored module to providesShiftsApi. The static
 * helper calls the module and throws NullPointerException if it returns null, so no null ShiftsApi
 * is handed on.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.ShiftsApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies ShiftsApi from the module, built from the CynoVioAPIEndpoint and an OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesShiftsApiFactory implements Provider<ShiftsApi> {
  // The module instance whose providesShiftsApi method builds the result; the factory holds it for
  // its whole life.
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesShiftsApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ShiftsApi get() {
    // A failure in either provider's get() propagates before the module is called.
    return providesShiftsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesShiftsApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesShiftsApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static ShiftsApi providesShiftsApi(ApiModule instance, CynoVioAPIEndpoint endpoint,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesShiftsApi(endpoint, okHttpClient));
  }
}
