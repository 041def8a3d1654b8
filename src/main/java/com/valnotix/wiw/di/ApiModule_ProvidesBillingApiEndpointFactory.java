/*
 * Turns an APIEnvironment into a BillingApiEndpoint through ApiModule.providesBillingApiEndpoint,
 * which gives ApiModule_ProvidesBillingApiFactory the endpoint type it depends on.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.BillingApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesBillingApiEndpointFactory
    implements Provider<BillingApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesBillingApiEndpointFactory(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  /**
   * The environment provider is consulted on every call and nothing is cached, so the endpoint
   * tracks whatever that provider returns.
   */
  @Override
  public BillingApiEndpoint get() {
    return providesBillingApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesBillingApiEndpointFactory create(
      ApiModule module, Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesBillingApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static BillingApiEndpoint providesBillingApiEndpoint(
      ApiModule instance, APIEnvironment apiEnvironment) {
    // A null endpoint from the module triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        instance.providesBillingApiEndpoint(apiEnvironment));
  }
}
