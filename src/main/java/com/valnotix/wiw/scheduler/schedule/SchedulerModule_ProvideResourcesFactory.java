/*
 * Hands out Android Resources by calling SchedulerModule.provideResources, which takes no
 * dependencies, so the factory holds only the module.
 */
package com.valnotix.wiw.scheduler.schedule;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvideResourcesFactory implements Provider<Resources> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideResourcesFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static SchedulerModule_ProvideResourcesFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(SchedulerModule instance) {
    // Throws NullPointerException if the module yields null Resources; otherwise the value is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
