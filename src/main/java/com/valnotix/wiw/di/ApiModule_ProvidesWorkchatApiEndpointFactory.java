/*
 * Derives the WorkChat endpoint from the APIEnvironment. get() reads the environment from its
 * provider and passes it, with the module, to the static providesWorkchatApiEndpoint, whose null
 * check guards the result. The WorkChat API factory takes this endpoint type.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.WorkChatAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesWorkchatApiEndpointFactory implements Provider<WorkChatAPIEndpoint> {
  private final ApiModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesWorkchatApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public WorkChatAPIEndpoint get() {
    // The environment is fetched on every call, and no endpoint is kept.
    return providesWorkchatApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesWorkchatApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesWorkchatApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static WorkChatAPIEndpoint providesWorkchatApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatApiEndpoint(apiEnvironment));
  }
}
