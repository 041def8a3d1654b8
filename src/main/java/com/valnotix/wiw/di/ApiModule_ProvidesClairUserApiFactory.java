/*
 * Supplies a ClairApi by passing a CynoVioAPIEndpoint and an OkHttpClient to
 * ApiModule.providesClairUserApi. The factory and its method use the ClairUser name, while the
 * type they produce is ClairApi. Construction only stores the providers.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.ClairApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesClairUserApiFactory implements Provider<ClairApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesClairUserApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Resolves both providers each time and then delegates, so repeated calls reach the module again
   * unless something outside this class caches the result.
   */
  @Override
  public ClairApi get() {
    return providesClairUserApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesClairUserApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesClairUserApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static ClairApi providesClairUserApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // The module's return value is null-checked, and a null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesClairUserApi(endpoint, okHttpClient));
  }
}
