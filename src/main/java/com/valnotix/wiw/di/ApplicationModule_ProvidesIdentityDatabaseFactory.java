/*
 * Obtains the IdentityDatabase from the module's providesIdentityDatabase method, using the
 * application object taken from the single stored provider. The result is null-checked before it
 * is returned.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.identity.IdentityDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesIdentityDatabaseFactory implements Provider {
  private final ApplicationModule module;

  private final Provider appProvider;

  public ApplicationModule_ProvidesIdentityDatabaseFactory(ApplicationModule module,
      Provider appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * The application provider is consulted on each call, and the module method runs again each
   * time; any single-instance behavior has to come from how this factory is wrapped.
   */
  public IdentityDatabase get() {
    return providesIdentityDatabase(module, (CynoVioApplication) appProvider.get());
  }

  public static ApplicationModule_ProvidesIdentityDatabaseFactory create(ApplicationModule module,
      Provider appProvider) {
    return new ApplicationModule_ProvidesIdentityDatabaseFactory(module, appProvider);
  }

  public static IdentityDatabase providesIdentityDatabase(ApplicationModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesIdentityDatabase(app));
  }
}
