/*
 * Builds an AvailabilityApi for Dagger from a CynoVioAPIEndpoint and an OkHttpClient by delegating
 * to ApiModule.providesAvailabilityApi. The factory captures the module and both providers at
 * construction and resolves them only when get() is invoked.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AvailabilityApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAvailabilityApiFactory implements Provider<AvailabilityApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesAvailabilityApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The endpoint provider is called before the client provider, because Java evaluates arguments
   * from left to right, and each call repeats both lookups.
   */
  @Override
  public AvailabilityApi get() {
    return providesAvailabilityApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesAvailabilityApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesAvailabilityApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  public static AvailabilityApi providesAvailabilityApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // Turns a null module result into a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAvailabilityApi(endpoint, okHttpClient));
  }
}
