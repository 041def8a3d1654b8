/*
 * Wraps the ApiModule endpoint method as a Provider: get() pulls an APIEnvironment from its
 * provider and passes it, with the module, to the static providesCynoVioApiEndpoint, which rejects
 * a null result.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Derives the CynoVio endpoint from the APIEnvironment. The TimesV2, Unauth and Users factories
 * take this endpoint type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesCynoVioApiEndpointFactory implements Provider<CynoVioAPIEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesCynoVioApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public CynoVioAPIEndpoint get() {
    // The environment is fetched anew on each call, so this class keeps no endpoint, and any reuse
    // depends on the providers passed to create.
    return providesCynoVioApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesCynoVioApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesCynoVioApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static CynoVioAPIEndpoint providesCynoVioApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null endpoint.
    return Preconditions.checkNotNullFromProvides(instance.providesCynoVioApiEndpoint(apiEnvironment));
  }
}
