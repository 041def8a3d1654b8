/*
 * Supplies a LogglyClient by giving the application object and the API environment to the module's
 * providesLogglyClient method. Each value is resolved from its provider at every get call, and the
 * static helper rejects a null client.
 */
package com.valnotix.wiw.di;

import com.github.tony19.loggly.LogglyClient;
import com.valnotix.wiw.CynoVioApplication;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesLogglyClientFactory implements Provider {
  private final ApplicationModule module;

  private final Provider appProvider;

  private final Provider apiEnvironmentProvider;

  public ApplicationModule_ProvidesLogglyClientFactory(ApplicationModule module,
      Provider appProvider, Provider apiEnvironmentProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  /**
   * Both providers are queried on each call, in the order the module method expects: application
   * first, environment second.
   */
  public LogglyClient get() {
    return providesLogglyClient(module, (CynoVioApplication) appProvider.get(), (APIEnvironment) apiEnvironmentProvider.get());
  }

  public static ApplicationModule_ProvidesLogglyClientFactory create(ApplicationModule module,
      Provider appProvider, Provider apiEnvironmentProvider) {
    return new ApplicationModule_ProvidesLogglyClientFactory(module, appProvider, apiEnvironmentProvider);
  }

  public static LogglyClient providesLogglyClient(ApplicationModule instance,
      CynoVioApplication app, APIEnvironment apiEnvironment) {
    // checkNotNullFromProvides throws NullPointerException when no client is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesLogglyClient(app, apiEnvironment));
  }
}
