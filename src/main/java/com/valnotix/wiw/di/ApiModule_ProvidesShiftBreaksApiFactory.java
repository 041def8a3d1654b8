/*
 * Builds a ShiftBreaksApi by passing a Version3APIEndpoint and an OkHttpClient to
 * ApiModule.providesShiftBreaksApi. get() resolves both dependencies from their providers, the
 * endpoint first because Java evaluates arguments left to right. It then delegates to the static
 * helper, which turns a null result into an exception.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.ShiftBreaksApi;
import com.cynovio.core.pref.Version3APIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesShiftBreaksApiFactory implements Provider<ShiftBreaksApi> {
  private final ApiModule module;

  // This is a Version3APIEndpoint, not the CynoVioAPIEndpoint used by the shift request, shift and
  // site factories.
  private final Provider<Version3APIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesShiftBreaksApiFactory(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ShiftBreaksApi get() {
    return providesShiftBreaksApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesShiftBreaksApiFactory create(ApiModule module,
      Provider<Version3APIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesShiftBreaksApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static ShiftBreaksApi providesShiftBreaksApi(ApiModule instance,
      Version3APIEndpoint endpoint, OkHttpClient okHttpClient) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // class that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftBreaksApi(endpoint, okHttpClient));
  }
}
