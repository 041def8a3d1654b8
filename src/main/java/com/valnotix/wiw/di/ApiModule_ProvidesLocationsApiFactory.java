/*
 * Resolves a CynoVioAPIEndpoint and an OkHttpClient and passes them to
 * ApiModule.providesLocationsApi to produce the LocationsApi client. The factory keeps no state
 * beyond the module and its two providers, and every get() repeats the whole chain from providers
 * to module.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.LocationsApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies LocationsApi from CynoVioAPIEndpoint. LocationsV3Api is built separately from
 * Version3APIEndpoint, so switching one does not affect the other.
 */
public final class ApiModule_ProvidesLocationsApiFactory implements Provider<LocationsApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesLocationsApiFactory(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LocationsApi get() {
    // The endpoint is resolved before the client, in parameter order, and nothing from an earlier
    // call is reused.
    return providesLocationsApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesLocationsApiFactory create(ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesLocationsApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static LocationsApi providesLocationsApi(ApiModule instance,
      CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    // If the module method returns null, NullPointerException is thrown here instead of a null
    // being returned from get().
    return Preconditions.checkNotNullFromProvides(instance.providesLocationsApi(endpoint, okHttpClient));
  }
}
