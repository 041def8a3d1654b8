/*
 * Derives an AttendanceApiEndpoint from an APIEnvironment through
 * ApiModule.providesAttendanceApiEndpoint. The endpoint it yields is the type that
 * ApiModule_ProvidesAttendanceApiFactory takes from its endpoint provider, so the two can chain.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.AttendanceApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesAttendanceApiEndpointFactory
    implements Provider<AttendanceApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesAttendanceApiEndpointFactory(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  /**
   * The environment is read from its provider on each call, so the endpoint follows whatever
   * APIEnvironment that provider returns at that moment, and a null module result throws a
   * NullPointerException.
   */
  @Override
  public AttendanceApiEndpoint get() {
    return providesAttendanceApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesAttendanceApiEndpointFactory create(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesAttendanceApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static AttendanceApiEndpoint providesAttendanceApiEndpoint(
      ApiModule instance, APIEnvironment apiEnvironment) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAttendanceApiEndpoint(apiEnvironment));
  }
}
