/*
 * Produces the LocationsV3Api client by calling ApiModule.providesLocationsV3Api with a
 * Version3APIEndpoint and an OkHttpClient. get() resolves both providers on every call, and the
 * static method rejects a null result with NullPointerException.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.LocationsV3Api;
import com.cynovio.core.pref.Version3APIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies LocationsV3Api from Version3APIEndpoint, not from the CynoVioAPIEndpoint that
 * LocationsApi uses. Both take the same built OkHttpClient type.
 */
public final class ApiModule_ProvidesLocationsV3ApiFactory implements Provider<LocationsV3Api> {
  private final ApiModule module;

  /**
   * Version3APIEndpoint is the only endpoint input here, and its provider is read on every get(),
   * so rebinding it changes only the clients built from it.
   */
  private final Provider<Version3APIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesLocationsV3ApiFactory(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LocationsV3Api get() {
    // The module method runs again on every call, so a new LocationsV3Api is produced unless this
    // provider is wrapped by a caching provider.
    return providesLocationsV3Api(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesLocationsV3ApiFactory create(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesLocationsV3ApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static LocationsV3Api providesLocationsV3Api(ApiModule instance,
      Version3APIEndpoint endpoint, OkHttpClient okHttpClient) {
    // The module result is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationsV3Api(endpoint, okHttpClient));
  }
}
