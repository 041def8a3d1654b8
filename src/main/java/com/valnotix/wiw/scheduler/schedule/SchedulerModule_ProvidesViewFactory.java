/*
 * Hands out the SchedulerView obtained from SchedulerModule.providesView; the module is the
 * factory's only input.
 */
package com.valnotix.wiw.scheduler.schedule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvidesViewFactory implements Provider<SchedulerView> {
  private final SchedulerModule module;

  public SchedulerModule_ProvidesViewFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public SchedulerView get() {
    return providesView(module);
  }

  public static SchedulerModule_ProvidesViewFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvidesViewFactory(module);
  }

  public static SchedulerView providesView(SchedulerModule instance) {
    // Rejects a null view with NullPointerException, so the presenter factory, which takes a
    // SchedulerView provider, never receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesView());
  }
}
