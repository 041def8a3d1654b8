/*
 * Produces a RipplingMigrationApi on demand. get() reads a CynoVioAPIEndpoint and an OkHttpClient
 * from their providers and passes them to ApiModule.providesRipplingMigrationApi, and a null
 * result is rejected with an exception.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.RipplingMigrationApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies RipplingMigrationApi on the CynoVioAPIEndpoint and OkHttpClient. The factory holds
 * only the module and the two providers.
 */
public final class ApiModule_ProvidesRipplingMigrationApiFactory
    implements Provider<RipplingMigrationApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesRipplingMigrationApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RipplingMigrationApi get() {
    // Because nothing is cached, two get() calls invoke the module twice, and in each one the
    // endpoint is fetched before the client.
    return providesRipplingMigrationApi(
        module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesRipplingMigrationApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // create forwards to the constructor without checking its arguments, so null inputs only fail
    // when get() runs.
    return new ApiModule_ProvidesRipplingMigrationApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  public static RipplingMigrationApi providesRipplingMigrationApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // The static form accepts explicit arguments and applies the same non-null check as get().
    return Preconditions.checkNotNullFromProvides(
        instance.providesRipplingMigrationApi(endpoint, okHttpClient));
  }
}
