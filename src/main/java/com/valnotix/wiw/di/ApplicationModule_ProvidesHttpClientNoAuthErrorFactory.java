/*
 * Builds an OkHttpClient by fetching a builder from the stored provider and handing it to the
 * module's providesHttpClientNoAuthError method, with a null check on the result.
 */
package com.valnotix.wiw.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvidesHttpClientNoAuthErrorFactory implements Provider {
  private final ApplicationModule module;

  private final Provider builderProvider;

  public ApplicationModule_ProvidesHttpClientNoAuthErrorFactory(ApplicationModule module,
      Provider builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * The builder comes from whichever binding was passed as builderProvider; this class does not
   * itself pick the NoAuthError builder.
   */
  public OkHttpClient get() {
    return providesHttpClientNoAuthError(module, (OkHttpClient.Builder) builderProvider.get());
  }

  public static ApplicationModule_ProvidesHttpClientNoAuthErrorFactory create(
      ApplicationModule module, Provider builderProvider) {
    return new ApplicationModule_ProvidesHttpClientNoAuthErrorFactory(module, builderProvider);
  }

  public static OkHttpClient providesHttpClientNoAuthError(ApplicationModule instance,
      OkHttpClient.Builder builder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientNoAuthError(builder));
  }
}
