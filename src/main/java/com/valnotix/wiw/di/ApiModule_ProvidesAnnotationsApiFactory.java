/*
 * Provides an AnnotationsApi by forwarding a CynoVioAPIEndpoint and an OkHttpClient to
 * ApiModule.providesAnnotationsApi. create() and the constructor do the same thing: both capture
 * the module and the two providers for later use by get().
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AnnotationsApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAnnotationsApiFactory implements Provider<AnnotationsApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesAnnotationsApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Provider values are fetched here on every call, so a failure inside either provider surfaces
   * from get() rather than from construction.
   */
  @Override
  public AnnotationsApi get() {
    return providesAnnotationsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesAnnotationsApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesAnnotationsApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  /**
   * Can be used without a factory when the endpoint and client are already at hand, and it fails
   * fast if the module returns null.
   */
  public static AnnotationsApi providesAnnotationsApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAnnotationsApi(endpoint, okHttpClient));
  }
}
