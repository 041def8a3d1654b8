/*
 * Builds an OkHttpClient by passing a builder from its single provider to the module's
 * providesHttpClient method, and rejects a null client.
 */
package com.valnotix.wiw.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvidesHttpClientFactory implements Provider {
  private final ApplicationModule module;

  private final Provider builderProvider;

  public ApplicationModule_ProvidesHttpClientFactory(ApplicationModule module,
      Provider builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * Pulls a fresh builder from the provider on every call, so whether clients share a builder
   * depends on how that provider is bound.
   */
  public OkHttpClient get() {
    return providesHttpClient(module, (OkHttpClient.Builder) builderProvider.get());
  }

  public static ApplicationModule_ProvidesHttpClientFactory create(ApplicationModule module,
      Provider builderProvider) {
    return new ApplicationModule_ProvidesHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient providesHttpClient(ApplicationModule instance,
      OkHttpClient.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClient(builder));
  }
}
