/*
 * Hands out the application object held by ApplicationModule: get() calls the module's
 * providesWIWApplication through the static helper, which throws a NullPointerException instead of
 * returning null. Nothing is cached here, so each get() asks the module again.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesWIWApplicationFactory implements Provider<CynoVioApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesWIWApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CynoVioApplication get() {
    return providesWIWApplication(module);
  }

  public static ApplicationModule_ProvidesWIWApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesWIWApplicationFactory(module);
  }

  public static CynoVioApplication providesWIWApplication(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesWIWApplication());
  }
}
