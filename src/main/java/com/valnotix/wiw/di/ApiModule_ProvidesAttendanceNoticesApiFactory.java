/*
 * Supplies an AttendanceNoticesApi to Dagger: get() resolves a CynoVioAPIEndpoint and an
 * OkHttpClient, and the static helper hands them to ApiModule.providesAttendanceNoticesApi. Unlike
 * the AttendanceApi factory, this one takes a CynoVioAPIEndpoint, not an AttendanceApiEndpoint.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AttendanceNoticesApi;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesAttendanceNoticesApiFactory
    implements Provider<AttendanceNoticesApi> {
  private final ApiModule module;

  private final Provider<CynoVioAPIEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores its arguments, and none of the providers is called until get() runs.
   */
  public ApiModule_ProvidesAttendanceNoticesApiFactory(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AttendanceNoticesApi get() {
    return providesAttendanceNoticesApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesAttendanceNoticesApiFactory create(
      ApiModule module,
      Provider<CynoVioAPIEndpoint> endpointProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesAttendanceNoticesApiFactory(
        module, endpointProvider, okHttpClientProvider);
  }

  /**
   * Can be called directly with ready-made arguments. It throws a NullPointerException if the
   * module returns null instead of passing null on.
   */
  public static AttendanceNoticesApi providesAttendanceNoticesApi(
      ApiModule instance, CynoVioAPIEndpoint endpoint, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAttendanceNoticesApi(endpoint, okHttpClient));
  }
}
