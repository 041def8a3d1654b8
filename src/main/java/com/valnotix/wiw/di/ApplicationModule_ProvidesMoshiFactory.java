/*
 * Exposes ApplicationModule.providesMoshi as a Provider of Moshi. The module method takes no
 * dependencies, so get() only delegates and checks that the result is not null.
 */
package com.valnotix.wiw.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesMoshiFactory implements Provider<Moshi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesMoshiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Each call runs the module method again, and no Moshi instance is held here.
    return providesMoshi(module);
  }

  public static ApplicationModule_ProvidesMoshiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesMoshiFactory(module);
  }

  public static Moshi providesMoshi(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMoshi());
  }
}
