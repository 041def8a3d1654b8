/*
 * Turns the current APIEnvironment into a TasksApiEndpoint through
 * ApiModule.providesTasksApiEndpoint. Each get() fetches the environment again, and the static
 * helper throws NullPointerException if the module returns null.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.pref.APIEnvironment;
import com.cynovio.core.pref.TasksApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTasksApiEndpointFactory implements Provider<TasksApiEndpoint> {
  private final ApiModule module;

  // Source of the APIEnvironment; the factory holds it for its lifetime and queries it on each
  // get().
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApiModule_ProvidesTasksApiEndpointFactory(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public TasksApiEndpoint get() {
    return providesTasksApiEndpoint(module, apiEnvironmentProvider.get());
  }

  public static ApiModule_ProvidesTasksApiEndpointFactory create(ApiModule module,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApiModule_ProvidesTasksApiEndpointFactory(module, apiEnvironmentProvider);
  }

  public static TasksApiEndpoint providesTasksApiEndpoint(ApiModule instance,
      APIEnvironment apiEnvironment) {
    // The null check is the only logic beyond delegation; any non-null value the module returns
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesTasksApiEndpoint(apiEnvironment));
  }
}
