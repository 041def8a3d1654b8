/*
 * Supplies the StateSaver by calling SchedulerModule.provideSaveStateListener with no other
 * inputs; get() and the static helper both end in that one module call.
 */
package com.valnotix.wiw.scheduler.schedule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvideSaveStateListenerFactory implements Provider<StateSaver> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideSaveStateListenerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public StateSaver get() {
    return provideSaveStateListener(module);
  }

  public static SchedulerModule_ProvideSaveStateListenerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideSaveStateListenerFactory(module);
  }

  public static StateSaver provideSaveStateListener(SchedulerModule instance) {
    // A null StateSaver from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveStateListener());
  }
}
