/*
 * On each get() the factory resolves a TasksApiEndpoint and then an OkHttpClient, and hands them
 * with the stored module to ApiModule.providesTasksApi through the static helper. The helper turns
 * a null result into NullPointerException. No instance is cached, so every get() runs the module
 * method again.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.TasksApi;
import com.cynovio.core.pref.TasksApiEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies TasksApi built against its own TasksApiEndpoint rather than the CynoVioAPIEndpoint,
 * plus an OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesTasksApiFactory implements Provider<TasksApi> {
  private final ApiModule module;

  // Typed to TasksApiEndpoint, so a CynoVioAPIEndpoint provider cannot be passed here.
  private final Provider<TasksApiEndpoint> endpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTasksApiFactory(ApiModule module,
      Provider<TasksApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TasksApi get() {
    return providesTasksApi(module, endpointProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvidesTasksApiFactory create(ApiModule module,
      Provider<TasksApiEndpoint> endpointProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Equivalent to calling the constructor with the same arguments.
    return new ApiModule_ProvidesTasksApiFactory(module, endpointProvider, okHttpClientProvider);
  }

  public static TasksApi providesTasksApi(ApiModule instance, TasksApiEndpoint endpoint,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesTasksApi(endpoint, okHttpClient));
  }
}
