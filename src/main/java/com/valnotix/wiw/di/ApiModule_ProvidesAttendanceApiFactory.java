/*
 * Creates an AttendanceApi from an AttendanceApiEndpoint and an OkHttpClient through
 * ApiModule.providesAttendanceApi. The endpoint type is the one
 * ApiModule_ProvidesAttendanceApiEndpointFactory produces from APIEnvironment, so that factory's
 * output can feed endpointProvider.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AttendanceApi;
import com.cynovio.core.pref.AttendanceApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAttendanceApiFactory implements Provider<AttendanceApi> {
  private final ApiModule module;

  private final Provider<AttendanceApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesAttendanceApiFactory(
      ApiModule module,
      Provider<AttendanceApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Resolves the endpoint first, then the client, then delegates, and nothing is stored between
   * calls.
   */
  @Override
  public AttendanceApi get() {
    return providesAttendanceApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesAttendanceApiFactory create(
      ApiModule module,
      Provider<AttendanceApiEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesAttendanceApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  public static AttendanceApi providesAttendanceApi(
      ApiModule instance, AttendanceApiEndpoint endpoint, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAttendanceApi(endpoint, okHttpClient));
  }
}
