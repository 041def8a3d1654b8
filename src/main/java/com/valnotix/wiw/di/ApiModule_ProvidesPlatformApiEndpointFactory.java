/*
 * Turns the APIEnvironment from a provider into a PlatformApiEndpoint by calling
 * ApiModule.providesPlatformApiEndpoint on every get(). PlatformApiEndpoint is the endpoint type
 * that the MetaDataApi factory takes.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.PlatformApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesPlatformApiEndpointFactory
    implements Provider<PlatformApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesPlatformApiEndpointFactory(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    // Only references are stored. The environment is not read until get() runs.
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public PlatformApiEndpoint get() {
    return providesPlatformApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesPlatformApiEndpointFactory create(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesPlatformApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static PlatformApiEndpoint providesPlatformApiEndpoint(
      ApiModule instance, APIEnvironment apiEnvironment) {
    // A null endpoint from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPlatformApiEndpoint(apiEnvironment));
  }
}
