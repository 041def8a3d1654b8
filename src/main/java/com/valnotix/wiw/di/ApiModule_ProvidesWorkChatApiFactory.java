/*
 * Supplies WorkChatApi from the WorkChat endpoint and an OkHttpClient.Builder rather than a built
 * client, unlike the TimesV2 or Workgroup factories. get() pulls both from providers and passes
 * them to the static providesWorkChatApi, which null-checks the module's result.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.pref.WorkChatAPIEndpoint;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesWorkChatApiFactory implements Provider<WorkChatApi> {
  private final ApiModule module;

  private final Provider<WorkChatAPIEndpoint> endpointProvider;

  // A builder rather than a client, so the module receives an object it can still configure.
  // Whether each get() sees a fresh builder depends on this provider.
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  public ApiModule_ProvidesWorkChatApiFactory(ApiModule module,
      Provider<WorkChatAPIEndpoint> endpointProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public WorkChatApi get() {
    return providesWorkChatApi(module, endpointProvider.get(), httpClientBuilderProvider.get());
  }

  public static ApiModule_ProvidesWorkChatApiFactory create(ApiModule module,
      Provider<WorkChatAPIEndpoint> endpointProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new ApiModule_ProvidesWorkChatApiFactory(module, endpointProvider, httpClientBuilderProvider);
  }

  public static WorkChatApi providesWorkChatApi(ApiModule instance, WorkChatAPIEndpoint endpoint,
      OkHttpClient.Builder httpClientBuilder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkChatApi(endpoint, httpClientBuilder));
  }
}
