/*
 * Builds a ShiftsApiEndpoint by passing the APIEnvironment from its provider to
 * ApiModule.providesShiftsEndpoint and refusing a null result. The constructor and create only
 * keep the module and provider, and the static method also serves callers that already hold an
 * APIEnvironment.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.ShiftsApiEndpoint;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesShiftsEndpointFactory implements Provider<ShiftsApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesShiftsEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public ShiftsApiEndpoint get() {
    // The environment is fetched again at every call, and no endpoint is cached here.
    return providesShiftsEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesShiftsEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesShiftsEndpointFactory(module, apiEnvironmentProvider);
  }

  public static ShiftsApiEndpoint providesShiftsEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    return Preconditions.checkNotNull(instance.providesShiftsEndpoint(apiEnvironment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
