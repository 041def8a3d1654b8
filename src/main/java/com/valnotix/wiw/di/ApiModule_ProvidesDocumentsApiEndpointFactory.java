/*
 * Turns an APIEnvironment into a DocumentsApiEndpoint by handing it to
 * ApiModule.providesDocumentsApiEndpoint, so the Dagger graph can inject the endpoint where the
 * DocumentsApi client is built. Each call to get() pulls the environment from its provider again
 * and calls the module again, keeping nothing between calls.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.DocumentsApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesDocumentsApiEndpointFactory implements Provider<DocumentsApiEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesDocumentsApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public DocumentsApiEndpoint get() {
    return providesDocumentsApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesDocumentsApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesDocumentsApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static DocumentsApiEndpoint providesDocumentsApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    // If the module method returns null, the NullPointerException is thrown here instead of a null
    // reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentsApiEndpoint(apiEnvironment));
  }
}
