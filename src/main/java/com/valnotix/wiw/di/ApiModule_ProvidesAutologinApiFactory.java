/*
 * Provides an AutologinApi by feeding a CynoVioAPIEndpoint and an OkHttpClient into
 * ApiModule.providesAutologinApi. It works in three steps: store the providers, resolve them in
 * get(), then delegate to the module and null-check the result in the static helper.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AutologinApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAutologinApiFactory implements Provider<AutologinApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  /**
   * Read once per get() call, after the endpoint provider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesAutologinApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Re-resolves both providers and calls the module on every invocation, and this class keeps no
   * cached instance.
   */
  @Override
  public AutologinApi get() {
    return providesAutologinApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesAutologinApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesAutologinApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static AutologinApi providesAutologinApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAutologinApi(endpoint, okHttpClient));
  }
}
