/*
 * Produces the DownoadFileApi client declared in the chat services package by passing a
 * CynoVioAPIEndpoint and an OkHttpClient to ApiModule.providesFileDownloadApi. Dagger builds the
 * factory through create(), which stores the module and two providers. get() resolves the endpoint
 * and the client and then delegates to the static method, which null-checks the result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.chat.services.DownoadFileApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies DownoadFileApi from the shared CynoVioAPIEndpoint and a built OkHttpClient. Any
 * single-instance behaviour must come from how this provider is wrapped.
 */
public final class ApiModule_ProvidesFileDownloadApiFactory implements Provider<DownoadFileApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesFileDownloadApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DownoadFileApi get() {
    // The endpoint and the client are fetched on every call, so whether they are shared objects
    // depends on how those providers are scoped.
    return providesFileDownloadApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesFileDownloadApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesFileDownloadApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static DownoadFileApi providesFileDownloadApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // If the module method returns null, a NullPointerException is thrown here, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesFileDownloadApi(endpoint, okHttpClient));
  }
}
