/*
 * Builds an OkHttpClient by fetching a builder from its one provider and passing it to the
 * module's providesHttpClientNoPreprovidedToken method; a null client is rejected.
 */
package com.valnotix.wiw.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvidesHttpClientNoPreprovidedTokenFactory implements Provider {
  private final ApplicationModule module;

  private final Provider builderProvider;

  public ApplicationModule_ProvidesHttpClientNoPreprovidedTokenFactory(ApplicationModule module,
      Provider builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * The cast assumes builderProvider yields an OkHttpClient.Builder; any other type fails here
   * with ClassCastException.
   */
  public OkHttpClient get() {
    return providesHttpClientNoPreprovidedToken(module, (OkHttpClient.Builder) builderProvider.get());
  }

  public static ApplicationModule_ProvidesHttpClientNoPreprovidedTokenFactory create(
      ApplicationModule module, Provider builderProvider) {
    return new ApplicationModule_ProvidesHttpClientNoPreprovidedTokenFactory(module, builderProvider);
  }

  public static OkHttpClient providesHttpClientNoPreprovidedToken(ApplicationModule instance,
      OkHttpClient.Builder builder) {
    // checkNotNullFromProvides throws NullPointerException rather than returning a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientNoPreprovidedToken(builder));
  }
}
