/*
 * Supplies a LaunchDarkly LDConfig to the Dagger graph by taking the application and the API
 * environment from their providers and handing both to LDModule.providesLaunchDarklyConfig. get()
 * keeps no instance of its own, so every call reaches the module method again. A null result from
 * the module is turned into an exception instead of being passed on.
 */
package com.valnotix.wiw.di;

import com.launchdarkly.sdk.android.LDConfig;
import com.valnotix.wiw.CynoVioApplication;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LDModule_ProvidesLaunchDarklyConfigFactory implements Provider<LDConfig> {
  private final LDModule module;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<APIEnvironment> environmentProvider;

  public LDModule_ProvidesLaunchDarklyConfigFactory(LDModule module,
      Provider<CynoVioApplication> appProvider, Provider<APIEnvironment> environmentProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LDConfig get() {
    // Java evaluates arguments left to right, so the application is fetched before the
    // environment; if either provider throws, the module method is never called.
    return providesLaunchDarklyConfig(module, appProvider.get(), environmentProvider.get());
  }

  public static LDModule_ProvidesLaunchDarklyConfigFactory create(LDModule module,
      Provider<CynoVioApplication> appProvider, Provider<APIEnvironment> environmentProvider) {
    return new LDModule_ProvidesLaunchDarklyConfigFactory(module, appProvider, environmentProvider);
  }

  public static LDConfig providesLaunchDarklyConfig(LDModule instance, CynoVioApplication app,
      APIEnvironment environment) {
    return Preconditions.checkNotNullFromProvides(instance.providesLaunchDarklyConfig(app, environment));
  }
}
