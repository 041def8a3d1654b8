/*
 * Supplies an AnnouncementsApi by passing a ConfigApiEndpoint and an OkHttpClient to
 * ApiModule.providesAnnouncementApi. Several factories here take a CynoVioAPIEndpoint, but this
 * one takes a ConfigApiEndpoint, which is the type ApiModule_ProvidesConfigApiEndpointFactory can
 * supply.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AnnouncementsApi;
import com.cynovio.core.pref.ConfigApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAnnouncementApiFactory implements Provider<AnnouncementsApi> {
  private final ApiModule module;

  private final Provider<ConfigApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesAnnouncementApiFactory(
      ApiModule module,
      Provider<ConfigApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Calls endpointProvider.get() before okHttpClientProvider.get() and then calls the module, and
   * each invocation repeats all three steps.
   */
  @Override
  public AnnouncementsApi get() {
    return providesAnnouncementApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesAnnouncementApiFactory create(
      ApiModule module,
      Provider<ConfigApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesAnnouncementApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  public static AnnouncementsApi providesAnnouncementApi(
      ApiModule instance, ConfigApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // Guards against the module returning null by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAnnouncementApi(endpoint, okHttpClient));
  }
}
