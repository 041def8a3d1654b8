/*
 * Maps the current APIEnvironment to a TagsApiEndpoint through ApiModule.providesTagsApiEndpoint.
 * It fetches the environment from its provider on each get() and fails with NullPointerException
 * if the module returns null.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.TagsApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTagsApiEndpointFactory implements Provider<TagsApiEndpoint> {
  private final ApiModule module;

  // Read on every get() and never stored, so the endpoint is built from whatever the provider
  // returns at that moment.
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesTagsApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public TagsApiEndpoint get() {
    return providesTagsApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesTagsApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    // A thin wrapper over the constructor; both take the same two arguments.
    return new ApiModule_ProvidesTagsApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static TagsApiEndpoint providesTagsApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    return Preconditions.checkNotNullFromProvides(instance.providesTagsApiEndpoint(apiEnvironment));
  }
}
